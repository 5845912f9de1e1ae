/*
 * Builds the Swing panel for the gift-subscription receipt texts: the name used for anonymous
 * givers, the title printed at the top and the message printed at the bottom. The constructor runs
 * initialize, setupActionListeners and createLayout in that order, since the listener and the
 * layout use the components initialize creates. Each text starts at a default that the reset
 * button writes back, and the getters return the raw text with tags such as [name] and [recname]
 * left in place. A help box beside the message area lists those tags.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.subscriptionsettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.border.Border;

public class GiftSubscriptionSettingsPanel extends JPanel{


	private static final long serialVersionUID = -844539225128834598L;

	/**
	 * Single-line texts; read and replaced only through the getters and setters below or the reset
	 * button.
	 */
	private JTextField anonymousUserNameField, giftSubTitleField;
	/**
	 * Multi-line message template; its help text says an empty value prints nothing.
	 */
	private JTextArea giftSubMessageArea;
	private JButton defaultSettingsButtons;
	
	public GiftSubscriptionSettingsPanel() {
		super();
		initialize();
		setupActionListeners();
		createLayout();
	}
	
	private void initialize() {
		anonymousUserNameField = new JTextField();
		anonymousUserNameField.setToolTipText("Insert a name of choice when you get an anonymous cheer or Gift Sub");
		anonymousUserNameField.setText("Anonymous");
		
		giftSubTitleField = new JTextField();
		giftSubTitleField.setToolTipText("Insert the Title for a Gift Subscription that will appear on top of the Receipt");
		giftSubTitleField.setText("Gift Subscription!!!");
		
		giftSubMessageArea = new JTextArea();
		giftSubMessageArea.setLineWrap(true);
		giftSubMessageArea.setWrapStyleWord(true);
		// Copying a fresh JTextField's border gives the area the same outline as the single-line
		// fields above it.
		giftSubMessageArea.setBorder(new JTextField().getBorder());
		giftSubMessageArea.setToolTipText("<HTML>This message will be printed at the bottom of the Receipt.<BR>Leave it empty and nothing will be printed."
				+ "<BR>You can use the [name] tag to include the Twitch name of the person that is giving the Subscription away."
				+ "<BR>You can use the [recname] tag to include the Twitch name of the person that is receiving the Gift subscription."
				+ "<BR>You can use the [addedmonths] to display the amount of months that the person has subscribed to."
				+ "<BR>You can use the [subplan] to display the tier of the subscription</HTML>");
		giftSubMessageArea.setText("[name] has gifted a [subplan] to [recname] for [addedMonths]");
		
		defaultSettingsButtons = new JButton("Reset to Default");
	}

	private void setupActionListeners() {
		defaultSettingsButtons.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// These three strings repeat the ones set in initialize; changing a default in
				// only one place makes a reset give different text than a freshly built panel.
				anonymousUserNameField.setText("Anonymous");
				giftSubTitleField.setText("Gift Subscription!!!");
				giftSubMessageArea.setText("[name] has gifted a [subplan] to [recname] for [addedMonths]");
			}
		});
	}

	private void createLayout() {
		SpringLayout sl = new SpringLayout();
		setLayout(sl);
		
		// Same pixel grid as the other settings panels: labels from x 12 to 220, inputs from 224,
		// 4 px between neighbours, and negative right and bottom offsets that pull edges in from
		// the east and south.
		final int borderspace = 16;
		
		final int top = 12;
		final int bottom = -12;
		
		final int left = 12;
		final int middle = 224;
		final int right = -12;
		
		final int spacer = 4;
		
		Border titleBorder = BorderFactory.createTitledBorder("Gift Subscription Settings");
		Border spaceBorder = BorderFactory.createEmptyBorder(borderspace, borderspace, borderspace, borderspace);
		setBorder(BorderFactory.createCompoundBorder(spaceBorder, titleBorder));
		
		JLabel anonymousLabel = new JLabel("Anonymous Name");
		// The label's top sits 4 px below its field's top so the two texts line up.
		sl.putConstraint(SpringLayout.NORTH, anonymousLabel, spacer, SpringLayout.NORTH, anonymousUserNameField);
		sl.putConstraint(SpringLayout.WEST, anonymousLabel, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, anonymousLabel, -spacer, SpringLayout.WEST, anonymousUserNameField);
		add(anonymousLabel);
		
		sl.putConstraint(SpringLayout.NORTH, anonymousUserNameField, top, SpringLayout.NORTH, this);
		sl.putConstraint(SpringLayout.WEST, anonymousUserNameField, middle, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, anonymousUserNameField, right, SpringLayout.EAST, this);
		add(anonymousUserNameField);
		
		JLabel giftSubTitleLabel = new JLabel("Gift-Sub Title");
		sl.putConstraint(SpringLayout.NORTH, giftSubTitleLabel, spacer, SpringLayout.NORTH, giftSubTitleField);
		sl.putConstraint(SpringLayout.WEST, giftSubTitleLabel, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, giftSubTitleLabel, -spacer, SpringLayout.WEST, giftSubTitleField);
		add(giftSubTitleLabel);
		
		// The inputs form one chain down the right column: anonymous field 12 px from the top,
		// title field 4 px below it, message area 4 px below that.
		sl.putConstraint(SpringLayout.NORTH, giftSubTitleField, spacer, SpringLayout.SOUTH, anonymousUserNameField);
		sl.putConstraint(SpringLayout.WEST, giftSubTitleField, middle, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, giftSubTitleField, right, SpringLayout.EAST, this);
		add(giftSubTitleField);
		
		JLabel giftSubMessageLabel = new JLabel("Gift-sub Message");
		sl.putConstraint(SpringLayout.NORTH, giftSubMessageLabel, spacer, SpringLayout.NORTH, giftSubMessageArea);
		sl.putConstraint(SpringLayout.WEST, giftSubMessageLabel, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, giftSubMessageLabel, -spacer, SpringLayout.WEST, giftSubMessageArea);
		add(giftSubMessageLabel);
		
		// Takes a JLabel's border and background so the help text looks like a label instead of an
		// input box.
		JTextArea infoArea = new JTextArea();
		infoArea.setBorder(new JLabel().getBorder());
		infoArea.setBackground(new JLabel().getBackground());
		infoArea.setWrapStyleWord(true);
		infoArea.setLineWrap(true);
		infoArea.setText("This message will be printed at the bottom of the Receipt.\nLeave it empty and nothing will be printed.\n\n"
				+ "You can use the [name] tag to include the Twitch name of the person that is giving the Subscription away.\n\n"
				+ "You can use the [recname] tag to include the Twitch name of the person that is receiving the Gift subscription.\n\n"
				+ "You can use the [addedmonths] tag to display the amount of months that this person has subscribed.\n\n"
				+ "You can use the [subplan] tag to display the tier of the subscription");
		
		// The scroll pane lets the long help text scroll once the panel is too short to show it
		// whole.
		JScrollPane infoAreaPane = new JScrollPane(infoArea);
		infoAreaPane.setBorder(new JLabel().getBorder());
		
		// The help box fills the left column from just under the message label down to 12 px above
		// the reset button, so its height follows the panel's.
		sl.putConstraint(SpringLayout.NORTH, infoAreaPane, spacer, SpringLayout.SOUTH, giftSubMessageLabel);
		sl.putConstraint(SpringLayout.WEST, infoAreaPane, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, infoAreaPane, -spacer, SpringLayout.WEST, giftSubMessageArea);
		sl.putConstraint(SpringLayout.SOUTH, infoAreaPane, bottom, SpringLayout.NORTH, defaultSettingsButtons);
		add(infoAreaPane);
		
		sl.putConstraint(SpringLayout.NORTH, giftSubMessageArea, spacer, SpringLayout.SOUTH, giftSubTitleField);
		sl.putConstraint(SpringLayout.WEST, giftSubMessageArea, middle, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, giftSubMessageArea, right, SpringLayout.EAST, this);
		// Tied to the panel's south edge, the message area stretches down to use all the height
		// left in the right column.
		sl.putConstraint(SpringLayout.SOUTH, giftSubMessageArea, bottom, SpringLayout.SOUTH, this);
		add(giftSubMessageArea);
		
		sl.putConstraint(SpringLayout.WEST, defaultSettingsButtons, left, SpringLayout.WEST, this);
		// Only south and west are set, so the button keeps its preferred size in the bottom-left
		// corner; the help box's bottom edge is measured from this button's top.
		sl.putConstraint(SpringLayout.SOUTH, defaultSettingsButtons, bottom, SpringLayout.SOUTH, this);
		add(defaultSettingsButtons);
	}

	/**
	 * Returns the text exactly as typed, possibly empty.
	 */
	public String getAnonymousUsername() {
		return anonymousUserNameField.getText();
	}

	public void setAnonymousUsername(String anonymousUsername) {
		anonymousUserNameField.setText(anonymousUsername);
	}

	public String getGiftSubTitle() {
		return giftSubTitleField.getText();
	}

	public void setGiftSubTitle(String giftSubTitle) {
		giftSubTitleField.setText(giftSubTitle);
	}

	/**
	 * Tags such as [name] and [subplan] come back unreplaced; an empty string is the case the help
	 * text says prints nothing.
	 */
	public String getGiftSubMessage() {
		return giftSubMessageArea.getText();
	}

	public void setGiftSubMessage(String giftSubMessage) {
		giftSubMessageArea.setText(giftSubMessage);
	}
}
