/*
 * Asks for a group label and strips it, with the space after it, from the start of matching names
 * among the diagram's direct children. There are no checkboxes: every direct child whose name
 * starts with the label and a space is renamed, whether or not it is an ArchiMate element. The
 * renaming runs from okPressed, so Cancel changes nothing.
 */
package nz.co.valvarel.integrations.archiutils.dialogs;

import com.archimatetool.model.IDiagramModel;
import com.archimatetool.model.IDiagramModelObject;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class RemoveGroupLabelDialog extends TitleAreaDialog {
	private IDiagramModel activeDiagram;
	private Text txtGroupName;
	private String groupName;
	private List groupItems;
	
	public RemoveGroupLabelDialog(Shell parentShell, IDiagramModel activeDiagram) {
		super(parentShell);
		this.activeDiagram = activeDiagram;
	}

	@Override
	public void create() {
		super.create();
		setTitle("Remove Group Label");
		setMessage("Remove a common label from a group of elements",
				IMessageProvider.INFORMATION);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(area, SWT.NONE);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout(2, false);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		container.setLayout(layout);
		
		createGroupName(container);
		
	    return area;
	}
	
	private void createGroupName(Composite container) {
		Label lblGroupName = new Label(container, SWT.NONE);
		lblGroupName.setText("Group Name To Remove");
		
		GridData dataGroupName = new GridData();
		dataGroupName.grabExcessHorizontalSpace = true;
		dataGroupName.horizontalAlignment = GridData.FILL;

		txtGroupName = new Text(container, SWT.BORDER);
		txtGroupName.setLayoutData(dataGroupName);
		txtGroupName.setText("[groupname]");
	}
	
	@Override
	protected boolean isResizable() {
		return true;
	}
	
	// strip the group name prefix from the names of the matching elements
	private void saveInput() {
		// Each child is tested once, so one press of OK strips at most one copy of the label:
		// "Sales Sales Clerk" becomes "Sales Clerk".
		EList<IDiagramModelObject> diagramElements = activeDiagram.getChildren();
		for (IDiagramModelObject obj: diagramElements) {
			// The prefix is the group name and the space after it, as the create dialog added them.
			// Example: removing "Sales" from "Sales Clerk" leaves "Clerk", and "SalesForce" stays.
			if (obj.getName().startsWith(txtGroupName.getText() + " ")) {
				// The substring starts after the label and its single space, so a name equal to
				// the prefix itself, such as "Sales ", becomes empty.
				obj.setName(obj.getName().substring(txtGroupName.getText().length() + 1, obj.getName().length()));
			}
		}
	}
	
	@Override
	protected void okPressed() {
		// Runs before the superclass closes the dialog, while the text field still exists and can
		// be read.
		saveInput();
		super.okPressed();
	}
}
