/*
 * Shows and edits the Twitch connection settings: a username field, three masked fields for client
 * ID, secret and access token, and a help button. setSettings fills the fields from a Settings
 * object, and the getters read the current text back as strings. The panel registers itself as the
 * document listener on every field. Its changed method raises a hard-reset flag that stays set
 * until a caller clears it with setHardReset. Layout is done with SpringLayout inside a titled
 * border that has 16 px of padding around it.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels.mainsettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;

import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.GoToWebsite;

public class TwitchConnectionSettingsPanel extends JPanel implements SettingsPanelChangeListener{

	private static final long serialVersionUID = -9097802528308527892L;
	
	//Twitch Client details
	private JTextField 			twitchUserNameField;
	/**
	 * Client ID, secret and access token use password fields, so their text is masked on screen
	 * and is read back with getPassword.
	 */
	private JPasswordField		twitchClientIDField;
	private JPasswordField 		twitchSecretIDField;
	private JPasswordField		pubsubAccesTokenField;
	
	//Twitch Buttons
	private JButton helpButton;
	private JButton startTwitchServiceButton;
	private JButton stopTwitchServiceButton;
	
	/**
	 * Set to true by changed after any edit event on the four fields, and cleared only when a
	 * caller passes false to setHardReset.
	 */
	private boolean  hardReset;
	private boolean  running = false;
	
	/**
	 * Create the panel.
	 */
	public TwitchConnectionSettingsPanel() {
		// The fields and buttons must exist before setupActionListeners attaches to them and
		// createLayout constrains them, so these three calls have to stay in this order.
		initialize();
		setupActionListeners();
		createLayout();
		
	}
	
	private void initialize(){
		//Twitch Client Details
		twitchUserNameField 	= new JTextField(10);
		// Adding the panel itself as each field's document listener routes edits on all four
		// fields to this panel's changed method.
		twitchUserNameField.getDocument().addDocumentListener(this);
		twitchClientIDField 	= new JPasswordField();
		twitchClientIDField.getDocument().addDocumentListener(this);
		twitchSecretIDField 	= new JPasswordField();
		twitchSecretIDField.getDocument().addDocumentListener(this);
		pubsubAccesTokenField	= new JPasswordField();
		pubsubAccesTokenField.getDocument().addDocumentListener(this);
		
		//Twitch Buttons
		helpButton 				= new JButton("Need help setting this up?");
		startTwitchServiceButton = new JButton("Connect To Twitch");
		stopTwitchServiceButton	= new JButton("Disconnect from Twitch");
		
	}
	
	
	private void setupActionListeners(){
		// Only the help button gets a listener here; each click calls GoToWebsite.twitchHelp.
		helpButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
			new GoToWebsite().twitchHelp();
				
			}
		});
	}
	
	private void createLayout(){
		SpringLayout sl = new SpringLayout();
		setLayout(sl);
		// Content is inset 12 px (16 - 4) from the titled border at the top, left and right; right
		// is negative because EAST constraints count back from the panel's east edge.
		int borderspace = 16;
		int top			= borderspace - 4;
		int left		= borderspace - 4;
		int right		= -borderspace + 4;
		int spacer		= 4;
		
		//Setup Border
		Border titleBorder  = BorderFactory.createTitledBorder("Twitch Settings");
		Border spaceBorder	= BorderFactory.createEmptyBorder(
				borderspace, borderspace, borderspace, borderspace);
		// The empty border wraps the titled one, which leaves 16 px of blank space outside the
		// title frame on every side.
		setBorder(BorderFactory.createCompoundBorder(spaceBorder, titleBorder));
		
		//Twitch Client-ID-Data
			JLabel usernameLabel = new JLabel("Twitch username");
			sl.putConstraint(SpringLayout.NORTH,usernameLabel, top,
								SpringLayout.NORTH, this);
			sl.putConstraint(SpringLayout.WEST, usernameLabel, left, 
								SpringLayout.WEST, this);
			add(usernameLabel);	
			
			// Every label sits 4 px below the top of its field. Here the field is pulled up 4 px
			// from the first label, and in the later rows each label is pushed down 4 px from its
			// field.
			sl.putConstraint(SpringLayout.NORTH, twitchUserNameField, -spacer, 
								SpringLayout.NORTH, usernameLabel);
			// All fields share a left edge 224 px from the panel's west side, which leaves that
			// column for the labels; each field stretches to 12 px short of the east edge.
			sl.putConstraint(SpringLayout.WEST, twitchUserNameField, 224, 
								SpringLayout.WEST, this);
			sl.putConstraint(SpringLayout.EAST, twitchUserNameField, right, SpringLayout.EAST, this);
			add(twitchUserNameField);
			
			// The remaining fields stack downward, each starting 4 px below the bottom of the
			// field above it.
			sl.putConstraint(SpringLayout.NORTH, twitchClientIDField, spacer, 
								SpringLayout.SOUTH, twitchUserNameField);
			sl.putConstraint(SpringLayout.WEST, twitchClientIDField, 0, 
								SpringLayout.WEST, twitchUserNameField);
			sl.putConstraint(SpringLayout.EAST, twitchClientIDField, right, 
								SpringLayout.EAST, this);
			add(twitchClientIDField);
			
			JLabel clientIDLabel = new JLabel("Application Client-ID");
			sl.putConstraint(SpringLayout.NORTH,clientIDLabel, spacer,
								SpringLayout.NORTH, twitchClientIDField);
			sl.putConstraint(SpringLayout.WEST, clientIDLabel, 0, 
								SpringLayout.WEST, usernameLabel);
			add(clientIDLabel);	
			
			sl.putConstraint(SpringLayout.NORTH, twitchSecretIDField, spacer, 
								SpringLayout.SOUTH, twitchClientIDField);
			sl.putConstraint(SpringLayout.WEST, twitchSecretIDField, 0, 
								SpringLayout.WEST, twitchClientIDField);
			sl.putConstraint(SpringLayout.EAST, twitchSecretIDField, right, 
								SpringLayout.EAST, this);
			add(twitchSecretIDField);
			
			JLabel secretIDLabel = new JLabel("Application Secret client-code");
			sl.putConstraint(SpringLayout.NORTH,secretIDLabel, spacer,
								SpringLayout.NORTH, twitchSecretIDField);
			sl.putConstraint(SpringLayout.WEST, secretIDLabel, 0, 
								SpringLayout.WEST, usernameLabel);
			add(secretIDLabel);	
		
			sl.putConstraint(SpringLayout.NORTH, pubsubAccesTokenField, spacer, 
					SpringLayout.SOUTH, twitchSecretIDField);
			sl.putConstraint(SpringLayout.WEST, pubsubAccesTokenField, 0, 
					SpringLayout.WEST, twitchSecretIDField);
			sl.putConstraint(SpringLayout.EAST, pubsubAccesTokenField, right, 
					SpringLayout.EAST, this);
			add(pubsubAccesTokenField);
			
			JLabel accesstokenLabel = new JLabel("ACCESS TOKEN");
			sl.putConstraint(SpringLayout.NORTH,accesstokenLabel, spacer,
					SpringLayout.NORTH, pubsubAccesTokenField);
			sl.putConstraint(SpringLayout.WEST, accesstokenLabel, 0, 
					SpringLayout.WEST, usernameLabel);
			add(accesstokenLabel);	
		//Twitch Buttons
			sl.putConstraint(SpringLayout.SOUTH, helpButton, -top, SpringLayout.SOUTH, this);
			sl.putConstraint(SpringLayout.EAST, helpButton, right, SpringLayout.EAST, this);
			add(helpButton);
			
			// The stop and start buttons share one anchor, 4 px left of the help button and level
			// with its bottom edge, and both start hidden.
			sl.putConstraint(SpringLayout.SOUTH, stopTwitchServiceButton, 0, SpringLayout.SOUTH, helpButton);
			sl.putConstraint(SpringLayout.EAST, stopTwitchServiceButton, -spacer, SpringLayout.WEST, helpButton);
			stopTwitchServiceButton.setVisible(false);
			add(stopTwitchServiceButton);
			
			sl.putConstraint(SpringLayout.SOUTH, startTwitchServiceButton, 0, SpringLayout.SOUTH, helpButton);
			sl.putConstraint(SpringLayout.EAST, startTwitchServiceButton, -spacer, SpringLayout.WEST, helpButton);
			startTwitchServiceButton.setVisible(false);
			add(startTwitchServiceButton);	
	}
	
	public void setSettings(Settings settings){
		
		// Copies the four stored values into the fields; the getters below read them back as
		// strings.
		twitchUserNameField.setText(settings.getUserName());
		twitchClientIDField.setText(settings.getTwitchClientID());
		twitchSecretIDField.setText(settings.getTwitchSecretID());
		pubsubAccesTokenField.setText(settings.getPubsubAccesToken());
		
	}
	
	public String getTwitchUsername(){
		return twitchUserNameField.getText();
	}
	
	public String getTwitchClientID(){
		// getPassword returns a char array, which is turned into a String here; the secret and
		// token getters work the same way.
		return new String (twitchClientIDField.getPassword());
	}
	
	public String getTwitchSecretID(){
		return new String(twitchSecretIDField.getPassword());
	}
	
	public String getPubsubToken(){
		return new String(pubsubAccesTokenField.getPassword());
	}
	
	@Override
	public void changed(DocumentEvent e) {
		// Any edit in the four fields marks the connection settings as needing a hard reset, and
		// the flag stays true until a caller clears it.
		System.out.println("Twitch Hard Reset Triggered!!!");
		setHardReset(true);
		
	}

	/**
	 * @return the hardReset
	 */
	public boolean isHardReset() {
		return hardReset;
	}

	/**
	 * @param hardReset the hardReset to set
	 */
	public void setHardReset(boolean hardReset) {
		this.hardReset = hardReset;
	}


	
	public void setRunning(boolean running){
		this.running = running;
	}
}
