/*
 * Modal tabbed dialog that loads stored settings into five tab panels and a set of OBS websocket
 * controls, and on Ok builds fresh Settings and Labels objects from the controls and hands them to
 * the SettingsEventListener. setSettings pushes values in and saveSettingsAndLabels reads them
 * back out; any Settings field not set during the save keeps whatever a new Settings holds.
 * setSettingsEventListener shares one listener with all five panels, and most other public methods
 * forward table data or refresh requests to the panel that owns them. Logo location and paper type
 * have no control here and are carried through from setSettings or setCustomLogoLocation.
 */
package nl.minoto.java.bonnenprinter.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

import nl.minoto.java.bonnenprinter.gui.listeners.SettingsEventListener;
import nl.minoto.java.bonnenprinter.gui.settingspanels.AdvertisementSettingsPanel;
import nl.minoto.java.bonnenprinter.gui.settingspanels.ChatTriggersSettingsPanel;
import nl.minoto.java.bonnenprinter.gui.settingspanels.LayoutSettingsTabMenuPanel;
import nl.minoto.java.bonnenprinter.gui.settingspanels.MainSettingsTabMenuPanel;
import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.channelpoints.ChannelPoint;
import nl.minoto.java.bonnenprinter.gui.settingspanels.rafflepanels.RafflesSettingsPanel;
import nl.minoto.java.bonnenprinter.models.Advertisement;
import nl.minoto.java.bonnenprinter.models.ChatTrigger;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.Raffle;
import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.Colors;
import nl.minoto.java.bonnenprinter.utils.Vars;

public class SettingsDialog extends JDialog {

    private static final long serialVersionUID = 5507304132715135673L;

    private MainSettingsTabMenuPanel mainSettingsTabMenuPanel;
    private LayoutSettingsTabMenuPanel layoutSettingsTabMenuPanel;
    private ChatTriggersSettingsPanel chatTriggerPanel;
    private AdvertisementSettingsPanel adPanel;
    private RafflesSettingsPanel rafflesPanel;

    private JButton okButton;
    private JButton cancelButton;

    private JCheckBox enableOBSWebsocketsCheckbox;
    private JSpinner obsWebsocketsServerPortSpinner;

    private JPasswordField obsWebsocketsPasswordField;

    private JTextField obsWebsocketsServerIPAdressField;

    private String customLogoLocation;
    private String paperType;
    private SettingsEventListener listener;

    public SettingsDialog(JFrame parent) {
        // The super call creates the dialog non-modal and the next line makes it modal, so
        // setVisible(true) blocks the caller until Ok or Cancel hides the dialog.
        super(parent, "Settings", false);
        setModal(true);

        mainSettingsTabMenuPanel = new MainSettingsTabMenuPanel();
        layoutSettingsTabMenuPanel = new LayoutSettingsTabMenuPanel();
        chatTriggerPanel = new ChatTriggersSettingsPanel();
        adPanel = new AdvertisementSettingsPanel();
        rafflesPanel = new RafflesSettingsPanel();

        okButton = new JButton("Ok");
        okButton.setBackground((new Colors()).accentColor());

        cancelButton = new JButton("Cancel");

        enableOBSWebsocketsCheckbox = new JCheckBox("Enable OBS Websockets");

        // The spinner starts at 4444 and steps by 1 between 0 and 9999, so ports above 9999 cannot
        // be chosen with it.
        SpinnerModel obsServerPortSpinnerModel = new SpinnerNumberModel(4444, 0, 9999, 1);
        obsWebsocketsServerPortSpinner = new JSpinner(obsServerPortSpinnerModel);

        // The "#" pattern shows the port without grouping separators, so 4444 is not rendered as
        // 4,444.
        obsWebsocketsServerPortSpinner.setEditor(new JSpinner.NumberEditor(obsWebsocketsServerPortSpinner, "#"));

        // The address is only the initial text at 18 columns wide; setSettings replaces it with
        // the stored address.
        obsWebsocketsServerIPAdressField = new JTextField("192.168.1.100", 18);

        obsWebsocketsPasswordField = new JPasswordField(30);

        guiElementListeners();

        createLayout();
        // Placed once createLayout has given the dialog its size, so it is centred.
        setLocationRelativeTo(parent);
    }

