/*
 * A Swing settings panel that lets the user edit the texts printed on receipts for new
 * subscriptions, re-subscriptions and gift subscriptions, plus the names of three subscription
 * tiers. The constructor builds a four-tab pane, fills each tab with labelled inputs in a grid,
 * and keeps the inputs in fields. The getter and setter pairs read and write those components'
 * text directly, so no separate copy of the settings exists and a getter always returns what is
 * currently shown or typed. The templates keep tags such as [name] as plain text; nothing in this
 * class replaces them.
 */
package nl.minoto.java.bonnenprinter.deprecated.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * A panel that is both the editor and the store of these settings: callers load values through the
 * setters and read them back through the getters, and the component contents are the only state.
 */
public class SubscriberSettingsPanel_DEPRECATED extends JPanel {
	
	/**
	 * A fixed serialization id so that serialized instances stay compatible when the class is
	 * recompiled.
	 */
	private static final long serialVersionUID = 3984226179505394029L;
	/**
	 * The only boolean setting, exposed through isEnableSubscriptions and setEnableSubscriptions.
	 */
	private JCheckBox enableSubscriptionCheckbox;
	private JTextField subscriberTitleField;
	private JTextField singleMonthField;
	private JTextField pluralMonthsField;
	/**
	 * A multi-line template for new subscriptions; it grows to fill the leftover space of its tab.
	 */
	private JTextArea subMessageArea;
	private JTextField resubTitleField;
	/**
	 * A multi-line template for re-subscriptions; its tooltip describes it as printed between the
	 * name and the message.
	 */
	private JTextArea resubAmountArea;
	/**
	 * Placed on the Gift Subs tab, although its tooltip also names anonymous cheers.
	 */
	private JTextField anonymousUserNameField;
	private JTextField giftSubTitleField;
	private JTextArea giftSubMessageArea;
	/**
	 * The three tier fields get no default text, unlike the other inputs, so their getters return
	 * an empty string until a setter or the user fills them.
	 */
	private JTextField subTier1TextField;
	private JTextField subTier2TextField;
	private JTextField subTier3TextField;
	
	public SubscriberSettingsPanel_DEPRECATED() {
		
		// The outer grid has one real cell of at least 450 by 300 pixels for the tab pane. Its
		// weight is 0 and the trailing entries carry Double.MIN_VALUE, so when the panel grows the
		// surplus goes to an empty column and row instead of stretching the tabs.
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[]{450, 0};
		gridBagLayout.rowHeights = new int[]{300, 0};
		gridBagLayout.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gridBagLayout.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		setLayout(gridBagLayout);
		
		JTabbedPane tabbedPane = new JTabbedPane(SwingConstants.TOP);
		
		JPanel subPanel = new JPanel();
		// A 15-pixel margin on every side; one EmptyBorder instance is shared by all four tab
		// panels, which works because an empty border holds no per-component state.
		int space = 15;
		Border subtitleBorder = BorderFactory.createTitledBorder("New Subscription Settings");
		Border reSubtitleBorder = BorderFactory.createTitledBorder("Re-Subscription Settings");
		Border giftSubtitleBorder = BorderFactory.createTitledBorder("Gift Subscription Settings");
		Border subTiertitleBorder = BorderFactory.createTitledBorder("Subscription Tier Names");
		
		Border spaceBorder = BorderFactory.createEmptyBorder(space, space, space, space);
		// The empty border is outermost and the titled border inside it, so each titled frame sits
		// 15 pixels in from the tab edge.
		subPanel.setBorder(BorderFactory.createCompoundBorder(spaceBorder, subtitleBorder));
		// Tabs are indexed in the order of the addTab calls: Subscriptions 0, Re Subs 1, Gift Subs
		// 2, Subscription Tiers 3.
		tabbedPane.addTab("Subscriptions", null, subPanel, null);
		GridBagLayout gbl_subPanel = new GridBagLayout();
		// Two columns, the label column at least 72 pixels wide, both with weight 1 so they share
		// extra width; only row 5, the message area, has vertical weight, so the rows above keep
		// their natural height.
		gbl_subPanel.columnWidths = new int[]{72, 0, 0};
		gbl_subPanel.rowHeights = new int[]{0, 0, 0, 0, 0, 0, 0};
		gbl_subPanel.columnWeights = new double[]{1.0, 1.0, Double.MIN_VALUE};
		gbl_subPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 1.0, Double.MIN_VALUE};
		subPanel.setLayout(gbl_subPanel);
		
