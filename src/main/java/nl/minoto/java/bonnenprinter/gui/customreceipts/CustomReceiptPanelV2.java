/*
 * Swing panel for composing and printing a receipt by hand. A combo box lists presets, and Apply
 * passes the selected one to the registered listener. setPreset then fills and locks the title,
 * name, amount and message fields, either from a custom preset's own values or from the labels for
 * a built-in receipt type. actionType follows the applied preset and falls back to custom whenever
 * the fields are cleared. Print packs the field texts and that type into a ReceiptPrintModel and
 * hands it to the listener; without a listener, Print and Apply do nothing.
 */
package nl.minoto.java.bonnenprinter.gui.customreceipts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.gui.listeners.CustomPrintEventListener;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;

public class CustomReceiptPanelV2 extends JPanel implements ActionListener {
	private static final long serialVersionUID = 2845835846417066691L;

	// region variables
	private List<Preset> presetList;
	private DefaultComboBoxModel<Preset> boxModel;
	private JComboBox<Preset> presetBox;
	private JButton applyPresetButton;
	private JTextField titleField;
	private JTextField usernameField;
	private JTextField amountField;
	private JTextArea messageTextArea;
	private JButton clearButton;
	private JButton printButton;
	private CustomPrintEventListener listener;
	/**
	 * Receipt type put into the print model; set by preset() and reset to custom by clearFields.
	 */
	private ActionType actionType;
	private SpringLayout sl = new SpringLayout();
	private int spacer = 8;
	private int leftEdgeSpacer = 24;
	private int topEdgeSpacer = 16;
	/**
	 * Right and bottom offsets are negative because SpringLayout measures them from the panel's
	 * east and south edges, so -16 places a component 16 pixels inside the right edge.
	 */
	private int rightEdgeSpacer = -16;
	private int bottomEdgespacer = -12;
	// endregion

	public CustomReceiptPanelV2() {
		// initialize must come first, because createLayout adds and constrains the components it
		// creates.
		initialize();
		createLayout();
	}

	private void initialize() {
		presetList = new ArrayList<Preset>();
		boxModel = new DefaultComboBoxModel<Preset>();
		presetBox = new JComboBox<Preset>(boxModel);
		applyPresetButton = new JButton("Apply Preset");
		applyPresetButton.addActionListener(this);
		// Must run after boxModel and presetList exist. Even with an empty list it seeds the
		// built-in presets, so the box is never empty.
		setPresets(new ArrayList<Preset>());
		titleField = new JTextField(10);
		titleField.setToolTipText("Enter the title of the Receipt for example \"Donation\"");
		usernameField = new JTextField(10);
		usernameField.setToolTipText("Enter a name For example \"Mikey\"");
		amountField = new JTextField(10);
		amountField.setToolTipText("Enter a amount for example \"$25\"");
		messageTextArea = new JTextArea();
		messageTextArea.setBorder(new JTextField().getBorder());
		messageTextArea
				.setToolTipText("Enter a message that will be printed at the bottom of the receipt\n" + " for example \"Thank you for that great donation!!! \"");
		messageTextArea.setWrapStyleWord(true);
		messageTextArea.setLineWrap(true);
		printButton = new JButton("Print");
		printButton.addActionListener(this);
		clearButton = new JButton("Clear");
		clearButton.addActionListener(this);
		actionType = ActionType.custom;
	}

	private void createLayout() {
		setLayout(sl);
		normalLayout(true);
		customPresetLayout(false);
	}

