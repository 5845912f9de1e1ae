/*
 * Builds the Swing panel where the channel-point currency name is edited and the channel-point
 * entries are listed, with a button that puts the name back to "points". The constructor runs
 * initialize, then setupActionListeners, then createLayout; the later two use the fields the first
 * creates, so that order must hold. setSettings loads the enable flag from Settings and the name
 * from Labels, and the getters hand the current values back. The entry list and the removal
 * listener are passed straight through to ChannelPointsTable, which holds the rows and reports
 * clicks.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.channelpoints;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.border.Border;

import nl.minoto.java.bonnenprinter.gui.listeners.SettingsEventListener;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.Settings;

public class ChannelPointSettingsPanel extends JPanel{

	private static final long serialVersionUID = -9064078730803643764L;

	/**
	 * Enable flag, set by setSettings and setEnableChannelPoint and read back by
	 * isEnableChannelPoint.
	 */
	private JCheckBox enableChannelPointsCheckbox;
	/**
	 * Currency name; starts as "points" and is replaced by setSettings, setChannelPointValuta or
	 * the reset button.
	 */
	private JTextField channelPointValuta;
	private ChannelPointsTable table;

	private JButton defaultSettingsButtons;
	public ChannelPointSettingsPanel() {
		super();
		initialize();
		setupActionListeners();
		createLayout();
	}
	
	private void initialize() {
		enableChannelPointsCheckbox = new JCheckBox();
		channelPointValuta = new JTextField();
		channelPointValuta.setText("points");
		table = new ChannelPointsTable();
		defaultSettingsButtons = new JButton("Reset to Default");
	}
	
	private void setupActionListeners() {
		defaultSettingsButtons.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only the name returns to its default; the enable flag and the table rows keep
				// their current state.
				channelPointValuta.setText("points");
			}
		});
	}

	private void createLayout() {
		SpringLayout sl = new SpringLayout();
		setLayout(sl);
		
		// All offsets are pixels, added to the anchor edge; bottom and right are negative so a gap
		// inside the south or east edge points back inward, e.g. right = -12 puts a component's
		// east edge 12 px short of the panel's east edge.
		final int borderspace = 16;
		
		final int top = 12;
		final int bottom = -12;
		
		final int left = 12;
		// Labels run from x 12 to 220 (middle minus spacer) and inputs start at 224, so the label
		// column and the input column split at the same place.
		final int middle = 224;
		final int right = -12;
		
		final int spacer = 4;
		
		Border titleBorder = BorderFactory.createTitledBorder("Channel Point Settings");
		Border spaceBorder = BorderFactory.createEmptyBorder(borderspace, borderspace, borderspace, borderspace);
		// The empty border is the outer one, so 16 px of blank space surrounds the titled frame.
		setBorder(BorderFactory.createCompoundBorder(spaceBorder, titleBorder));
		
		JLabel subTitleLabel = new JLabel("Channel point valuta Name");
		// The label's top sits 4 px below the field's top so its text lines up with the text
		// inside the field, not with the field's border.
		sl.putConstraint(SpringLayout.NORTH, subTitleLabel, spacer, SpringLayout.NORTH, channelPointValuta);
		sl.putConstraint(SpringLayout.WEST, subTitleLabel, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, subTitleLabel, -spacer, SpringLayout.WEST, channelPointValuta);
		add(subTitleLabel);
		
		sl.putConstraint(SpringLayout.NORTH, channelPointValuta, top, SpringLayout.NORTH, this);
		sl.putConstraint(SpringLayout.WEST, channelPointValuta, middle, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, channelPointValuta, right, SpringLayout.EAST, this);
		add(channelPointValuta);
		
		// Tied to the field above and the button below, the table takes all the remaining height
		// and grows or shrinks with the panel.
		sl.putConstraint(SpringLayout.NORTH, table, spacer, SpringLayout.SOUTH, channelPointValuta);
		sl.putConstraint(SpringLayout.SOUTH, table, -spacer, SpringLayout.NORTH, defaultSettingsButtons);
		sl.putConstraint(SpringLayout.WEST, table, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, table, right, SpringLayout.EAST, this);
		add(table);
		
		sl.putConstraint(SpringLayout.WEST, defaultSettingsButtons, left, SpringLayout.WEST, this);
		// With only south and west set, the button keeps its preferred size, 12 px in from the
		// bottom-left corner.
		sl.putConstraint(SpringLayout.SOUTH, defaultSettingsButtons, bottom, SpringLayout.SOUTH, this);
		add(defaultSettingsButtons);
	}
	
	public void setSettings(Settings settings, Labels labels) {
		// Reads from two models, the flag from Settings and the name from Labels, and replaces the
		// "points" default.
		enableChannelPointsCheckbox.setSelected(settings.isEnableChannelPoints());
		channelPointValuta.setText(labels.getChannelPointValuta());
	}
	
	public boolean isEnableChannelPoint() {
		return enableChannelPointsCheckbox.isSelected();
	}
	
	public void setEnableChannelPoint(boolean active) {
		enableChannelPointsCheckbox.setSelected(active);
	}

	public String getChannelPointValuta() {
		return channelPointValuta.getText();
	}

	public void setChannelPointValuta(String valuta) {
		this.channelPointValuta.setText(valuta);
	}
	
	public void setChannelpointData(List<ChannelPoint> db) {
		table.setData(db);
	}
	
	public void refreshChannelPointTable() {
		// fireTableDataChanged tells the JTable that every row may have changed, so it re-reads
		// the model and repaints; call it after the list given to setChannelpointData has been
		// changed.
		table.refresh();
	}
	
	public void setSettingsEventListener(SettingsEventListener listener) {
		// The table keeps this listener and calls removeChannelPointEntry on it when a row's
		// second column is left-clicked.
		table.setSettingsEventListener(listener);
	}
}
