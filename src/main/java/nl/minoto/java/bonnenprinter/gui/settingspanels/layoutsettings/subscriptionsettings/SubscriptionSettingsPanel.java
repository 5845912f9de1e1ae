/*
 * Builds the Swing form for the receipt printed on a new subscription: a receipt title, singular
 * and plural words for a month count, and a message template that uses the [name], [subplan] and
 * [addedmonths] tags, plus an enable checkbox and a reset button. The constructor first creates
 * the widgets with default text, then attaches the reset listener, then lays everything out with a
 * SpringLayout. That order matters because the last two steps use the fields created in the first.
 * Callers read and write the settings through getter and setter pairs that go straight to the
 * widgets' current state.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.subscriptionsettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.border.Border;

public class SubscriptionSettingsPanel extends JPanel
{

	private static final long serialVersionUID = -3702740868413199535L;

	/**
	 * The on/off choice that isEnableSubscriptions and setEnableSubscriptions read and write.
	 */
	private JCheckBox enableSubscriptionCheckbox;
	
	private JTextField subscriberTitleField;
	private JTextField singleMonthField;
	private JTextField pluralMonthsField;
	private JTextArea subMessageArea;
	
	/**
	 * Restores the four text widgets to the defaults; the checkbox is left as it is.
	 */
	private JButton defaultSettingsButtons;

	public SubscriptionSettingsPanel ()
	{
		// setupActionListeners and createLayout both use fields assigned here, so calling either
		// one first would throw a NullPointerException.
		initialize ();
		setupActionListeners ();
		createLayout ();
	}
	
	private void initialize ()
	{
		enableSubscriptionCheckbox = new JCheckBox ("Print Subscriptions, Re-Subs & Gift-Subs");	
		enableSubscriptionCheckbox.setToolTipText("Select this to Print Receipts on incoming Subscriptions, Re-Subs and Gift-Subs.");
		
		subscriberTitleField = new JTextField ();
		// These starting texts are the same literals the reset listener writes back, so a change
		// to a default must be made in both places.
		subscriberTitleField.setText("New Subscriber");
		subscriberTitleField.setToolTipText("Insert the Title for a Subscription that will appear on top of the Receipt");
		
		singleMonthField = new JTextField ();
		singleMonthField.setText("Month");
		
		pluralMonthsField = new JTextField ();
		pluralMonthsField.setText("Months");
		
		subMessageArea = new JTextArea ();
		// Borrows a fresh text field's border so the multi-line area looks like the single-line
		// fields above it.
		subMessageArea.setBorder(new JTextField().getBorder());
		subMessageArea.setLineWrap(true);
		subMessageArea.setWrapStyleWord(true);
		subMessageArea.setText("[name] has subscribed to a [subplan] for [addedmonths]");
		subMessageArea.setToolTipText("<HTML>This message will be printed at the bottom of the Receipt.<BR>Leave it empty and nothing will be printed.<BR>You can use the [name] tag to include the Twitch name of the person that is Subscribing to you.<BR>You can use the [addedmonths] to display the amount of months that this person has subscribed.<BR>You can use the [subplan] to display the tier of the subscription</HTML>");
		
		defaultSettingsButtons = new JButton ("Reset to Default");
	}

	private void setupActionListeners ()
	{
		defaultSettingsButtons.addActionListener (new ActionListener ()
		{
			
			@Override
			public void actionPerformed (ActionEvent e)
			{
				// Reset touches only text content, never the layout or the enable checkbox.
				subscriberTitleField.setText("New Subscriber");
				singleMonthField.setText("Month");
				pluralMonthsField.setText("Months");
				subMessageArea.setText("[name] has subscribed to a [subplan] for [addedmonths]");
				
			}
		});
	}
	
	private void createLayout ()
	{
		SpringLayout sl = new SpringLayout ();
		setLayout (sl);
		
		// Offsets are in pixels. bottom and right are negative because SpringLayout measures them
		// from the panel's SOUTH and EAST edges back inward. Fields start at middle = 224 from the
		// left edge, so the label column runs from 12 to 220 (224 minus spacer 4).
		int borderspace = 16;
		
		int top = 12;
		int bottom = - 12;
		int left = 12;
		int middle = 224;
		int right = - 12;
		
		int spacer = 4;
		
		Border titleBorder = BorderFactory.createTitledBorder ("New Subscriber Settings");
		Border spaceBorder = BorderFactory.createEmptyBorder (borderspace, borderspace, borderspace,
		                                                     borderspace);
		// In the compound border the 16-pixel empty margin sits outside the titled frame, so the
		// title line is inset from the panel edge.
		setBorder (BorderFactory.createCompoundBorder (spaceBorder, titleBorder));
		
		JLabel subTitleLabel = new JLabel ("Receipt Title");
		
		// Each label's top is tied to its own field's top plus 4 rather than to the row above, so
		// the label moves with its field. Its right edge stops 4 pixels short of the field.
		sl.putConstraint (SpringLayout.NORTH, subTitleLabel, spacer, SpringLayout.NORTH, subscriberTitleField);
		sl.putConstraint (SpringLayout.WEST, subTitleLabel, left, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.EAST, subTitleLabel, - spacer, SpringLayout.WEST, subscriberTitleField);
		
		add (subTitleLabel);
		
		
		// Only this first field is anchored to the panel top. Each later field hangs 4 pixels
		// below the previous one, so all rows shift together if one grows taller.
		sl.putConstraint (SpringLayout.NORTH, subscriberTitleField, top, SpringLayout.NORTH, this);
		sl.putConstraint (SpringLayout.WEST, subscriberTitleField, middle, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.EAST, subscriberTitleField, right, SpringLayout.EAST, this);
		
		add (subscriberTitleField);
		
		JLabel singleMonthLabel = new JLabel ("Single Month");
		
		sl.putConstraint (SpringLayout.NORTH, singleMonthLabel, spacer, SpringLayout.NORTH, singleMonthField);
		sl.putConstraint (SpringLayout.WEST, singleMonthLabel, left, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.EAST, singleMonthLabel, - spacer, SpringLayout.WEST, singleMonthField);
		
		add (singleMonthLabel);
		
		
		sl.putConstraint (SpringLayout.NORTH, singleMonthField, spacer, SpringLayout.SOUTH, subscriberTitleField);
		sl.putConstraint (SpringLayout.WEST, singleMonthField, middle, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.EAST, singleMonthField, right, SpringLayout.EAST, this);
		
		add (singleMonthField);
		
		JLabel pluralMonthLabel = new JLabel ("Multiple Months");
		
		sl.putConstraint (SpringLayout.NORTH, pluralMonthLabel, spacer, SpringLayout.NORTH, pluralMonthsField);
		sl.putConstraint (SpringLayout.WEST, pluralMonthLabel, left, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.EAST, pluralMonthLabel, - spacer, SpringLayout.WEST, pluralMonthsField);
		
		add (pluralMonthLabel);
		
		sl.putConstraint (SpringLayout.NORTH, pluralMonthsField, spacer, SpringLayout.SOUTH, singleMonthField);
		sl.putConstraint (SpringLayout.WEST, pluralMonthsField, middle, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.EAST, pluralMonthsField, right, SpringLayout.EAST, this);
		
		add (pluralMonthsField);
		
		JLabel subMessageLabel = new JLabel ("Sub Message");
		
		sl.putConstraint (SpringLayout.NORTH, subMessageLabel, spacer, SpringLayout.NORTH, subMessageArea);
		sl.putConstraint (SpringLayout.WEST, subMessageLabel, left, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.EAST, subMessageLabel, - spacer, SpringLayout.WEST, subMessageArea);
		
		add (subMessageLabel);
		
		// Help text styled with a label's border and background so it blends into the panel. Word
		// wrap keeps the sentences inside the narrow label column.
		JTextArea infoArea = new JTextArea ();
		infoArea.setBorder (new JLabel().getBorder());
		infoArea.setBackground(new JLabel().getBackground());
		infoArea.setWrapStyleWord (true);
		infoArea.setLineWrap (true);
		infoArea.setText("This message will be printed at the bottom of the Receipt.\n" +
		"Leave it empty and nothing will be printed.\n" +
		"\n" +
		"You can use the [name] tag to include the Twitch name of the person that is Subscribing to you.\n" +
		"\n" +
		"You can use the [addedmonths] tag to display the amount of months that this person has subscribed.\n" +
		"\n" +
		"You can use the [subplan] tag to display the tier of the subscription");
		
		JScrollPane infoAreaPane = new JScrollPane (infoArea);
		
		infoAreaPane.setBorder(new JLabel().getBorder());
		sl.putConstraint (SpringLayout.NORTH, infoAreaPane, spacer, SpringLayout.SOUTH, subMessageLabel);
		sl.putConstraint (SpringLayout.WEST, infoAreaPane, left, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.EAST, infoAreaPane, - spacer, SpringLayout.WEST, subMessageArea);
		// The help pane fills the label column from just below the Sub Message label down to 12
		// pixels above the reset button. Its height is whatever space is left, and the scroll pane
		// handles text that does not fit.
		sl.putConstraint (SpringLayout.SOUTH, infoAreaPane, bottom, SpringLayout.NORTH, defaultSettingsButtons);

		add (infoAreaPane);
			
		sl.putConstraint (SpringLayout.NORTH, subMessageArea, spacer, SpringLayout.SOUTH, pluralMonthsField);
		sl.putConstraint (SpringLayout.WEST, subMessageArea, middle, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.EAST, subMessageArea, right, SpringLayout.EAST, this);
		// The message area stretches down to 12 pixels above the panel's bottom, so it takes all
		// the leftover height in the right-hand column.
		sl.putConstraint (SpringLayout.SOUTH, subMessageArea, bottom, SpringLayout.SOUTH, this);
		
		add (subMessageArea);
		
		
		sl.putConstraint (SpringLayout.WEST, defaultSettingsButtons, left, SpringLayout.WEST, this);
		// With only WEST and SOUTH constraints, the button keeps its preferred size in the
		// bottom-left corner.
		sl.putConstraint (SpringLayout.SOUTH, defaultSettingsButtons, bottom, SpringLayout.SOUTH, this);
		
		add (defaultSettingsButtons);
	}

	/**
	 * Reports the checkbox selection at the moment of the call.
	 */
	public boolean isEnableSubscriptions ()
	{
		return enableSubscriptionCheckbox.isSelected ();
	}

	public void setEnableSubscriptions (boolean enableSubscriptions)
	{
		enableSubscriptionCheckbox.setSelected (enableSubscriptions);
	}

	/**
	 * These accessors read or write the widget text directly. A returned value therefore includes
	 * any edits the user has typed, and a setter overwrites them.
	 */
	public String getSubscriberTitle ()
	{
		return subscriberTitleField.getText ();
	}

	public void setSubscriberTitle (String subscriberTitle)
	{
		this.subscriberTitleField.setText (subscriberTitle);
	}
	
	public String getSingleMonth()
	{
		return singleMonthField.getText();
	}
	
	public void setSingleMonth (String monthSingle)
	{
		this.singleMonthField.setText(monthSingle);
	}

	public String getPluralMonth()
	{
		return pluralMonthsField.getText();
	}
	
	public void setPluralMonth (String monthPlural)
	{
		this.pluralMonthsField.setText(monthPlural);
	}
	
	public String getSubMessage ()
	{
		return subMessageArea.getText ();
	}

	public void setSubMessage (String subMessage)
	{
		this.subMessageArea.setText (subMessage);
	}
}