    private void createLayout() {
        JTabbedPane tabPane = new JTabbedPane();
        tabPane.addTab("Main Settings", mainSettingsTabMenuPanel);
        tabPane.addTab("Layout Settings", layoutSettingsTabMenuPanel);
        tabPane.addTab("Chat Triggers", chatTriggerPanel);
        tabPane.addTab("Advertisements", adPanel);
        tabPane.addTab("Raffles", rafflesPanel);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Ok takes Cancel's preferred size so both buttons match, with the longer Cancel label
        // setting the width.
        Dimension btnSize = cancelButton.getPreferredSize();

        okButton.setPreferredSize(btnSize);

        buttonPanel.add(cancelButton);
        buttonPanel.add(okButton);

        setLayout(new BorderLayout());
        add(tabPane, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);

        setSize(720, 480);
    }

    /**
     * Fills the controls, the custom logo location and the paper type from stored values.
     */
    public void setSettings(Settings settings, Labels labels) {
        customLogoLocation = settings.getCustomAvatarLogoLocation();
        paperType = settings.getPaperType();

        // Each tab panel fills its own controls; the OBS fields, the chat trigger flag and the
        // advertisement values are set directly below.
        mainSettingsTabMenuPanel.setSettings(settings);
        layoutSettingsTabMenuPanel.setSettings(settings, labels);

        enableOBSWebsocketsCheckbox.setSelected(settings.isEnableObsWebsockets());
        obsWebsocketsServerIPAdressField.setText(settings.getObsWebsocketsIpAdress());
        obsWebsocketsServerPortSpinner.setValue(settings.getObsServerPort());
        obsWebsocketsPasswordField.setText(settings.getObsWebsocketsPassword());

        // Only flags and the interval come from Settings here; the trigger, advertisement, channel
        // point and raffle lists arrive through the separate list setters.
        chatTriggerPanel.setEnableChatTriggers(settings.isEnableChatTriggers());

        adPanel.setEnableAdvertisementsCheckbox(settings.isEnableAdvertisements());
        adPanel.setAdvertisementsInterval(settings.getAdvertisementInterval());
    }

