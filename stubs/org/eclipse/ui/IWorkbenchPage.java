// Stand-in for the Eclipse workbench's page type, with just the member that this plug-in calls.
package org.eclipse.ui;

/**
 * A page of a workbench window, holding its editors.
 */
public interface IWorkbenchPage {
	IEditorPart getActiveEditor();
}
