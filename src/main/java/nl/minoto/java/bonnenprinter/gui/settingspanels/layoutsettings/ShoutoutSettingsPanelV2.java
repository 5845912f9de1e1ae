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
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SpringLayout;
import javax.swing.border.Border;

import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.Settings;

/**
 * Settings panel for the automatic shout-out: a checkbox, a minimum raider count and the chat
 * message. The layout uses the same pixel grid as RaidSettingsPanelV2.
 */
public class ShoutoutSettingsPanelV2 extends JPanel {
	private static final long serialVersionUID = 9012639170576110797L;

	//Panel Components
	private JCheckBox enableRaidShoutoutCheckBox;
	/**
	 * The model allows 0 to 99999 in steps of 1 and starts at 5, but it is set to 2 right after
	 * creation. The reset button also restores 2.
	 */
	private JSpinner minimumRaidSpinner;
	private JTextArea shoutoutMessageTextArea;
	private JButton defaultSettingsButtons;

    /**
     * Constructor of the panel, this will initialize all components , setup all action listeners and eventually create the layout
     */
    public ShoutoutSettingsPanelV2(){
        // Order matters. initialize() calls setMinimumRaidShoutoutAmount and setShoutoutMessage
        // only after creating the spinner and text area, and createLayout() relies on every field
        // already being set.
        initialize();
        setupActionListeners();
        createLayout();
    }

    /**
     * Initialize all panel Components
     */
    private void initialize() {

        //Initialize Enable Auto-Shoutout Checkbox
        enableRaidShoutoutCheckBox = new JCheckBox();

        //Create model for minimum Raid Amount Spinner
        SpinnerModel minimumRaidSpinnerModel = new SpinnerNumberModel(5, 0, 99999, 1);

        //Initialize the minimum Raid Amount spinner with the model
        minimumRaidSpinner = new JSpinner(minimumRaidSpinnerModel);

        //Add tooltip explaining the function of the minimum Raid Shoutout Spinner
        minimumRaidSpinner.setToolTipText("Minimum amount of raiders for auto Shout-out");

        //Set the default minimum amount of raiders for an auto shout-out to 2.
        setMinimumRaidShoutoutAmount(2);
    	
        //Initialize Shoutout message text area
		shoutoutMessageTextArea = new JTextArea();

		//Add line wrap feature to allow the text to jump down a line when it reaches the end of the JTextArea
		shoutoutMessageTextArea.setLineWrap(true);

		//Add word wrap feature for more wasy reading.
		shoutoutMessageTextArea.setWrapStyleWord(true);

		//Add a tooltip for instructions.
		shoutoutMessageTextArea.setToolTipText("<HTML>This message will be displayed in the chat.<BR>You can use the [name] tag to include the username of the Streamer that gets the Shout-out.<BR>You can use the [url] tag to leave a link to the user that is gets the Shout-out.</HTML>");

		//Set default Shout-out text.
        setShoutoutMessage("Please take a moment to check out [name]. Drop a follow at [url] and check out their amazing content!");
        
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
				//Reset default minimum raid auto shoutout amount to 2.
				setMinimumRaidShoutoutAmount(2);
				//Default auto shoutout message
				setShoutoutMessage("Please take a moment to check out [name]. Drop a follow at [url] and check out their amazing content!");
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
		// As in RaidSettingsPanelV2, right and bottom are negative because they count inward from
		// the east and south edges.
		int top = 12;
		int bottom = -12;
		int left = 12;
		int middle = 224;
		int right = -12;
		int spacer = 4;

		//Init Titlebox
        Border titleBorder = BorderFactory.createTitledBorder("Auto Shout-out Settings");
        // The empty border sits outside the titled frame, adding 16 pixels of space around it.
        Border spaceBorder = BorderFactory.createEmptyBorder(borderspace, borderspace, borderspace, borderspace);
        setBorder(BorderFactory.createCompoundBorder(spaceBorder, titleBorder));

        //SubTitle Label
		JLabel subTitleLabel = new JLabel("Minimum Amount of Raiders");

		//The "North" "South" of the subTitleLabel should be the same amount of pixels spaces away from the minimumRaidSpinner
		sl.putConstraint(SpringLayout.NORTH, subTitleLabel, spacer, SpringLayout.NORTH, minimumRaidSpinner);
		//The "West" of the subTitleLabel should be equal to the left
		sl.putConstraint(SpringLayout.WEST, subTitleLabel,left,SpringLayout.WEST,this);
		//The "East" of the subTitleLabel should be the "spacer" amount of pixels to the left of the minimumRaidSpinner
		sl.putConstraint(SpringLayout.EAST, subTitleLabel, -spacer, SpringLayout.WEST,minimumRaidSpinner);

		//Add subTitleLabel
		add(subTitleLabel);

		//Put minimumRaidSpinner at the top representing user input
		sl.putConstraint(SpringLayout.NORTH, minimumRaidSpinner, top, SpringLayout.NORTH, this);
		// The input column starts 224 pixels from the west edge, with labels ending 4 pixels
		// before it.
		sl.putConstraint(SpringLayout.WEST, minimumRaidSpinner,middle,SpringLayout.WEST,this);
		sl.putConstraint(SpringLayout.EAST, minimumRaidSpinner, right, SpringLayout.EAST,this);

		//Add minimumRaidSpinner
		add(minimumRaidSpinner);
		
		//Shout-out message Label
		JLabel shoutoutLabel = new JLabel("Shout-out Chat Message");

		//The "North" "South" of the shoutoutLabel should be the same amount of pixels spaces away from the shoutoutMessageTextArea
		sl.putConstraint(SpringLayout.NORTH, shoutoutLabel, spacer, SpringLayout.NORTH, shoutoutMessageTextArea);
		//The "West" of the shoutoutLabel should be equal to the left
		sl.putConstraint(SpringLayout.WEST, shoutoutLabel,left,SpringLayout.WEST,this);
		//The "East" of the shoutoutLabel should be the "spacer" amount of pixels to the left of the shoutoutMessageTextArea
		sl.putConstraint(SpringLayout.EAST, shoutoutLabel, -spacer, SpringLayout.WEST,shoutoutMessageTextArea);

		//Add shoutoutLabel
		add(shoutoutLabel);
		
		//Info area explaining the shout-out message tags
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
		infoArea.setText("This message will be displayed in the chat.\nYou can use the [name] tag to include the username of the Streamer that gets the Shout-out.\n\nYou can use the [url] tag to leave a link to the user that is gets the Shout-out.");

		//initiate the scrollpane containing the info area
		JScrollPane infoAreaPane = new JScrollPane(infoArea);

		//Set the border of the info pane to the default label border.
		infoAreaPane.setBorder(new JLabel().getBorder());

		//The "North" of the infoAreaPane should be the "spacer" amount of pixels below the shoutoutLabel
		sl.putConstraint(SpringLayout.NORTH, infoAreaPane, spacer, SpringLayout.SOUTH, shoutoutLabel);
		//The "West" of the infoAreaPane should be equal to the left
		sl.putConstraint(SpringLayout.WEST, infoAreaPane,left,SpringLayout.WEST,this);
		//The "East" of the infoAreaPane should be the "spacer" amount of pixels to the left of the shoutoutMessageTextArea
		sl.putConstraint(SpringLayout.EAST, infoAreaPane, -spacer, SpringLayout.WEST,shoutoutMessageTextArea);
		// The info pane stops 12 pixels above the reset button, which keeps the button clear in
		// the left column.
		sl.putConstraint(SpringLayout.SOUTH, infoAreaPane, bottom,SpringLayout.NORTH,defaultSettingsButtons);

		//Add infoAreaPane
		add(infoAreaPane);
		
		//Put shoutoutMessageTextArea below minimumRaidSpinner representing user input
		sl.putConstraint(SpringLayout.NORTH, shoutoutMessageTextArea, spacer, SpringLayout.SOUTH, minimumRaidSpinner);
		sl.putConstraint(SpringLayout.WEST, shoutoutMessageTextArea,middle,SpringLayout.WEST,this);
		sl.putConstraint(SpringLayout.EAST, shoutoutMessageTextArea, right, SpringLayout.EAST,this);
		// Anchored to the panel's bottom instead of the button. The button stays in the left
		// column, so the message area runs down to 12 pixels above the panel's bottom edge.
		sl.putConstraint(SpringLayout.SOUTH, shoutoutMessageTextArea, bottom, SpringLayout.SOUTH,this);

		//Add shoutoutMessageTextArea
		add(shoutoutMessageTextArea);

		//Put defaultSettingsButtons in the left bottom
		sl.putConstraint(SpringLayout.WEST, defaultSettingsButtons,left,SpringLayout.WEST,this);
		sl.putConstraint(SpringLayout.SOUTH, defaultSettingsButtons, bottom,SpringLayout.SOUTH,this);
		
		//Add the default settings button
		add(defaultSettingsButtons);
        
    }

