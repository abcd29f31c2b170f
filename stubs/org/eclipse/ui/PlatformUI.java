// Stand-in for the Eclipse workbench's entry point: one window with one page and its active editor.
package org.eclipse.ui;

/**
 * Gives the workbench; the host sets its active editor.
 */
public final class PlatformUI {
	private static IEditorPart activeEditor;

	private PlatformUI() {
	}

	/**
	 * This builds a new workbench on each call and never fails, unlike Eclipse, which throws when
	 * no workbench is running.
	 */
	public static IWorkbench getWorkbench() {
		IWorkbenchPage page = () -> activeEditor;
		IWorkbenchWindow window = () -> page;
		return () -> window;
	}

	/**
	 * Makes the editor the active one, as opening it in Archi does.
	 */
	public static void setActiveEditor(IEditorPart editor) {
		activeEditor = editor;
	}
}
