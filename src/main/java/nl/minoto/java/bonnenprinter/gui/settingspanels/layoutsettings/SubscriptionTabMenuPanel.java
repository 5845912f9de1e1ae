package nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.subscriptionsettings.GiftSubscriptionSettingsPanel;
import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.subscriptionsettings.ReSubscriptionSettingsPanel;
import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.subscriptionsettings.SubscriptionSettingsPanel;
import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.subscriptionsettings.SubscriptionTierSettingsPanel;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.Settings;

/**
 * A container only. It holds no settings of its own and forwards every getter and setter to one of
 * its four tab panels.
 */
public class SubscriptionTabMenuPanel extends JPanel {
    private static final long serialVersionUID = -7661218422808563262L;
    //Panel connectors for each display panel in this tab menu.
    SubscriptionSettingsPanel subscriptionSettingsPanel;
    ReSubscriptionSettingsPanel reSubscriptionSettingsPanel;
    GiftSubscriptionSettingsPanel giftSubscriptionSettingsPanel;
    SubscriptionTierSettingsPanel subscriptionTierSettingsPanel;

    /**
     * Constructor of the panel, this will initialize all components , setup all action listeners and eventually create the layout
     */
    public SubscriptionTabMenuPanel() {
        // initialize() must come before createLayout(), because the tabs are built from the panel
        // fields it assigns.
        initialize();
        setupActionListeners();
        createLayout();
    }

    /**
     * Initialize all sub panels of this tab menu.
     */
    public void initialize() {
        //Initialize all panels
        subscriptionSettingsPanel = new SubscriptionSettingsPanel();
        // These exact instances become the tabs in createLayout(), so the getters below read the
        // panels that are shown on screen.
        reSubscriptionSettingsPanel = new ReSubscriptionSettingsPanel();
        giftSubscriptionSettingsPanel = new GiftSubscriptionSettingsPanel();
        subscriptionTierSettingsPanel = new SubscriptionTierSettingsPanel();
    }


    /**
     * Setup all action listeners
     */
    public void setupActionListeners() {
        //Do nothing. This panel has no action listeners of its own.
    }

    /**
     * Creates the layout for this panel. This will setup where all components are supposed to be displayed.
     */
    public void createLayout() {
        // The tab pane is added at CENTER, so it takes up the whole panel.
        this.setLayout(new BorderLayout());
        //initialize the tab pane
        JTabbedPane tabpane = new JTabbedPane();
        //Add all sub tabs
        tabpane.addTab("New Subs", subscriptionSettingsPanel);
        // Tabs appear in the order they are added. The "1st" to "4th tab" comments in setSettings
        // follow this order.
        tabpane.addTab("Re-Subs", reSubscriptionSettingsPanel);
        tabpane.addTab("Gift-Subs", giftSubscriptionSettingsPanel);
        tabpane.addTab("Subscription Tiers", subscriptionTierSettingsPanel);

        // This is the only child of the panel, so there is nothing to place in the other
        // BorderLayout regions.
        this.add(tabpane, BorderLayout.CENTER);
    }

    /**
     * Sets the components in subscription menu tabs to the state equivalent of the settings set during start of application as well as the
     * settings that are currently applied to this instance of the bonnenPrinter
     * @param settings - Settings object with a bigger focus on the user selectable settings.
     * @param labels - Labels object with a bigger focus on the display text used when printing a specific layout.
     */
    public void setSettings (Settings settings, Labels labels){
        //1st tab
        setEnableSubscriptions(settings.isEnableSubscriptions());
        // settings and labels must both be non-null. Each value is only handed on to its sub
        // panel, so the order of calls has no effect.
        setSubscriberTitle(labels.getSubscriberTitle());
        setSingleMonth(labels.getMonthSingle());
        setPluralMonth(labels.getMonthPlural());
        setSubMessage(labels.getSubMessage());
        //2nd tab
        setResubTitle(labels.getReSubTitle());
        // Goes to the Re-Subs tab.
        setResubAmountMessage(labels.getResubAmountMessage());
        //3rd tab
        setAnonymousUsername(labels.getAnonymousUsername());
        // Goes to the Gift-Subs tab, as do the anonymous username set above and the gift message
        // set below.
        setGiftSubTitle(labels.getGiftSubTitle());
        setGiftSubMessage(labels.getGiftSubMessage());
        //4th tab
        setSubTier1PlanName(labels.getTier1SubName());
        // The tier names go to the Subscription Tiers tab, one field per tier.
        setSubTier2PlanName(labels.getTier2SubName());
        setSubTier3PlanName(labels.getTier3SubName());
    }