	private void normalLayout(boolean isVisible) {
		JLabel presetLabel = new JLabel("Presets");
		presetLabel.setVisible(isVisible);
		sl.putConstraint(SpringLayout.NORTH, presetLabel, topEdgeSpacer, SpringLayout.NORTH, this);
		sl.putConstraint(SpringLayout.WEST, presetLabel, leftEdgeSpacer, SpringLayout.WEST, this);
		this.add(presetLabel);

		presetBox.setVisible(isVisible);
		// Each field starts 4 pixels above its label and ends 4 pixels below it, so the field is 8
		// pixels taller than the label and vertically centred on it.
		sl.putConstraint(SpringLayout.NORTH, presetBox, -4, SpringLayout.NORTH, presetLabel);
		sl.putConstraint(SpringLayout.WEST, presetBox, spacer, SpringLayout.EAST, presetLabel);
		sl.putConstraint(SpringLayout.SOUTH, presetBox, 4, SpringLayout.SOUTH, presetLabel);
		// The box stretches from the label to 8 pixels left of the Apply button, which is pinned
		// to the panel's right edge.
		sl.putConstraint(SpringLayout.EAST, presetBox, -spacer, SpringLayout.WEST, applyPresetButton);
		this.add(presetBox);

		applyPresetButton.setVisible(isVisible);
		sl.putConstraint(SpringLayout.NORTH, applyPresetButton, -2, SpringLayout.NORTH, presetBox);
		sl.putConstraint(SpringLayout.EAST, applyPresetButton, rightEdgeSpacer, SpringLayout.EAST, this);
		this.add(applyPresetButton);

		JSeparator separator = new JSeparator();
		separator.setVisible(isVisible);
		sl.putConstraint(SpringLayout.NORTH, separator, topEdgeSpacer, SpringLayout.SOUTH, presetBox);
		sl.putConstraint(SpringLayout.WEST, separator, leftEdgeSpacer, SpringLayout.WEST, this);
		this.add(separator);

		JLabel titleLabel = new JLabel("Title:");
		titleLabel.setVisible(isVisible);
		sl.putConstraint(SpringLayout.NORTH, titleLabel, topEdgeSpacer, SpringLayout.SOUTH, separator);
		sl.putConstraint(SpringLayout.WEST, titleLabel, leftEdgeSpacer, SpringLayout.WEST, this);
		this.add(titleLabel);

		titleField.setVisible(isVisible);
		sl.putConstraint(SpringLayout.NORTH, titleField, -4, SpringLayout.NORTH, titleLabel);
		sl.putConstraint(SpringLayout.WEST, titleField, spacer, SpringLayout.EAST, titleLabel);
		sl.putConstraint(SpringLayout.SOUTH, titleField, 4, SpringLayout.SOUTH, titleLabel);
		sl.putConstraint(SpringLayout.EAST, titleField, rightEdgeSpacer, SpringLayout.EAST, this);
		this.add(titleField);

		JLabel usernameLabel = new JLabel("Name:");
		usernameLabel.setVisible(isVisible);
		sl.putConstraint(SpringLayout.NORTH, usernameLabel, topEdgeSpacer, SpringLayout.SOUTH, titleLabel);
		// Right-aligning the Name and Amount labels to the Title label gives all three fields the
		// same left edge, spacer pixels past that shared label edge.
		sl.putConstraint(SpringLayout.EAST, usernameLabel, 0, SpringLayout.EAST, titleLabel);
		this.add(usernameLabel);

		usernameField.setVisible(isVisible);
		sl.putConstraint(SpringLayout.NORTH, usernameField, -4, SpringLayout.NORTH, usernameLabel);
		sl.putConstraint(SpringLayout.WEST, usernameField, spacer, SpringLayout.EAST, usernameLabel);
		sl.putConstraint(SpringLayout.SOUTH, usernameField, 4, SpringLayout.SOUTH, usernameLabel);
		sl.putConstraint(SpringLayout.EAST, usernameField, rightEdgeSpacer, SpringLayout.EAST, this);
		this.add(usernameField);

		JLabel amountLabel = new JLabel("Amount:");
		amountLabel.setVisible(isVisible);
		sl.putConstraint(SpringLayout.NORTH, amountLabel, topEdgeSpacer, SpringLayout.SOUTH, usernameLabel);
		sl.putConstraint(SpringLayout.EAST, amountLabel, 0, SpringLayout.EAST, titleLabel);
		this.add(amountLabel);

		amountField.setVisible(isVisible);
		sl.putConstraint(SpringLayout.NORTH, amountField, -4, SpringLayout.NORTH, amountLabel);
		sl.putConstraint(SpringLayout.WEST, amountField, spacer, SpringLayout.EAST, amountLabel);
		sl.putConstraint(SpringLayout.SOUTH, amountField, 4, SpringLayout.SOUTH, amountLabel);
		sl.putConstraint(SpringLayout.EAST, amountField, rightEdgeSpacer, SpringLayout.EAST, this);
		this.add(amountField);

		printButton.setVisible(isVisible);
		sl.putConstraint(SpringLayout.SOUTH, printButton, bottomEdgespacer, SpringLayout.SOUTH, this);
		sl.putConstraint(SpringLayout.EAST, printButton, rightEdgeSpacer, SpringLayout.EAST, this);
		this.add(printButton);

		clearButton.setVisible(isVisible);
		sl.putConstraint(SpringLayout.SOUTH, clearButton, bottomEdgespacer, SpringLayout.SOUTH, this);
		// Print is pinned to the bottom-right corner and Clear sits 8 pixels to its left.
		sl.putConstraint(SpringLayout.EAST, clearButton, -spacer, SpringLayout.WEST, printButton);
		this.add(clearButton);

		JLabel messageLabel = new JLabel("Message");
		messageLabel.setVisible(isVisible);
		sl.putConstraint(SpringLayout.NORTH, messageLabel, topEdgeSpacer, SpringLayout.SOUTH, amountLabel);
		// Centred horizontally on the panel rather than aligned with the other labels.
		sl.putConstraint(SpringLayout.HORIZONTAL_CENTER, messageLabel, 0, SpringLayout.HORIZONTAL_CENTER, this);
		this.add(messageLabel);

		messageTextArea.setVisible(isVisible);
		sl.putConstraint(SpringLayout.NORTH, messageTextArea, spacer, SpringLayout.SOUTH, messageLabel);
		sl.putConstraint(SpringLayout.EAST, messageTextArea, rightEdgeSpacer, SpringLayout.EAST, this);
		// The area runs from the panel's left edge to 16 pixels from the right, and from 8 pixels
		// below its label to 8 pixels above Print, so it takes all leftover height as the panel
		// resizes.
		sl.putConstraint(SpringLayout.WEST, messageTextArea, 0, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.SOUTH, messageTextArea, -spacer, SpringLayout.NORTH, printButton);
		this.add(messageTextArea);

	}

