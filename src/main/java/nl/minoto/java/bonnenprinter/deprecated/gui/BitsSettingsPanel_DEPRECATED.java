/*
 * Builds a titled Swing form for bits and cheers receipt options: a print toggle, a minimum amount
 * spinner, an anonymous name, a receipt title, and singular and plural unit words. The widgets
 * hold the values themselves: every getter reads a component and every setter writes one, with no
 * copy kept in other fields. Setters can be called any time after construction to load stored
 * values, and getters return whatever the user last entered.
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

public class BitsSettingsPanel_DEPRECATED extends JPanel {
    private static final long serialVersionUID=-4875583024232722629L;
    /**
     * These components are fields because the accessors below read and write them, while the
     * labels stay local to the constructor.
     */
    private JCheckBox enableBitsCheckBox;
    private JSpinner minimumBitsSpinner;
    private JTextField anonymousUserNameField, titleField, singleField, pluralField;

    public BitsSettingsPanel_DEPRECATED() {
        // The 15-pixel empty border goes outside the titled border, so the title frame sits inset
        // from the panel edge.
        int space = 15;
        Border titleBorder = BorderFactory.createTitledBorder("Bits & Cheers Receipt Settings");
        Border spaceBorder = BorderFactory.createEmptyBorder(space,space,space,space);
        setBorder(BorderFactory.createCompoundBorder(spaceBorder,titleBorder));
        setLayout(new BorderLayout(0, 0));

        JPanel panel = new JPanel();
        add(panel, BorderLayout.CENTER);
        // The arrays are one entry longer than the two columns and six rows in use. The extra
        // column and row get weight Double.MIN_VALUE, so they absorb leftover space and keep the
        // form packed at the top. Column 1, with weight 1.0, takes nearly all extra width.
        GridBagLayout gbl_panel = new GridBagLayout();
        // Zero entries set no minimum size and only fix how many columns and rows the grid has.
        gbl_panel.columnWidths = new int[3];
        gbl_panel.rowHeights = new int[7];
        gbl_panel.columnWeights = new double[]{0.0, 1.0, Double.MIN_VALUE};
        gbl_panel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
        panel.setLayout(gbl_panel);

        enableBitsCheckBox = new JCheckBox("Print Bits & Cheers");
        enableBitsCheckBox.setToolTipText("Select this to Print Receipts on Bits & Cheer Events.");
        GridBagConstraints gbc_enableBitsCheckBox = new GridBagConstraints();
        gbc_enableBitsCheckBox.anchor = GridBagConstraints.LINE_START;
        // Cells in the label column get a 5-pixel bottom and right inset to space rows and
        // columns; the last row drops the bottom inset.
        gbc_enableBitsCheckBox.insets = new Insets(0, 0, 5, 5);
        gbc_enableBitsCheckBox.gridx = 0;
        gbc_enableBitsCheckBox.gridy = 0;
        panel.add(enableBitsCheckBox, gbc_enableBitsCheckBox);

        JLabel minimumAmountSpinnerLabel = new JLabel("Minimum Bits / cheer Amount");
        GridBagConstraints gbc_minimumAmountSpinnerLabel = new GridBagConstraints();
        gbc_minimumAmountSpinnerLabel.anchor = GridBagConstraints.LINE_START;
        gbc_minimumAmountSpinnerLabel.insets = new Insets(0, 0, 5, 5);
        gbc_minimumAmountSpinnerLabel.gridx = 0;
        gbc_minimumAmountSpinnerLabel.gridy = 1;
        panel.add(minimumAmountSpinnerLabel, gbc_minimumAmountSpinnerLabel);
        // The spinner starts at 20 and allows 0 to 99999 in steps of 1. Because all arguments are
        // int, the model holds Integer values.
        SpinnerModel minimumBitsSpinnerModel = new SpinnerNumberModel(20,0,99999,1);
        minimumBitsSpinner = new JSpinner(minimumBitsSpinnerModel);
        minimumBitsSpinner.setToolTipText("The Minimum Amount of Bits that hase to be donated to print Receipt");
        GridBagConstraints gbc_spinner = new GridBagConstraints();
        // The spinner and the text fields fill their cells horizontally, so they stretch with
        // column 1 when the panel widens.
        gbc_spinner.fill = GridBagConstraints.HORIZONTAL;
        gbc_spinner.insets = new Insets(0, 0, 5, 0);
        gbc_spinner.gridx = 1;
        gbc_spinner.gridy = 1;
        panel.add(minimumBitsSpinner, gbc_spinner);

        JLabel anonNameLabel = new JLabel("Anonymous Name");
        GridBagConstraints gbc_anonNameLabel = new GridBagConstraints();
        gbc_anonNameLabel.anchor = GridBagConstraints.LINE_START;
        gbc_anonNameLabel.insets = new Insets(0, 0, 5, 5);
        gbc_anonNameLabel.gridx = 0;
        gbc_anonNameLabel.gridy = 2;
        panel.add(anonNameLabel, gbc_anonNameLabel);

        anonymousUserNameField = new JTextField();
        // The default text shown until a setter loads a stored name.
        anonymousUserNameField.setText("Anonymous");
        anonymousUserNameField.setToolTipText("Insert a name of choice when you get an anonymous cheer or Gift Sub");
        GridBagConstraints gbc_anonymousUserNameField = new GridBagConstraints();
        gbc_anonymousUserNameField.insets = new Insets(0, 0, 5, 0);
        gbc_anonymousUserNameField.fill = GridBagConstraints.HORIZONTAL;
        gbc_anonymousUserNameField.gridx = 1;
        gbc_anonymousUserNameField.gridy = 2;
        panel.add(anonymousUserNameField, gbc_anonymousUserNameField);
        // Ten columns only sets a preferred width; the horizontal fill still stretches the field
        // in a wider panel.
        anonymousUserNameField.setColumns(10);

        JLabel titleLable = new JLabel("Receipt Title");
        GridBagConstraints gbc_titleLable = new GridBagConstraints();
        gbc_titleLable.anchor = GridBagConstraints.LINE_START;
        gbc_titleLable.insets = new Insets(0, 0, 5, 5);
        gbc_titleLable.gridx = 0;
        gbc_titleLable.gridy = 3;
        panel.add(titleLable, gbc_titleLable);

        titleField = new JTextField();
        titleField.setToolTipText("Insert the Title that will appear on top of the Receipt");
        // These defaults (title, singular and plural word) show until matching setters load stored
        // values.
        titleField.setText("Bits!!!");
        GridBagConstraints gbc_titleField = new GridBagConstraints();
        gbc_titleField.insets = new Insets(0, 0, 5, 0);
        gbc_titleField.fill = GridBagConstraints.HORIZONTAL;
        gbc_titleField.gridx = 1;
        gbc_titleField.gridy = 3;
        panel.add(titleField, gbc_titleField);
        titleField.setColumns(10);

        JLabel singleLabel = new JLabel("Single Bit");
        GridBagConstraints gbc_singleLabel = new GridBagConstraints();
        gbc_singleLabel.anchor = GridBagConstraints.LINE_START;
        gbc_singleLabel.insets = new Insets(0, 0, 5, 5);
        gbc_singleLabel.gridx = 0;
        gbc_singleLabel.gridy = 4;
        panel.add(singleLabel, gbc_singleLabel);

        singleField = new JTextField();
        singleField.setText("Bit");
        GridBagConstraints gbc_singleField = new GridBagConstraints();
        gbc_singleField.insets = new Insets(0, 0, 5, 0);
        gbc_singleField.fill = GridBagConstraints.HORIZONTAL;
        gbc_singleField.gridx = 1;
        gbc_singleField.gridy = 4;
        panel.add(singleField, gbc_singleField);
        singleField.setColumns(10);

        JLabel multipleLabels = new JLabel("Multiple Bits");
        GridBagConstraints gbc_multipleLabels = new GridBagConstraints();
        gbc_multipleLabels.anchor = GridBagConstraints.LINE_START;
        // There is no bottom inset because this is the last row of the form.
        gbc_multipleLabels.insets = new Insets(0, 0, 0, 5);
        gbc_multipleLabels.gridx = 0;
        gbc_multipleLabels.gridy = 5;
        panel.add(multipleLabels, gbc_multipleLabels);

        pluralField = new JTextField();
        pluralField.setText("Bits");
        GridBagConstraints gbc_pluralField = new GridBagConstraints();
        gbc_pluralField.fill = GridBagConstraints.HORIZONTAL;
        gbc_pluralField.gridx = 1;
        gbc_pluralField.gridy = 5;
        panel.add(pluralField, gbc_pluralField);
        pluralField.setColumns(10);
    }

    public boolean isBitsEnabled() {
        return enableBitsCheckBox.isSelected();
    }

    public void setEnableBits(boolean enableBits) {
        this.enableBitsCheckBox.setSelected(enableBits);
    }

    /**
     * Returns the raw field text, untrimmed and possibly empty.
     */
    public String getAnonymousUsername() {
        return anonymousUserNameField.getText();
    }

    public void setAnonymousUsername(String anonymousUsername) {
        this.anonymousUserNameField.setText(anonymousUsername);
    }

    public int getMinimumBitsAmount() {
        // The cast unboxes the model's Integer value; the model stays Integer-based because it was
        // built from int arguments.
        return (int)minimumBitsSpinner.getValue();
    }

    public void setMinimumBitsAmount(int minimumBitsAmount) {
        // The number model does not clamp values set this way, so a value outside 0 to 99999 is
        // stored as given.
        this.minimumBitsSpinner.setValue(minimumBitsAmount);
    }

    public String getBitsTitle() {
        return titleField.getText();
    }

    public void setBitsTitle(String bitsTitle) {
        this.titleField.setText(bitsTitle);
    }

    public String getSingleBitLabel() {
        return singleField.getText();
    }

    public void setSingleBitLabel(String singleBitLabel) {
        this.singleField.setText(singleBitLabel);
    }

    public String getPluralBitLabel() {
        // Like the other text getters, this returns the field content as typed, with no trimming.
        return pluralField.getText();
    }

    public void setPluralBitLabel(String pluralBits) {
        this.pluralField.setText(pluralBits);
    }
}
