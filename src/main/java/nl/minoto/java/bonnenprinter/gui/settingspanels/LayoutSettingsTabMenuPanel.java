/*
 * Builds the layout settings screen: a split pane with a seven-row menu table on the left and, on
 * the right, the settings panel for whichever row was last clicked. All seven sub-panels are
 * created once in initialize and kept for the life of this panel, so switching rows only swaps
 * which instance sits on the right, and values typed into the others are kept. setSettings loads
 * values into every sub-panel and syncs the menu rows' enabled flags. The public getters and
 * setters forward straight to the sub-panel that owns each value, so callers read and write layout
 * settings through this one object. The constructor runs initialize before wiring the listener and
 * building the layout, because both use the table, split pane and panels it creates.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.gui.listeners.SettingsEventListener;
import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.BitsSettingsPanelV2;
import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.DonationSettingsPanelV2;
import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.FollowSettingsPanelV2;
import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.RaidSettingsPanelV2;
import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.ShoutoutSettingsPanelV2;
import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.SubscriptionTabMenuPanel;
import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.channelpoints.ChannelPoint;
import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.channelpoints.ChannelPointSettingsPanel;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.LayoutMenuItem;
import nl.minoto.java.bonnenprinter.models.LayoutMenuTableModel;
import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.Colors;

@SuppressWarnings({ "deprecation", })
public class LayoutSettingsTabMenuPanel extends JPanel {

	private static final long serialVersionUID = 57770221158487947L;

	// Menu rows in display order. The same list is handed to the table model and is indexed by
	// table row in the mouse handler, so its order and the table's row order must match.
	private List<LayoutMenuItem> tabMenuList;

	// Left side holds the menu table and right side the current settings panel; setPanel replaces
	// the right side on each click.
	private JSplitPane pane;
	private JTable menuTable;
	private LayoutMenuTableModel model;

	// Each sub-panel below is created once and reused; setPanel moves them in and out of the right
	// side rather than rebuilding them.
	private FollowSettingsPanelV2 followSettingsPanel;

	private SubscriptionTabMenuPanel subscriptionTabMenuPanel;

	private BitsSettingsPanelV2 bitsSettingsPanel;

	private DonationSettingsPanelV2 donationSettingsPanel;

	private ChannelPointSettingsPanel channelPointSettingsPanel;

	private RaidSettingsPanelV2 raidSettingsPanel;

	private ShoutoutSettingsPanelV2 shoutoutSettingsPanel;

	public LayoutSettingsTabMenuPanel() {

		initialize();
		setupActionListeners();
		createLayout();
	}
	
	private void initialize() {

		// The list must exist before model.setData is called, and the model must exist before the
		// JTable that renders it.
		tabMenuList = createTabMenuList();
		pane = new JSplitPane();
		model = new LayoutMenuTableModel();
		menuTable = new JTable(model);
		model.setData(tabMenuList);

		followSettingsPanel = new FollowSettingsPanelV2();

		subscriptionTabMenuPanel = new SubscriptionTabMenuPanel();

		bitsSettingsPanel = new BitsSettingsPanelV2();

		donationSettingsPanel = new DonationSettingsPanelV2();

		channelPointSettingsPanel = new ChannelPointSettingsPanel();

		raidSettingsPanel = new RaidSettingsPanelV2();

		shoutoutSettingsPanel = new ShoutoutSettingsPanelV2();

	}
		
	// Builds the seven rows top to bottom, pairing each label with the ActionType that setValue,
	// setPanel and setSettings switch on. A new row needs a matching case in all three methods, or
	// it falls to their default branches.
	private List<LayoutMenuItem> createTabMenuList() {
		List<LayoutMenuItem> list = new ArrayList<>();
		list.add(new LayoutMenuItem("Follows", ActionType.follow));
		list.add(new LayoutMenuItem("Subscriptions", ActionType.subscription));
		list.add(new LayoutMenuItem("Bits & Cheers", ActionType.bits));
		list.add(new LayoutMenuItem("Donations", ActionType.donation));
		list.add(new LayoutMenuItem("Channel Points", ActionType.channelPoint));
		list.add(new LayoutMenuItem("Raids", ActionType.raid));
		list.add(new LayoutMenuItem("Auto Shout-outs", ActionType.shoutout));

		return list;
	}
	
	private void setupActionListeners() {
		// Handling mousePressed rather than selection changes means clicking a row that is already
		// selected still runs the toggle and re-shows its panel.
		menuTable.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mousePressed(MouseEvent e) {
				int row = menuTable.rowAtPoint(e.getPoint());
				int col = menuTable.columnAtPoint(e.getPoint());
				menuTable.getSelectionModel().setSelectionInterval(row, row);

				// Column 0 toggles the enabled state, every click shows the matching panel
				switch (col) {
				case 0:
					// The toggle runs before the panel swap, so the panel shown is the one whose
					// enable option was just flipped.
					setValue(tabMenuList.get(row));
					setPanel(tabMenuList.get(row).getActionType());
					break;
				case 1:
					setPanel(tabMenuList.get(row).getActionType());
					break;
				// Any other column index is ignored.
				default:
					break;
				}
			}
		});
	}
	
	private void createLayout() {
		setLayout(new BorderLayout());
		// A disabled JSplitPane does not let the user drag the divider, so the menu column stays
		// at the 160 pixels set below.
		pane.setEnabled(false);
		menuTable.setFont(new Font("Verdana", Font.BOLD, 12));
		menuTable.setRowHeight(32);
		// Caps the first column at 32 pixels, the same as the row height, so the toggle cell is at
		// most square and the label column takes the remaining width.
		menuTable.getColumnModel().getColumn(0).setMaxWidth(32);
		// Removing the header makes the table read as a plain menu list.
		menuTable.setTableHeader(null);
		menuTable.setBackground(new Colors().backgroundColor());
		pane.add(new JScrollPane(menuTable), JSplitPane.LEFT);
		// Follows is the first row, so its panel is the one shown before any click.
		pane.add(followSettingsPanel, JSplitPane.RIGHT);
		pane.setDividerLocation(160);
		add(pane, BorderLayout.CENTER);
	}

	// Sends the opposite of the row's current enabled flag to the matching panel. For example, a
	// row whose flag is true sets that panel's enable option to false. This method changes only
	// the panel, not the row's own flag.
	private void setValue(LayoutMenuItem item) {

		switch (item.getActionType()) {
		case follow:
			followSettingsPanel.setEnableFollows(!item.isEnabled());
			break;
		case subscription:
			subscriptionTabMenuPanel.setEnableSubscriptions(!item.isEnabled());
			break;
		case bits:
			bitsSettingsPanel.setEnableBits(!item.isEnabled());
			break;
		case donation:
			donationSettingsPanel.setDonationEnabled(!item.isEnabled());
			break;
		case channelPoint:
			channelPointSettingsPanel.setEnableChannelPoint(!item.isEnabled());
			break;
		case raid:
			raidSettingsPanel.setRaidsEnabled(!item.isEnabled());
			break;
		case shoutout:
			// The Auto Shout-outs row drives the raid shout-out enable option.
			shoutoutSettingsPanel.setEnableRaidShoutout(!item.isEnabled());
			break;
		default:
			break;
		}
	}

	// Adding with the JSplitPane.RIGHT constraint makes Swing replace the current right component,
	// so only one settings panel is shown at a time. Any ActionType without its own case falls
	// back to the follow panel.
	private void setPanel(ActionType actionType) {
		switch (actionType) {
		case follow:
			pane.add(followSettingsPanel, JSplitPane.RIGHT);

			break;
		case subscription:
			pane.add(subscriptionTabMenuPanel, JSplitPane.RIGHT);

			break;
		case bits:
			pane.add(bitsSettingsPanel, JSplitPane.RIGHT);

			break;
		case donation:
			pane.add(donationSettingsPanel, JSplitPane.RIGHT);

			break;
		case channelPoint:
			pane.add(channelPointSettingsPanel, JSplitPane.RIGHT);

			break;
		case raid:
			pane.add(raidSettingsPanel, JSplitPane.RIGHT);

			break;
		case shoutout:
			pane.add(shoutoutSettingsPanel, JSplitPane.RIGHT);

			break;
		default:
			pane.add(followSettingsPanel, JSplitPane.RIGHT);
			break;
		}

		// Re-applies the same 160 pixels used in createLayout after each swap of the right
		// component, so the menu column keeps its width.
		pane.setDividerLocation(160);
	}

	// Loads settings and labels into all seven sub-panels, then copies each row's enable flag from
	// the matching settings value, so the flags that setValue later inverts start from the saved
	// state. A row whose ActionType has no case is marked disabled.
	public void setSettings(Settings settings, Labels labels) {
		followSettingsPanel.setSettings(settings, labels);
		subscriptionTabMenuPanel.setSettings(settings, labels);
		bitsSettingsPanel.setSettings(settings, labels);
		donationSettingsPanel.setSettings(settings, labels);
		channelPointSettingsPanel.setSettings(settings, labels);
		raidSettingsPanel.setSettings(settings, labels);
		shoutoutSettingsPanel.setSettings(settings, labels);
		for(LayoutMenuItem item : tabMenuList) {
			switch (item.getActionType()) {
			case follow:
				item.setEnabled(settings.isEnableFollows());
				break;
			case subscription:
				item.setEnabled(settings.isEnableSubscriptions());
				break;
			case bits:
				item.setEnabled(settings.isEnableBits());
				break;
			case donation:
				item.setEnabled(settings.isEnableDonations());
				break;
			case channelPoint:
				item.setEnabled(settings.isEnableChannelPoints());
				break;
			case raid:
				item.setEnabled(settings.isEnableRaids());
				break;
			case shoutout:
				// The shout-out row reads the raid shout-out flag, the same option setValue
				// toggles for it.
				item.setEnabled(settings.isEnableRaidShoutout());
				break;
			default:
				item.setEnabled(false);
				break;
			}
		}
		
	}

	// Each accessor from here on forwards to the sub-panel that owns the value, and this class
	// keeps no copy. Follow values come from the follow panel.
	public boolean isFollowEnabled() {
		return followSettingsPanel.isFollowEnabled();
	}

	public String getFollowTitle() {
		return followSettingsPanel.getFollowTitle();
	}

	public String getFollowMessage() {
		return followSettingsPanel.getFollowMessage();
	}

	// Subscription values, including the three tier plan names, are read from and written to the
	// subscription panel.
	public boolean isEnableSubscriptions() {
		return subscriptionTabMenuPanel.isEnableSubscriptions();
	}

	public String getSubscriberTitle() {
		return subscriptionTabMenuPanel.getSubscriberTitle();
	}

	public String getSingleMonth() {
		return subscriptionTabMenuPanel.getSingleMonth();
	}

	public String getPluralMonth() {
		return subscriptionTabMenuPanel.getPluralMonth();
	}

	public String getSubMessage() {
		return subscriptionTabMenuPanel.getSubMessage();
	}

	public String getResubTitle() {
		return subscriptionTabMenuPanel.getResubTitle();
	}

	public String getResubAmountMessage() {
		return subscriptionTabMenuPanel.getResubAmountMessage();
	}

	public String getAnonymousUsername() {
		return subscriptionTabMenuPanel.getAnonymousUsername();
	}

	public String getGiftSubTitle() {
		return subscriptionTabMenuPanel.getGiftSubTitle();
	}

	public String getGiftSubMessage() {
		return subscriptionTabMenuPanel.getGiftSubMessage();
	}

	public String getSubTier1PlanName() {
		return subscriptionTabMenuPanel.getSubTier1PlanName();
	}

	public void setSubTier1PlanName(String planname) {
		subscriptionTabMenuPanel.setSubTier1PlanName(planname);
	}

	public String getSubTier2PlanName() {
		return subscriptionTabMenuPanel.getSubTier2PlanName();
	}

	public void setSubTier2PlanName(String planname) {
		subscriptionTabMenuPanel.setSubTier2PlanName(planname);
	}

	public String getSubTier3PlanName() {
		return subscriptionTabMenuPanel.getSubTier3PlanName();
	}

	public void setSubTier3PlanName(String planname) {
		subscriptionTabMenuPanel.setSubTier3PlanName(planname);
	}

	// Bits values are held by the bits panel.
	public boolean isBitsEnabled() {
		return bitsSettingsPanel.isBitsEnabled();
	}

	public void setEnableBits(boolean enableBits) {
		bitsSettingsPanel.setEnableBits(enableBits);
	}

	public int getMinimumBitsAmount() {
		return bitsSettingsPanel.getMinimumBitsAmount();
	}

	public void setMinimumBitsAmount(int minimumBitsAmount) {
		bitsSettingsPanel.setMinimumBitsAmount(minimumBitsAmount);
	}

	public String getBitsTitle() {
		return bitsSettingsPanel.getBitsTitle();
	}

	public void setBitsTitle(String bitsTitle) {
		bitsSettingsPanel.setBitsTitle(bitsTitle);
	}

	public String getSingleBitLabel() {
		return bitsSettingsPanel.getSingleBitLabel();
	}

	public void setSingleBitLabel(String singleBitLabel) {
		bitsSettingsPanel.setSingleBitLabel(singleBitLabel);
	}

	public String getPluralBitLabel() {
		return bitsSettingsPanel.getPluralBitLabel();
	}

	public void setPluralBitLabel(String pluralBits) {
		bitsSettingsPanel.setPluralBitLabel(pluralBits);
	}

	// Donation values are held by the donation panel.
	public boolean isDonationEnabled() {
		return donationSettingsPanel.isDonationEnabled();
	}

	public void setDonationEnabled(boolean donationEnabled) {
		donationSettingsPanel.setDonationEnabled(donationEnabled);
	}

	public int getMinimumDonationAmount() {
		return donationSettingsPanel.getMinimumDonationAmount();
	}

	public void setMinimumDonationAmount(int minimumDonationAmount) {
		donationSettingsPanel.setMinimumDonationAmount(minimumDonationAmount);
	}

	public String getDonationTitle() {
		return donationSettingsPanel.getDonationTitle();
	}

	public void setDonationTitle(String donationTitle) {
		donationSettingsPanel.setDonationTitle(donationTitle);
	}

	// Channel point values, the channel point list and its table refresh all go to the channel
	// point panel.
	public boolean isEnableChannelPoint() {
		return channelPointSettingsPanel.isEnableChannelPoint();
	}

	public void setEnableChannelPoint(boolean active) {
		channelPointSettingsPanel.setEnableChannelPoint(active);
	}

	public String getChannelPointValuta() {
		return channelPointSettingsPanel.getChannelPointValuta();
	}

	public void setChannelPointValuta(String valuta) {
		channelPointSettingsPanel.setChannelPointValuta(valuta);
	}

	public void setChannelpointData(List<ChannelPoint> db) {
		channelPointSettingsPanel.setChannelpointData(db);
	}

	public void refreshChannelPointTable() {
		channelPointSettingsPanel.refreshChannelPointTable();
	}

	// Only the channel point panel receives the listener here; the other six sub-panels are not
	// given one by this class.
	public void setSettingsEventListener(SettingsEventListener listener) {
		channelPointSettingsPanel.setSettingsEventListener(listener);
	}

	// Raid values are held by the raid panel.
	public boolean isRaidsEnabled() {
		return raidSettingsPanel.isRaidsEnabled();
	}

	public void setRaidsEnabled(boolean raidEnabled) {
		raidSettingsPanel.setRaidsEnabled(raidEnabled);
	}

	public int getMinimumRaidAmount() {
		return raidSettingsPanel.getMinimumRaidAmount();
	}

	public void setMinimumRaidAmount(int minimumRaidAmount) {
		raidSettingsPanel.setMinimumRaidAmount(minimumRaidAmount);
	}

	public String getRaidTitle() {
		return raidSettingsPanel.getRaidTitle();
	}

	public void setRaidTitle(String title) {
		raidSettingsPanel.setRaidTitle(title);
	}

	public String getRaidSingleLabel() {
		return raidSettingsPanel.getRaidSingleLabel();
	}

	public void setRaidSingleLabel(String singleLabel) {
		raidSettingsPanel.setRaidSingleLabel(singleLabel);
	}

	public String getRaidPluralLabel() {
		return raidSettingsPanel.getRaidPluralLabel();
	}

	public void setRaidPluralLabel(String pluralLabel) {
		raidSettingsPanel.setRaidPluralLabel(pluralLabel);
	}

	public String getRaidMessage() {
		return raidSettingsPanel.getRaidMessage();
	}

	public void setRaidMessage(String raidMessage) {
		raidSettingsPanel.setRaidMessage(raidMessage);
	}

	// Returns a boxed Boolean, unlike the other enable getters in this class, which return
	// boolean.
	public Boolean isEnableRaidShoutout() {
		return shoutoutSettingsPanel.isEnableRaidShoutout();
	}

	public void setEnableRaidShoutout(boolean value) {
		shoutoutSettingsPanel.setEnableRaidShoutout(value);
	}

	public int getMinimumRaidShoutoutAmount() {
		return shoutoutSettingsPanel.getMinimumRaidShoutoutAmount();
	}

	public void setMinimumRaidShoutoutAmount(int minimumRaidShoutoutAmount) {
		shoutoutSettingsPanel.setMinimumRaidShoutoutAmount(minimumRaidShoutoutAmount);
	}

	public String getShoutoutMessage() {
		return shoutoutSettingsPanel.getShoutoutMessage();
	}

	public void setShoutoutMessage(String shoutoutMessage) {
		shoutoutSettingsPanel.setShoutoutMessage(shoutoutMessage);
	}
}
