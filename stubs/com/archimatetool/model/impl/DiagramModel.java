// Stand-in for Archi's diagram: a plain class, so that a diagram can be built.
package com.archimatetool.model.impl;

import com.archimatetool.model.IDiagramModel;
import com.archimatetool.model.IDiagramModelObject;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * A diagram that holds its objects in a list.
 */
public class DiagramModel implements IDiagramModel {
	/**
	 * A BasicEList sets no container on the objects, unlike Archi's containment list.
	 */
	private final EList<IDiagramModelObject> children = new BasicEList<>();

	public EList<IDiagramModelObject> getChildren() {
		return children;
	}
}
