package nl.minoto.java.bonnenprinter.gui;

import static nl.minoto.java.bonnenprinter.gui.Components.all;
import static nl.minoto.java.bonnenprinter.gui.Components.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.controller.Controller;
import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.gui.listeners.EventHistoryTableListener;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.FileHandler;

/**
 * Events tab: column 0 reprints a row, column 1 deletes it and saves events.xml; repeat follows
 * are recognised so they can be dropped.
 */
class EventHistoryTablePanelTest {

	@Test
	void reprintAndDeleteRowsThroughTheTable() throws Exception {
		FileUtils.deleteDirectory(new File("DCBP"));
		new FileHandler();
		Controller controller = new Controller();
		for (String name : new String[] { "First", "Second", "Third" }) {
			controller.addEvent(new ReceiptPrintModel(ActionType.donation, name, "5", "hi"));
		}
		List<ReceiptPrintModel> reprinted = new ArrayList<>();
		EventHistoryTablePanel panel = new EventHistoryTablePanel();
		panel.setData(controller.getEvents());
		panel.refresh();
		panel.setEventHistoryTableListener((EventHistoryTableListener) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { EventHistoryTableListener.class }, (proxy, method, args) -> {
					int row = (Integer) args[0];
					if (method.getName().equals("printRow")) {
						reprinted.add(controller.getEvent(row)); // MainFrame shows and prints it
					} else {
						controller.removeEvent(row);
						controller.saveEvents();
					}
					return null;
				}));
		JTable table = all(panel, JTable.class).get(0);

		click(table, 0, 0);
		click(table, 1, 1);

		assertEquals("Third", reprinted.get(0).getName());
		assertEquals(2, table.getRowCount());
		Controller loaded = new Controller();
		loaded.loadEvents();
		assertEquals(List.of("Third", "First"), loaded.getEvents().stream().map(ReceiptPrintModel::getName).toList());
	}

	@Test
	void aSecondFollowFromTheSameUserIsARefollowUnlessReprinted() {
		Controller controller = new Controller();
		controller.addEvent(follow(42, false));

		assertTrue(controller.isReFollow(follow(42, false)));
		assertFalse(controller.isReFollow(follow(43, false)));
		assertFalse(controller.isReFollow(follow(42, true)));
	}

	private static ReceiptPrintModel follow(int userId, boolean reprint) {
		ReceiptPrintModel rpm = new ReceiptPrintModel(ActionType.follow, "Viewer" + userId, "", "");
		rpm.setUserId(userId);
		rpm.setRePrint(reprint);
		return rpm;
	}
}
