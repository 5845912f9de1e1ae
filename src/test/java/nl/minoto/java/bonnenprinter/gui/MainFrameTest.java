package nl.minoto.java.bonnenprinter.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.controller.LabelsManager;
import nl.minoto.java.bonnenprinter.controller.persistance.PersistanceAccess;
import nl.minoto.java.bonnenprinter.deprecated.controller.SettingsManager_DEPRECATED;
import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.FileHandler;

/**
 * Boots the main window the way BonnenPrinterMain does, in the test working directory.
 */
class MainFrameTest {

	private static final File PDF_FOLDER = new File(System.getProperty("user.home"), "PDF");

	@BeforeEach
	@AfterEach
	void clean() throws Exception {
		for (Window w : Window.getWindows()) {
			SwingUtilities.invokeAndWait(w::dispose);
		}
		FileUtils.deleteDirectory(new File("DCBP"));
	}

	@Test
	void firstBootCreatesDataAndOpensSettingsThenPrintsOnTheChosenPrinter() throws Exception {
		SwingUtilities.invokeLater(MainFrame::new);
		Window dialog = waitFor(w -> w instanceof SettingsDialog);
		for (String name : new String[] { "events", "channelpoints", "chattriggers", "advertisements", "raffles" }) {
			assertTrue(new File("DCBP/Data/" + name + ".xml").isFile(), name);
		}
		assertTrue(new File("DCBP/Logs/Events").isDirectory());

		SwingUtilities.invokeAndWait(() -> button(dialog, "Ok").doClick());
		waitFor(w -> w instanceof MainFrame);
		assertFalse(dialog.isVisible());
		assertTrue(new File("DCBP/Settings/settings_encrypted.xml").isFile());
		assertTrue(new File("DCBP/Data/labels.xml").isFile());

		// The first boot picked the cups-pdf queue in Main Settings; the toolbar prints there.
		int before = pdfCount();
		Window frame = waitFor(w -> w instanceof MainFrame);
		SwingUtilities.invokeAndWait(() -> button(frame, "Print the Displayed Receipt").doClick());
		long end = System.currentTimeMillis() + 30000;
		while (pdfCount() == before && System.currentTimeMillis() < end) {
			Thread.sleep(200);
		}
		assertEquals(before + 1, pdfCount());
	}

	@Test
	void laterBootConvertsTheOldSettingsFileAndClosingSavesEvents() throws Exception {
		new FileHandler();
		SettingsManager_DEPRECATED old = new SettingsManager_DEPRECATED();
		Settings settings = new Settings();
		settings.setVersion(5);
		settings.setTwitchSecretID("old-secret");
		old.setSettings(settings);
		old.save();
		new LabelsManager().save();

		SwingUtilities.invokeAndWait(MainFrame::new);
		waitFor(w -> w instanceof MainFrame);
		assertFalse(findVisible(SettingsDialog.class));

		String stored = Files.readString(new File("DCBP/Settings/settings_encrypted.xml").toPath());
		assertFalse(stored.contains("old-secret"));
		Settings loaded = new PersistanceAccess().loadFromPersistance();
		assertEquals("old-secret", loaded.getTwitchSecretID());
		assertEquals(15, loaded.getVersion());
		assertEquals("receipt", loaded.getPaperType());
		assertTrue(new File("DCBP/Data/events.xml").isFile());

		// A custom receipt is only in memory until the window closes; closing saves it and exits.
		Window frame = waitFor(w -> w instanceof MainFrame);
		SwingUtilities.invokeAndWait(() -> button(frame, "Print").doClick());
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
				if (perm.getName().startsWith("exitVM")) {
					throw new SecurityException("exit");
				}
			}
		});
		try {
			SwingUtilities.invokeAndWait(() -> frame.getWindowListeners()[0]
					.windowClosing(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		} catch (InvocationTargetException e) {
			assertEquals("exit", e.getCause().getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		String events = Files.readString(new File("DCBP/Data/events.xml").toPath());
		assertEquals(2, events.split("<events>").length - 1);
	}

	private static boolean findVisible(Class<?> type) {
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isVisible()) {
				return true;
			}
		}
		return false;
	}

	static Window waitFor(Predicate<Window> match) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				if (match.test(w) && w.isShowing()) {
					return w;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("window did not show");
	}

	/**
	 * Finds a button by its text or tool tip.
	 */
	static AbstractButton button(Container container, String label) {
		for (Component c : container.getComponents()) {
			if (c instanceof AbstractButton b && (label.equals(b.getText()) || label.equals(b.getToolTipText()))) {
				return b;
			}
			if (c instanceof Container child) {
				AbstractButton found = button(child, label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static int pdfCount() {
		String[] files = PDF_FOLDER.list();
		return files == null ? 0 : files.length;
	}
}
