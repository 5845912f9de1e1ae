package nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SpringLayout;
import javax.swing.border.Border;

import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.Settings;

/**
 *
 * This is the panel, where settings with regards to the raids can be changed.
 *
 */
public class RaidSettingsPanelV2 extends JPanel {
	/**
	 * JPanel is Serializable, so a fixed id keeps the serialized form stable when the class
	 * changes.
	 */
	private static final long serialVersionUID = 6481057132177681184L;	//generated serialVersionUID

	//Panel Components
	private JCheckBox enableRaidsCheckbox;
	/**
	 * The model allows 0 to 99999 in steps of 1. It starts at 5, but initialize() then sets it to
	 * 2, so 2 is the value shown first.
	 */
	private JSpinner minimumRaidSpinner;
	private JTextField raidTitleField;
	private JTextField singleRaidField;
	private JTextField pluralRaidField;
	private JTextArea raidMessageArea;
	private JButton defaultSettingsButtons;

    /**
     * Constructor of the panel, this will initialize all components , setup all action listeners and eventually create the layout
     */
    public RaidSettingsPanelV2(){
        // initialize() must run first, because setupActionListeners() and createLayout() both use
        // the component fields, which stay null until it runs.
        initialize();
        setupActionListeners();
        createLayout();
    }

    /**
     * Initialize all panel Components
     */
    private void initialize() {

		//Initialize Enable Raid Checkbox
		enableRaidsCheckbox = new JCheckBox();

		//initialize Receipt title input field
		raidTitleField = new JTextField();

		//Add a tooltip explaining what this does.
		raidTitleField.setToolTipText("Insert the Title that will appear on top of the Receipt");

		//Set default Raid Title
        raidTitleField.setText("RAID ALERT!!!");

		//Create model for minimum Raid Amount Spinner
		SpinnerModel minimumRaidSpinnerModel = new SpinnerNumberModel(5, 0, 99999, 1);

		//Initialize the minimum Raid Amount spinner with the model
        minimumRaidSpinner = new JSpinner(minimumRaidSpinnerModel);

        //Set the default minimum raid's for a raid print as default is 2.
        minimumRaidSpinner.setValue(2);

        //initialize single Raid amount
        singleRaidField = new JTextField();

        //set default for single raider field
        singleRaidField.setText("raider");

        //Add a tooltip for additional information
        singleRaidField.setToolTipText("<HTML>In some languages there is a difference between single and plural<BR>Please enter the single form in this field.</HTML>");

        //initialize multiple Raider amount
        pluralRaidField = new JTextField();

        //set default for plural raid field
        pluralRaidField.setText("raiders");

        //Add a tooltip for additional information
        pluralRaidField.setToolTipText("<HTML>In some languages there is a difference between single and plural<BR>Please enter the multiple form in this field.</HTML>");

		// The default message holds the [name] and [amount] tags. They must be kept literally as
		// shown, since the tooltip and info text tell the user to type them that way.
		raidMessageArea = new JTextArea();

		//Set Default Raid message
        raidMessageArea.setText("Look at that [name] is raiding with [amount] raiders!!!");

		//Add line wrap feature to allow the text to jump down a line when it reaches the end of the JTextArea
		raidMessageArea.setLineWrap(true);

		//Add word wrap feature for more wasy reading.
		raidMessageArea.setWrapStyleWord(true);

		//Add a tooltip for instructions.
		raidMessageArea.setToolTipText("<HTML>This message will be printed at the bottom of the Receipt.<BR>Leave it empty and nothing will be printed.<BR>You can use the [name] tag to include the username of the Streamer that is raiding you.<BR>You can use [amount] to display the amount of raiders.</HTML>");

		//Initialize default Settings Button.
		defaultSettingsButtons = new JButton("Reset to Default");
    }

    /**
     * Setup all action listeners
     */
    private void setupActionListeners() {
		//Action to perform when when the default settings button is clicked.
        defaultSettingsButtons.addActionListener(new ActionListener() {
        	//Reset all input fields to their default values.
			@Override
            public void actionPerformed(ActionEvent e) {
            	// These values repeat the defaults set in initialize(), so change both places
            	// together. The enable checkbox is not touched here, so a reset keeps its current
            	// state.
            	raidTitleField.setText("RAID ALERT!!!");
            	// Goes through the spinner's model, so the value stays an Integer and the cast in
            	// getMinimumRaidAmount keeps working.
            	minimumRaidSpinner.setValue(2);
                singleRaidField.setText("raider");
                pluralRaidField.setText("raiders");
                raidMessageArea.setText("Look at that [name] is raiding with [amount] raiders!!!");
            }
        });
    }