	private void customPresetLayout(boolean isVsible) {
		// TODO to be implemented...
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The cast holds because this listener is registered only on the three buttons created in
		// initialize.
		JButton btn = (JButton) e.getSource();
		if(btn.equals(clearButton)) {
			// Index 0 is the Empty custom preset, which setPresets always puts first.
			presetBox.setSelectedIndex(0);
			clearFields();
		}
		// Without a listener, Print and Apply are ignored, while Clear works regardless.
		if (btn.equals(printButton) && listener != null) {
			printReceipt();
		}

		if (btn.equals(applyPresetButton) && listener != null) {
			Preset preset = (Preset) presetBox.getSelectedItem();
			// The fields are not filled here; they change only when setPreset(Preset, Labels) is
			// called with the labels.
			listener.setPreset(preset);
		}
	}

	// region external methods

	public void setListener(CustomPrintEventListener listener) {
		this.listener = listener;
	}

	public void setPresets(List<Preset> presets) {
		// Rebuilds from scratch: the five built-ins come first (Empty, Follow, Bits, Donation,
		// Raid), then the given presets in order, with no check for duplicates, so passing two
		// presets gives seven entries.
		boxModel.removeAllElements();
		presetList.clear();
		populatePresetList();
		presetList.addAll(presets);
		for (Preset p : presetList) {
			boxModel.addElement(p);
		}
	}

	public void setPreset(Preset preset, Labels labels) {
		// Clearing first resets every field's text and editable state and the actionType, so locks
		// from a previously applied preset do not carry over.
		clearFields();
		// The flag, not the runtime class, decides the cast, so only presets flagged custom reach
		// customPreset.
		if (preset.isCustomPreset()) {
			customPreset((CustomPreset) preset);
		} else {
			preset(preset, labels);
		}
	}

	// endregion