    /**
     * Ok saves before hiding, so the listener receives the values first; Cancel only hides, and
     * edited controls keep their edits until the next setSettings call overwrites them.
     */
    private void guiElementListeners() {
        okButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                saveSettingsAndLabels();
                setVisible(false);
            }
        });

        cancelButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        });
    }

    /**
     * Does nothing when no listener is set; otherwise it builds new Settings and Labels from the
     * controls, stamps the internal version, and passes both along with the hard-reset flag to the
     * listener in one call.
     */
    public void saveSettingsAndLabels() {
        if (listener != null) {
            Settings s = new Settings();
            Labels l = new Labels();

            s.setVersion(Vars.INTERNAL_VERSION);

            s.setAutoPrint(mainSettingsTabMenuPanel.isAutoPrint());
            s.setSaveLogFiles(mainSettingsTabMenuPanel.isLogEvents());

            // A NullPointerException from the printer lookup is shown as an error dialog, after
            // which the printer name stays unset and saving continues, so the listener still
            // receives the settings.
            try {
                s.setPrinterName(mainSettingsTabMenuPanel.getSelectedPrinter());
            } catch (NullPointerException npe) {
                // getParent returns the owner frame given to the constructor, and it has to be a
                // MainFrame for this cast to succeed.
                MainFrame mf = (MainFrame) getParent();

                mf.errorDialog("Settings Error", "There is no Printer Selected!!");
            }

            s.setLogoMode(mainSettingsTabMenuPanel.getLogoMode());
            // Null if none was stored and setCustomLogoLocation was never called.
            s.setCustomAvatarLogoLocation(customLogoLocation);
            s.setPaperType(paperType);

            s.setStreamLabsSocketToken(mainSettingsTabMenuPanel.getStreamlabsSocketToken());
            s.setEnableStreamlabsTestEvents(mainSettingsTabMenuPanel.isStreamlabsTestEvents());

            s.setStreamElementsJWT(mainSettingsTabMenuPanel.getStreamelementsJWT());
            s.setEnableStreamelementsTestEvents(mainSettingsTabMenuPanel.isEnableStreamelementsTestEvents());

            s.setUserName(mainSettingsTabMenuPanel.getTwitchUsername());
            s.setTwitchClientID(mainSettingsTabMenuPanel.getTwitchClientID());
            s.setTwitchSecretID(mainSettingsTabMenuPanel.getTwitchSecretID());
            s.setPubsubAccesToken(mainSettingsTabMenuPanel.getPubsubToken());

            s.setObsWebsocketsIpAdress(obsWebsocketsServerIPAdressField.getText());
            s.setEnableObsWebsockets(enableOBSWebsocketsCheckbox.isSelected());
            // The spinner's number model was built from int values and holds Integers, which is
            // what this cast relies on.
            s.setObsServerPort((Integer) obsWebsocketsServerPortSpinner.getValue());
            // getPassword returns a char array, which is turned into a String for storage in
            // Settings.
            s.setObsWebsocketsPassword(new String(obsWebsocketsPasswordField.getPassword()));

            // From here on, each event type writes its enable flag and minimum amount to Settings
            // and its display text to Labels, so behaviour switches and wording are stored apart.
            s.setEnableFollows(layoutSettingsTabMenuPanel.isFollowEnabled());
            l.setFollowTitle(layoutSettingsTabMenuPanel.getFollowTitle());
            l.setFollowMessage(layoutSettingsTabMenuPanel.getFollowMessage());

            s.setEnableBits(layoutSettingsTabMenuPanel.isBitsEnabled());
            s.setMinimumBitsAmount(layoutSettingsTabMenuPanel.getMinimumBitsAmount());
            l.setBitsTitle(layoutSettingsTabMenuPanel.getBitsTitle());
            l.setBitSingle(layoutSettingsTabMenuPanel.getSingleBitLabel());
            l.setBitPlural(layoutSettingsTabMenuPanel.getPluralBitLabel());

            s.setEnableSubscriptions(layoutSettingsTabMenuPanel.isEnableSubscriptions());
            l.setSubscriberTitle(layoutSettingsTabMenuPanel.getSubscriberTitle());

            l.setMonthSingle(layoutSettingsTabMenuPanel.getSingleMonth());
            l.setMonthPlural(layoutSettingsTabMenuPanel.getPluralMonth());

            l.setSubMessage(layoutSettingsTabMenuPanel.getSubMessage());
            l.setAnonymousUsername(layoutSettingsTabMenuPanel.getAnonymousUsername());

            l.setReSubTitle(layoutSettingsTabMenuPanel.getResubTitle());
            l.setResubAmountMessage(layoutSettingsTabMenuPanel.getResubAmountMessage());

            l.setGiftSubTitle(layoutSettingsTabMenuPanel.getGiftSubTitle());
            l.setGiftSubMessage(layoutSettingsTabMenuPanel.getGiftSubMessage());

            l.setTier1SubName(layoutSettingsTabMenuPanel.getSubTier1PlanName());
            l.setTier2SubName(layoutSettingsTabMenuPanel.getSubTier2PlanName());
            l.setTier3SubName(layoutSettingsTabMenuPanel.getSubTier3PlanName());

            s.setEnableChannelPoints(layoutSettingsTabMenuPanel.isEnableChannelPoint());
            l.setChannelPointValuta(layoutSettingsTabMenuPanel.getChannelPointValuta());

            s.setEnableDonations(layoutSettingsTabMenuPanel.isDonationEnabled());
            s.setMinimumDonationAmount(layoutSettingsTabMenuPanel.getMinimumDonationAmount());
            l.setDonationTitle(layoutSettingsTabMenuPanel.getDonationTitle());

            s.setEnableRaids(layoutSettingsTabMenuPanel.isRaidsEnabled());
            s.setMinimumRaidAmount(layoutSettingsTabMenuPanel.getMinimumRaidAmount());
            l.setRaidTitle(layoutSettingsTabMenuPanel.getRaidTitle());
            l.setRaidSingle(layoutSettingsTabMenuPanel.getRaidSingleLabel());
            l.setRaidPlural(layoutSettingsTabMenuPanel.getRaidPluralLabel());
            l.setRaidMessage(layoutSettingsTabMenuPanel.getRaidMessage());

            // Read from the Chat Triggers tab, the only value this save takes from that panel.
            s.setEnableChatTriggers(chatTriggerPanel.isEnableChatTriggers());

            s.setEnableRaidShoutout(layoutSettingsTabMenuPanel.isEnableRaidShoutout());
            s.setMinimumRaidShoutoutAmount(layoutSettingsTabMenuPanel.getMinimumRaidShoutoutAmount());
            l.setShoutoutMessage(layoutSettingsTabMenuPanel.getShoutoutMessage());

            s.setEnableAdvertisements(adPanel.isEnableAdvertisementsCheckbox());
            s.setAdvertisementInterval(adPanel.getAdvertisementsInterval());

            // The hard-reset choice is read at save time and passed beside the Settings rather
            // than inside them; clearHardReset forwards to the same panel to clear it.
            listener.eventTriggered(s, l, mainSettingsTabMenuPanel.isHardReset());
        }
    }

    /**
     * Each list setter has a matching refresh method that forwards to the same tab; call the
     * refresh after the list changes so that tab can update its table.
     */
    public void setChannelpointData(List<ChannelPoint> db) {
        layoutSettingsTabMenuPanel.setChannelpointData(db);
    }

    public void refreshChannelPointTable() {
        layoutSettingsTabMenuPanel.refreshChannelPointTable();
    }

    public void refreshAdvertisementTable() {
        adPanel.refresh();
    }

    public void setChatTriggerData(List<ChatTrigger> db) {
        chatTriggerPanel.setChatTriggerTableData(db);
    }

    public void refreshChatTriggerTable() {
        chatTriggerPanel.refresh();
    }

    /**
     * Keeps the listener for saving and gives the same instance to all five tab panels, so calling
     * this again replaces it everywhere.
     */
    public void setSettingsEventListener(SettingsEventListener listener) {
        this.listener = listener;

        mainSettingsTabMenuPanel.setSettingsEventListener(listener);
        layoutSettingsTabMenuPanel.setSettingsEventListener(listener);
        chatTriggerPanel.setListener(listener);
        adPanel.setSettingsEventListener(listener);
        rafflesPanel.setSettingsEventListener(listener);
    }

    public String getCustomLogoLocation() {
        return customLogoLocation;
    }

    /**
     * Sets the location that the next save writes out; a later setSettings call overwrites it with
     * the stored value.
     */
    public void setCustomLogoLocation(String customLogoLocation) {
        this.customLogoLocation = customLogoLocation;
    }

    public void setAdvertisementsDB(List<Advertisement> db) {
        adPanel.setAdvertisementsDB(db);
    }

    public void setRafflesList(List<Raffle> rafflesList) {
        rafflesPanel.setRafflesList(rafflesList);
    }

    public void refreshRaffles() {
        rafflesPanel.refreshRaffles();
    }

    public void clearHardReset() {
        mainSettingsTabMenuPanel.clearHardReset();
    }

    public void setTwitchRunning(boolean running) {
        mainSettingsTabMenuPanel.setTwitchRunning(running);
    }
}
