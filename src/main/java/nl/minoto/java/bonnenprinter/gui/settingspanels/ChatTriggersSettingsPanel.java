/*
 * Swing panel that switches between two views in its centre: a table of chat triggers, with a
 * global enable checkbox and an add button, and a form for editing a single trigger. Both views
 * are built once in the constructor. setPanel hides both, shows the chosen one and applies the
 * current heading text. The index field records what a save does: -1 means add a new trigger, and
 * any other value is the row being edited. On save, the form fields become a new ChatTrigger that
 * goes to the SettingsEventListener. The username location appears 1-based in the spinner but is
 * stored 0-based.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import nl.minoto.java.bonnenprinter.gui.listeners.SettingsEventListener;
import nl.minoto.java.bonnenprinter.models.ChatTrigger;
import nl.minoto.java.bonnenprinter.models.ChatTriggerTableModel;

public class ChatTriggersSettingsPanel extends JPanel implements ActionListener {
	
	private static final long serialVersionUID = -479850324853329391L;
	private JCheckBox enableChatTriggersCheckBox;
	private ChatTriggerTableModel model;
	private JTable chatTriggerTable;
	private SettingsEventListener listener;
	private JPanel tablePanel;
	private JPanel editPanel;
	private JButton cancelButton;
	private JButton okButton;
	private JButton addTriggerButton;
	/**
	 * Heading for the edit form. Each branch sets it before calling setPanel, because setPanel
	 * copies it into titleBorder; it stays null until the first add, edit or copy.
	 */
	private String title;
	/**
	 * Created in getTriggerFieldsPanel; its text is changed only by setPanel.
	 */
	private TitledBorder titleBorder;
	/**
	 * -1 makes a save call ChatTriggerAdded; any other value is passed to ChatTriggerEditted as
	 * the row being edited.
	 */
	private int index;
	private JCheckBox enableTriggerCheckBox;
	private JTextField chatUsernameField;
	private JTextField triggerWordField;
	private JTextField titleField;
	private JSpinner userNameLocationSpinner;
	private JTextField amountField;
	
	public ChatTriggersSettingsPanel() {
		// Preferred width of each text field, in characters.
		int columns = 30;
		enableChatTriggersCheckBox = new JCheckBox("Print Chat Triggers");
		enableTriggerCheckBox = new JCheckBox("Enable this Chat Trigger");
		chatUsernameField = new JTextField(columns);
		triggerWordField = new JTextField(columns);
		titleField = new JTextField(columns);
		// Range 1 to 99, the 1-based position shown to the user; the stored value is one less, so
		// spinner 3 is saved as 2.
		SpinnerModel spinnerModel = new SpinnerNumberModel(1, 1, 99, 1);
		userNameLocationSpinner = new JSpinner(spinnerModel);
		amountField = new JTextField(columns);
		
		// The fields and checkboxes above must exist first, because both builders add them to
		// their panels.
		tablePanel = getTablePanel();
		editPanel = getEditTriggerPanel();
		
		this.setLayout(new BorderLayout());
		// Must come after both builders: setPanel uses titleBorder and both panels, and calling it
		// earlier throws NullPointerException.
		setPanel(tablePanel);
	}

	private JPanel getEditTriggerPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		
		JPanel buttonPanel = new JPanel();
		cancelButton = new JButton("Cancel Trigger");
		okButton = new JButton("Save Trigger");
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(cancelButton);
		buttonPanel.add(okButton);
		
		panel.add(getTriggerFieldsPanel(), BorderLayout.CENTER);
		panel.add(buttonPanel, BorderLayout.SOUTH);
		
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		
		return panel;
	}
	
	private JPanel getTriggerFieldsPanel() {
		JPanel panel = new JPanel();
		
		
		int space = 15;
		// title is still null here during construction, so the border starts with no text until
		// setPanel sets it.
		titleBorder = BorderFactory.createTitledBorder(title);
		// The empty border is the outer part of the compound border, so the titled frame sits 15
		// pixels inside the panel's edge.
		Border spaceBorder = BorderFactory.createEmptyBorder(space, space, space, space);
		panel.setBorder(BorderFactory.createCompoundBorder(spaceBorder, titleBorder));
		panel.setLayout(new GridBagLayout());
		
		GridBagConstraints gc = new GridBagConstraints();
		Insets rightPadding = new Insets(0, 0, 0, 15);
		Insets noPadding = new Insets(0, 0, 0, 0);
		
		
		// Each row puts a label in column 0, anchored east with 15 pixels of right padding, and
		// its field in column 1, anchored west; row 0 holds only the checkbox.
		gc.gridy = 0;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridx = 0;
		gc.insets = rightPadding;
		gc.anchor = GridBagConstraints.EAST;
		panel.add(enableTriggerCheckBox, gc);
		
		gc.gridx++;
		gc.insets = noPadding;
		gc.anchor = GridBagConstraints.WEST;
		
		gc.gridy++;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridx = 0;
		gc.insets = rightPadding;
		gc.anchor = GridBagConstraints.EAST;
		panel.add(new JLabel("Chat Username"), gc);
		
		gc.gridx++;
		gc.insets = noPadding;
		gc.anchor = GridBagConstraints.WEST;
		panel.add(chatUsernameField, gc);
		
		gc.gridy++;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridx = 0;
		gc.insets = rightPadding;
		gc.anchor = GridBagConstraints.EAST;
		panel.add(new JLabel("Trigger word"), gc);
		
		gc.gridx++;
		gc.insets = noPadding;
		gc.anchor = GridBagConstraints.WEST;
		panel.add(triggerWordField, gc);
		
		gc.gridy++;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridx = 0;
		gc.insets = rightPadding;
		gc.anchor = GridBagConstraints.EAST;
		panel.add(new JLabel("Receipt Title"), gc);
		
		gc.gridx++;
		gc.insets = noPadding;
		gc.anchor = GridBagConstraints.WEST;
		panel.add(titleField, gc);
		
		gc.gridy++;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridx = 0;
		gc.insets = rightPadding;
		gc.anchor = GridBagConstraints.EAST;
		panel.add(new JLabel("Location of the Username that triggered in chat"), gc);
		
		gc.gridx++;
		gc.insets = noPadding;
		gc.anchor = GridBagConstraints.WEST;
		panel.add(userNameLocationSpinner, gc);
		
		gc.gridy++;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridx = 0;
		gc.insets = rightPadding;
		gc.anchor = GridBagConstraints.EAST;
		panel.add(new JLabel("The Amount of the Redeem."), gc);
		
		gc.gridx++;
		gc.insets = noPadding;
		gc.anchor = GridBagConstraints.WEST;
		panel.add(amountField, gc);
		
		gc.gridy++;
		gc.weightx = 1;
		// The six form rows have weighty 1 and this filler row has 10, so the filler takes 10/16
		// of any spare height and the form stays near the top.
		gc.weighty = 10;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridx = 0;
		gc.insets = rightPadding;
		gc.anchor = GridBagConstraints.EAST;
		panel.add(new JLabel(""), gc);
		
		gc.gridx++;
		gc.insets = noPadding;
		gc.anchor = GridBagConstraints.WEST;
		panel.add(new JLabel(""), gc);
		
		return panel;
	}

	private JPanel getTablePanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout(0, 0));
		panel.add(enableChatTriggersCheckBox, BorderLayout.NORTH);
		
		model = new ChatTriggerTableModel();
		chatTriggerTable = new JTable(model);
		// The first four columns are capped at 20 pixels; clicks in columns 1, 2 and 3 edit, copy
		// and delete a row (see tableListener), so the model needs at least four columns.
		chatTriggerTable.getColumnModel().getColumn(0).setMaxWidth(20);
		chatTriggerTable.getColumnModel().getColumn(1).setMaxWidth(20);
		chatTriggerTable.getColumnModel().getColumn(2).setMaxWidth(20);
		chatTriggerTable.getColumnModel().getColumn(3).setMaxWidth(20);
		panel.add(new JScrollPane(chatTriggerTable), BorderLayout.CENTER);
		
		JPanel buttonPanel = new JPanel();
		addTriggerButton = new JButton("Add a new Chat Trigger");
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(addTriggerButton);
		panel.add(buttonPanel, BorderLayout.SOUTH);
		
		// The add button shares actionPerformed with the save and cancel buttons; comparing the
		// event source tells them apart.
		addTriggerButton.addActionListener(this);
		tableListener();
		
		return panel;
	}
	public void setChatTriggerTableData(List<ChatTrigger> db) {
		this.model.setChatTriggersDb(db);
	}
	
	public void refresh() {
		this.model.fireTableDataChanged();
	}

	public void setEnableChatTriggers(boolean enableChatTriggers) {
		this.enableChatTriggersCheckBox.setSelected(enableChatTriggers);
	}

	public boolean isEnableChatTriggers() {
		return enableChatTriggersCheckBox.isSelected();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Only the add, save and cancel buttons register this listener, so the source is always a
		// JButton.
		JButton pressed = (JButton) e.getSource();
		
		if(pressed.equals(addTriggerButton)) {
			// Empties the form; the title and index are set before setPanel, which reads the
			// title.
			clearFields();
			
			this.title = "Add a new Chat trigger";
			setIndex(-1);
			setPanel(editPanel);
		}
		// Cancelling sends nothing to the listener; the form values stay in place until the next
		// add, edit or copy overwrites them.
		if(pressed.equals(cancelButton)) {
			setPanel(tablePanel);
		}
		if(pressed.equals(okButton)) {
			// With no listener, the trigger is thrown away, but the view still goes back to the
			// table.
			if(listener != null) {
				
				ChatTrigger ct = new ChatTrigger();
				ct.setEnableTrigger(this.enableTriggerCheckBox.isSelected());
				ct.setChatUsername(this.chatUsernameField.getText());
				ct.setTriggerWord(this.triggerWordField.getText());
				ct.setTitle(this.titleField.getText());
				int userNameLocation = (int) userNameLocationSpinner.getValue();
				// Converts the 1-based spinner value to 0-based: spinner 1 is stored as 0.
				ct.setUsernameLocation(userNameLocation - 1);
				// The amount is kept exactly as typed; it is not parsed here.
				ct.setAmount(amountField.getText());

				// Add and copy both set index to -1 and lead to ChatTriggerAdded; edit stores its
				// row, which leads to ChatTriggerEditted.
				if(index == -1) {
					listener.ChatTriggerAdded(ct);
				} else {
					listener.ChatTriggerEditted(ct, index);
				}
			}
			setPanel(tablePanel);
			// Makes the table reread the list after the listener has handled it.
			refresh();
		}
	}
	
	private void setPanel(JPanel panel) {
		// The form's header shows the title set for the view that is opened.
		titleBorder.setTitle(title);
		// Both views are hidden first, so only the chosen one is visible, whichever view was
		// showing before.
		tablePanel.setVisible(false);
		editPanel.setVisible(false);
		
		panel.setVisible(true);
		// BorderLayout lays out only the component most recently added at CENTER, so this line
		// swaps the view; re-adding a panel that is already a child first detaches it.
		this.add(panel, BorderLayout.CENTER);
	}

	public void setListener(SettingsEventListener listener) {
		this.listener = listener;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	private void tableListener() {
		chatTriggerTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				int row = chatTriggerTable.rowAtPoint(e.getPoint());
				int col = chatTriggerTable.columnAtPoint(e.getPoint());
				chatTriggerTable.getSelectionModel().setSelectionInterval(row, row);
				if(e.getButton() == MouseEvent.BUTTON1) {	// left click
					// Selecting the pressed row first makes getSelectedRow return the clicked view
					// row.
					int index = chatTriggerTable.getSelectedRow();
					if(listener != null) {
						switch(col) {
						case 1: // Edit
							// The view row is converted to a model index to read the trigger from
							// the model's list, and the form is filled from it.
							ChatTrigger ct = model.getDB().get(chatTriggerTable.convertRowIndexToModel(index));
							populateEditFields(ct);
							title = "Edit Chat Trigger";
							setIndex(index);
							setPanel(editPanel);
							break;
							
						// Copy fills the form from the chosen row but sets index to -1, so saving
						// adds a new trigger and leaves the original unchanged.
						case 2:
							clearFields();
							ct = model.getDB().get(chatTriggerTable.convertRowIndexToModel(index));
							populateEditFields(ct);
							
							title = "Copy and Edit a new Chat trigger";
							setIndex(-1);
							setPanel(editPanel);
							break;

						case 3:
							// Passes the clicked view row straight to the listener; the panel
							// itself does not change the list.
							listener.ChatTriggerRemoved(index);
							break;
						}
					}
				}
			}
		});
	}

	/**
	 * Fills the form from a stored trigger, shifting the stored 0-based location up by one for the
	 * spinner, so stored 0 is shown as 1.
	 */
	public void populateEditFields(ChatTrigger ct) {
		enableTriggerCheckBox.setSelected(ct.isEnableTrigger());
		chatUsernameField.setText(ct.getChatUsername());
		triggerWordField.setText(ct.getTriggerWord());
		titleField.setText(ct.getTitle());
		userNameLocationSpinner.setValue(ct.getUsernameLocation() + 1);
		amountField.setText(ct.getAmount());
	}
	
	/**
	 * Resets the form to the add defaults: unchecked, empty text, and location 1, which is saved
	 * as 0.
	 */
	private void clearFields() {
		enableTriggerCheckBox.setSelected(false);
		chatUsernameField.setText("");
		triggerWordField.setText("");
		titleField.setText("");
		userNameLocationSpinner.setValue(1);
		amountField.setText("");
			
	}
}
