// Stand-in for the Eclipse workbench's editor type, which runs only on Archi's OSGi platform.
package org.eclipse.ui;

/**
 * An editor of the workbench.
 */
public interface IEditorPart {
}
