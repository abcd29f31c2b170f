// Stand-in for Archi's diagram object type, with just the members that this plug-in calls.
package com.archimatetool.model;

/**
 * An object on a diagram, such as an element or a note.
 */
public interface IDiagramModelObject {
	String getName();

	void setName(String name);
}
