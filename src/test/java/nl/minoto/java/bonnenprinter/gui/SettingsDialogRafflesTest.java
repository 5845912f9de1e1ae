package nl.minoto.java.bonnenprinter.gui;

import static nl.minoto.java.bonnenprinter.gui.Components.all;
import static nl.minoto.java.bonnenprinter.gui.Components.button;
import static nl.minoto.java.bonnenprinter.gui.Components.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.controller.Controller;
import nl.minoto.java.bonnenprinter.controller.RaffleDB;
import nl.minoto.java.bonnenprinter.gui.listeners.SettingsEventListener;
import nl.minoto.java.bonnenprinter.gui.settingspanels.rafflepanels.CreateRafflePanel;
import nl.minoto.java.bonnenprinter.gui.settingspanels.rafflepanels.PredefinedRafflePanel;
import nl.minoto.java.bonnenprinter.gui.settingspanels.rafflepanels.ViewerFilledRafflePanel;
import nl.minoto.java.bonnenprinter.models.PredefinedRaffle;
import nl.minoto.java.bonnenprinter.models.Raffle;
import nl.minoto.java.bonnenprinter.utils.FileHandler;

/**
 * Raffles tab of the settings dialog: create, fill, save and remove raffles through the panels,
 * with a listener that does what MainFrame's does, then read DCBP/Data/raffles.xml back. An
 * entry removed from the table after saving stays out of the file; a viewer added to a
 * viewer-filled raffle is filled in in its table and removed the same way.
 */
public class SettingsDialogRafflesTest {

	@Test
	public void rafflesMadeInTheDialogAreSavedToFile() throws Exception {
		new FileHandler();
		Controller controller = new Controller();
		SettingsDialog dialog = new SettingsDialog(new JFrame());
		dialog.setSettingsEventListener((SettingsEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SettingsEventListener.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "addRaffle": controller.addRaffle((Raffle) args[0]); break;
					case "saveRaffle": controller.saveRaffle((Integer) args[0], (Raffle) args[1]); break;
					case "removeRaffle": controller.removeRaffle((Raffle) args[0]); break;
					default: return null;
					}
					dialog.refreshRaffles();
					controller.saveRaffles();
					return null;
				}));
		dialog.setRafflesList(controller.getRafflesList());

		CreateRafflePanel create = all(dialog, CreateRafflePanel.class).get(0);
		all(create, JTextComponent.class).get(0).setText("Prizes");
		button(create, "Add Raffle").doClick();

		PredefinedRafflePanel predefined = all(dialog, PredefinedRafflePanel.class).get(0);
		for (String title : new String[] { "Mug", "Shirt", "Cap" }) {
			button(predefined, "Add Raffle Entry").doClick();
			assertTrue(all(predefined, JTextArea.class).get(0).isVisible());
			all(predefined, JTextComponent.class).get(1).setText(title);
			all(predefined, JTextArea.class).get(0).setText(title + " small print");
			button(predefined, "Save Raffle Entry").doClick();
		}
		button(predefined, "Save").doClick();
		predefined = all(dialog, PredefinedRafflePanel.class).get(0);
		click(all(predefined, JTable.class).get(0), 1, 0); // "Remove Entry" on Shirt
		button(predefined, "Save").doClick();

		all(create, JTextComponent.class).get(0).setText("Viewers");
		button(create, "Viewer Filled List").doClick();
		button(create, "Add Raffle").doClick();
		ViewerFilledRafflePanel viewers = all(dialog, ViewerFilledRafflePanel.class).get(0);
		button(viewers, "Add a Viewer").doClick();
		JTable viewerTable = all(viewers, JTable.class).get(0);
		assertTrue(all(viewers, JScrollPane.class).get(0).isVisible());
		viewerTable.setValueAt("ViewerOne", 0, 1);
		button(viewers, "Save").doClick();
		RaffleDB saved = new RaffleDB();
		saved.loadRaffles();
		assertEquals("ViewerOne", saved.getRafflesList().get(1).getRaffleEntryList().get(0).getTitle());
		viewers = all(dialog, ViewerFilledRafflePanel.class).get(0);
		click(all(viewers, JTable.class).get(0), 0, 0); // "Remove Entry" on ViewerOne
		button(viewers, "Save").doClick();
		saved.loadRaffles();
		assertTrue(saved.getRafflesList().get(1).getRaffleEntryList().isEmpty());
		button(all(dialog, ViewerFilledRafflePanel.class).get(0), "Remove this Raffle").doClick();

		saved.loadRaffles();
		assertEquals(1, saved.getRafflesList().size());
		Raffle raffle = saved.getRafflesList().get(0);
		assertTrue(raffle instanceof PredefinedRaffle);
		assertEquals("Prizes", raffle.getName());
		assertEquals(2, raffle.getRaffleEntryList().size());
		assertEquals("Cap small print", raffle.getRaffleEntryList().get(1).getDescription());
	}
}
