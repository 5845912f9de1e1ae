/*
 * Offers a manual receipt form with title, username, amount and message inputs, above
 * right-aligned Clear and Print buttons. The panel handles both buttons itself. Clear empties all
 * four inputs. Print builds a ReceiptPrintModel from the current text and hands it to the single
 * registered CustomPrintEventListener. Until setListener is given a listener, Print does nothing,
 * and printing leaves the inputs filled so the same receipt can be sent again.
 */
package nl.minoto.java.bonnenprinter.deprecated.gui;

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

public class CustomReceiptPanel_Deprecated extends JPanel implements ActionListener {
    private static final long serialVersionUID = 4875573461357167732L;
    private JTextField titleField, usernameField, amountField;
    private JTextArea messageTextArea;
    private JButton clearButton, printButton;
    /**
     * Only one listener is held; setListener replaces it, and null turns Print into a no-op.
     */
    private CustomPrintEventListener listener;

	public CustomReceiptPanel_Deprecated() {
        setLayout(new BorderLayout(0, 0));

        ///////////
        // Panel //
        ///////////

        JPanel receiptPanel = new JPanel();
        add(receiptPanel, BorderLayout.CENTER);
        GridBagLayout gbl_receiptPanel = new GridBagLayout();
        gbl_receiptPanel.columnWidths = new int[3];
        gbl_receiptPanel.rowHeights = new int[5];
        gbl_receiptPanel.columnWeights = new double[]{0.0, 1.0, Double.MIN_VALUE};
        // Row 3 has weight 1.0, so the message area takes all extra height. The trailing
        // Double.MIN_VALUE entries belong to one unused extra row and column.
        gbl_receiptPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 1.0, Double.MIN_VALUE};
        receiptPanel.setLayout(gbl_receiptPanel);

        JLabel titleLabel = new JLabel("Title:");
        GridBagConstraints gbc_titleLabel = new GridBagConstraints();
        // Labels are anchored EAST so they sit right-aligned against their input fields.
        gbc_titleLabel.anchor = GridBagConstraints.EAST;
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
        // This label has no anchor, so it is centered vertically in the tall message row rather
        // than aligned with the top of the text area.
        gbc_messageLabel.insets = new Insets(0, 0, 0, 5);
        gbc_messageLabel.gridx = 0;
        gbc_messageLabel.gridy = 3;
        receiptPanel.add(messageLabel, gbc_messageLabel);

        messageTextArea = new JTextArea();
        GridBagConstraints gbc_messageTextArea = new GridBagConstraints();
        // Filling both directions lets the text area grow with row 3 and column 1.
        gbc_messageTextArea.fill = GridBagConstraints.BOTH;
        gbc_messageTextArea.gridx = 1;
        gbc_messageTextArea.gridy = 3;
        receiptPanel.add(messageTextArea, gbc_messageTextArea);

        //////////////
        // Bottom //
        //////////////

        JPanel buttonPanel = new JPanel();
        // A new JPanel uses FlowLayout by default, so the cast succeeds, and RIGHT pushes both
        // buttons to the right edge.
        FlowLayout flowLayout = (FlowLayout) buttonPanel.getLayout();
        flowLayout.setAlignment(FlowLayout.RIGHT);
        add(buttonPanel, BorderLayout.SOUTH);

        clearButton = new JButton("Clear");
        // Both buttons share this panel as their listener, and actionPerformed tells them apart by
        // source.
        clearButton.addActionListener(this);
        buttonPanel.add(clearButton);

        printButton = new JButton("Print");
        printButton.addActionListener(this);
        buttonPanel.add(printButton);

    }

	@Override
	public void actionPerformed(ActionEvent e) {
		// The cast holds only because this listener is registered on JButtons alone.
		JButton btn = (JButton) e.getSource();
		// JButton does not override equals, so this compares object identity with the stored
		// buttons.
		if(btn.equals(clearButton)) {
			this.titleField.setText("");
			this.usernameField.setText("");
			this.amountField.setText("");
			this.messageTextArea.setText("");
		}
		// The two checks are independent ifs, and a Print click without a listener is ignored
		// silently.
		if(btn.equals(printButton) && listener!=null) {
			// The action type is always chat, and the amount is passed as the raw field text, with
			// no parsing or validation.
			ReceiptPrintModel rpm = new ReceiptPrintModel(ActionType.chat, usernameField.getText(), amountField.getText(), messageTextArea.getText());
			// The title is set after construction through setCustomTitle, because the constructor
			// used here takes no title.
			rpm.setCustomTitle(titleField.getText());
			listener.customPrintEventTriggered(rpm);
		}
	}

    public void setListener(CustomPrintEventListener listener) {
        this.listener = listener;
    }

}
