/*
 * Main application window that wires the toolbar, receipt preview, event history, custom-receipt
 * tab and settings dialog to a shared Controller, and routes every incoming event through one
 * path: enrich it, wrap its message to 30-character lines, store it, preview it and print it. The
 * constructor builds the components, attaches all listeners, loads or creates the saved data and
 * only then lays out and shows the window. Settings, chat triggers, advertisements, raffles and
 * the channel-points database are saved right after each change made through the settings dialog.
 * Events are saved on a counter, on row deletion and on window close.
 */
package nl.minoto.java.bonnenprinter.gui;

import jakarta.xml.bind.JAXBException;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PrinterException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

import nl.minoto.java.bonnenprinter.controller.Controller;
import nl.minoto.java.bonnenprinter.controller.persistance.PersistanceAccess;
import nl.minoto.java.bonnenprinter.controller.printer.A6Printer;
import nl.minoto.java.bonnenprinter.controller.printer.POSPrinter;
import nl.minoto.java.bonnenprinter.gui.customreceipts.CustomReceiptCreator;
import nl.minoto.java.bonnenprinter.gui.customreceipts.CustomReceiptPanelV2;
import nl.minoto.java.bonnenprinter.gui.customreceipts.Preset;
import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.gui.enums.ToolBarAction;
import nl.minoto.java.bonnenprinter.gui.listeners.CustomPrintEventListener;
import nl.minoto.java.bonnenprinter.gui.listeners.EventHistoryTableListener;
import nl.minoto.java.bonnenprinter.gui.listeners.JSONObjectEventListener;
import nl.minoto.java.bonnenprinter.gui.listeners.SettingsEventListener;
import nl.minoto.java.bonnenprinter.gui.listeners.ToolbarListener;
import nl.minoto.java.bonnenprinter.gui.listeners.TwitchWebsocketListener;
import nl.minoto.java.bonnenprinter.models.Advertisement;
import nl.minoto.java.bonnenprinter.models.ChatTrigger;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.Raffle;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.FileHandler;
import nl.minoto.java.bonnenprinter.utils.GoToWebsite;
import nl.minoto.java.bonnenprinter.utils.LogoFileFilter;
import nl.minoto.java.bonnenprinter.utils.LogoProvider;
import nl.minoto.java.bonnenprinter.utils.Utils;
import nl.minoto.java.bonnenprinter.utils.Vars;

public class MainFrame extends JFrame {
	private static final long serialVersionUID = 5079268869914149897L;
	
	/**
	 * Store for the Settings object; loadSettings reads from it first and only falls back to the
	 * controller's own settings file when this yields nothing.
	 */
	PersistanceAccess access;
	
	private Toolbar toolbar;
	
	private BonPanel bonPanel;
	
	private EventHistoryTablePanel eventPanel;
	
	private SettingsDialog settingsDialog;
	
	private Controller controller;
	
	private LogoProvider logoProvider;
	
	private CustomReceiptPanelV2 customPanel;
	
	private JFileChooser logoChooser;
	
	/**
	 * Widest line, in characters, that formatMessageForPrinting lets through; longer lines are
	 * broken until every line fits.
	 */
	private int maxCharLength = 30;
	
	/**
	 * Number of events added since the last counter-driven save; processReceipt saves once this
	 * exceeds 100, then resets it.
	 */
	private int unsavedEvents = 0;
	
	/**
	 * Copied from FileHandler in preInitialize; picks prepareFirstBoot over normalBoot in
	 * initialize.
	 */
	private boolean firstBoot = false;
	
	public MainFrame() {
		super("ExampleStreamer's Custom Receipt Printer - 8.3");
		// Order matters: components must exist before startListeners attaches callbacks to them,
		// and callbacks are in place before initialize starts the websockets and loads data.
		preInitialize();
		startListeners();
		initialize();
		createLayout();
	}

