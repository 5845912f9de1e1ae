/*
 * Builds a form for a custom receipt with title, username and amount fields, a message area, and
 * Clear and Print buttons. The panel is the action listener for both buttons and tells them apart
 * by event source. Clear empties all four inputs. Print copies their text into a ReceiptPrintModel
 * typed as ActionType.chat, adds the title as a custom title, and passes it to the listener given
 * through setListener. Until a listener is set, Print does nothing.
 */
package nl.minoto.java.bonnenprinter.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.gui.listeners.CustomPrintEventListener;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;

/**
 * Allows the user to create a custom receipt with their own used-defined title, username, amount and message.
 */
public class CustomReceiptPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = 4875573461357167732L;

	private JTextField titleField;
	private JTextField usernameField;
	private JTextField amountField;
	private JTextArea messageTextArea;

	private JButton clearButton;
	private JButton printButton;

	/**
	 * Stays null until setListener is called, and while it is null Print clicks are ignored.
	 */
	private CustomPrintEventListener listener;

	public CustomReceiptPanel() {
		//Generate Panel
		setLayout(new BorderLayout(0, 0));

		JPanel receiptPanel = new JPanel();
		add(receiptPanel, BorderLayout.CENTER);
		GridBagLayout gbl_receiptPanel = new GridBagLayout();
		gbl_receiptPanel.columnWidths = new int[]{0, 0, 0};
		gbl_receiptPanel.rowHeights = new int[]{0, 0, 0, 0, 0};
		// Only column 1 and row 3 have nonzero weight, so extra width goes to the input fields and
		// extra height goes to the message area.
		gbl_receiptPanel.columnWeights = new double[]{0.0, 1.0, Double.MIN_VALUE};
		gbl_receiptPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 1.0, Double.MIN_VALUE};
		receiptPanel.setLayout(gbl_receiptPanel);

		JLabel titleLabel = new JLabel("Title:");
		GridBagConstraints gbc_titleLabel = new GridBagConstraints();
		gbc_titleLabel.anchor = GridBagConstraints.EAST;
		// The bottom and right insets of 5 keep each label apart from its field and from the row
		// below it.
		gbc_titleLabel.insets = new Insets(0, 0, 5, 5);
		gbc_titleLabel.gridx = 0;
		gbc_titleLabel.gridy = 0;
		receiptPanel.add(titleLabel, gbc_titleLabel);

		titleField = new JTextField();
		GridBagConstraints gbc_titleField = new GridBagConstraints();
		gbc_titleField.insets = new Insets(0, 0, 5, 0);
		gbc_titleField.fill = GridBagConstraints.HORIZONTAL;
		gbc_titleField.gridx = 1;
		gbc_titleField.gridy = 0;
		receiptPanel.add(titleField, gbc_titleField);
		titleField.setColumns(10);

		JLabel usernameLabel = new JLabel("Username:");
		GridBagConstraints gbc_usernameLabel = new GridBagConstraints();
		gbc_usernameLabel.anchor = GridBagConstraints.EAST;
		gbc_usernameLabel.insets = new Insets(0, 0, 5, 5);
		gbc_usernameLabel.gridx = 0;
		gbc_usernameLabel.gridy = 1;
		receiptPanel.add(usernameLabel, gbc_usernameLabel);

		usernameField = new JTextField();
		GridBagConstraints gbc_usernameField = new GridBagConstraints();
		gbc_usernameField.insets = new Insets(0, 0, 5, 0);
		gbc_usernameField.fill = GridBagConstraints.HORIZONTAL;
		gbc_usernameField.gridx = 1;
		gbc_usernameField.gridy = 1;
		receiptPanel.add(usernameField, gbc_usernameField);
		usernameField.setColumns(10);

		JLabel amountLabel = new JLabel("Amount:");
		GridBagConstraints gbc_amountLabel = new GridBagConstraints();
		gbc_amountLabel.anchor = GridBagConstraints.EAST;
		gbc_amountLabel.insets = new Insets(0, 0, 5, 5);
		gbc_amountLabel.gridx = 0;
		gbc_amountLabel.gridy = 2;
		receiptPanel.add(amountLabel, gbc_amountLabel);

		amountField = new JTextField();
		GridBagConstraints gbc_amountField = new GridBagConstraints();
		gbc_amountField.insets = new Insets(0, 0, 5, 0);
		gbc_amountField.fill = GridBagConstraints.HORIZONTAL;
		gbc_amountField.gridx = 1;
		gbc_amountField.gridy = 2;
		receiptPanel.add(amountField, gbc_amountField);
		amountField.setColumns(10);

		JLabel messageLabel = new JLabel("Message:");
		GridBagConstraints gbc_messageLabel = new GridBagConstraints();
		// This label has no anchor, so it stays centred in its tall cell. It has no bottom inset
		// because it sits in the last row.
		gbc_messageLabel.insets = new Insets(0, 0, 0, 5);
		gbc_messageLabel.gridx = 0;
		gbc_messageLabel.gridy = 3;
		receiptPanel.add(messageLabel, gbc_messageLabel);

		messageTextArea = new JTextArea();
		GridBagConstraints gbc_messageTextArea = new GridBagConstraints();
		// Filling both directions, together with row 3's weight, lets the text area grow with the
		// panel.
		gbc_messageTextArea.fill = GridBagConstraints.BOTH;
		gbc_messageTextArea.gridx = 1;
		gbc_messageTextArea.gridy = 3;
		receiptPanel.add(messageTextArea, gbc_messageTextArea);

		JPanel buttonPanel = new JPanel();
		// The cast works because a new JPanel uses a FlowLayout by default, so the buttons can be
		// right-aligned without replacing the layout.
		FlowLayout flowLayout = (FlowLayout) buttonPanel.getLayout();
		flowLayout.setAlignment(FlowLayout.RIGHT);
		add(buttonPanel, BorderLayout.SOUTH);

		clearButton = new JButton("Clear");
		// Both buttons share this panel as their listener, and actionPerformed decides what to do
		// by comparing the event source.
		clearButton.addActionListener(this);
		buttonPanel.add(clearButton);

		printButton = new JButton("Print");
		printButton.addActionListener(this);
		buttonPanel.add(printButton);
	}

	/**
	 * Event that gets executed when the user clicks on the clear- or print-button.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// The cast holds because only the two buttons register this panel as a listener.
		JButton btn = (JButton) e.getSource();
		if (btn.equals(clearButton)) {
			titleField.setText("");
			usernameField.setText("");
			amountField.setText("");
			messageTextArea.setText("");
		}
		// With no listener set, Print is a no-op and the entered text stays in place.
		if (btn.equals(printButton) && listener != null) {
			// The amount is passed on as raw text and is not parsed or checked here.
			ReceiptPrintModel rpm = new ReceiptPrintModel(ActionType.chat, usernameField.getText(), amountField.getText(), messageTextArea
					.getText());
			// The title is set after construction because the constructor call takes only the
			// type, username, amount and message.
			rpm.setCustomTitle(titleField.getText());
			listener.customPrintEventTriggered(rpm);
		}
	}

	/**
	 * Allows other classes to set the listener to this one t their will.
	 *
	 * @param listener
	 */
	public void setListener(CustomPrintEventListener listener) {
		// This replaces any earlier listener, and passing null turns Print back into a no-op.
		this.listener = listener;
	}
}
