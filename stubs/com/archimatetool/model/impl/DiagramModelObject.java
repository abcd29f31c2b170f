// Stand-in for Archi's diagram object that is no ArchiMate element, such as a note: a plain class.
package com.archimatetool.model.impl;

import com.archimatetool.model.IDiagramModelObject;

/**
 * A named object on a diagram.
 */
public class DiagramModelObject implements IDiagramModelObject {
	private String name;

	public DiagramModelObject(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