    /**
     * Creates the layout for this panel. This will setup where all components are supposed to be displayed.
     */
    private void createLayout() {
        SpringLayout sl = new SpringLayout();
    	setLayout(sl);

		//Define all pixel based numbers to make it simple to adjust the layout.
		int borderspace = 16;
		// right and bottom are negative because they are offsets from the panel's east and south
		// edges inward. For example, right = -12 puts a field's east edge 12 pixels left of the
		// panel's east edge.
		int top = 12;
		int bottom = -12;
		int left = 12;
		// Every input starts 224 pixels from the west edge. Each label ends spacer pixels before
		// its input, so a label spans 12 to 220, which is 208 pixels wide.
		int middle = 224;
		int right = -12;
		// Used as the gap between stacked inputs, and as a 4-pixel downward shift of each label
		// against its input's top edge.
		int spacer = 4;

		//Init Titlebox
        Border titleBorder = BorderFactory.createTitledBorder("Raid Settings");
        // The empty border is the outer one, so the 16-pixel gap sits outside the titled frame
        // rather than inside it.
        Border spaceBorder = BorderFactory.createEmptyBorder(borderspace, borderspace, borderspace, borderspace);
        // The compound border becomes the panel's insets, so every offset below is measured inside
        // the 16-pixel gap and the titled frame.
        setBorder(BorderFactory.createCompoundBorder(spaceBorder, titleBorder));

        //SubTitle Label
		JLabel subTitleLabel = new JLabel("Receipt Title");

		//The "North" "South" of the subTitleLabel should be the same amount of pixels spaces away from the raidTitleField
		sl.putConstraint(SpringLayout.NORTH, subTitleLabel, spacer, SpringLayout.NORTH, raidTitleField);
		//The "West" of the subTitleLabel should be equal to the left
		sl.putConstraint(SpringLayout.WEST, subTitleLabel,left,SpringLayout.WEST,this);
		//The "East" of the subTitleLabel should be the "spacer" amount of pixels to the left of the raidTitleField
		sl.putConstraint(SpringLayout.EAST, subTitleLabel, -spacer, SpringLayout.WEST,raidTitleField);

		//Add subTitleLabel
		add(subTitleLabel);

		//Put raidTitleField at the top representing user input
		sl.putConstraint(SpringLayout.NORTH, raidTitleField, top, SpringLayout.NORTH, this);
		// Together with the EAST constraint on the next line, the field stretches with the panel
		// width: its width is panel width - 224 - 12.
		sl.putConstraint(SpringLayout.WEST, raidTitleField,middle,SpringLayout.WEST,this);
		sl.putConstraint(SpringLayout.EAST, raidTitleField, right, SpringLayout.EAST,this);

		//Add title field
		add(raidTitleField);

		//Minimum raiders Label
		JLabel minimumRaidersLabel = new JLabel("Minimum Amount of Raiders");

		//The "North" "South" of the minimumRaidersLabel should be the same amount of pixels spaces away from the minimumRaidSpinner
		sl.putConstraint(SpringLayout.NORTH, minimumRaidersLabel, spacer, SpringLayout.NORTH, minimumRaidSpinner);
		//The "West" of the minimumRaidersLabel should be equal to the left
		sl.putConstraint(SpringLayout.WEST, minimumRaidersLabel,left,SpringLayout.WEST,this);
		//The "East" of the minimumRaidersLabel should be the "spacer" amount of pixels to the left of the minimumRaidSpinner
		sl.putConstraint(SpringLayout.EAST, minimumRaidersLabel, -spacer, SpringLayout.WEST,minimumRaidSpinner);

		//Add minimumRaidersLabel
		add(minimumRaidersLabel);

		//Put minimumRaidSpinner below raidTitleField representing user input
		sl.putConstraint(SpringLayout.NORTH, minimumRaidSpinner, spacer, SpringLayout.SOUTH, raidTitleField);
		// Same column as the title field, so all inputs line up at the 224-pixel mark.
		sl.putConstraint(SpringLayout.WEST, minimumRaidSpinner,middle,SpringLayout.WEST,this);
		sl.putConstraint(SpringLayout.EAST, minimumRaidSpinner, right, SpringLayout.EAST,this);

		//Add minimumRaidSpinner
		add(minimumRaidSpinner);

		//Single Label
		JLabel singleRaidersLabel = new JLabel("Single Raider");

		//The "North" "South" of the singleRaidersLabel should be the same amount of pixels spaces away from the singleRaidField
		sl.putConstraint(SpringLayout.NORTH, singleRaidersLabel, spacer, SpringLayout.NORTH, singleRaidField);
		//The "West" of the singleRaidersLabel should be equal to the left
		sl.putConstraint(SpringLayout.WEST, singleRaidersLabel,left,SpringLayout.WEST,this);
		//The "East" of the singleRaidersLabel should be the "spacer" amount of pixels to the left of the singleRaidField
		sl.putConstraint(SpringLayout.EAST, singleRaidersLabel, -spacer, SpringLayout.WEST,singleRaidField);

		//Add singleRaidersLabel
		add(singleRaidersLabel);

		//Put singleRaidField below minimumRaidSpinner representing user input
		sl.putConstraint(SpringLayout.NORTH, singleRaidField, spacer, SpringLayout.SOUTH, minimumRaidSpinner);
		// Same column as the inputs above it.
		sl.putConstraint(SpringLayout.WEST, singleRaidField,middle,SpringLayout.WEST,this);
		sl.putConstraint(SpringLayout.EAST, singleRaidField, right, SpringLayout.EAST,this);

		//Add singleRaidField
		add(singleRaidField);

		//Plural Label
		JLabel pluralRaidersLabel = new JLabel("Multiple Raiders");

		//The "North" "South" of the pluralRaidersLabel should be the same amount of pixels spaces away from the pluralRaidField
		sl.putConstraint(SpringLayout.NORTH, pluralRaidersLabel, spacer, SpringLayout.NORTH, pluralRaidField);
		//The "West" of the pluralRaidersLabel should be equal to the left
		sl.putConstraint(SpringLayout.WEST, pluralRaidersLabel,left,SpringLayout.WEST,this);
		//The "East" of the pluralRaidersLabel should be the "spacer" amount of pixels to the left of the pluralRaidField
		sl.putConstraint(SpringLayout.EAST, pluralRaidersLabel, -spacer, SpringLayout.WEST,pluralRaidField);

		//Add pluralRaidersLabel
		add(pluralRaidersLabel);

		//Put pluralRaidField below singleRaidField representing user input
		sl.putConstraint(SpringLayout.NORTH, pluralRaidField, spacer, SpringLayout.SOUTH, singleRaidField);
		// Same column as the inputs above it.
		sl.putConstraint(SpringLayout.WEST, pluralRaidField,middle,SpringLayout.WEST,this);
		sl.putConstraint(SpringLayout.EAST, pluralRaidField, right, SpringLayout.EAST,this);

		//Add pluralRaidField
		add(pluralRaidField);

		//Raid message Label
		JLabel raidMessageLabel = new JLabel("Raid Message");

		//The "North" "South" of the raidMessageLabel should be the same amount of pixels spaces away from the raidMessageArea
		sl.putConstraint(SpringLayout.NORTH, raidMessageLabel, spacer, SpringLayout.NORTH, raidMessageArea);
		//The "West" of the raidMessageLabel should be equal to the left
		sl.putConstraint(SpringLayout.WEST, raidMessageLabel,left,SpringLayout.WEST,this);
		//The "East" of the raidMessageLabel should be the "spacer" amount of pixels to the left of the raidMessageArea
		sl.putConstraint(SpringLayout.EAST, raidMessageLabel, -spacer, SpringLayout.WEST,raidMessageArea);

		//Add raidMessageLabel
		add(raidMessageLabel);

		//Put raidMessageArea below pluralRaidField representing user input
		sl.putConstraint(SpringLayout.NORTH, raidMessageArea, spacer, SpringLayout.SOUTH, pluralRaidField);
		// Same column as the inputs above it.
		sl.putConstraint(SpringLayout.WEST, raidMessageArea,middle,SpringLayout.WEST,this);
		sl.putConstraint(SpringLayout.EAST, raidMessageArea, right, SpringLayout.EAST,this);
		// The message area stretches vertically, ending 12 pixels above the top of the reset
		// button, so it grows and shrinks with the panel height.
		sl.putConstraint(SpringLayout.SOUTH, raidMessageArea, bottom,SpringLayout.NORTH,defaultSettingsButtons);

		//Add raidMessageArea
		add(raidMessageArea);

		//Info area explaining the raid message tags
		JTextArea infoArea = new JTextArea();
		//Match border of standard labels
		infoArea.setBorder(new JLabel().getBorder());
		//Match Background color of standard labels
		infoArea.setBackground(new JLabel().getBackground());
		//Add word wrap feature for more wasy reading.
		infoArea.setWrapStyleWord(true);
		//Add line wrap feature to allow the text to jump down a line when it reaches the end of the JTextArea
		infoArea.setLineWrap(true);
		//Set instructions for message area
		infoArea.setText("This message will be printed at the bottom of the Receipt.\nLeave it empty and nothing will be printed.\n\nYou can use the [name] tag to include the username of the Streamer that is raiding you.\n\nYou can use [amount] to display the amount of raiders.");

		//initiate the scrollpane containing the info area
		JScrollPane infoAreaPane = new JScrollPane(infoArea);

		//Set the border of the info pane to the default label border.
		infoAreaPane.setBorder(new JLabel().getBorder());

		//The "North" of the infoAreaPane should be the "spacer" amount of pixels below the raidMessageLabel
		sl.putConstraint(SpringLayout.NORTH, infoAreaPane, spacer, SpringLayout.SOUTH, raidMessageLabel);
		//The "West" of the infoAreaPane should be equal to the left
		sl.putConstraint(SpringLayout.WEST, infoAreaPane,left,SpringLayout.WEST,this);
		//The "East" of the infoAreaPane should be the "spacer" amount of pixels to the left of the raidMessageArea
		sl.putConstraint(SpringLayout.EAST, infoAreaPane, -spacer, SpringLayout.WEST,raidMessageArea);
		// Same bottom edge as raidMessageArea, so the info pane and the message area end at the
		// same height above the button.
		sl.putConstraint(SpringLayout.SOUTH, infoAreaPane, bottom,SpringLayout.NORTH,defaultSettingsButtons);

		//Add infoAreaPane
		add(infoAreaPane);

		//Put defaultSettingsButtons in the left bottom
		sl.putConstraint(SpringLayout.WEST, defaultSettingsButtons,left,SpringLayout.WEST,this);
		// Negative because it is measured up from the panel's bottom edge. No EAST constraint is
		// set, so the button keeps its preferred width.
		sl.putConstraint(SpringLayout.SOUTH, defaultSettingsButtons, bottom,SpringLayout.SOUTH,this);

		//Add the default settings button
		add(defaultSettingsButtons);
    }