	// region Helper methods
	/**
	 * Create a default type preset
	 * @param preset
	 * @param labels
	 */
	private void preset(Preset preset, Labels labels) {
		// Each built-in type fills its title from the labels and locks it, and the name field
		// stays editable in every case. For example, reSubscription also fills the amount but
		// leaves it editable, while follow locks the amount with empty text.
		actionType = preset.getActionType();
		switch (actionType) {
		case bits:
			titleField.setText(labels.getBitsTitle());
			titleField.setEditable(false);
			break;
		case reSubscription:
			titleField.setText(labels.getReSubTitle());
			titleField.setEditable(false);
			amountField.setText(labels.getResubAmountMessage());
			break;
		case donation:
			titleField.setText(labels.getDonationTitle());
			titleField.setEditable(false);
			break;
		case subscription:
			titleField.setText(labels.getSubscriberTitle());
			titleField.setEditable(false);
			messageTextArea.setText(labels.getSubMessage());
			messageTextArea.setEditable(false);
			break;
		case giftSub:
			titleField.setText(labels.getGiftSubTitle());
			titleField.setEditable(false);
			messageTextArea.setText(labels.getGiftSubMessage());
			messageTextArea.setEditable(false);
			break;
		case follow:
			titleField.setText(labels.getFollowTitle());
			titleField.setEditable(false);
			amountField.setEditable(false);
			messageTextArea.setText(labels.getFollowMessage());
			messageTextArea.setEditable(false);
			break;
		case raid:
			titleField.setText(labels.getRaidTitle());
			titleField.setEditable(false);
			messageTextArea.setText(labels.getRaidMessage());
			messageTextArea.setEditable(false);
			break;
		default:
			// Any other type, including custom, resets the fields and sets actionType back to
			// custom.
			clearFields();
		}
	}

	/**
	 * resets all field states
	 */
	private void clearFields() {
		// Resetting actionType means a print after a clear produces a custom receipt.
		actionType = ActionType.custom;
		titleField.setEditable(true);
		usernameField.setEditable(true);
		amountField.setEditable(true);
		messageTextArea.setEditable(true);
		titleField.setText("");
		usernameField.setText("");
		amountField.setText("");
		messageTextArea.setText("");
	}

	/**
	 * sets the fields according to the custom preset
	 * @param preset
	 */
	private void customPreset(CustomPreset preset) {
		// actionType stays custom from the clearFields call in setPreset. For the Empty preset
		// every flag is false, so all four fields end up blank and editable.
		titleField.setEditable(!preset.isIncludeTitle());
		usernameField.setEditable(!preset.isIncludeName());
		amountField.setEditable(!preset.isIncludeAmount());
		messageTextArea.setEditable(!preset.isIncludeMessage());
		if(preset.isIncludeTitle()) {
			titleField.setText(preset.getTitle());
		}else {
			titleField.setText("");
		}
		if(preset.isIncludeName()) {
			usernameField.setText(preset.getName());
		}else {
			usernameField.setText("");
		}
		if(preset.isIncludeAmount()) {
			amountField.setText(preset.getAmount());
		}else {
			amountField.setText("");
		}
		if(preset.isIncludeMessage()) {
			messageTextArea.setText(preset.getMessage());
		}else {
			messageTextArea.setText("");
		}
	}

	/**
	 * adds the default presets to the presetlist
	 */
	private void populatePresetList() {
		// Empty has every include flag false, so applying it leaves an open form; it is added
		// first so it sits at index 0, which Clear selects.
		CustomPreset customPreset = new CustomPreset("Empty");
		customPreset.setIncludeTitle(false);
		customPreset.setIncludeName(false);
		customPreset.setIncludeAmount(false);
		customPreset.setIncludeMessage(false);
		presetList.add(customPreset);
		
		// Built-ins are plain presets whose custom flag stays false, so setPreset fills them from
		// the labels.
		presetList.add(new Preset("Follow",ActionType.follow));
		presetList.add(new Preset("Bits",ActionType.bits));
		presetList.add(new Preset("Donation",ActionType.donation));
		presetList.add(new Preset("Raid",ActionType.raid));
	}

	/**
	 * creates a (re)print model
	 */
	private void printReceipt() {
		// Field texts are read at click time, together with the actionType chosen by the last
		// applied preset.
		ReceiptPrintModel rpm = new ReceiptPrintModel(actionType, 
				usernameField.getText(), 
				amountField.getText(), 
				messageTextArea.getText());
		// The title field's text travels separately as the custom title.
		rpm.setCustomTitle(titleField.getText());
		// Every manual print is flagged as a reprint and marked to be printed.
		rpm.setRePrint(true);
		rpm.setPrintThis(true);
		
		// Only reached when a listener is set, since actionPerformed checks it first.
		listener.customPrintEventTriggered(rpm);
	}

	// endregion

}