		enableSubscriptionCheckbox = new JCheckBox("Print Subscriptions, Re-Subs & Gift-Subs");
		enableSubscriptionCheckbox.setToolTipText("Select this to Print Receipts on incoming Subscriptions, Re-Subs and Gift-Subs.");
		GridBagConstraints gbc_enableSubscriptionCheckbox = new GridBagConstraints();
		gbc_enableSubscriptionCheckbox.anchor = GridBagConstraints.FIRST_LINE_START;
		// Spanning both columns keeps the long checkbox text from widening the label column.
		gbc_enableSubscriptionCheckbox.gridwidth = 2;
		gbc_enableSubscriptionCheckbox.insets = new Insets(0, 0, 5, 0);
		gbc_enableSubscriptionCheckbox.gridx = 0;
		gbc_enableSubscriptionCheckbox.gridy = 0;
		subPanel.add(enableSubscriptionCheckbox, gbc_enableSubscriptionCheckbox);
		
		JLabel titleLabel = new JLabel("Receipt Title");
		GridBagConstraints gbc_titleLabel = new GridBagConstraints();
		gbc_titleLabel.insets = new Insets(0, 0, 5, 5);
		gbc_titleLabel.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc_titleLabel.gridx = 0;
		gbc_titleLabel.gridy = 1;
		subPanel.add(titleLabel, gbc_titleLabel);
		
		subscriberTitleField = new JTextField();
		// The default texts here and below are only initial values; a later setter call replaces
		// them.
		subscriberTitleField.setText("New Subscriber");
		subscriberTitleField.setToolTipText("Insert the Title for a Subscription that will appear on top of the Receipt");
		GridBagConstraints gbc_subscriberTitleField = new GridBagConstraints();
		gbc_subscriberTitleField.insets = new Insets(0, 0, 5, 0);
		// Horizontal fill stretches the field across column 1, so its setColumns(10) width acts
		// only as the preferred size.
		gbc_subscriberTitleField.fill = GridBagConstraints.HORIZONTAL;
		gbc_subscriberTitleField.gridx = 1;
		gbc_subscriberTitleField.gridy = 1;
		subPanel.add(subscriberTitleField, gbc_subscriberTitleField);
		subscriberTitleField.setColumns(10);
		
		JLabel singleMonthLabel = new JLabel("Single Month");
		GridBagConstraints gbc_singleMonthLabel = new GridBagConstraints();
		gbc_singleMonthLabel.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc_singleMonthLabel.insets = new Insets(0, 0, 5, 5);
		gbc_singleMonthLabel.gridx = 0;
		gbc_singleMonthLabel.gridy = 2;
		subPanel.add(singleMonthLabel, gbc_singleMonthLabel);
		
		singleMonthField = new JTextField();
		singleMonthField.setText("Month");
		GridBagConstraints gbc_singleMonthField = new GridBagConstraints();
		gbc_singleMonthField.insets = new Insets(0, 0, 5, 0);
		gbc_singleMonthField.fill = GridBagConstraints.HORIZONTAL;
		gbc_singleMonthField.gridx = 1;
		gbc_singleMonthField.gridy = 2;
		subPanel.add(singleMonthField, gbc_singleMonthField);
		singleMonthField.setColumns(10);
		
		JLabel multipleMonthsLabel = new JLabel("Multiple Months");
		GridBagConstraints gbc_multipleMonthsLabel = new GridBagConstraints();
		gbc_multipleMonthsLabel.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc_multipleMonthsLabel.insets = new Insets(0, 0, 5, 5);
		gbc_multipleMonthsLabel.gridx = 0;
		gbc_multipleMonthsLabel.gridy = 3;
		subPanel.add(multipleMonthsLabel, gbc_multipleMonthsLabel);
		
		pluralMonthsField = new JTextField();
		pluralMonthsField.setText("Months");
		pluralMonthsField.setToolTipText("");
		GridBagConstraints gbc_pluralMonthsField = new GridBagConstraints();
		gbc_pluralMonthsField.insets = new Insets(0, 0, 5, 0);
		gbc_pluralMonthsField.fill = GridBagConstraints.HORIZONTAL;
		gbc_pluralMonthsField.gridx = 1;
		gbc_pluralMonthsField.gridy = 3;
		subPanel.add(pluralMonthsField, gbc_pluralMonthsField);
		pluralMonthsField.setColumns(10);
		
