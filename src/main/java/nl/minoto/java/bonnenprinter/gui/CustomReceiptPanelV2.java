/*
 * Builds a form where the user enters a receipt title, name, amount and message, positioned with
 * SpringLayout constraints tied to the panel edges and to neighbouring labels. Both buttons send
 * their clicks to this panel's own actionPerformed. Clear empties all four inputs. Print, once a
 * listener is set, copies the field text into a ReceiptPrintModel tagged ActionType.chat and
 * passes it to that listener. setListener must be called first, or Print does nothing.
 */
package nl.minoto.java.bonnenprinter.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.gui.listeners.CustomPrintEventListener;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;

public class CustomReceiptPanelV2 extends JPanel implements ActionListener {

	private static final long serialVersionUID = 2845835846417066691L;
	private JTextField titleField;
	private JTextField usernameField;
	private JTextField amountField;
	private JTextArea messageTextArea;
	private JButton clearButton;
	private JButton printButton;

	/**
	 * Receiver of print requests; it stays null until setListener is called, and while it is null
	 * the Print button has no effect.
	 */
	private CustomPrintEventListener listener;
	
	public CustomReceiptPanelV2() {
		SpringLayout sl = new SpringLayout();
		this.setLayout(sl);
		
		// SpringLayout offsets are measured from the anchor edge to the dependent edge, so the
		// negative right and bottom values pull components inward from the panel's east and south
		// edges.
		int spacer = 8;
		int leftEdgeSpacer = 24;
		int topEdgeSpacer = 16;
		int rightEdgeSpacer = -16;
		int bottomEdgespacer = -12;
		
		JLabel titleLabel = new JLabel("Title:");
		sl.putConstraint(SpringLayout.NORTH, titleLabel, topEdgeSpacer, SpringLayout.NORTH, this);
		sl.putConstraint(SpringLayout.WEST, titleLabel, leftEdgeSpacer, SpringLayout.WEST, this);
		this.add(titleLabel);
		
		titleField = new JTextField(10);
		titleField.setToolTipText("Enter the title of the Receipt for example \"Donation\"");
		// The field's north and south sit 4 px beyond the label's, making it 8 px taller than the
		// label and vertically centred on it, while its east edge stretches to 16 px inside the
		// panel.
		sl.putConstraint(SpringLayout.NORTH, titleField, -4, SpringLayout.NORTH, titleLabel);
		sl.putConstraint(SpringLayout.WEST, titleField, spacer, SpringLayout.EAST, titleLabel);
		sl.putConstraint(SpringLayout.SOUTH, titleField, 4, SpringLayout.SOUTH, titleLabel);
		sl.putConstraint(SpringLayout.EAST, titleField, rightEdgeSpacer, SpringLayout.EAST, this);
		this.add(titleField);
		
		JLabel usernameLabel = new JLabel("Name:");
		sl.putConstraint(SpringLayout.NORTH, usernameLabel, topEdgeSpacer, SpringLayout.SOUTH, titleLabel);
		// Later labels are right-aligned to the title label's east edge, so every field that
		// follows starts at the same x.
		sl.putConstraint(SpringLayout.EAST, usernameLabel, 0, SpringLayout.EAST, titleLabel);
		this.add(usernameLabel);
		
		usernameField = new JTextField(10);
		usernameField.setToolTipText("Enter a name For example \"Mikey\"");
		sl.putConstraint(SpringLayout.NORTH, usernameField, -4, SpringLayout.NORTH, usernameLabel);
		sl.putConstraint(SpringLayout.WEST, usernameField, spacer, SpringLayout.EAST, usernameLabel);
		sl.putConstraint(SpringLayout.SOUTH, usernameField, 4, SpringLayout.SOUTH, usernameLabel);
		sl.putConstraint(SpringLayout.EAST, usernameField, rightEdgeSpacer, SpringLayout.EAST, this);
		this.add(usernameField);
		
		JLabel amountLabel = new JLabel("Amount:");
		sl.putConstraint(SpringLayout.NORTH, amountLabel, topEdgeSpacer, SpringLayout.SOUTH, usernameLabel);
		sl.putConstraint(SpringLayout.EAST, amountLabel, 0, SpringLayout.EAST, titleLabel);
		this.add(amountLabel);
		
		amountField = new JTextField(10);
		amountField.setToolTipText("Enter a amount for example \"$25\"");
		sl.putConstraint(SpringLayout.NORTH, amountField, -4, SpringLayout.NORTH, amountLabel);
		sl.putConstraint(SpringLayout.WEST, amountField, spacer, SpringLayout.EAST, amountLabel);
		sl.putConstraint(SpringLayout.SOUTH, amountField, 4, SpringLayout.SOUTH, amountLabel);
		sl.putConstraint(SpringLayout.EAST, amountField, rightEdgeSpacer, SpringLayout.EAST, this);
		this.add(amountField);

		printButton = new JButton("Print");
		printButton.addActionListener(this);
		// Print is pinned 12 px above the bottom and 16 px inside the right edge; Clear is placed
		// 8 px to its left.
		sl.putConstraint(SpringLayout.SOUTH, printButton, bottomEdgespacer, SpringLayout.SOUTH, this);
		sl.putConstraint(SpringLayout.EAST, printButton, rightEdgeSpacer, SpringLayout.EAST, this);
		this.add(printButton);
		
		clearButton = new JButton("Clear");
		clearButton.addActionListener(this);
		sl.putConstraint(SpringLayout.SOUTH, clearButton, bottomEdgespacer, SpringLayout.SOUTH, this);
		sl.putConstraint(SpringLayout.EAST, clearButton, -spacer, SpringLayout.WEST, printButton);
		this.add(clearButton);
		
		JLabel messageLabel = new JLabel("Message");
		sl.putConstraint(SpringLayout.NORTH, messageLabel, topEdgeSpacer, SpringLayout.SOUTH, amountLabel);
		sl.putConstraint(SpringLayout.HORIZONTAL_CENTER, messageLabel, 0, SpringLayout.HORIZONTAL_CENTER , this);
		this.add(messageLabel);
		
		messageTextArea = new JTextArea();
		// Reuses a plain text field's border so the message area looks like the single-line
		// inputs.
		messageTextArea.setBorder((new JTextField().getBorder()));
		messageTextArea.setToolTipText("Enter a message that will be printed at the bottom of the receipt\n for example \"Thank you for that great donation!!! \"");
		sl.putConstraint(SpringLayout.NORTH, messageTextArea, spacer, SpringLayout.SOUTH, messageLabel);
		sl.putConstraint(SpringLayout.EAST, messageTextArea, rightEdgeSpacer, SpringLayout.EAST, this);
		// The area fills the space between the Message label and the buttons: 8 px below the
		// label, 8 px above Print, and from the panel's west edge to 16 px inside its east edge,
		// so it grows with the panel.
		sl.putConstraint(SpringLayout.WEST, messageTextArea, 0, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.SOUTH, messageTextArea, -spacer, SpringLayout.NORTH, printButton);
		this.add(messageTextArea);
		
		
	}

	public void setListener(CustomPrintEventListener listener){
		this.listener = listener;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		// The cast holds because the constructor registers this listener on the two buttons only.
		JButton btn = (JButton) e.getSource();
		
		// Fields are reset to empty strings rather than null, so a print after Clear sends empty
		// text.
		if(btn.equals(clearButton)){
			titleField.setText("");
			usernameField.setText("");
			amountField.setText("");
			messageTextArea.setText("");
		}
		
		if(btn.equals(printButton)){
			if(listener != null){
				// Field text is passed as typed, with no trimming or validation, so an amount
				// stays a string such as "$25". The title is not a constructor argument and is set
				// separately below.
				ReceiptPrintModel rpm = new ReceiptPrintModel(ActionType.chat, usernameField.getText(), amountField.getText(), messageTextArea.getText());
				rpm.setCustomTitle(titleField.getText());
				
				listener.customPrintEventTriggered(rpm);
			}
		}
	}
}
