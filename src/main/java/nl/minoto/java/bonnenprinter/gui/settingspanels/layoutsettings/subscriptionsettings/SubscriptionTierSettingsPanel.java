/*
 * Builds the Swing form where the user enters the names given to the three subscription tiers,
 * with step-by-step help text and a reset button. The constructor creates the widgets, attaches
 * the reset listener and then lays everything out with a SpringLayout, and the later steps depend
 * on fields made by the earlier ones. The three fields start empty; text gets into them only from
 * the user, the reset button or the setters. Getter and setter pairs expose each field's current
 * text.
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

public class SubscriptionTierSettingsPanel extends JPanel
{

	private static final long serialVersionUID = 899114741884101167L;
	
	private JTextField subTier1TextField;
	private JTextField subTier2TextField;
	private JTextField subTier3TextField;
	
	/**
	 * The only source of default tier names on this panel: clicking it fills all three fields.
	 */
	private JButton defaultSettingsButtons;
	
	public SubscriptionTierSettingsPanel ()
	{
		// Must run first, because the listener and the layout both reference the fields it
		// creates.
		initialize ();
		setupActionListeners ();
		createLayout ();
	}
	
	private void initialize ()
	{
		// No starting text is set, so a new panel shows blank fields until a setter runs or the
		// user clicks reset.
		subTier1TextField = new JTextField ();
		subTier2TextField = new JTextField ();
		subTier3TextField = new JTextField ();
		
		defaultSettingsButtons = new JButton ("Reset to Default");
	}

	private void setupActionListeners ()
	{
		defaultSettingsButtons.addActionListener (new ActionListener ()
		{
			
			@Override
			public void actionPerformed (ActionEvent e)
			{
				// The three defaults differ only in the tier number.
				subTier1TextField.setText("Tier 1 Subscription");
				subTier2TextField.setText("Tier 2 Subscription");
				subTier3TextField.setText("Tier 3 Subscription");
				
			}
		});
	}
	
	private void createLayout ()
	{
		SpringLayout sl = new SpringLayout ();
		setLayout (sl);
		
		// Same pixel offsets as the subscriber panel. Negative values count inward from the bottom
		// and right edges, and the label column ends at 220, 4 pixels before the fields begin at
		// 224.
		int borderspace = 16;
		
		int top = 12;
		int bottom = - 12;
		int left = 12;
		int middle = 224;
		int right = - 12;
		
		int spacer = 4;
		
		Border titleBorder = BorderFactory.createTitledBorder ("Subscription Tier Names");
		Border spaceBorder = BorderFactory.createEmptyBorder (borderspace, borderspace, borderspace,
		                                                     borderspace);
		setBorder (BorderFactory.createCompoundBorder (spaceBorder, titleBorder));
		
		JLabel titleLabel = new JLabel ("Please Enter the names that you assigned to your Subscription tiers.");
		
		// The intro label is the top anchor for this form. It spans nearly the full width,
		// stopping 4 pixels from the right edge.
		sl.putConstraint (SpringLayout.NORTH, titleLabel, top, SpringLayout.NORTH, this);
		sl.putConstraint (SpringLayout.WEST, titleLabel, left, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.EAST, titleLabel, - spacer, SpringLayout.EAST, this);		
		add (titleLabel);
		
		JLabel tier1Label = new JLabel ("Tier 1 Subscription Name");
		
		// The label follows its field's top plus 4 and ends 4 pixels left of the field, so label
		// and field stay on one row.
		sl.putConstraint (SpringLayout.NORTH, tier1Label, spacer, SpringLayout.NORTH, subTier1TextField);
		sl.putConstraint (SpringLayout.WEST, tier1Label, left, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.EAST, tier1Label, - spacer, SpringLayout.WEST, subTier1TextField);
		
		add (tier1Label);
		
		
		// Tier 1 hangs 12 pixels below the intro label. Tiers 2 and 3 then each sit 4 pixels below
		// the previous field.
		sl.putConstraint (SpringLayout.NORTH, subTier1TextField, top, SpringLayout.SOUTH, titleLabel);
		sl.putConstraint (SpringLayout.WEST, subTier1TextField, middle, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.EAST, subTier1TextField, right, SpringLayout.EAST, this);
		
		add (subTier1TextField);
		
		JLabel tier2Label = new JLabel ("Tier 2 Subscription Name");
		
		sl.putConstraint (SpringLayout.NORTH, tier2Label, spacer, SpringLayout.NORTH, subTier2TextField);
		sl.putConstraint (SpringLayout.WEST, tier2Label, left, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.EAST, tier2Label, - spacer, SpringLayout.WEST, subTier2TextField);
		
		add (tier2Label);
		
		sl.putConstraint (SpringLayout.NORTH, subTier2TextField, spacer, SpringLayout.SOUTH, subTier1TextField);
		sl.putConstraint (SpringLayout.WEST, subTier2TextField, middle, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.EAST, subTier2TextField, right, SpringLayout.EAST, this);
		
		add (subTier2TextField);
		
		JLabel tier3Label = new JLabel ("Tier 3 Subscription Name");
		
		sl.putConstraint (SpringLayout.NORTH, tier3Label, spacer, SpringLayout.NORTH, subTier3TextField);
		sl.putConstraint (SpringLayout.WEST, tier3Label, left, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.EAST, tier3Label, - spacer, SpringLayout.WEST, subTier3TextField);
		
		add (tier3Label);
		
		sl.putConstraint (SpringLayout.NORTH, subTier3TextField, spacer, SpringLayout.SOUTH, subTier2TextField);
		sl.putConstraint (SpringLayout.WEST, subTier3TextField, middle, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.EAST, subTier3TextField, right, SpringLayout.EAST, this);
		
		add (subTier3TextField);
		
		// A label's border and background make this editable-looking area read as plain
		// explanatory text. Wrapping keeps long steps inside the pane's width.
		JTextArea infoArea = new JTextArea ();
		infoArea.setBorder (new JLabel().getBorder());
		infoArea.setBackground(new JLabel().getBackground());
		infoArea.setWrapStyleWord (true);
		infoArea.setLineWrap (true);
		infoArea.setText("Here is where you find your Subscription tier names.\n" +
		"\n" +
		"Step 1 -> Go to your Creator Dasboard.\n" +
		"Step 2 -> Go to Settings in the left menu. and click on Affiliate.\n" +
		"Step 3 -> Find and click on Subscription names and copy those in the input fields below.\n");
		
		JScrollPane infoAreaPane = new JScrollPane (infoArea);
		
		infoAreaPane.setBorder(new JLabel().getBorder());
		// Here the help pane spans the full width below the tier 3 field and stretches down to 12
		// pixels above the reset button, taking all remaining height.
		sl.putConstraint (SpringLayout.NORTH, infoAreaPane, top, SpringLayout.SOUTH, subTier3TextField);
		sl.putConstraint (SpringLayout.WEST, infoAreaPane, left, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.EAST, infoAreaPane, - spacer, SpringLayout.EAST, this);
		sl.putConstraint (SpringLayout.SOUTH, infoAreaPane, bottom, SpringLayout.NORTH, defaultSettingsButtons);

		add (infoAreaPane);

		
		// With only a left and a bottom constraint, the button keeps its preferred size in the
		// bottom-left corner.
		sl.putConstraint (SpringLayout.WEST, defaultSettingsButtons, left, SpringLayout.WEST, this);
		sl.putConstraint (SpringLayout.SOUTH, defaultSettingsButtons, bottom, SpringLayout.SOUTH, this);
		
		add (defaultSettingsButtons);
		
		
	}
	
	/**
	 * Each getter returns the field's live text, including edits not yet saved elsewhere, and each
	 * setter replaces it.
	 */
	public String getSubTier1PlanName()
	{
		return subTier1TextField.getText();
	}
	
	public void setSubTier1PlanName (String planname)
	{
		subTier1TextField.setText(planname);
	}
	
	public String getSubTier2PlanName()
	{
		return subTier2TextField.getText();
	}
	
	public void setSubTier2PlanName (String planname)
	{
		subTier2TextField.setText(planname);
	}
	
	public String getSubTier3PlanName()
	{
		return subTier3TextField.getText();
	}
	
	public void setSubTier3PlanName (String planname)
	{
		subTier3TextField.setText(planname);
	}
}
