/*
 * Shows a resizable menu dialog with two buttons, each opening a further dialog on the same
 * diagram: one adds a group label to chosen elements and one removes a label. The diagram is
 * passed on by reference, so renames made in the sub-dialogs apply to that same diagram object.
 * Each sub-dialog is created and opened from its button's selection listener while this dialog
 * stays open behind it. OK and Cancel here change nothing themselves.
 */
package nz.co.valvarel.integrations.archiutils.dialogs;

import com.archimatetool.model.IDiagramModel;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class UtilsChoiceDialog extends TitleAreaDialog {
	private Button btnGroupUtil;
	private Button btnRemoveGroup;
	/**
	 * This dialog only passes the diagram on to the sub-dialogs and never reads or changes it.
	 */
	private IDiagramModel activeDiagram;

	public UtilsChoiceDialog(Shell parentShell, IDiagramModel activeDiagram) {
		super(parentShell);
		this.activeDiagram = activeDiagram;
	}

	@Override
	public void create() {
		super.create();
		setTitle("Archi Utils");
		setMessage("Additional utilities for your model",
				IMessageProvider.INFORMATION);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(area, SWT.NONE);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Two columns, so the create and remove buttons sit side by side in one row.
		GridLayout layout = new GridLayout(2, false);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		container.setLayout(layout);
		
		createGroupUtil(container);
		removeGroupUtil(container);
		
	    return area;
	}
	
	private void createGroupUtil(Composite container) {
		GridData dataGroupUtil = new GridData();
		dataGroupUtil.grabExcessHorizontalSpace = true;
		dataGroupUtil.horizontalAlignment = GridData.FILL;

		btnGroupUtil = new Button(container, SWT.BORDER);
		btnGroupUtil.setText("Create Group Label");
		btnGroupUtil.setLayoutData(dataGroupUtil);
		// A new dialog is built on every click, so it lists the diagram's children as they are at
		// that moment, including names changed by an earlier run.
		btnGroupUtil.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// The shell that is active at click time becomes the parent of the new dialog.
				CreateGroupLabelDialog dialog = new CreateGroupLabelDialog(
					Display.getCurrent().getActiveShell(),
					activeDiagram);
				
				dialog.create();
				dialog.open();		
			}

			// Only widgetSelected reacts; a default selection of the button does nothing.
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}
	
	private void removeGroupUtil(Composite container) {
		GridData dataGroupUtil = new GridData();
		dataGroupUtil.grabExcessHorizontalSpace = true;
		dataGroupUtil.horizontalAlignment = GridData.FILL;

		btnRemoveGroup = new Button(container, SWT.BORDER);
		btnRemoveGroup.setText("Remove Group Label");
		btnRemoveGroup.setLayoutData(dataGroupUtil);
		btnRemoveGroup.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				RemoveGroupLabelDialog dialog = new RemoveGroupLabelDialog(
					Display.getCurrent().getActiveShell(),
					activeDiagram);
				
				dialog.create();
				dialog.open();		
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}
	
	@Override
	protected boolean isResizable() {
		return true;
	}
	
	/**
	 * Only closes through the superclass; every rename is made by the OK handlers of the
	 * sub-dialogs.
	 */
	@Override
	protected void okPressed() {
		super.okPressed();
	}
}
