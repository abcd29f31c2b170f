package nz.co.valvarel.integrations.archiutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.archimatetool.editor.ExportMenu;
import com.archimatetool.model.IDiagramModel;
import com.archimatetool.model.IDiagramModelObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs each export handler as Archi's File > Export menu does: created from its plugin.xml entry
 * by its label, on the diagram of the active editor, on the UI thread. The modal dialogs are
 * driven by steps posted on the UI thread, each acting on the dialog that is open when it runs.
 */
class ExportHandlersTest {
	private static Display display;

	@BeforeAll
	static void openWorkbenchWindow() {
		display = Display.getDefault();
		// This shell stands for the Archi window, as in ExportMenu.main, and stays open for all
		// tests, so every dialog opens on top of it.
		new Shell(display).open();
		// A failed step ends its test instead of leaving the dialog open.
		Window.setExceptionHandler(t -> {
			throw new RuntimeException(t);
		});
	}

	@Test
	void toggleTypeNameAddsThenRemovesTheTypeOfEachElement() throws Exception {
		// The last element's name already ends in its type. It still gains a second one, and the
		// second run takes off only one.
		IDiagramModel diagram = ExportMenu.diagram("BusinessActor:Clerk", "ApplicationComponent:CRM", "Note",
				"BusinessActor: (BusinessActor)");
		export("Toggle Type Name", diagram);
		assertEquals(List.of("Clerk (BusinessActor)", "CRM (ApplicationComponent)", "Note",
				" (BusinessActor) (BusinessActor)"), names(diagram));
		export("Toggle Type Name", diagram);
		assertEquals(List.of("Clerk", "CRM", "Note", " (BusinessActor)"), names(diagram));

		// An active editor that shows no diagram is reported to the menu.
		PlatformUI.setActiveEditor(new IEditorPart() {
		});
		assertThrows(IOException.class, () -> ExportMenu.exporter("Toggle Type Name").export(null));
	}

	@Test
	void archiUtilsOpensBothGroupLabelDialogsOnTheActiveDiagram() throws Exception {
		IDiagramModel diagram = ExportMenu.diagram("BusinessActor:Clerk", "BusinessActor:Old Buyer");
		// Each step acts on the dialog in front. The Archi Utils dialog stays open under each
		// group label dialog, so the third and fifth steps act on it again and the last OK closes
		// it.
		export("Archi Utils", diagram,
				dialog -> {
					assertTrue(labels(dialog).contains("Archi Utils"));
					press(dialog, "Create Group Label");
				},
				dialog -> {
					checkboxes(dialog).get(0).setSelection(true);
					type(dialog, "Sales");
					press(dialog, "OK");
				},
				dialog -> press(dialog, "Remove Group Label"),
				dialog -> {
					type(dialog, "Old");
					press(dialog, "OK");
				},
				dialog -> press(dialog, "OK"));
		// Only the ticked Clerk gains "Sales ", and "Old " is taken off "Old Buyer".
		assertEquals(List.of("Sales Clerk", "Buyer"), names(diagram));

		// With no editor open, no dialog opens and the menu is told.
		PlatformUI.setActiveEditor(null);
		assertThrows(IOException.class, () -> ExportMenu.exporter("Archi Utils").export(null));
	}

	@Test
	void createGroupLabelRenamesTheTickedElementAloneAndCancelRenamesNone() throws Exception {
		IDiagramModel diagram = ExportMenu.diagram("BusinessActor:Clerk", "BusinessActor:Clerk", "Clerk");
		export("Archi Utils", diagram,
				dialog -> press(dialog, "Create Group Label"),
				dialog -> {
					// There is one checkbox for each element and none for the note.
					assertEquals(2, checkboxes(dialog).size());
					checkboxes(dialog).get(1).setSelection(true);
					type(dialog, "Sales");
					press(dialog, "OK");
				},
				dialog -> press(dialog, "OK"));
		assertEquals(List.of("Clerk", "Sales Clerk", "Clerk"), names(diagram));

		export("Archi Utils", diagram,
				dialog -> press(dialog, "Create Group Label"),
				dialog -> {
					checkboxes(dialog).get(0).setSelection(true);
					type(dialog, "Sales");
					press(dialog, "Cancel");
				},
				dialog -> press(dialog, "OK"));
		assertEquals(List.of("Clerk", "Sales Clerk", "Clerk"), names(diagram));
	}

	@Test
	void removeGroupLabelTakesOffTheGroupNameAndItsSpaceOnly() throws Exception {
		// SalesForce keeps its name because "Sales" is not followed by a space there.
		IDiagramModel diagram = ExportMenu.diagram("BusinessActor:Sales Clerk", "BusinessActor:SalesForce", "Note");
		export("Archi Utils", diagram,
				dialog -> press(dialog, "Remove Group Label"),
				dialog -> {
					assertTrue(labels(dialog).contains("Remove Group Label"));
					type(dialog, "Sales");
					press(dialog, "OK");
				},
				dialog -> press(dialog, "OK"));
		assertEquals(List.of("Clerk", "SalesForce", "Note"), names(diagram));
	}

	/**
	 * Runs the handler registered under the label on the diagram, with the steps in turn.
	 */
	@SafeVarargs
	private static void export(String label, IDiagramModel diagram, Consumer<Shell>... steps) throws Exception {
		// The steps are posted first because export blocks in the dialog's event loop, and that
		// loop runs them.
		post(steps, 0);
		ExportMenu.export(ExportMenu.exporter(label), diagram);
	}

	/**
	 * Posts a step that first posts the next one, since its own step may open a modal dialog.
	 */
	private static void post(Consumer<Shell>[] steps, int index) {
		if (index < steps.length) {
			display.asyncExec(() -> {
				post(steps, index + 1);
				Shell[] shells = display.getShells();
				// The last shell of the display is taken as the dialog opened most recently.
				steps[index].accept(shells[shells.length - 1]);
			});
		}
	}

	private static List<String> names(IDiagramModel diagram) {
		List<String> names = new ArrayList<>();
		for (IDiagramModelObject obj : diagram.getChildren()) {
			names.add(obj.getName());
		}
		return names;
	}

	/**
	 * Depth first, in child order, so index 0 is the first control the dialog lays out.
	 */
	private static <T extends Control> List<T> controls(Composite parent, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Composite) {
				found.addAll(controls((Composite) child, type));
			}
		}
		return found;
	}

	private static List<String> labels(Shell dialog) {
		return controls(dialog, Label.class).stream().map(Label::getText).toList();
	}

	private static List<Button> checkboxes(Shell dialog) {
		return controls(dialog, Button.class).stream().filter(b -> (b.getStyle() & SWT.CHECK) != 0).toList();
	}

	private static void type(Shell dialog, String groupName) {
		// The field is found by its preset text "[groupname]". With no such field, get() throws
		// and the step fails.
		controls(dialog, Text.class).stream().filter(t -> t.getText().equals("[groupname]")).findFirst().get()
				.setText(groupName);
	}

	private static void press(Shell dialog, String button) {
		// Sends Selection straight to the first button with exactly this text.
		controls(dialog, Button.class).stream().filter(b -> b.getText().equals(button)).findFirst().get()
				.notifyListeners(SWT.Selection, new Event());
	}
}
