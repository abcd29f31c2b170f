package nz.co.valvarel.integrations.archiutils;

import com.archimatetool.editor.diagram.IArchimateDiagramEditor;
import com.archimatetool.editor.model.IModelExporter;
import com.archimatetool.model.IArchimateModel;
import com.archimatetool.model.IDiagramModel;
import com.archimatetool.model.IDiagramModelArchimateObject;
import com.archimatetool.model.IDiagramModelObject;

import java.io.IOException;

import org.eclipse.emf.common.util.EList;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Provides a menu option that toggles the ArchiMate element type
 * suffix in the names of the elements of the active diagram.
 *
 */
public class ToggleTypeName implements IModelExporter {
	
	/**
	 * Method executed to perform the functionality
	 */
    public void export(IArchimateModel model) throws IOException {
    	toggleTypeInElementName(getActiveDiagram());
    }

    
    /**
     * Retrieves the active diagram from the active editor.
     */
    private IDiagramModel getActiveDiagram() throws IOException {
        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        if (!(page.getActiveEditor() instanceof IArchimateDiagramEditor)) {
        	throw new IOException("The active editor is no ArchiMate diagram editor");
        }
        IArchimateDiagramEditor diagramEditor = (IArchimateDiagramEditor)page.getActiveEditor();
   		return diagramEditor.getModel();
    }
    
    /**
     * Toggle the ArchiMate Element type name in the element name of all elements in the diagram.
     * @param activeDiagram
     */
    private void toggleTypeInElementName(IDiagramModel activeDiagram) {
    	// Only the top-level children are visited; elements nested inside groups or other
    	// containers keep their names.
    	EList<IDiagramModelObject> childList = activeDiagram.getChildren();
    	for (IDiagramModelObject obj: childList) {
    		if (obj instanceof IDiagramModelArchimateObject) {
    			IDiagramModelArchimateObject archimateObj = (IDiagramModelArchimateObject)obj;
    			// The suffix is the element's EMF class name in brackets with a leading space,
    			// e.g. " (BusinessActor)".
    			String archimateType = new StringBuilder(" (")
    					.append(archimateObj.getArchimateElement().eClass().getName())
    					.append(")")
    					.toString();
    			
    			String name = obj.getName();
    			// The name must be strictly longer than the suffix, so a name equal to the suffix
    			// alone gets a second suffix instead of becoming empty. Example: "Clerk
    			// (BusinessActor)" loses its last 16 characters to become "Clerk".
    			if (name.length() > archimateType.length() && name.substring(name.length() - archimateType.length()).equals(archimateType)) {
    				obj.setName(name.substring(0, name.length() - archimateType.length()));
    			} else {
    				// Any name without the exact suffix gets one appended, so running this twice
    				// restores the original names.
    				obj.setName(new StringBuilder(name)
        				.append(archimateType)
        				.toString());
    			}
    		}
    	}
    }
}
