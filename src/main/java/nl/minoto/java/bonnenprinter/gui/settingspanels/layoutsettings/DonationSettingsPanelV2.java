/*
 * Edits the receipt settings for donation events: whether donations print, the minimum donation
 * amount and the receipt title. Widgets are created with their defaults and the reset button is
 * wired. A SpringLayout then places a title row and a spinner row beside their labels, with the
 * button at the bottom. setSettings loads values through the panel's own setters, and the getters
 * read the live widget values back.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SpringLayout;
import javax.swing.border.Border;

import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.Settings;

public class DonationSettingsPanelV2 extends JPanel {

	private static final long serialVersionUID = -2060863484561867270L;

	/**
	 * The Print Donations box; its selection is what isDonationEnabled reports.
	 */
	private JCheckBox enableDonationCheckbox;
	private JSpinner minimumDonationSpinner;
	private JTextField donationTitleField;
	private JButton defaultSettingsButtons;

	/**
	 * Widgets must exist before the listener and layout steps refer to them, so initialize runs
	 * first.
	 */
	public DonationSettingsPanelV2() {
		this.initialize();
		this.setupActionListeners();
		this.createLayout();
	}

	private void initialize() {
		this.enableDonationCheckbox = new JCheckBox("Print Donations");
		this.enableDonationCheckbox.setToolTipText("Select this to Print Receipts on Donation Events.");

		this.donationTitleField = new JTextField();
		this.donationTitleField.setToolTipText("Insert the Title that will appear on top of the Receipt");
		// The reset listener writes this same text back; the two must match for a reset to equal a
		// fresh panel.
		this.donationTitleField.setText("New Donation!!!");

		// Default 5, step 1, range 0 to 99999; the int literals give an Integer-valued model, so
		// the cast in getMinimumDonationAmount holds.
		SpinnerModel minimumDonationSpinnerModel = new SpinnerNumberModel(5, 0, 99999, 1);
		this.minimumDonationSpinner = new JSpinner(minimumDonationSpinnerModel);
		this.minimumDonationSpinner
				.setToolTipText("Set the minimum amount that people have to donate to get their receipt printed.");

		this.defaultSettingsButtons = new JButton("Reset to Default");
	}

	/**
	 * Setup the actionlisteners for the buttons.
	 */
	private void setupActionListeners() {
		// Reset touches only the title and the spinner; the checkbox keeps its state. setValue(5)
		// autoboxes to Integer.
		this.defaultSettingsButtons.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				donationTitleField.setText("New Donation!!!");
				minimumDonationSpinner.setValue(5);
			}
		});
	}

	/**
	 * Create the layout of the donation panel.
	 */
	private void createLayout() {
		SpringLayout sl = new SpringLayout();
		this.setLayout(sl);

		// Define all the constraints that are needed
		int borderspace = 16;
		int top = 12;
		// bottom and right are negated so they measure inward from the panel's south and east
		// edges; middle = 12 + 212 = 224 is where the input column begins.
		int bottom = top * -1;
		int left = 12;
		int middle = left + 212;
		int right = left * -1;
		int spacer = 4;

		// Create titled and Empty border
		Border titleBorder = BorderFactory.createTitledBorder("Donation Settings");
		Border spaceBorder = BorderFactory.createEmptyBorder(borderspace, borderspace, borderspace, borderspace);
		this.setBorder(BorderFactory.createCompoundBorder(spaceBorder, titleBorder));

		// Setup the first input field.
		JLabel subTitleLabel = new JLabel("Receipt Title");
		// The label's top is 4 px below the field's top and its east edge 4 px left of the field,
		// so the text lines up with the field's row.
		sl.putConstraint(SpringLayout.NORTH, subTitleLabel, spacer, SpringLayout.NORTH, this.donationTitleField);
		sl.putConstraint(SpringLayout.WEST, subTitleLabel, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, subTitleLabel, spacer * -1, SpringLayout.WEST, this.donationTitleField);
		this.add(subTitleLabel);

		sl.putConstraint(SpringLayout.NORTH, this.donationTitleField, top, SpringLayout.NORTH, this);
		sl.putConstraint(SpringLayout.WEST, this.donationTitleField, middle, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, this.donationTitleField, right, SpringLayout.EAST, this);
		this.add(this.donationTitleField);

		JLabel minimumAmountLabel = new JLabel("Minimum Donation Amount.");
		sl.putConstraint(SpringLayout.NORTH, minimumAmountLabel, spacer, SpringLayout.NORTH,
				this.minimumDonationSpinner);
		sl.putConstraint(SpringLayout.WEST, minimumAmountLabel, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, minimumAmountLabel, spacer * -1, SpringLayout.WEST,
				this.minimumDonationSpinner);
		this.add(minimumAmountLabel);

		// The spinner row starts 4 px below the title field's bottom, so moving the title row also
		// moves this row.
		sl.putConstraint(SpringLayout.NORTH, this.minimumDonationSpinner, spacer, SpringLayout.SOUTH,
				this.donationTitleField);
		sl.putConstraint(SpringLayout.WEST, this.minimumDonationSpinner, middle, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, this.minimumDonationSpinner, right, SpringLayout.EAST, this);
		this.add(this.minimumDonationSpinner);

		// The button is pinned only at its west and south edges, 12 px in from the panel's left
		// edge and 12 px above its bottom.
		sl.putConstraint(SpringLayout.WEST, this.defaultSettingsButtons, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.SOUTH, this.defaultSettingsButtons, bottom, SpringLayout.SOUTH, this);
		this.add(this.defaultSettingsButtons);
	}
	
	/**
	 * Loading goes through the public setters, so a change to how a setter displays its value also
	 * applies when settings are loaded; a null argument throws on first use.
	 */
	public void setSettings(Settings settings, Labels labels) {
		this.setDonationEnabled(settings.isEnableDonations());
		this.setDonationTitle(labels.getDonationTitle());
		this.setMinimumDonationAmount(settings.getMinimumDonationAmount());
	}

	/**
	 * @return the donationEnabled
	 */
	public boolean isDonationEnabled() {
		return this.enableDonationCheckbox.isSelected();
	}

	/**
	 * @param donationEnabled the donationEnabled to set
	 */
	public void setDonationEnabled(boolean donationEnabled) {
		this.enableDonationCheckbox.setSelected(donationEnabled);
	}

	/**
	 * @return the minimumDonationAmount
	 */
	public int getMinimumDonationAmount() {
		// The cast holds as long as the spinner value stays an Integer, as the model's
		// construction and the int setter make it.
		return (Integer) this.minimumDonationSpinner.getValue();
	}

	/**
	 * @param minimumDonationAmount the minimumDonationAmount to set
	 */
	public void setMinimumDonationAmount(int minimumDonationAmount) {
		this.minimumDonationSpinner.setValue(minimumDonationAmount);
	}

	/**
	 * @return the donationTitle
	 */
	public String getDonationTitle() {
		return this.donationTitleField.getText();
	}

	/**
	 * @param donationTitle the donationTitle to set
	 */
	public void setDonationTitle(String donationTitle) {
		this.donationTitleField.setText(donationTitle);
	}

}
