package nz.co.valvarel.integrations.archiutils;

import com.archimatetool.editor.diagram.IArchimateDiagramEditor;
import com.archimatetool.editor.model.IModelExporter;
import com.archimatetool.model.IArchimateModel;
import com.archimatetool.model.IDiagramModel;

import java.io.IOException;

import nz.co.valvarel.integrations.archiutils.dialogs.UtilsChoiceDialog;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Provides a menu option that opens a list of additional utilities for the active diagram.
 *
 */
public class ArchiUtils implements IModelExporter {
	
	/**
	 * Method executed to perform the functionality
	 */
    public void export(IArchimateModel model) throws IOException {
    	// The model argument is ignored; the utilities act on whichever diagram editor is active,
    	// not on the model chosen for export.
    	showUtilList(getActiveDiagram());
    }

    
    /**
     * Retrieves the active diagram from the active editor.
     */
    private IDiagramModel getActiveDiagram() throws IOException {
        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        // Any other active editor, or none, is reported to the caller instead of failing the cast.
        if (!(page.getActiveEditor() instanceof IArchimateDiagramEditor)) {
        	throw new IOException("The active editor is no ArchiMate diagram editor");
        }
        IArchimateDiagramEditor diagramEditor = (IArchimateDiagramEditor)page.getActiveEditor();
   		return diagramEditor.getModel();
    }
    
    /**
     * Opens the dialog to choose a utility to run on the active diagram.
     * @param activeDiagram
     */
    private void showUtilList(IDiagramModel activeDiagram) {
        // The dialog is parented to the active shell of the current display, so this must run on
        // the UI thread.
        UtilsChoiceDialog dialog = new UtilsChoiceDialog(Display.getCurrent().getActiveShell(), activeDiagram);
        dialog.create();
        dialog.open();		
    }
}
