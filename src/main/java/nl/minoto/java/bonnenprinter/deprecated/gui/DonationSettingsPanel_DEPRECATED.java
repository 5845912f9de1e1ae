/*
 * Builds a titled Swing form for donation receipt options: a print toggle, a minimum amount
 * spinner and a receipt title. The widgets hold the values, so each getter reads a component and
 * each setter writes one. Setters can load stored values at any time after construction.
 */
package nl.minoto.java.bonnenprinter.deprecated.gui;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;

public class DonationSettingsPanel_DEPRECATED extends JPanel {
    private static final long serialVersionUID = -7222909429171799137L;
    private JCheckBox enableDonationCheckbox;
    private JSpinner minimumDonationSpinner;
    private JTextField donationTitleField;

    public DonationSettingsPanel_DEPRECATED() {
        // The 15-pixel empty border wraps the titled border from outside, insetting the title
        // frame from the panel edge.
        int space = 15;
        Border titleBorder = BorderFactory.createTitledBorder("Donation Receipt Settings");
        Border spaceBorder = BorderFactory.createEmptyBorder(space,space,space,space);
        setBorder(BorderFactory.createCompoundBorder(spaceBorder,titleBorder));
        setLayout(new BorderLayout(0, 0));

        // The spinner starts at 5 and allows 0 to 99999 in steps of 1. Because all arguments are
        // int, the model holds Integer values. It is created here but added to the grid only once
        // row 1 is laid out.
        SpinnerModel minimumDonationSpinnerModel = new SpinnerNumberModel(5,0,99999,1);
        minimumDonationSpinner = new JSpinner(minimumDonationSpinnerModel);
        minimumDonationSpinner.setToolTipText("Set the minimum amount that people have to donate to get their receipt printed.");

        JPanel panel = new JPanel();
        add(panel, BorderLayout.CENTER);
        GridBagLayout gbl_panel = new GridBagLayout();
        gbl_panel.columnWidths = new int[3];
        // Column 0 is at least 162 pixels wide, so the labels keep a fixed minimum width. The
        // other zero entries set no minimum.
        gbl_panel.columnWidths[0] = 162;
        gbl_panel.rowHeights = new int[4];
        gbl_panel.columnWeights = new double[]{0.0, 1.0, Double.MIN_VALUE};
        // Only three rows are used; the trailing Double.MIN_VALUE row soaks up spare height and
        // keeps the form at the top.
        gbl_panel.rowWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
        panel.setLayout(gbl_panel);

        enableDonationCheckbox = new JCheckBox("Print Donations");
        enableDonationCheckbox.setToolTipText("Select this to Print Receipts on Donation Events.");
        GridBagConstraints gbc_enableDonationCheckbox = new GridBagConstraints();
        gbc_enableDonationCheckbox.anchor = GridBagConstraints.LINE_START;
        gbc_enableDonationCheckbox.insets = new Insets(0, 0, 5, 5);
        gbc_enableDonationCheckbox.gridx = 0;
        gbc_enableDonationCheckbox.gridy = 0;
        panel.add(enableDonationCheckbox, gbc_enableDonationCheckbox);

        JLabel minimumAmountLabel = new JLabel("Minimum Donation Amount.");
        GridBagConstraints gbc_minimumAmountLabel = new GridBagConstraints();
        gbc_minimumAmountLabel.anchor = GridBagConstraints.LINE_START;
        gbc_minimumAmountLabel.insets = new Insets(0, 0, 5, 5);
        gbc_minimumAmountLabel.gridx = 0;
        gbc_minimumAmountLabel.gridy = 1;
        panel.add(minimumAmountLabel, gbc_minimumAmountLabel);

        GridBagConstraints gbc_spinner = new GridBagConstraints();
        gbc_spinner.fill = GridBagConstraints.HORIZONTAL;
        gbc_spinner.insets = new Insets(0, 0, 5, 0);
        gbc_spinner.gridx = 1;
        gbc_spinner.gridy = 1;
        panel.add(minimumDonationSpinner, gbc_spinner);

        JLabel titleLabel = new JLabel("Receipt Title");
        GridBagConstraints gbc_titleLabel = new GridBagConstraints();
        // The last row has no bottom inset, unlike the rows above.
        gbc_titleLabel.insets = new Insets(0, 0, 0, 5);
        gbc_titleLabel.anchor = GridBagConstraints.LINE_START;
        gbc_titleLabel.gridx = 0;
        gbc_titleLabel.gridy = 2;
        panel.add(titleLabel, gbc_titleLabel);

        donationTitleField = new JTextField();
        donationTitleField.setToolTipText("Insert the Title that will appear on top of the Receipt");
        // The default title shown until setDonationTitle loads a stored one.
        donationTitleField.setText("New Donation!!!");
        GridBagConstraints gbc_donationTitleField = new GridBagConstraints();
        gbc_donationTitleField.fill = GridBagConstraints.HORIZONTAL;
        gbc_donationTitleField.gridx = 1;
        gbc_donationTitleField.gridy = 2;
        panel.add(donationTitleField, gbc_donationTitleField);
        donationTitleField.setColumns(10);
    }

    public boolean isDonationEnabled() {
        return enableDonationCheckbox.isSelected();
    }

    public void setDonationEnabled(boolean donationEnabled) {
        this.enableDonationCheckbox.setSelected(donationEnabled);
    }

    public int getMinimumDonationAmount() {
        // The cast unboxes the model's Integer; the model is Integer-based because it was built
        // from int arguments.
        return (int)minimumDonationSpinner.getValue();
    }

    public void setMinimumDonationAmount(int minimumDonationAmount) {
        // The number model does not clamp values set this way, so a value outside 0 to 99999 is
        // kept as given.
        this.minimumDonationSpinner.setValue(minimumDonationAmount);
    }

    public String getDonationTitle() {
        // Returns the field text as typed, untrimmed and possibly empty.
        return donationTitleField.getText();
    }

    public void setDonationTitle(String donationTitle) {
        this.donationTitleField.setText(donationTitle);
    }
}
