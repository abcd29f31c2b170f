/*
 * Lets the user tick diagram elements and put a typed group label in front of their names.
 * createDialogArea builds a checkbox for each ArchiMate element among the diagram's direct
 * children, each holding its diagram object as data, plus a text field for the label. okPressed
 * runs saveInput before the dialog closes, so names change only on OK and Cancel leaves the
 * diagram as it was.
 */
package nz.co.valvarel.integrations.archiutils.dialogs;

import com.archimatetool.model.IDiagramModel;
import com.archimatetool.model.IDiagramModelArchimateObject;
import com.archimatetool.model.IDiagramModelObject;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CreateGroupLabelDialog extends TitleAreaDialog {
	/**
	 * Has one slot per direct child of the diagram; only ArchiMate elements get a checkbox, so the
	 * slots past the last one stay null.
	 */
	private Button[] elementChoices;	
	private IDiagramModel activeDiagram;
	private Text txtGroupName;
	private String groupName;
	private List groupItems;
	
	/**
	 * Keeps the diagram whose children are listed and renamed; nothing is read from it until the
	 * dialog area is built.
	 */
	public CreateGroupLabelDialog(Shell parentShell, IDiagramModel activeDiagram) {
		super(parentShell);
		this.activeDiagram = activeDiagram;
	}

	@Override
	public void create() {
		super.create();
		setTitle("Create Group Label");
		setMessage("Define a common label for a group of elements",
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
		
		createElementChoices(container);
		createGroupName(container);
		
	    return area;
	}
	
	/**
	 * Fills the choices in the order of the diagram's children, and ctr counts only ArchiMate
	 * elements: children [element A, note, element B] give an array of length 3 holding A, B,
	 * null. Elements nested inside other diagram objects are not listed.
	 */
	private void createElementChoices(Composite container) {
		GridData dataElementChoice = new GridData();
		dataElementChoice.grabExcessHorizontalSpace = true;
		dataElementChoice.horizontalAlignment = GridData.FILL;

		Group group = new Group(container, SWT.NONE);
		group.setText("Diagram Elements");
		group.setLayoutData(dataElementChoice);

		FillLayout layout = new FillLayout();
		layout.type = SWT.VERTICAL;
		group.setLayout(layout);
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	
		EList<IDiagramModelObject> diagramElements = activeDiagram.getChildren();
		int ctr = 0;
		elementChoices = new Button[diagramElements.size()];
		for (IDiagramModelObject obj: diagramElements) {
			if (obj instanceof IDiagramModelArchimateObject) {
				// Each checkbox shows the element name and carries the element that it stands for.
				elementChoices[ctr] = new Button(group, SWT.CHECK);
				elementChoices[ctr].setText(obj.getName());
				elementChoices[ctr].setData(obj);
				ctr++;
			}
		}
	}
	
	private void createGroupName(Composite container) {
		Label lblGroupName = new Label(container, SWT.NONE);
		lblGroupName.setText("Group Name");
		
		GridData dataGroupName = new GridData();
		dataGroupName.grabExcessHorizontalSpace = true;
		dataGroupName.horizontalAlignment = GridData.FILL;

		txtGroupName = new Text(container, SWT.BORDER);
		txtGroupName.setLayoutData(dataGroupName);
		// If the user leaves this placeholder unchanged, it is used as the prefix as it stands.
		txtGroupName.setText("[groupname]");
	}
	
	@Override
	protected boolean isResizable() {
		return true;
	}
	
	// prefix the names of the selected elements with the group name
	private void saveInput() {
		for (Button choice: elementChoices) {
			// Null slots are the unused tail of the array left by createElementChoices.
			if (choice != null) {
				if (choice.getSelection()) {
					EList<IDiagramModelObject> diagramElements = activeDiagram.getChildren();
					for (IDiagramModelObject obj: diagramElements) {
						// Only the element that the checkbox carries is prefixed.
						if (obj == choice.getData()) {
							// The typed text is used as it stands, so group "Sales" and element
							// "Clerk" give "Sales Clerk", and an empty field gives " Clerk".
							obj.setName(new StringBuilder(txtGroupName.getText())
								.append(" ")
								.append(obj.getName())
								.toString());
						}
					}					
				}
			}
		}
	}
	
	@Override
	protected void okPressed() {
		// Names are changed before the superclass closes the dialog, because saveInput reads the
		// checkboxes and text field, and those widgets are disposed on close.
		saveInput();
		super.okPressed();
	}
}
