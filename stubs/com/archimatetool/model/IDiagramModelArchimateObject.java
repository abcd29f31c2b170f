// Stand-in for Archi's type of a diagram object that shows an ArchiMate element.
package com.archimatetool.model;

/**
 * A diagram object that shows an ArchiMate element.
 */
public interface IDiagramModelArchimateObject extends IDiagramModelObject {
	IArchimateElement getArchimateElement();
}