		JLabel newSubLabel = new JLabel("Custom Message by New Subscription");
		GridBagConstraints gbc_newSubLabel = new GridBagConstraints();
		// Spanning both columns with no anchor centres this heading over the whole tab.
		gbc_newSubLabel.insets = new Insets(0, 0, 5, 0);
		gbc_newSubLabel.gridwidth = 2;
		gbc_newSubLabel.gridx = 0;
		gbc_newSubLabel.gridy = 4;
		subPanel.add(newSubLabel, gbc_newSubLabel);
		
		subMessageArea = new JTextArea();
		// The bracketed tags match those listed in the tooltip; this panel stores them unchanged
		// for whatever formats the receipt.
		subMessageArea.setText("[name] has subscribed to a [subplan] for [addedmonths]");
		subMessageArea.setToolTipText(
			"<HTML>This message will be printed at the bottom of the Receipt." +
			"<BR>Leave it empty and nothing will be printed." +
			"<BR>You can use the [name] tag to include the Twitch name of the person that is Subscribing to you." +
			"<BR>You can use the [addedmonths] to display the amount of months that this person has subscribed." +
			"<BR>You can use the [subplan] to display the tier of the subscription</HTML>");
		GridBagConstraints gbc_subMessageArea = new GridBagConstraints();
		gbc_subMessageArea.gridwidth = 2;
		// Filling both ways in the only weighted row lets the area absorb all spare height and
		// width of the tab.
		gbc_subMessageArea.fill = GridBagConstraints.BOTH;
		gbc_subMessageArea.gridx = 0;
		gbc_subMessageArea.gridy = 5;
		subPanel.add(subMessageArea, gbc_subMessageArea);
		// The tab pane goes into the outer cell (0,0) before its other tabs are populated; tabs
		// added afterwards still appear, so this order carries no meaning.
		GridBagConstraints gbc_tabbedPane = new GridBagConstraints();
		gbc_tabbedPane.fill = GridBagConstraints.BOTH;
		gbc_tabbedPane.gridx = 0;
		gbc_tabbedPane.gridy = 0;
		add(tabbedPane, gbc_tabbedPane);
		
		JPanel reSubPanel = new JPanel();
		reSubPanel.setBorder(BorderFactory.createCompoundBorder(spaceBorder, reSubtitleBorder));
		tabbedPane.addTab("Re Subs", null, reSubPanel, null);
		GridBagLayout gbl_reSubPanel = new GridBagLayout();
		// Same scheme as the first tab with a 58-pixel minimum label column; row 2 holds the
		// message area and is the only row with vertical weight.
		gbl_reSubPanel.columnWidths = new int[]{58, 0, 0};
		gbl_reSubPanel.rowHeights = new int[]{0, 0, 0, 0};
		gbl_reSubPanel.columnWeights = new double[]{1.0, 1.0, Double.MIN_VALUE};
		gbl_reSubPanel.rowWeights = new double[]{0.0, 0.0, 1.0, Double.MIN_VALUE};
		reSubPanel.setLayout(gbl_reSubPanel);
		
		JLabel resubTitleLabel = new JLabel("Re-Sub Title");
		GridBagConstraints gbc_resubTitleLabel = new GridBagConstraints();
		gbc_resubTitleLabel.insets = new Insets(0, 0, 5, 5);
		// LINE_START centres this label vertically beside its field, whereas the other tabs pin
		// labels to the top-left with FIRST_LINE_START.
		gbc_resubTitleLabel.anchor = GridBagConstraints.LINE_START;
		gbc_resubTitleLabel.gridx = 0;
		gbc_resubTitleLabel.gridy = 0;
		reSubPanel.add(resubTitleLabel, gbc_resubTitleLabel);
		
