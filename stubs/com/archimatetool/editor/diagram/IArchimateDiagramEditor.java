// Stand-in for Archi's ArchiMate diagram editor type, with just the member that this plug-in calls.
package com.archimatetool.editor.diagram;

import com.archimatetool.model.IDiagramModel;

import org.eclipse.ui.IEditorPart;

/**
 * An editor that shows an ArchiMate diagram.
 */
public interface IArchimateDiagramEditor extends IEditorPart {
	IDiagramModel getModel();
}
