// Stand-in for Archi's export handler type, with just the member that this plug-in calls.
package com.archimatetool.editor.model;

import com.archimatetool.model.IArchimateModel;

import java.io.IOException;

/**
 * A handler of Archi's File > Export menu, registered on the extension point
 * com.archimatetool.editor.exportHandler.
 */
public interface IModelExporter {
	void export(IArchimateModel model) throws IOException;
}
