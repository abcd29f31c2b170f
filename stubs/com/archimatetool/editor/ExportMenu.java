// Stand-in for Archi's File > Export menu, and the start of this plug-in outside Archi: it does
// Archi's part and no more.
package com.archimatetool.editor;

import com.archimatetool.editor.diagram.IArchimateDiagramEditor;
import com.archimatetool.editor.model.IModelExporter;
import com.archimatetool.model.IArchimateModel;
import com.archimatetool.model.IDiagramModel;
import com.archimatetool.model.IDiagramModelObject;
import com.archimatetool.model.impl.DiagramModel;
import com.archimatetool.model.impl.DiagramModelArchimateObject;
import com.archimatetool.model.impl.DiagramModelObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Runs the export handler that the plugin.xml on the classpath registers under a label on a
 * diagram, then prints the names on the diagram, one a line.
 * Arguments: the label, then the diagram's objects in order: Type:Name for an ArchiMate element
 * (BusinessActor:Clerk), a bare Name for an object that is no element, such as a note.
 */
public final class ExportMenu {

	private ExportMenu() {
	}

	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.err.println("Usage: ExportMenu LABEL [Type:Name | Name]...");
			System.exit(2);
		}
		IModelExporter exporter;
		try {
			exporter = exporter(args[0]);
		} catch (IllegalArgumentException e) {
			System.err.println(e.getMessage());
			System.exit(1);
			return;
		}
		IDiagramModel diagram = diagram(Arrays.copyOfRange(args, 1, args.length));

		// The workbench window; this thread, which made the display, is the UI thread.
		Display display = new Display();
		Shell window = new Shell(display);
		window.setText("Archi");
		window.open();
		export(exporter, diagram);
		for (IDiagramModelObject obj : diagram.getChildren()) {
			System.out.println(obj.getName());
		}
		display.dispose();
	}

	/**
	 * Creates the handler of the exportHandler entry with this label in plugin.xml.
	 * @throws IllegalArgumentException naming the labels there are, when none has this label
	 */
	public static IModelExporter exporter(String label) throws Exception {
		NodeList entries = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(ExportMenu.class.getResourceAsStream("/plugin.xml"))
				.getElementsByTagName("exportHandler");
		List<String> labels = new ArrayList<>();
		for (int i = 0; i < entries.getLength(); i++) {
			Element entry = (Element) entries.item(i);
			if (entry.getAttribute("label").equals(label)) {
				return (IModelExporter) Class.forName(entry.getAttribute("class")).getDeclaredConstructor().newInstance();
			}
			labels.add(entry.getAttribute("label"));
		}
		throw new IllegalArgumentException("No export handler is labelled \"" + label + "\"; the labels are: "
				+ String.join(", ", labels));
	}

	/**
	 * Builds a diagram of objects given as Type:Name or Name.
	 */
	public static IDiagramModel diagram(String... objects) {
		IDiagramModel diagram = new DiagramModel();
		for (String obj : objects) {
			int colon = obj.indexOf(':');
			diagram.getChildren().add(colon < 0 ? new DiagramModelObject(obj)
					: new DiagramModelArchimateObject(obj.substring(0, colon), obj.substring(colon + 1)));
		}
		return diagram;
	}

	/**
	 * Makes an editor of the diagram the active one and calls the handler, as the menu does; call
	 * it on the UI thread.
	 */
	public static void export(IModelExporter exporter, IDiagramModel diagram) throws IOException {
		PlatformUI.setActiveEditor((IArchimateDiagramEditor) () -> diagram);
		exporter.export(new IArchimateModel() {
		});
	}
}
