// Stand-in for the Eclipse workbench type, with just the member that this plug-in calls.
package org.eclipse.ui;

/**
 * The workbench that Archi runs in.
 */
public interface IWorkbench {
	IWorkbenchWindow getActiveWorkbenchWindow();
}
