/*
 * Drives the custom receipt panel: chooses a preset in the combo box, applies it, fills fields
 * found by tooltip and presses Print. The listener set in the instance initializer formats each
 * printed receipt with CustomReceiptCreator and the shared labels. It also applies presets back
 * onto the panel, so Apply Preset goes through it. print returns the most recently formatted
 * receipt.
 */
package nl.minoto.java.bonnenprinter.gui;

import static nl.minoto.java.bonnenprinter.gui.Components.all;
import static nl.minoto.java.bonnenprinter.gui.Components.button;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.gui.customreceipts.CustomReceiptCreator;
import nl.minoto.java.bonnenprinter.gui.customreceipts.CustomReceiptPanelV2;
import nl.minoto.java.bonnenprinter.gui.customreceipts.Preset;
import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.gui.listeners.CustomPrintEventListener;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;

/**
 * Custom Receipt tab: apply a preset, fill the fields, press Print; the receipt is formatted the
 * way MainFrame's listener does it.
 */
class CustomReceiptPanelTest {

	private final CustomReceiptPanelV2 panel = new CustomReceiptPanelV2();
	private final List<ReceiptPrintModel> printed = new ArrayList<>();
	private final Labels labels = new Labels();

	@Test
	void donationPresetGivesADonationReceipt() {
		labels.setDonationTitle("New Donation!!!");
		// The message's [name] becomes ViewerOne with a trailing space, and the title comes from
		// the donationTitle label.
		ReceiptPrintModel rpm = print("Donation", "ViewerOne", "€ 25", "Thanks [name]");

		assertEquals(ActionType.donation, rpm.getType());
		assertEquals("New Donation!!!", rpm.getCustomTitle());
		assertEquals("ViewerOne", rpm.getName());
		assertEquals("€ 25", rpm.getAmount());
		assertEquals("Thanks ViewerOne ", rpm.getMessage());
		assertTrue(rpm.isRePrint()); // MainFrame prints it whatever the auto print setting
	}

	@Test
	void followPresetLocksAmountAndMessageAndEmptyPresetClearsThem() {
		labels.setFollowMessage("Welcome [name]");
		ReceiptPrintModel follow = print("Follow", "ViewerTwo", null, null);
		// amount and message were passed as null, so print typed neither; after the Follow preset,
		// the amount field is locked.
		assertFalse(field("Enter a amount").isEditable());
		assertEquals(ActionType.follow, follow.getType());
		// The follow message comes from the followMessage label, with [name] filled in and a
		// trailing space.
		assertEquals("Welcome ViewerTwo ", follow.getMessage());

		// The Empty preset makes the amount field editable again, so "1" can be typed. It gives a
		// custom receipt, and the message area is left cleared.
		assertEquals(ActionType.custom, print("Empty", "ViewerTwo", "1", null).getType());
		assertEquals("", all(panel, JTextArea.class).get(0).getText());
	}

	{
		// Instance initializers and field initializers run in textual order, so panel, printed and
		// labels already exist here; moving this block above them would leave panel null.
		panel.setListener(new CustomPrintEventListener() {
			@Override
			public void customPrintEventTriggered(ReceiptPrintModel rpm) {
				printed.add(new CustomReceiptCreator().getFormattedReceipt(rpm, labels));
			}

			@Override
			public void setPreset(Preset p) {
				panel.setPreset(p, labels);
			}
		});
	}

	/** Applies the preset, types into the fields that are given and presses Print. */
	private ReceiptPrintModel print(String preset, String name, String amount, String message) {
		JComboBox<?> box = all(panel, JComboBox.class).get(0);
		// The preset is found by its toString text; getAsInt throws if no item has that name.
		box.setSelectedIndex(IntStream.range(0, box.getItemCount())
				.filter(i -> box.getItemAt(i).toString().equals(preset)).findFirst().getAsInt());
		button(panel, "Apply Preset").doClick();
		field("Enter a name").setText(name);
		if (amount != null) {
			field("Enter a amount").setText(amount);
		}
		if (message != null) {
			all(panel, JTextArea.class).get(0).setText(message);
		}
		button(panel, "Print").doClick();
		return printed.get(printed.size() - 1);
	}

	private JTextField field(String tooltip) {
		// Takes the first text field whose tooltip starts with the given text; get throws if none
		// matches.
		return all(panel, JTextField.class).stream()
				.filter(f -> f.getToolTipText() != null && f.getToolTipText().startsWith(tooltip)).findFirst().get();
	}
}
