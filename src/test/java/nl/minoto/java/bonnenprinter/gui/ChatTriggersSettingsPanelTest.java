/*
 * Drives the chat triggers tab through its buttons, text fields, spinner and table clicks. A proxy
 * listener applies each add, edit or remove to a Controller, saves chattriggers.xml and refreshes
 * the panel. The test adds a trigger, copies it, edits the copy and removes the original. A new
 * Controller then loads the file and must find only the edited copy.
 */
package nl.minoto.java.bonnenprinter.gui;

import static nl.minoto.java.bonnenprinter.gui.Components.all;
import static nl.minoto.java.bonnenprinter.gui.Components.button;
import static nl.minoto.java.bonnenprinter.gui.Components.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;

import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.controller.Controller;
import nl.minoto.java.bonnenprinter.gui.listeners.SettingsEventListener;
import nl.minoto.java.bonnenprinter.gui.settingspanels.ChatTriggersSettingsPanel;
import nl.minoto.java.bonnenprinter.models.ChatTrigger;
import nl.minoto.java.bonnenprinter.utils.FileHandler;

/**
 * Chat Triggers tab: add, copy-and-edit, edit and remove through the panel, with a listener that
 * does what MainFrame's does, then read DCBP/Data/chattriggers.xml back.
 */
class ChatTriggersSettingsPanelTest {

	@Test
	void triggersMadeInThePanelAreSavedToFile() throws Exception {
		FileUtils.deleteDirectory(new File("DCBP"));
		new FileHandler();
		Controller controller = new Controller();
		ChatTriggersSettingsPanel panel = new ChatTriggersSettingsPanel();
		panel.setChatTriggerTableData(controller.getChatTriggerDB());
		panel.setListener((SettingsEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SettingsEventListener.class }, (proxy, method, args) -> {
					// Names are matched as strings against SettingsEventListener's methods, so
					// they must match exactly; any other method returns at default without saving
					// or refreshing.
					switch (method.getName()) {
					case "ChatTriggerAdded": controller.addChatTrigger((ChatTrigger) args[0]); break;
					case "ChatTriggerEditted": controller.editChatTrigger((ChatTrigger) args[0], (Integer) args[1]); break;
					case "ChatTriggerRemoved": controller.removeChatTrigger((Integer) args[0]); break;
					default: return null;
					}
					controller.saveChatTriggersDB();
					panel.refresh();
					return null;
				}));
		JTable table = all(panel, JTable.class).get(0);

		button(panel, "Add a new Chat Trigger").doClick();
		button(panel, "Enable this Chat Trigger").doClick();
		fields(panel).get(0).setText("StreamBot");
		fields(panel).get(1).setText("!hydrate");
		fields(panel).get(2).setText("Drink");
		// The spinner holds the user name position. It is set to 3, yet the saved trigger is
		// expected to report 2, one less than the spinner value.
		all(panel, JSpinner.class).get(0).setValue(3);
		fields(panel).get(3).setText("100 points");
		button(panel, "Save Trigger").doClick();

		click(table, 0, 2); // copy and edit
		fields(panel).get(1).setText("!hug");
		// Saving the copied form adds the copy as row 1, with the new trigger word "!hug".
		button(panel, "Save Trigger").doClick();
		click(table, 1, 1); // edit the copy
		fields(panel).get(2).setText("Hug");
		button(panel, "Save Trigger").doClick();
		// Row 0 is still the original, so removing it leaves only the edited copy to be saved.
		click(table, 0, 3); // remove the original

		Controller loaded = new Controller();
		loaded.loadChatTriggersDB();
		assertEquals(1, loaded.getChatTriggerDB().size());
		ChatTrigger trigger = loaded.getChatTriggerDB().get(0);
		assertEquals("StreamBot", trigger.getChatUsername());
		assertEquals("!hug", trigger.getTriggerWord());
		assertEquals("Hug", trigger.getTitle());
		assertEquals(2, trigger.getUsernameLocation());
		assertEquals("100 points", trigger.getAmount());
		assertTrue(trigger.isEnableTrigger());
	}

	/** The form's text fields in screen order: user name, trigger word, title, amount. */
	private static List<JTextField> fields(ChatTriggersSettingsPanel panel) {
		// The exact-class check drops JTextField subclasses, such as the spinner's formatted text
		// field, which would otherwise shift the indexes.
		return all(panel, JTextField.class).stream().filter(f -> f.getClass() == JTextField.class).toList();
	}
}