		resubTitleField = new JTextField();
		resubTitleField.setText("Re-Sub!!!");
		resubTitleField.setToolTipText("Insert the Title for a Re-Subscription that will appear on top of the Receipt");
		GridBagConstraints gbc_resubTitleField = new GridBagConstraints();
		gbc_resubTitleField.insets = new Insets(0, 0, 5, 0);
		gbc_resubTitleField.fill = GridBagConstraints.HORIZONTAL;
		gbc_resubTitleField.gridx = 1;
		gbc_resubTitleField.gridy = 0;
		reSubPanel.add(resubTitleField, gbc_resubTitleField);
		resubTitleField.setColumns(10);
		
		JLabel amountLabel = new JLabel("Duration Message");
		GridBagConstraints gbc_amountLabel = new GridBagConstraints();
		gbc_amountLabel.insets = new Insets(0, 0, 5, 0);
		gbc_amountLabel.gridwidth = 2;
		gbc_amountLabel.gridx = 0;
		gbc_amountLabel.gridy = 1;
		reSubPanel.add(amountLabel, gbc_amountLabel);
		
		resubAmountArea = new JTextArea();
		resubAmountArea.setToolTipText("<HTML>This message will be printed between the name and the message of the Receipt." +
				"<BR>Leave it empty and nothing will be printed." +
				"<BR>You can use the [name] tag to include the Twitch name of the person that is Re-Subscribing to you." +
				"<BR>You can use the [addedmonths] to display the amount of months that the person has subscribed to." +
				"<BR>You can use the [totalmonths] to display the total amount of months that this person has been subscribed to." +
				"<BR>You can use the [subplan] to display the tier of the subscription</HTML>");
		// Besides [name], [addedmonths] and [subplan], this template uses [totalmonths], the one
		// tag the tooltip lists only for re-subscriptions.
		resubAmountArea.setText("[name] has a total of [totalmonths] and added another [addedmonths] to his [subplan] subscription!!!");
		GridBagConstraints gbc_resubAmountArea = new GridBagConstraints();
		gbc_resubAmountArea.gridwidth = 2;
		// A 5-pixel right inset keeps the area off the frame edge; the same inset is used for the
		// gift message area.
		gbc_resubAmountArea.insets = new Insets(0, 0, 0, 5);
		gbc_resubAmountArea.fill = GridBagConstraints.BOTH;
		gbc_resubAmountArea.gridx = 0;
		gbc_resubAmountArea.gridy = 2;
		reSubPanel.add(resubAmountArea, gbc_resubAmountArea);
		