	private void preInitialize() {
		this.setIconImage(new Utils().appLogo());
		this.access = new PersistanceAccess();
		FileHandler fileHandler = new FileHandler();
		this.controller = new Controller();
		this.toolbar = new Toolbar();
		this.bonPanel = new BonPanel();
		this.eventPanel = new EventHistoryTablePanel();
		this.settingsDialog = new SettingsDialog(this);
		this.logoProvider = new LogoProvider();
		this.customPanel = new CustomReceiptPanelV2();
		this.logoChooser = new JFileChooser();
		this.logoChooser.addChoosableFileFilter(new LogoFileFilter());
		this.logoChooser.setAcceptAllFileFilterUsed(false);
		// The FileHandler instance is used only to read this flag.
		this.firstBoot = fileHandler.firstBoot;
		
	}

	private void startListeners() {
		this.toolbar.setToolbarListener(new ToolbarListener() {
			
			@Override
			public void buttonPressed(ToolBarAction button) {
				switch (button) {
				case openSettings:
					settingsDialog.setVisible(true);
					// Clearing the hard-reset flag on every open means a save only restarts the
					// websockets if something in this session set it again.
					settingsDialog.clearHardReset();
					break;
					
				case print:
					// Forced print of whatever the preview panel currently holds, ignoring the
					// auto-print setting.
					printReceipt(bonPanel.getEvent(), true);
					break;
					
				case discord:
					new GoToWebsite("https://discord.gg/example").go();
					break;
					

				default:
					break;
				}
				
			}
		});
		
		this.settingsDialog.setSettingsEventListener(new SettingsEventListener() {
			
			@Override
			public void eventTriggered(Settings settings, Labels labels, boolean hardReset) {
				System.out.println("Hard Reset -> " + hardReset);
			// Websockets are stopped before the new settings and labels are applied, and restarted
			// only after everything is saved, so the restart happens with the settings already in
			// the controller.
			if(hardReset) {
					controller.stopWebsockets();
				}
				controller.setSettings(settings);
				controller.setLabels(labels);
				saveSettings();
				saveChannelPointsDb();
				saveAdvertisements();
				saveRaffles();
				if(hardReset) {
					controller.startWebsockets();
				}
				settingsDialog.clearHardReset();
			}
			
			@Override
			public void ChatTriggerAdded(ChatTrigger ct) {
				controller.addChatTrigger(ct);
				saveChatTriggersDB();
			}
			
			@Override
			public void ChatTriggerEditted(ChatTrigger ct, int index) {
				controller.editChatTrigger(ct, index);
				saveChatTriggersDB();
				
			}
			
			@Override
			public void ChatTriggerRemoved(int index) {
				controller.removeChatTrigger(index);
				saveChatTriggersDB();
				
			}
			
			@Override
			public void downloadLogoFromTwitch() {
				if(controller.isTwitchReady()) {
					String imageLocation = logoProvider.saveLogoToFile(controller.importLogoFromTwitch());
					settingsDialog.setCustomLogoLocation(imageLocation);
				}else {
					errorDialog("Can't Download Logo!", "Please set up the Twitch Connection settings and save them before importing your Logo from Twitch.");
				}
				
			}
			
			@Override
			public void selectLogoFromFile() {
				// Only an approved choice is acted on; cancel and error results fall through to
				// the default branch.
				switch (logoChooser.showOpenDialog(MainFrame.this)) {
				case JFileChooser.APPROVE_OPTION :
					System.out.println("Opening image -> " + logoChooser.getSelectedFile());
					try {
						// The chosen file goes through the logo provider, and the dialog receives
						// the location it returns, not the original path.
						String imageLocation = logoProvider.saveCustomImage(logoChooser.getSelectedFile());
						settingsDialog.setCustomLogoLocation(imageLocation);
					} catch (IOException e) {
						errorDialog("Can't Save custom Image!", "We tried to save your image, but something went wrong. i am so sorry.");
						e.printStackTrace();
					}
					break;
				default:
					break;
				}
				
			}
			
			@Override
			public void advertisementAdded() {
				String advertisement = JOptionPane.showInputDialog(MainFrame.this, "Type the text you want to add to the list.", "Add Advertisement", JOptionPane.QUESTION_MESSAGE);
				// showInputDialog returns null on cancel, and an empty entry is also ignored, so
				// nothing is added or saved in either case.
				if(advertisement != null && !advertisement.equals("")) {
					System.out.println("NEW Advertisement -> " + advertisement);
					controller.addAdvertisement(new Advertisement(true, advertisement));
					settingsDialog.refreshAdvertisementTable();
					saveAdvertisements();
				}
			}

			@Override
			public void advertisementRemoved(int index) {
				controller.removeAdvertisement(index);
				settingsDialog.refreshAdvertisementTable();
				saveAdvertisements();
				
			}

			@Override
			public void advertisementEditted(int index) {
				String advertisement = JOptionPane.showInputDialog(MainFrame.this, "Type the text you want to add to the list.", "Edit Advertisement", JOptionPane.QUESTION_MESSAGE);
				// Same cancel and empty-input rule as adding; the text replaces the entry at the
				// given index.
				if(advertisement != null && !advertisement.equals("")) {
					System.out.println("Edit Advertisement -> " + advertisement);
					controller.editAdvertisement(index, advertisement);
					settingsDialog.refreshAdvertisementTable();
					saveAdvertisements();
				}
					
			}

			@Override
			public void removeAllAdvertisements() {
				int result = JOptionPane.showConfirmDialog(MainFrame.this, "This will remove all Advertisements, Are you sure?", "Remove all Advertisements?", JOptionPane.OK_CANCEL_OPTION);
				System.out.println("RESULT -> " + result);
				// The dialog uses OK_CANCEL_OPTION; OK_OPTION and YES_OPTION are both 0, so
				// pressing OK passes this check.
				if(result == JOptionPane.YES_OPTION) {
					controller.clearAllAdvertisements();
					settingsDialog.refreshAdvertisementTable();
					saveAdvertisements();
				}
				
			}

			@Override
			public void removeChannelPointEntry(int index) {
				controller.removeChannelpointEntry(index);
				settingsDialog.refreshChannelPointTable();
				saveChannelPointsDb();
				
			}

			@Override
			public void addRaffle(Raffle raffle) {
				controller.addRaffle(raffle);
				settingsDialog.refreshRaffles();
				saveRaffles();
				
			}

			@Override
			public void removeRaffle(Raffle raffle) {
				controller.removeRaffle(raffle);
				settingsDialog.refreshRaffles();
				saveRaffles();
				
			}

			@Override
			public void saveRaffle(int index, Raffle raffle) {
				controller.saveRaffle(index, raffle);
				settingsDialog.refreshRaffles();
				saveRaffles();
				
			}
		});
		
		this.controller.setWebsocketEventListener(new JSONObjectEventListener() {
			
			@Override
			public void eventTriggered(ReceiptPrintModel rpm) {
				// Fills in the user id and logo URL by event type before the shared receipt path.
				// Bits use the cheermote as logo and look up the id with the literal "undefined".
				// Sub, gift and follow events look up the id by sender name with the default
				// image. Raids and hosts use the sender's name for both the image and the id.
				// Hype-train notifications keep their logo URL unchanged.
				switch (rpm.getType()) {
				case bits: 
					rpm.setUserId(controller.getUserId("undefined"));
					rpm.setLogoUrl(controller.getCheermote(rpm.getCheermote()));
					break;
					
				case giftSub:
				case giftResub:
				case subscription:
				case reSubscription:
				case follow:
					rpm.setUserId(controller.getUserId(rpm.getName()));
					rpm.setLogoUrl(controller.getImageUrl());
					break;
					
				case raid:
				case host:
					rpm.setLogoUrl(controller.getImageUrl(rpm.getName()));
					rpm.setUserId(controller.getUserId(rpm.getName()));
					break;
					
				case hypetrainNotification:
					rpm.setUserId(controller.getUserId("undefined"));
					break;

				default:
					rpm.setLogoUrl(controller.getImageUrl());
					rpm.setUserId(controller.getUserId("undefined"));
					break;
				}
				// Every type, including the default branch, ends up in processReceipt.
				processReceipt(rpm);
			}
		});
		
		this.controller.setTwitchWebsocketListener(new TwitchWebsocketListener() {
			
			@Override
			public void receiptEventTriggered(ReceiptPrintModel event) {
				
				processReceipt(event);
			}

			@Override
			public void channelpointsDBUpdate() {
				settingsDialog.refreshChannelPointTable();
				// The dialog table is refreshed before the database is written, so the view shows
				// the update even if the save fails and an error dialog appears.
				saveChannelPointsDb();
				
			}
		});
		
		this.eventPanel.setEventHistoryTableListener(new EventHistoryTableListener() {
			
			@Override
			public void rowDeleted(int row) {
				controller.removeEvent(row);
				// Deleting a row saves at once, instead of waiting for the unsavedEvents counter
				// in processReceipt.
				saveEvents();
				
			}
			
			@Override
			public void printRow(int row) {
				ReceiptPrintModel rpm = controller.getEvent(row);
				bonPanel.displayReceiptOnCanvas(rpm, logoProvider.getLogoIcon(rpm.getLogoUrl()));
				// The event is first drawn on the preview canvas, then printed with the override
				// set, so reprinting from history works even with auto-print off.
				printReceipt(rpm, true);
				
			}
		});
		
		this.customPanel.setListener(new CustomPrintEventListener() {
			
			@Override
			public void customPrintEventTriggered(ReceiptPrintModel rpm) {
				// Custom receipts always get the default image URL and are formatted with the
				// current labels before going through the same store, preview and print path as
				// websocket events.
				rpm.setLogoUrl(controller.getImageUrl());
				ReceiptPrintModel customRpm = new CustomReceiptCreator().getFormattedReceipt(rpm, controller.getLabels());
				processReceipt(customRpm);
				
			}
			
			@Override
			public void setPreset(Preset preset) {
				customPanel.setPreset(preset, controller.getLabels());
				
			}
		});
		
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				System.out.println("SYSTEM -> Closing Application...");
				// Because createLayout sets DO_NOTHING_ON_CLOSE, this handler is the only close
				// path. Events are saved before the websockets stop, and System.exit ends the JVM
				// even if other threads are still running.
				saveEvents();
				controller.stopWebsockets();
				dispose();
				System.gc();
				System.out.println("SYSTEM -> Have a Nice Day \ud83d\ude00");
				System.exit(0);
			}

		});
	}
	
	private void initialize() {
		if(firstBoot) {
			prepareFirstBoot();
		}else {
			normalBoot();
		}
		
	}
	
	private void createLayout() {
		setLayout(new BorderLayout());
		setSize(400,600);
		// Needed for the custom windowClosing handler above to control shutdown.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		add(toolbar, BorderLayout.WEST);
		
		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab("Receipts", bonPanel);
		tabs.addTab("Events", eventPanel);
		tabs.addTab("Custom Receipt", customPanel);
		add(tabs, BorderLayout.CENTER);
		setVisible(true);
	}
	
	private void processReceipt(ReceiptPrintModel rpm) {
		// Wraps the message to maxCharLength before anything is stored, so the history, the
		// preview and the printout all see the same wrapped text.
		String printsafe = formatMessageForPrinting(rpm.getMessage());
		rpm.setMessage(printsafe);
		if(rpm.getType().equals(ActionType.status)) {
			Settings settings = controller.getSettings();
			// A token counts as configured only if it is longer than 10 characters; the status
			// request is sent only when the Streamlabs token is configured and test events are
			// enabled.
			if(settings.getStreamLabsSocketToken().length() > 10) {
				if(settings.isEnableStreamlabsTestEvents()) {
					controller.sendStatusRequest();
				}
			}
			if(settings.getStreamElementsJWT().length() > 10) {
				if(settings.isEnableStreamelementsTestEvents()) {
					// no status request is sent for StreamElements
				}
			}
		}
		// Events for which the controller's isReFollow returns true are dropped completely: they
		// are not stored, shown or printed.
		if(!controller.isReFollow(rpm)) {
			controller.addEvent(rpm);
			// Counter trace: starting from 0, events 1 to 101 only increment it (to 101); event
			// 102 finds 101 > 100, saves all events and resets to 0.
			if(unsavedEvents > 100) {
				saveEvents();
				unsavedEvents = 0;
			}else {
				unsavedEvents++;
			}
			eventPanel.refresh();
			bonPanel.displayReceiptOnCanvas(rpm, logoProvider.getLogoIcon(rpm.getLogoUrl()));
			// Prints only if the event is marked as a reprint or auto-print is on; see
			// printReceipt.
			printReceipt(rpm, rpm.isRePrint());
		}
	}
	
	
	
	private void saveEvents() {
		try {
			controller.saveEvents();
		} catch (JAXBException e) {
			errorDialog("Save Error", "Unable to Save the events file");
			e.printStackTrace();
		}
	}
	
	private void loadEvents() {
		try {
			controller.loadEvents();
		} catch (JAXBException e) {
			errorDialog("Load Error", "Unable to Load the events file");
			e.printStackTrace();
		}
	}
	
	private void saveSettings() {
		// Settings go to the persistence store and labels to the controller's file. Only the
		// labels save reports failure in a dialog.
		this.access.saveToPersistance(controller.getSettings());
		try {
			controller.saveLabels();
		} catch (JAXBException e1) {
			errorDialog("Save Error", "Unable to Save the preferences file");
		}
	}
	
	private void loadSettings() {
		Settings settings = null;
		try {
			// Any exception here, and also a null result, leads to the fallback branch below.
			settings = this.access.loadFromPersistance();
		} catch (Exception e) {
			updateInfo("Can't find Encrypted settings file.");
		}
		if(settings != null) {
			controller.setSettings(settings);
		}else {
			try {
				updateInfo("Can't load encrypted Settings file.");
				updateInfo("Trying to load old Settings file.");
				// Fallback migration: load the controller's own settings file, write it to the
				// persistence store, then read it back so the controller holds what the store
				// returns.
				controller.loadSettings();
				updateInfo("Loading old Settings -> Successfull");
				updateInfo("Encrypting old settings and converting to Encrypted Settings file.");
				this.access.saveToPersistance(controller.getSettings());
				updateInfo("Encrypting -> Successfull");
				controller.setSettings(this.access.loadFromPersistance());
			} catch (JAXBException e) {
				errorDialog("Load Error", "Unable to Load the settings file");
			}
		
		}
		
		try {
			// Labels are loaded whichever settings path was taken above.
			controller.loadLabels();
		} catch (JAXBException e) {
			errorDialog("Load Error", "Unable to Load the prefences file");
		}
		
	}
	
	private void saveRaffles() {
		try {
			controller.saveRaffles();
		} catch (JAXBException e) {
			e.printStackTrace();
			errorDialog("Save Error", "Unable to Save the Raffles database");
		}
	}
	
	private void loadRaffles() {
		try {
			controller.loadRaffles();
		} catch (JAXBException e) {
			e.printStackTrace();
			errorDialog("Load Error", "Unable to Load the Raffles database");
		}
	}
	
	private void saveChannelPointsDb() {
		try {
			// Failures show a dialog but print no stack trace, unlike the events, raffles and
			// advertisements savers.
			controller.saveChannelPointsDB();
		} catch (JAXBException e) {
			errorDialog("Save Error", "Unable to Save the Channel Points database");
		}
	}
	
	private void loadChannelPointsDB() {
		try {
			controller.loadChannelpointDB();
		} catch (JAXBException e) {
			errorDialog("Load Error", "Unable to Load the Channel Points database");
		}
	}
	
	private void saveChatTriggersDB() {
		try {
			controller.saveChatTriggersDB();
		} catch (JAXBException e) {
			e.printStackTrace();
			errorDialog("Save Error", "Unable to Save the Chat Triggers database");
		}
		// The table refresh runs even if the save failed, so the dialog reflects the in-memory
		// triggers.
		settingsDialog.refreshChatTriggerTable();
	}
	
	private void loadChatTriggerDB() {
		try {
			controller.loadChatTriggersDB();
		} catch (JAXBException e) {
			errorDialog("Load Error", "Unable to Load the Chat Triggers database");
		}
		settingsDialog.refreshChatTriggerTable();
	}
	
	private void saveAdvertisements() {
		try {
			controller.saveAdvertisements();
		} catch (JAXBException e) {
			errorDialog("Save Error", "Unable to Save the Advertisements database");
			e.printStackTrace();
		}
	}
	
	private void loadAdvertisements() {
		try {
			controller.loadAdvertisements();
		} catch (JAXBException e) {
			// The dialog title says "Save Error" although this is the load path.
			errorDialog("Save Error", "Unable to Load the Advertisements database");
			e.printStackTrace();
		}
	}
	
	private void normalBoot() {
		// Boot order: settings, events and the four databases are loaded and handed to the panels
		// first. Websockets are then initialized and started. Settings are loaded a second time
		// before the dialog is filled, version migrations run, and finally the last event is drawn
		// on the preview.
		loadSettings();
		loadEvents();
		// The event panel is given the controller's collection, and refresh is called again after
		// later additions to it.
		this.eventPanel.setData(controller.getEvents());
		this.eventPanel.refresh();
		loadChannelPointsDB();
		loadChatTriggerDB();
		loadAdvertisements();
		loadRaffles();
		this.settingsDialog.setChannelpointData(controller.getChannelpointDB());
		this.settingsDialog.setChatTriggerData(controller.getChatTriggerDB());
		this.settingsDialog.refreshChannelPointTable();
		this.settingsDialog.refreshChatTriggerTable();
		this.settingsDialog.setAdvertisementsDB(controller.getAdvertisements());
		this.settingsDialog.setRafflesList(controller.getRafflesList());
		controller.initializeWebsockets();
		controller.startWebsockets();
		// This second load reruns the full loadSettings logic, including its fallback, after the
		// websockets are started.
		loadSettings();
		this.settingsDialog.setRafflesList(controller.getRafflesList());
		this.settingsDialog.setSettings(controller.getSettings(), controller.getLabels());
		this.settingsDialog.clearHardReset();
		// Runs after the settings dialog has been filled, so values changed during migration are
		// saved but not pushed back into the dialog here.
		this.handleUpdates();
		ReceiptPrintModel event;
		try {
			event = this.controller.getLastEvent();
		} catch (Exception e) {
			// If getLastEvent throws, a sample donation is stored and saved so that the preview
			// canvas always has a receipt to show.
			event = new ReceiptPrintModel(ActionType.donation, "ExampleStreamer_test", "\u20ac 25", "This is a test!!! testing 1 2 3 lol");
			event.setCustomTitle("Donation");
			event.setLogoUrl("default");
			controller.addEvent(event);
			saveEvents();
			eventPanel.refresh();
		}
		bonPanel.displayReceiptOnCanvas(event,logoProvider.getLogoIcon(event.getLogoUrl()));
		
	}
	
	private void prepareFirstBoot() {

		// On first boot a sample donation is the first stored event and the first preview.
		ReceiptPrintModel event = new ReceiptPrintModel(ActionType.donation, "ExampleStreamer_test", "\u20ac 25", "This is a test!!! testing 1 2 3 lol");
		event.setCustomTitle("New Donation!!!");
		event.setLogoUrl(Vars.defaultImageUrl);
		this.controller.addEvent(event);
		saveEvents();
		this.eventPanel.setData(controller.getEvents());
		this.eventPanel.refresh();
		// Saving before any load writes out the controller's initial collections. Advertisements
		// and raffles are then read back from what was just written.
		saveChannelPointsDb();
		saveChatTriggersDB();
		saveAdvertisements();
		loadAdvertisements();
		saveRaffles();
		loadRaffles();
		this.settingsDialog.setChannelpointData(controller.getChannelpointDB());
		this.settingsDialog.setChatTriggerData(controller.getChatTriggerDB());
		this.settingsDialog.setAdvertisementsDB(controller.getAdvertisements());
		this.settingsDialog.setRafflesList(controller.getRafflesList());
		this.settingsDialog.refreshChannelPointTable();
		this.settingsDialog.refreshChatTriggerTable();
		settingsDialog.setVisible(true);
		// Settings and labels are saved through the dialog right after it is shown, so a settings
		// file exists after first boot.
		settingsDialog.saveSettingsAndLabels();
		this.bonPanel.displayReceiptOnCanvas(event, logoProvider.getLogoIcon(event.getLogoUrl()));
		settingsDialog.clearHardReset();
		

	}
	
	public void errorDialog(String title, String error) {
		JOptionPane.showMessageDialog(this, error, title, JOptionPane.ERROR_MESSAGE);
	}
	
	private void printReceipt(ReceiptPrintModel event, boolean overridePrintFlag) {
		String paperType = controller.getSettings().getPaperType();
		// The override flag is set from the toolbar and the history row; processReceipt passes the
		// event's reprint flag instead.
		if(overridePrintFlag || controller.getSettings().isAutoPrint()) {
			try {
				// A null paper type is treated as receipt paper, which matches the default
				// handleUpdates writes into older settings.
				if(paperType == null || paperType.equalsIgnoreCase("receipt")) {
					System.out.println("Receipt Paper is selected");
					POSPrinter.printer(event, controller.getSettings(), logoProvider.getLogoIcon(event.getLogoUrl()));
				}else if(paperType.equalsIgnoreCase("a6")) {
					System.out.println("A6 Paper is selected");
					A6Printer.printer(event,controller.getSettings(), logoProvider.getLogoIcon(event.getLogoUrl()));
				}else {
					System.err.println("Unknown paperType selected");
					errorDialog("Unknown PaperType Selected", "Please change the paper type to RECEIPT or A6");
				}
			} catch (IOException e) {
				errorDialog("Print Error", "Unable to Print");
				e.printStackTrace();
			} catch (PrinterException e) {
				errorDialog("Print Error", "Unable to Print");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Repeats wrap passes until isPrintReady holds. Each pass rebuilds the message line by line,
	 * adding a newline after every piece. A null message counts as ready and is returned
	 * unchanged.
	 */
	private String formatMessageForPrinting(String message) {
		boolean isPrintReady = isPrintReady(message);
		// Example with 30 as the limit: "The quick brown fox jumps over lazy" has 35 characters.
		// One pass breaks it at the last space into "The quick brown fox jumps over\nlazy\n", and
		// both lines are at most 30 characters, so the loop stops.
		while(!isPrintReady) {
			String[] lines = message.split("\n");
			String newMessage = "";
			for(String str : lines) {
				if(str.length() > maxCharLength) {
					// A long line with spaces loses only its last word to a new line per pass. A
					// word that is still too long once on its own line is cut into fixed-length
					// pieces on a later pass.
					if(str.contains(" ")) {
						newMessage += divideStringOnLastSpace(str);
					}else if(str.length() > maxCharLength) {
						newMessage += divideStringOnLength(str);
					}
				}else {
					newMessage += str + "\n";
				}
			}
			message = newMessage;
			isPrintReady = isPrintReady(message);
		}
		return message;
	}
	
	/**
	 * Returns false as soon as any line is longer than maxCharLength. A null message, or a message
	 * whose lines all fit, prints a log line and returns true.
	 */
	private boolean isPrintReady(String message) {
		if(message != null) {
			for(String s : message.split("\n")) {
				if(s.length() > maxCharLength) {
					return false;
				}
			}
		}
		System.out.println("PrintReady: true");
		return true;
	}
	
	/**
	 * Rebuilds the line by counting spaces down, so only the last space becomes a line break. For
	 * "aa bb cc" (2 spaces): "aa " brings the count to 1, "bb" then ends with a newline, and "cc"
	 * also gets one, giving "aa bb\ncc\n". Words are split on single spaces, so runs of spaces
	 * change the word count.
	 */
	private String divideStringOnLastSpace(String str) {
		int spaces = 0;
		for(char c : str.toCharArray()) {
			if(c == ' ') {
				spaces +=1;
			}
		}
		String[] strArr = str.split(" ");
		String newString = "";
		for(String s : strArr) {
			if(spaces == 1) {
				newString += s + "\n";
			}else {
				newString += s + " ";
				spaces--;
			}
		}
		return newString;
	}
	
	private String divideStringOnLength(String message) {
		ArrayList<String> parts = new ArrayList<String>();
		int len = message.length();
		// Cuts into consecutive chunks of maxCharLength, the last one shorter. A 65-character word
		// becomes pieces of 30, 30 and 5 characters, each followed by a newline.
		for (int i=0; i<len; i+=maxCharLength) {
			parts.add(message.substring(i, Math.min(len, i + maxCharLength)));
		}
		String msg = "";
		for(String s : parts) {
			msg += s + "\n";
		}
		return msg;
	}
	
	private void handleUpdates() {
		Settings settings = controller.getSettings();
		// Stays 0 if reading the version throws, so every migration block below runs.
		int saveFileVersion = 0;
		int softwareVersion = Vars.INTERNAL_VERSION;
		try {
			saveFileVersion = settings.getVersion();
		} catch (Exception e) {
			System.err.println("Could not determine SaveFile Version!!!");
		}
		System.out.println("SYSTEM -> Software version: " + softwareVersion);
		System.out.println("SYSTEM -> SaveFile version: " + saveFileVersion);
		// Any difference in version, including a save file newer than the software, runs the
		// migration branch and stamps the current version.
		if(softwareVersion == saveFileVersion) {
			System.out.println("SYSTEM -> Everything is up to date.");
		}else {
			// The thresholds are checked in turn and are not exclusive: a version-5 file runs all
			// three blocks, while a version-10 file runs only the last.
			if(saveFileVersion < 6) {
				if(settings.getPaperType() == null) {
					updateInfo("adding PaperType entry in SettingsFile.");
					updateInfo("Setting PaperType to receipt");
					settings.setPaperType("receipt");
				}
				
				Collection<Advertisement> ads = controller.getAdvertisements();
				updateInfo("Updating Advertisements.");
				for(Advertisement ad : ads) {
					System.out.println("Updating Advertisement: " + ad.getAdvertisementText());
					ad.setEnabled(true);
				}
				saveAdvertisements();
			}
			
			if(saveFileVersion < 10) {
				Collection<Advertisement> ads = controller.getAdvertisements();
				// The announce flag is reset only when advertisements exist, but the
				// advertisements are saved in either case.
				if(ads.size() != 0) {
					updateInfo("Adding announce Buttons to Advertisements");
					for(Advertisement ad : ads) {
						updateInfo(ad.getAdvertisementText());
						ad.setAnnounce(false);
					}
				}
				saveAdvertisements();
			}
			
			if(saveFileVersion < 11) {
				updateInfo("Removing Host Settings since they are deprecated");
				settings.setEnableHosts(false);
				settings.setEnableHostShoutout(false);
				updateInfo("Migrating to new Settings load and Save System.");
			}
			
			
			updateInfo("SettingsFile.");
			// The new version is stamped and saved only in this branch, so the migrations run once
			// per version change.
			settings.setVersion(softwareVersion);
			controller.setSettings(settings);
			saveSettings();
		}
		
		
	}
	
	private void updateInfo(Object obj) {
		
		// Migration and boot progress is only written to standard output; nothing is shown in the
		// window.
		System.out.println("Updating: " + obj);
	}
	
}