    /**
     * Sets the components in the shout-out settings tab to the state equivalent of the settings set during start of application as well as the
     * settings that are currently applied to this instance of the bonnenPrinter
     * @param settings - Settings object with a bigger focus on the user selectable settings.
     * @param labels - Labels object with a bigger focus on the display text used when printing a specific layout.
     */
    public void setSettings(Settings settings, Labels labels){
    	// Both arguments are dereferenced, so neither may be null. The calls are independent, so
    	// their order does not matter.
    	setEnableRaidShoutout(settings.isEnableRaidShoutout());
    	setMinimumRaidShoutoutAmount(settings.getMinimumRaidShoutoutAmount());
    	setShoutoutMessage(labels.getShoutoutMessage());
    }

    /*
     *
     * Bunch of getters and setters for individual components.
     *
     */
    
	public Boolean isEnableRaidShoutout() {
		// The return type is the boxed Boolean, but it is built from isSelected(), so it is never
		// null.
		return enableRaidShoutoutCheckBox.isSelected();
	}

	public void setEnableRaidShoutout(boolean value) {
		this.enableRaidShoutoutCheckBox.setSelected(value);
	}

	public int getMinimumRaidShoutoutAmount() {
		// The cast holds because the model was built from int arguments and every write goes
		// through setMinimumRaidShoutoutAmount(int). A model holding doubles would make this throw
		// ClassCastException.
		return (Integer) minimumRaidSpinner.getValue();
	}

	public void setMinimumRaidShoutoutAmount(int minimumRaidShoutoutAmount) {
		// Autoboxes to Integer, which matches the cast in getMinimumRaidShoutoutAmount.
		this.minimumRaidSpinner.setValue(minimumRaidShoutoutAmount);
	}

	public String getShoutoutMessage() {
		return shoutoutMessageTextArea.getText();
	}

	public void setShoutoutMessage(String shoutoutMessage) {
		this.shoutoutMessageTextArea.setText(shoutoutMessage);
	}
}
