// Stand-in for Archi's diagram type, with just the member that this plug-in calls.
package com.archimatetool.model;

import org.eclipse.emf.common.util.EList;

/**
 * A diagram of a model.
 */
public interface IDiagramModel {
	/**
	 * The objects at the top level of the diagram, in order.
	 */
	EList<IDiagramModelObject> getChildren();
}
