// Stand-in for Archi's diagram object that shows an ArchiMate element: a plain class.
package com.archimatetool.model.impl;

import com.archimatetool.model.IArchimateElement;
import com.archimatetool.model.IDiagramModelArchimateObject;

/**
 * A named diagram object that shows an ArchiMate element of a given type.
 */
public class DiagramModelArchimateObject extends DiagramModelObject implements IDiagramModelArchimateObject {
	/**
	 * The name is kept on this object, apart from the element, unlike Archi, where it is the
	 * element's name.
	 */
	private final IArchimateElement element;

	public DiagramModelArchimateObject(String type, String name) {
		super(name);
		this.element = new ArchimateElement(type);
	}

	public IArchimateElement getArchimateElement() {
		return element;
	}
}