    //All getters and setters for sub panels.
    //Tab One Getters and setters
    //Getter and setter for enable Subscriptions checkBox
    public  boolean isEnableSubscriptions() {
        // Reads the checkbox on the New Subs tab through its own panel, not a copy kept here.
        return this.subscriptionSettingsPanel.isEnableSubscriptions();
    }

    public void setEnableSubscriptions(boolean enableSubscriptions) {
        this.subscriptionSettingsPanel.setEnableSubscriptions(enableSubscriptions);
    }

    //Getter and Setter for Subscriber title text field
    public  String getSubscriberTitle() {
        return this.subscriptionSettingsPanel.getSubscriberTitle();
    }
    public  void setSubscriberTitle(String subscriberTitle) {
        this.subscriptionSettingsPanel.setSubscriberTitle(subscriberTitle);
    }

    //Getter and setter for Single/Plural months text fields.
    public  String getSingleMonth() {
        return this.subscriptionSettingsPanel.getSingleMonth();
    }
	
	public  void setSingleMonth(String monthSingle) {
        this.subscriptionSettingsPanel.setSingleMonth(monthSingle);
    }

    public  String getPluralMonth() {
        return this.subscriptionSettingsPanel.getPluralMonth();
    }

    public  void setPluralMonth(String monthPlural) {
        this.subscriptionSettingsPanel.setPluralMonth(monthPlural);
    }

    //Getter and Setter for subscription message text field.
    public  String getSubMessage() {
        return this.subscriptionSettingsPanel.getSubMessage();
    }

    public  void setSubMessage(String subMessage) {
        this.subscriptionSettingsPanel.setSubMessage(subMessage);
    }

    //Tab 2 Getters and setters
    //Getter and Setter for Resubscriber title text field.
    public String getResubTitle() {
        // Pure delegation, so the value comes from the Re-Subs tab's panel.
        return reSubscriptionSettingsPanel.getResubTitle();
    }

    public void setResubTitle(String resubTitle) {
    	reSubscriptionSettingsPanel.setResubTitle(resubTitle);
    }

    //Getter and Setter for resub Month message text field.
    public  String getResubAmountMessage() {
        return reSubscriptionSettingsPanel.getResubAmountMessage();
    }

    public void setResubAmountMessage(String resubAmountMessage) {
    	reSubscriptionSettingsPanel.setResubAmountMessage(resubAmountMessage);
    }

    //Tab 3 Getters and setters
    //Getter and Setter for anonymous user text field.
    public  String getAnonymousUsername() {
        // Pure delegation to the Gift-Subs tab's panel.
        return giftSubscriptionSettingsPanel.getAnonymousUsername();
    }

    public void setAnonymousUsername(String anonymousUsername) {
    	giftSubscriptionSettingsPanel.setAnonymousUsername(anonymousUsername);
    }

    //Getter and Setter for Gift-Sub title text field
    public  String getGiftSubTitle() {
        return giftSubscriptionSettingsPanel.getGiftSubTitle();
    }

    public void setGiftSubTitle(String giftSubTitle) {
    	giftSubscriptionSettingsPanel.setGiftSubTitle(giftSubTitle);
    }

    //Getter and Setter for Gift-Sub message text field
    public  String getGiftSubMessage() {
        return giftSubscriptionSettingsPanel.getGiftSubMessage();
    }

    public void setGiftSubMessage(String giftSubMessage) {
    	giftSubscriptionSettingsPanel.setGiftSubMessage(giftSubMessage);
    }

    //Tab 4 Getters and setters
    //Getter and setters for subscription tiers.
    public String getSubTier1PlanName() {
    	// Pure delegation to the Subscription Tiers tab's panel.
    	return subscriptionTierSettingsPanel.getSubTier1PlanName();
    }
    
    public void setSubTier1PlanName(String planname) {
    	subscriptionTierSettingsPanel.setSubTier1PlanName(planname);
    }
    
    public String getSubTier2PlanName() {
    	return subscriptionTierSettingsPanel.getSubTier2PlanName();
    }
    
    public void setSubTier2PlanName(String planname) {
    	subscriptionTierSettingsPanel.setSubTier2PlanName(planname);
    }
    
    public String getSubTier3PlanName() {
    	return subscriptionTierSettingsPanel.getSubTier3PlanName();
    }
    
    public void setSubTier3PlanName(String planname) {
    	subscriptionTierSettingsPanel.setSubTier3PlanName(planname); 
    }
    
}