		JPanel giftSubPanel = new JPanel();
		giftSubPanel.setBorder(BorderFactory.createCompoundBorder(spaceBorder, giftSubtitleBorder));
		tabbedPane.addTab("Gift Subs", null, giftSubPanel, null);
		GridBagLayout gbl_giftSubPanel = new GridBagLayout();
		// The gift grid has no trailing Double.MIN_VALUE column; both columns weigh 1, so extra
		// width is shared between labels and fields, and the field column is at least 100 pixels
		// wide.
		gbl_giftSubPanel.columnWidths = new int[]{0, 100};
		gbl_giftSubPanel.rowHeights = new int[]{0, 0, 0, 0, 0};
		gbl_giftSubPanel.columnWeights = new double[]{1.0, 1.0};
		// Row 3, the gift message area, is the only weighted row, so it takes the spare height.
		gbl_giftSubPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 1.0, Double.MIN_VALUE};
		giftSubPanel.setLayout(gbl_giftSubPanel);
		
		JLabel anonymousNameLabel = new JLabel("Anonymous Name");
		GridBagConstraints gbc_anonymousNameLabel = new GridBagConstraints();
		gbc_anonymousNameLabel.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc_anonymousNameLabel.insets = new Insets(0, 0, 5, 5);
		gbc_anonymousNameLabel.gridx = 0;
		gbc_anonymousNameLabel.gridy = 0;
		giftSubPanel.add(anonymousNameLabel, gbc_anonymousNameLabel);
		
		anonymousUserNameField = new JTextField();
		anonymousUserNameField.setToolTipText("Insert a name of choice when you get an anonymous cheer or Gift Sub");
		anonymousUserNameField.setText("Anonymous");
		// Here the column count is set before the field is added; the order has no effect on
		// layout.
		anonymousUserNameField.setColumns(10);
		GridBagConstraints gbc_anonymousUserNameField = new GridBagConstraints();
		gbc_anonymousUserNameField.insets = new Insets(0, 0, 5, 0);
		gbc_anonymousUserNameField.fill = GridBagConstraints.HORIZONTAL;
		gbc_anonymousUserNameField.gridx = 1;
		gbc_anonymousUserNameField.gridy = 0;
		giftSubPanel.add(anonymousUserNameField, gbc_anonymousUserNameField);
		
		JLabel giftSubTitleLabel = new JLabel("Gift Sub Title");
		GridBagConstraints gbc_giftSubTitleLabel = new GridBagConstraints();
		gbc_giftSubTitleLabel.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc_giftSubTitleLabel.insets = new Insets(0, 0, 5, 5);
		gbc_giftSubTitleLabel.gridx = 0;
		gbc_giftSubTitleLabel.gridy = 1;
		giftSubPanel.add(giftSubTitleLabel, gbc_giftSubTitleLabel);
		
		giftSubTitleField = new JTextField();
		giftSubTitleField.setToolTipText("Insert the Title for a Gift Subscription that will appear on top of the Receipt");
		giftSubTitleField.setText("Gift Subscription!!!");
		GridBagConstraints gbc_giftSubTitleField = new GridBagConstraints();
		gbc_giftSubTitleField.insets = new Insets(0, 0, 5, 0);
		gbc_giftSubTitleField.fill = GridBagConstraints.HORIZONTAL;
		gbc_giftSubTitleField.gridx = 1;
		gbc_giftSubTitleField.gridy = 1;
		giftSubPanel.add(giftSubTitleField, gbc_giftSubTitleField);
		giftSubTitleField.setColumns(10);
		
		JLabel giftSubMessageLabel = new JLabel("Gift Subscription Message");
		GridBagConstraints gbc_giftSubMessageLabel = new GridBagConstraints();
		gbc_giftSubMessageLabel.insets = new Insets(0, 0, 5, 0);
		gbc_giftSubMessageLabel.gridwidth = 2;
		gbc_giftSubMessageLabel.gridx = 0;
		gbc_giftSubMessageLabel.gridy = 2;
		giftSubPanel.add(giftSubMessageLabel, gbc_giftSubMessageLabel);
		
		giftSubMessageArea = new JTextArea();
		giftSubMessageArea.setToolTipText(
			"<HTML>This message will be printed at the bottom of the Receipt." +
			"<BR>Leave it empty and nothing will be printed." +
			"<BR>You can use the [name] tag to include the Twitch name of the person that is giving the Subscription away." +
			"<BR>You can use the [recname] tag to include the Twitch name of the person that is receiving the Gift subscription." +
			"<BR>You can use the [addedmonths] to display the amount of months that the person has subscribed to." +
			"<BR>You can use the [subplan] to display the tier of the subscription</HTML>");
		// The gift template adds [recname] for the receiving user next to [name] for the giver.
		giftSubMessageArea.setText("[name] has gifted a [subplan] to [recname] for [addedMonths]");
		GridBagConstraints gbc_giftSubMessageArea = new GridBagConstraints();
		gbc_giftSubMessageArea.gridwidth = 2;
		gbc_giftSubMessageArea.insets = new Insets(0, 0, 0, 5);
		gbc_giftSubMessageArea.fill = GridBagConstraints.BOTH;
		gbc_giftSubMessageArea.gridx = 0;
		gbc_giftSubMessageArea.gridy = 3;
		giftSubPanel.add(giftSubMessageArea, gbc_giftSubMessageArea);
		
		JPanel subTierPanel = new JPanel();
		subTierPanel.setBorder(BorderFactory.createCompoundBorder(spaceBorder, subTiertitleBorder));
		tabbedPane.addTab("Subscription Tiers", null, subTierPanel, null);
		GridBagLayout gbl_subTierPanel = new GridBagLayout();
		// Column 0 has weight 0 so the tier labels keep their width while column 1 takes the
		// extra; no real row has vertical weight, so spare height goes to the empty trailing row
		// and the content stays at the top.
		gbl_subTierPanel.columnWidths = new int[]{0, 0, 0};
		gbl_subTierPanel.rowHeights = new int[]{0, 0, 0, 0, 0, 0, 0};
		gbl_subTierPanel.columnWeights = new double[]{0.0, 1.0, Double.MIN_VALUE};
		gbl_subTierPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		subTierPanel.setLayout(gbl_subTierPanel);
		
		// Rows 0 and 1 hold the intro and instructions; row 2 has no component and a height of 0,
		// so it takes no space, and the tier inputs start at row 3.
		JLabel introLabel = new JLabel("Please Enter the names that you assigned to your Subscription tiers.");
		GridBagConstraints gbc_introLabel = new GridBagConstraints();
		gbc_introLabel.gridwidth = 2;
		gbc_introLabel.anchor = GridBagConstraints.WEST;
		gbc_introLabel.insets = new Insets(0, 0, 5, 0);
		gbc_introLabel.gridx = 0;
		gbc_introLabel.gridy = 0;
		subTierPanel.add(introLabel, gbc_introLabel);
		
		// The html markup makes the JLabel render the instructions on three lines at the <br>
		// breaks.
		JLabel subTierInstructionLabel = new JLabel("<html>Go to your Creator Dasboard <br>Go to Settings in the left menu. and click on Affiliate.<br>Find and click on Subscription names and copy those in the input fields below.</html>");
		GridBagConstraints gbc_subTierInstructionLabel = new GridBagConstraints();
		gbc_subTierInstructionLabel.anchor = GridBagConstraints.WEST;
		gbc_subTierInstructionLabel.gridwidth = 2;
		gbc_subTierInstructionLabel.insets = new Insets(0, 0, 5, 0);
		gbc_subTierInstructionLabel.gridx = 0;
		gbc_subTierInstructionLabel.gridy = 1;
		subTierPanel.add(subTierInstructionLabel, gbc_subTierInstructionLabel);
		
		JLabel tier1Label = new JLabel("Tier 1 Subscription Name");
		GridBagConstraints gbc_tier1Label = new GridBagConstraints();
		gbc_tier1Label.insets = new Insets(0, 0, 5, 5);
		// EAST anchors each tier label against the right of its cell so the labels line up next to
		// their fields.
		gbc_tier1Label.anchor = GridBagConstraints.EAST;
		gbc_tier1Label.gridx = 0;
		gbc_tier1Label.gridy = 3;
		subTierPanel.add(tier1Label, gbc_tier1Label);
		
		subTier1TextField = new JTextField();
		GridBagConstraints gbc_subTier1TextField = new GridBagConstraints();
		gbc_subTier1TextField.insets = new Insets(0, 0, 5, 0);
		gbc_subTier1TextField.fill = GridBagConstraints.HORIZONTAL;
		gbc_subTier1TextField.gridx = 1;
		gbc_subTier1TextField.gridy = 3;
		subTierPanel.add(subTier1TextField, gbc_subTier1TextField);
		subTier1TextField.setColumns(10);
		
		JLabel tier2Label = new JLabel("Tier 2 Subscription Name");
		GridBagConstraints gbc_tier2Label = new GridBagConstraints();
		gbc_tier2Label.insets = new Insets(0, 0, 5, 5);
		gbc_tier2Label.anchor = GridBagConstraints.EAST;
		gbc_tier2Label.gridx = 0;
		gbc_tier2Label.gridy = 4;
		subTierPanel.add(tier2Label, gbc_tier2Label);
		
		subTier2TextField = new JTextField();
		subTier2TextField.setColumns(10);
		GridBagConstraints gbc_subTier2TextField = new GridBagConstraints();
		gbc_subTier2TextField.insets = new Insets(0, 0, 5, 0);
		gbc_subTier2TextField.fill = GridBagConstraints.HORIZONTAL;
		gbc_subTier2TextField.gridx = 1;
		gbc_subTier2TextField.gridy = 4;
		subTierPanel.add(subTier2TextField, gbc_subTier2TextField);
		
		JLabel tier3Label = new JLabel("Tier 3 Subscription Name");
		GridBagConstraints gbc_tier3Label = new GridBagConstraints();
		// The last row drops the bottom gap, and its field has no insets at all.
		gbc_tier3Label.insets = new Insets(0, 0, 0, 5);
		gbc_tier3Label.anchor = GridBagConstraints.EAST;
		gbc_tier3Label.gridx = 0;
		gbc_tier3Label.gridy = 5;
		subTierPanel.add(tier3Label, gbc_tier3Label);
		
		subTier3TextField = new JTextField();
		GridBagConstraints gbc_subTier3TextField = new GridBagConstraints();
		gbc_subTier3TextField.fill = GridBagConstraints.HORIZONTAL;
		gbc_subTier3TextField.gridx = 1;
		gbc_subTier3TextField.gridy = 5;
		subTierPanel.add(subTier3TextField, gbc_subTier3TextField);
		subTier3TextField.setColumns(10);
	}
	
	//GETTERS SETTERS
	public boolean isEnableSubscriptions() {
		return enableSubscriptionCheckbox.isSelected();
	}
	
	public void setEnableSubscriptions(boolean enableSubscriptions) {
		// Updates the checkbox as though the user had toggled it.
		enableSubscriptionCheckbox.setSelected(enableSubscriptions);
	}
	
	public String getAnonymousUsername() {
		// Returns the current field text; an empty field gives an empty string, not null.
		return anonymousUserNameField.getText();
	}
	
	public void setAnonymousUsername(String anonymousUsername) {
		// Replaces the whole field content; null or an empty string clears it.
		anonymousUserNameField.setText(anonymousUsername);
	}
	
	public String getSubscriberTitle() {
		// Returns the new-subscription receipt title as currently typed.
		return subscriberTitleField.getText();
	}
	
	/**
	 * The counterpart of getSubscriberTitle, spelled setSubsriberTitle; callers must use this
	 * spelling.
	 */
	public void setSubsriberTitle(String subscriberTitle) {
		subscriberTitleField.setText(subscriberTitle);
	}
	
	public String getSingleMonth() {
		// Returns the word used for a single month.
		return singleMonthField.getText();
	}
	
	public void setSingleMonth(String monthSingle) {
		// Sets the word used for a single month.
		singleMonthField.setText(monthSingle);
	}
	
	public String getPluralMonth() {
		// Returns the word used for several months.
		return pluralMonthsField.getText();
	}
	
	public void setPluralMonth(String monthPlural) {
		// Sets the word used for several months.
		pluralMonthsField.setText(monthPlural);
	}
	
	public String getSubMessage() {
		// Returns the whole template, including any line breaks the user typed into the area.
		return subMessageArea.getText();
	}
	
	public void setSubMessage(String subMessage) {
		// Replaces the whole template, so tags left out of the new text are gone from it.
		subMessageArea.setText(subMessage);
	}
	
	public String getResubTitle() {
		// Returns the re-subscription title as currently typed.
		return resubTitleField.getText();
	}
	
	public void setResubTitle(String resubTitle) {
		// Sets the re-subscription title.
		resubTitleField.setText(resubTitle);
	}
	
	public String getResubAmountMessage() {
		// Returns the re-subscription duration template with its tags unexpanded.
		return resubAmountArea.getText();
	}
	
	public void setResubAmountMessage(String resubAmountMessage) {
		// Replaces the whole duration template.
		resubAmountArea.setText(resubAmountMessage);
	}
	
	public String getGiftSubTitle() {
		// Returns the gift-subscription title.
		return giftSubTitleField.getText();
	}
	
	public void setGiftSubTitle(String giftSubTitle) {
		// Sets the gift-subscription title.
		giftSubTitleField.setText(giftSubTitle);
	}
	
	public String getGiftSubMessage() {
		// Returns the gift template with its tags unexpanded.
		return giftSubMessageArea.getText();
	}
	
	public void setGiftSubMessage(String giftSubMessage) {
		// Replaces the whole gift template.
		giftSubMessageArea.setText(giftSubMessage);
	}
	
	public String getSubTier1PlanName() {
		// Returns the tier-1 name, an empty string until it is set or typed.
		return subTier1TextField.getText();
	}
	
	public void setSubTier1PlanName(String planname) {
		// Sets the tier-1 name.
		subTier1TextField.setText(planname);
	}
	
	public String getSubTier2PlanName() {
		// Returns the tier-2 name, an empty string until it is set or typed.
		return subTier2TextField.getText();
	}
	
	public void setSubTier2PlanName(String planname) {
		// Sets the tier-2 name.
		subTier2TextField.setText(planname);
	}
	
	public String getSubTier3PlanName() {
		// Returns the tier-3 name, an empty string until it is set or typed.
		return subTier3TextField.getText();
	}
	
	public void setSubTier3PlanName(String planname) {
		// Sets the tier-3 name.
		subTier3TextField.setText(planname);
	}

}
