/*
 * Builds the Swing panel for the re-subscription receipt texts: a title printed at the top and a
 * duration message printed between the name and the message. initialize must run before
 * setupActionListeners and createLayout, which use the components it creates. Both texts start at
 * defaults that the reset button restores, and the getters return the raw text with tags such as
 * [totalmonths] and [addedmonths] still in place. A help box in the left column lists the tags.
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

public class ReSubscriptionSettingsPanel extends JPanel{

	private static final long serialVersionUID = -3995326732487898927L;

	private JTextField resubTitleField;
	/**
	 * Multi-line duration template; its help text says an empty value prints nothing.
	 */
	private JTextArea resubAmountArea;
	private JButton defaultSettingsButtons;
	
	
	
	public ReSubscriptionSettingsPanel() {
		super();
		initialize();
		setupActionListeners();
		createLayout();
	}
	
	private void initialize() {
		resubTitleField = new JTextField();
		resubTitleField.setText("Re-Sub!!!");
		resubTitleField.setToolTipText("Insert the Title for a Re-Subscription that will appear on top of the Receipt");
		
		resubAmountArea = new JTextArea();
		resubAmountArea.setWrapStyleWord(true);
		resubAmountArea.setLineWrap(true);
		// Copying a fresh JTextField's border gives the area the same outline as the title field
		// above it.
		resubAmountArea.setBorder(new JTextField().getBorder());
		resubAmountArea.setToolTipText("<HTML>This message will be printed between the name and the message of the Receipt.<BR>Leave it empty and nothing will be printed.<BR>"
				+ "You can use the [name] tag to include the Twitch name of the person that is Re-Subscribing to you.<BR>"
				+ "You can use the [addedmonths] to display the amount of months that the person has subscribed to."
				+ "<BR>You can use the [totalmonths] to display the total amount of months that this person has been subscribed to."
				+ "<BR>You can use the [subplan] to display the tier of the subscription</HTML>");
		resubAmountArea.setText("[name] has a total of [totalmonths] and added another [addedmonths] to his [subplan] subscription!!!");
		
		defaultSettingsButtons = new JButton("Reset to Default");
	}

	private void setupActionListeners() {
		defaultSettingsButtons.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Both strings repeat the defaults from initialize; changing only one copy makes a
				// reset differ from a freshly built panel.
				resubTitleField.setText("Re-Sub!!!");
				resubAmountArea.setText("[name] has a total of [totalmonths] and added another [addedmonths] to his [subplan] subscription!!!");
			}
		});
	}

	private void createLayout() {
		SpringLayout sl = new SpringLayout();
		setLayout(sl);
		
		// Pixel grid shared with the other settings panels: labels span x 12 to 220, inputs start
		// at 224, neighbours sit 4 px apart, and right and bottom are negative so they measure
		// inward from the east and south edges.
		final int borderspace = 16;
		
		final int top = 12;
		final int bottom = -12;
		
		final int left = 12;
		final int middle = 224;
		final int right = -12;
		
		final int spacer = 4;
		
		Border titleBorder = BorderFactory.createTitledBorder("Re-Subscriber Settings");
		Border spaceBorder = BorderFactory.createEmptyBorder(borderspace, borderspace, borderspace, borderspace);
		setBorder(BorderFactory.createCompoundBorder(spaceBorder, titleBorder));
		
		JLabel reSubTitleLabel = new JLabel("Receipt Title");
		// Starting the label 4 px below its field's top keeps the two texts on one line.
		sl.putConstraint(SpringLayout.NORTH, reSubTitleLabel, spacer, SpringLayout.NORTH, resubTitleField);
		sl.putConstraint(SpringLayout.WEST, reSubTitleLabel, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, reSubTitleLabel, -spacer, SpringLayout.WEST, resubTitleField);
		add(reSubTitleLabel);

		sl.putConstraint(SpringLayout.NORTH, resubTitleField, top, SpringLayout.NORTH, this);
		sl.putConstraint(SpringLayout.WEST, resubTitleField, middle, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, resubTitleField, right, SpringLayout.EAST, this);
		add(resubTitleField);
		
		JLabel resubAmountLabel = new JLabel("Duration Message");
		sl.putConstraint(SpringLayout.NORTH, resubAmountLabel, spacer, SpringLayout.NORTH, resubAmountArea);
		sl.putConstraint(SpringLayout.WEST, resubAmountLabel, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, resubAmountLabel, -spacer, SpringLayout.WEST, resubAmountArea);
		add(resubAmountLabel);

		JTextArea infoArea = new JTextArea();
		infoArea.setBorder(new JLabel().getBorder());
		infoArea.setBackground(new JLabel().getBackground());
		infoArea.setWrapStyleWord(true);
		infoArea.setLineWrap(true);
		infoArea.setText("This message will be printed between the name and the message of the Receipt.\nLeave it empty and nothing will be printed.\n\n"
				+ "You can use the [name] tag to include the Twitch name of the person that is Re-Subscribing to you.\n\n"
				+ "You can use the [addedmonths] tag to display the amount of months that this person has subscribed.\n\n"
				+ "You can use the [totalmonths] to display the total amount of months that this person has been subscribed to.\n\n"
				+ "You can use the [subplan] tag to display the tier of the subscription");
		
		JScrollPane infoAreaPane = new JScrollPane(infoArea);
		infoAreaPane.setBorder(new JLabel().getBorder());
		
		// The help box runs from under the duration label to 12 px above the reset button, taking
		// whatever height the left column has left.
		sl.putConstraint(SpringLayout.NORTH, infoAreaPane, spacer, SpringLayout.SOUTH, resubAmountLabel);
		sl.putConstraint(SpringLayout.WEST, infoAreaPane, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, infoAreaPane, -spacer, SpringLayout.WEST, resubAmountArea);
		sl.putConstraint(SpringLayout.SOUTH, infoAreaPane, bottom, SpringLayout.NORTH, defaultSettingsButtons);
		add(infoAreaPane);
		
		// Hung 4 px under the title field and tied to the panel's bottom, the duration area
		// stretches with the panel's height.
		sl.putConstraint(SpringLayout.NORTH, resubAmountArea, spacer, SpringLayout.SOUTH, resubTitleField);
		sl.putConstraint(SpringLayout.WEST, resubAmountArea, middle, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, resubAmountArea, right, SpringLayout.EAST, this);
		sl.putConstraint(SpringLayout.SOUTH, resubAmountArea, bottom, SpringLayout.SOUTH, this);
		add(resubAmountArea);
		
		sl.putConstraint(SpringLayout.WEST, defaultSettingsButtons, left, SpringLayout.WEST, this);
		// The button keeps its preferred size, 12 px in from the bottom-left corner, and the help
		// box above ends relative to its top.
		sl.putConstraint(SpringLayout.SOUTH, defaultSettingsButtons, bottom, SpringLayout.SOUTH, this);
		add(defaultSettingsButtons);
	}

	public String getResubTitle() {
		return resubTitleField.getText();
	}

	public void setResubTitle(String resubTitle) {
		// JTextComponent.setText treats null like an empty string, so passing null clears the
		// title.
		resubTitleField.setText(resubTitle);;
	}

	/**
	 * Returns the template as typed, tags unreplaced and possibly empty.
	 */
	public String getResubAmountMessage() {
		return resubAmountArea.getText();
	}

	public void setResubAmountMessage(String resubAmountMessage) {
		resubAmountArea.setText(resubAmountMessage);
	}
}