    /**
     * Sets the components in the raid settings tab to the state equivalent of the settings set during start of application as well as the
     * settings that are currently applied to this instance of the bonnenPrinter
     * @param settings - Settings object with a bigger focus on the user selectable settings.
     * @param labels - Labels object with a bigger focus on the display text used when printing a specific layout.
     */
    public void setSettings(Settings settings, Labels labels){
    	// Both arguments are dereferenced, so neither may be null. Each field is simply
    	// overwritten, so the order of these calls does not matter.
    	setRaidsEnabled(settings.isEnableRaids());
    	setMinimumRaidAmount(settings.getMinimumRaidAmount());
    	setRaidTitle(labels.getRaidTitle());
    	setRaidSingleLabel(labels.getRaidSingle());
    	setRaidPluralLabel(labels.getRaidPlural());
    	setRaidMessage(labels.getRaidMessage());
    }

    /*
    *
    * Bunch of getters and setters for individual components.
    *
    */

	public boolean isRaidsEnabled() {
		// Reads the live checkbox state, not a stored copy.
		return enableRaidsCheckbox.isSelected();
	}

	public void setRaidsEnabled(boolean raidEnabled) {
		this.enableRaidsCheckbox.setSelected(raidEnabled);
	}

	public int getMinimumRaidAmount() {
		// The cast holds because the model was built from int arguments, so the spinner holds
		// Integer values, and setMinimumRaidAmount only stores boxed ints. A model built from
		// doubles would make this throw ClassCastException.
		return (Integer) minimumRaidSpinner.getValue();
	}

	public void setMinimumRaidAmount(int minimumRaidAmount) {
		// Autoboxes to Integer, which keeps the type that getMinimumRaidAmount casts to.
		this.minimumRaidSpinner.setValue(minimumRaidAmount) ;
	}

	public String getRaidTitle() {
		return raidTitleField.getText();
	}

	public void setRaidTitle(String title) {
		// Overwrites the user's text directly. A title that is later read back comes from this
		// field.
		this.raidTitleField.setText(title);
	}

	public String getRaidSingleLabel() {
		// Returns the text as typed, with no trimming and no check for empty.
		return singleRaidField.getText();
	}

	public void setRaidSingleLabel(String singleLabel) {
		this.singleRaidField.setText(singleLabel);
	}

	public String getRaidPluralLabel() {
		return pluralRaidField.getText();
	}

	public void setRaidPluralLabel(String pluralLabel) {
		this.pluralRaidField.setText(pluralLabel);
	}

	public String getRaidMessage() {
		return raidMessageArea.getText();
	}

	public void setRaidMessage(String raidMessage) {
		this.raidMessageArea.setText(raidMessage);
	}

}
