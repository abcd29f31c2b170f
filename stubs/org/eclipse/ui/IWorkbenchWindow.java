// Stand-in for the Eclipse workbench's window type, with just the member that this plug-in calls.
package org.eclipse.ui;

/**
 * A window of the workbench.
 */
public interface IWorkbenchWindow {
	IWorkbenchPage getActivePage();
}
