/*
 * Offers a form for creating a raffle: a name field and two radio buttons that choose between a
 * predefined list and a viewer-filled list. Clicking Add Raffle builds either a PredefinedRaffle
 * or a ViewerFilledRaffle from the typed name. It then hands the new raffle to the owning
 * RafflesSettingsPanel, whose addRaffle forwards it to the settings listener when one is set. The
 * panel keeps no list of its own.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels.rafflepanels;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;

import nl.minoto.java.bonnenprinter.models.PredefinedRaffle;
import nl.minoto.java.bonnenprinter.models.ViewerFilledRaffle;

public class CreateRafflePanel extends JPanel {

	private static final long serialVersionUID = -6305674666713585035L;

	private RafflesSettingsPanel rsp;
	private JTextField raffleNameField;
	private JButton addRaffleButton;
	/**
	 * The group makes the two radio buttons mutually exclusive, so exactly one mode is selected at
	 * any time.
	 */
	private final ButtonGroup buttonGroup = new ButtonGroup();
	private JRadioButton 	predefinedRadioButton;
	private JRadioButton	viewerRadioButton;




	public CreateRafflePanel(RafflesSettingsPanel rsp) {
		this.rsp = rsp;
		SpringLayout springLayout = new SpringLayout();
		setLayout(springLayout);

		JLabel raffleNameLabel = new JLabel("Raffle Name");
		// The label and field are inset 100 px from both sides, and the label text is centered
		// within that span, 80 px below the top.
		springLayout.putConstraint(SpringLayout.NORTH, raffleNameLabel, 80, SpringLayout.NORTH, this);
		raffleNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
		springLayout.putConstraint(SpringLayout.WEST, raffleNameLabel, 100, SpringLayout.WEST, this);
		springLayout.putConstraint(SpringLayout.EAST, raffleNameLabel, -100, SpringLayout.EAST, this);
		add(raffleNameLabel);

		raffleNameField = new JTextField();
		springLayout.putConstraint(SpringLayout.NORTH, raffleNameField, 15, SpringLayout.SOUTH, raffleNameLabel);
		springLayout.putConstraint(SpringLayout.WEST, raffleNameField, 100, SpringLayout.WEST, this);
		springLayout.putConstraint(SpringLayout.EAST, raffleNameField, -100, SpringLayout.EAST, this);
		add(raffleNameField);
		raffleNameField.setColumns(30);

		JPanel radioButtonPanel = new JPanel();
		// The radio row spans the full width 15 px below the name field, and its FlowLayout (the
		// JPanel default) places the buttons 15 px apart.
		springLayout.putConstraint(SpringLayout.WEST, radioButtonPanel, 0, SpringLayout.WEST, this);
		springLayout.putConstraint(SpringLayout.EAST, radioButtonPanel, 0, SpringLayout.EAST, this);
		FlowLayout flowLayout = (FlowLayout) radioButtonPanel.getLayout();
		flowLayout.setHgap(15);
		springLayout.putConstraint(SpringLayout.NORTH, radioButtonPanel, 15, SpringLayout.SOUTH, raffleNameField);
		add(radioButtonPanel);

		predefinedRadioButton = new JRadioButton("Predefined Raffle List");
		// Predefined is preselected, so the else branch in the Add Raffle handler always means
		// viewer-filled mode was chosen.
		predefinedRadioButton.setSelected(true);
		predefinedRadioButton.setToolTipText("In this Mode You need to create a list \nand viewers can trigger the raffle with channel points or a chat command. \nThe result of the Raffle wil be printed.");
		buttonGroup.add(predefinedRadioButton);
		radioButtonPanel.add(predefinedRadioButton);

		viewerRadioButton = new JRadioButton("Viewer Filled List");
		viewerRadioButton.setToolTipText("In This mode you can set a command \nand every viewer that types this command will be added to the Raffle \nThere will also be a button to start the Raffle \nand the result of the Raffle will be printed.");
		buttonGroup.add(viewerRadioButton);
		radioButtonPanel.add(viewerRadioButton);

		addRaffleButton = new JButton("Add Raffle");
		// The Add Raffle button is inset 175 px from each side and sits 40 px above the bottom
		// edge.
		springLayout.putConstraint(SpringLayout.WEST, addRaffleButton, 175, SpringLayout.WEST, this);
		springLayout.putConstraint(SpringLayout.SOUTH, addRaffleButton, -40, SpringLayout.SOUTH, this);
		springLayout.putConstraint(SpringLayout.EAST, addRaffleButton, -175, SpringLayout.EAST, this);
		add(addRaffleButton);
		setListeners();
	}

	private void setListeners() {
		addRaffleButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The name text is passed in unchanged, even when empty. The new raffle is
				// printed, then passed on, and the name field keeps its text after adding.
				if(predefinedRadioButton.isSelected()) {
					PredefinedRaffle raffle = new PredefinedRaffle(raffleNameField.getText());
					System.out.println(raffle);
					rsp.addRaffle(raffle);
				}
				else {
					ViewerFilledRaffle raffle = new ViewerFilledRaffle(raffleNameField.getText());
					System.out.println(raffle);
					rsp.addRaffle(raffle);

				}
			}
		});

	}
}
