/*
 * Builds the main settings form: auto-print and event-logging checkboxes, a printer list filled
 * from the print services found when the panel is built, and a logo-mode selector with an
 * explanation text and two import buttons. The constructor creates the widgets, wires the
 * listeners, then lays everything out. setSettings pushes a Settings model into the widgets, and
 * the is/get accessors read the current state back. The two logo buttons forward clicks to the
 * SettingsEventListener given through setSettingsEventListener.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels.mainsettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterJob;

import javax.print.PrintService;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SpringLayout;
import javax.swing.border.Border;

import nl.minoto.java.bonnenprinter.gui.enums.LogoMode;
import nl.minoto.java.bonnenprinter.gui.listeners.SettingsEventListener;
import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.GoToWebsite;

public class MainSettingsPanel extends JPanel {

	private static final long serialVersionUID = -2775422398444470880L;

	private JCheckBox autoPrintCheckbox;
	private JCheckBox logEventsCheckbox;

	private DefaultComboBoxModel<String> printerModel;
	private JComboBox<String> printerSelector;

	private DefaultComboBoxModel<LogoMode> logoModeModel;
	private JComboBox<LogoMode> logoModeBox;

	private JTextArea logoModeInfoLabel;
	/**
	 * Explanation texts, one per LogoMode; the logo-mode listener copies the matching one into
	 * logoModeInfoLabel.
	 */
	private String defaultMode;
	private String downloadMode;
	private String customMode;

	private JButton importFromTwitchButton;
	private JButton selectFileButton;

	private JButton helpButton;

	/**
	 * Receives the logo import requests; while it is null, clicks on the two import buttons do
	 * nothing.
	 */
	private SettingsEventListener listener;

	/**
	 * The order matters: setupActionListeners and createLayout use the components that initialize
	 * creates, so calling either of them first would throw a NullPointerException.
	 */
	public MainSettingsPanel() {
		initialize();
		setupActionListeners();
		createLayout();
	}

	private void initialize() {
		autoPrintCheckbox = new JCheckBox("Auto Print");
		logEventsCheckbox = new JCheckBox("Save all events to a Log file");

		printerModel = new DefaultComboBoxModel<String>();
		// Fills printerModel, so the model must be created first; DefaultComboBoxModel selects the
		// first name added, so the combo box starts on the first printer, or with no selection
		// when no print service is found.
		getPrinters();
		printerSelector = new JComboBox<String>(printerModel);

		logoModeModel = new DefaultComboBoxModel<LogoMode>();
		logoModeModel.addElement(LogoMode.DEFAULT);
		logoModeModel.addElement(LogoMode.DOWNLOAD);
		logoModeModel.addElement(LogoMode.CUSTOM);
		logoModeBox = new JComboBox<LogoMode>(logoModeModel);
		// Index 1 is DOWNLOAD, given the order of the three addElement calls above. No listener is
		// attached yet, so the info text and the hidden buttons below are set by hand to match
		// this mode.
		logoModeBox.setSelectedIndex(1);

		defaultMode = "Default Mode will display a printer icon on top of each Receipt. \n"
				+ "This mode is for very slow computers.";
		downloadMode = "Download Mode will Download an image every time a receipt is printed.\n"
				+ "This mode will cost some resources and will not work well on slower computers.";
		customMode = "Custom Mode will let you import your Twitch logo/avatar from Twitch.tv and saves this on your Hard drive. \n"
				+ "This will work well on slow computers.";

		logoModeInfoLabel = new JTextArea();
		logoModeInfoLabel.setEditable(false);
		logoModeInfoLabel.setWrapStyleWord(true);
		logoModeInfoLabel.setLineWrap(true);
		logoModeInfoLabel.setOpaque(false);
		// Borrows a JLabel's border so the read-only, transparent, word-wrapping text area looks
		// like a label.
		logoModeInfoLabel.setBorder(new JLabel().getBorder());
		logoModeInfoLabel.setText(downloadMode);
		importFromTwitchButton = new JButton("Import logo from Twitch.tv");
		// Both import buttons start hidden because the starting mode is DOWNLOAD; only CUSTOM
		// shows them.
		importFromTwitchButton.setVisible(false);
		selectFileButton = new JButton("Open logo from folder");
		selectFileButton.setVisible(false);

		helpButton = new JButton("Need help setting this up?");
	}

	private void createLayout() {
		SpringLayout sl = new SpringLayout();
		this.setLayout(sl);

		// Offsets in pixels. right is negative because EAST constraints are measured back from the
		// panel's east edge, so -12 leaves a 12 px margin on the right.
		int borderspace = 16;
		int top = 12;
		int left = 12;
		int right = -12;
		int spacer = 4;

		Border titleBorder = BorderFactory.createTitledBorder("Main Settings");
		Border spaceBorder = BorderFactory.createEmptyBorder(borderspace, borderspace, borderspace, borderspace);
		// The outer empty border puts 16 px of space around the titled frame on every side.
		this.setBorder(BorderFactory.createCompoundBorder(spaceBorder, titleBorder));

		JLabel titleLabel = new JLabel("This will enable Printing");
		sl.putConstraint(SpringLayout.NORTH, titleLabel, top, SpringLayout.NORTH, this);
		sl.putConstraint(SpringLayout.WEST, titleLabel, left, SpringLayout.WEST, this);
		this.add(titleLabel);
		sl.putConstraint(SpringLayout.NORTH, autoPrintCheckbox, top, SpringLayout.NORTH, this);
		// Controls line up in a column 224 px from the west edge, while the descriptive labels
		// stay 12 px in.
		sl.putConstraint(SpringLayout.WEST, autoPrintCheckbox, 224, SpringLayout.WEST, this);
		this.add(autoPrintCheckbox);

		sl.putConstraint(SpringLayout.NORTH, logEventsCheckbox, spacer, SpringLayout.SOUTH, autoPrintCheckbox);
		sl.putConstraint(SpringLayout.WEST, logEventsCheckbox, 0, SpringLayout.WEST, autoPrintCheckbox);
		this.add(logEventsCheckbox);

		sl.putConstraint(SpringLayout.NORTH, printerSelector, spacer, SpringLayout.SOUTH, logEventsCheckbox);
		sl.putConstraint(SpringLayout.WEST, printerSelector, 0, SpringLayout.WEST, logEventsCheckbox);
		sl.putConstraint(SpringLayout.EAST, printerSelector, right, SpringLayout.EAST, this);
		this.add(printerSelector);
		JLabel selectPrinterLabel = new JLabel("Select Printer");
		// The label hangs directly under the printer combo box, with its top on the combo's bottom
		// edge.
		sl.putConstraint(SpringLayout.NORTH, selectPrinterLabel, 0, SpringLayout.SOUTH, printerSelector);
		sl.putConstraint(SpringLayout.WEST, selectPrinterLabel, left, SpringLayout.WEST, this);
		this.add(selectPrinterLabel);

		sl.putConstraint(SpringLayout.NORTH, logoModeBox, spacer, SpringLayout.SOUTH, printerSelector);
		sl.putConstraint(SpringLayout.WEST, logoModeBox, 0, SpringLayout.WEST, printerSelector);
		sl.putConstraint(SpringLayout.EAST, logoModeBox, right, SpringLayout.EAST, this);
		this.add(logoModeBox);
		JLabel selectLogoMode = new JLabel("Select Logo Mode");
		sl.putConstraint(SpringLayout.NORTH, selectLogoMode, 0, SpringLayout.SOUTH, logoModeBox);
		sl.putConstraint(SpringLayout.WEST, selectLogoMode, left, SpringLayout.WEST, this);
		this.add(selectLogoMode);

		sl.putConstraint(SpringLayout.NORTH, logoModeInfoLabel, spacer, SpringLayout.SOUTH, logoModeBox);
		sl.putConstraint(SpringLayout.WEST, logoModeInfoLabel, 0, SpringLayout.WEST, logoModeBox);
		sl.putConstraint(SpringLayout.EAST, logoModeInfoLabel, right, SpringLayout.EAST, this);
		this.add(logoModeInfoLabel);

		// The import buttons stack under the logo-mode label, in the label column rather than the
		// control column.
		sl.putConstraint(SpringLayout.NORTH, importFromTwitchButton, spacer, SpringLayout.SOUTH, selectLogoMode);
		sl.putConstraint(SpringLayout.WEST, importFromTwitchButton, left, SpringLayout.WEST, this);
		this.add(importFromTwitchButton);

		sl.putConstraint(SpringLayout.NORTH, selectFileButton, spacer, SpringLayout.SOUTH, importFromTwitchButton);
		sl.putConstraint(SpringLayout.WEST, selectFileButton, left, SpringLayout.WEST, this);
		// Tying this button's east edge to the import button's east edge makes both buttons
		// equally wide.
		sl.putConstraint(SpringLayout.EAST, selectFileButton, 0, SpringLayout.EAST, importFromTwitchButton);
		this.add(selectFileButton);

		// Pinned to the bottom-right corner, 12 px in from both edges, with no link to the other
		// components.
		sl.putConstraint(SpringLayout.SOUTH, helpButton, -top, SpringLayout.SOUTH, this);
		sl.putConstraint(SpringLayout.EAST, helpButton, right, SpringLayout.EAST, this);
		this.add(helpButton);
	}

	private void setupActionListeners() {
		logoModeBox.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				JComboBox<?> cb = (JComboBox<?>) e.getSource();
				LogoMode mode;
				// A null selection falls back to DEFAULT, so the switch never receives null, which
				// would throw.
				if (cb.getSelectedItem() != null) {
					mode = (LogoMode) cb.getSelectedItem();
				} else {
					mode = LogoMode.DEFAULT;
				}
				switch (mode) {
				case DEFAULT:
					logoModeInfoLabel.setText(defaultMode);
					showButtons(false);
					break;
				case DOWNLOAD:
					logoModeInfoLabel.setText(downloadMode);
					showButtons(false);
					break;
				case CUSTOM:
					logoModeInfoLabel.setText(customMode);
					showButtons(true);
					break;
				}
			}
		});

		importFromTwitchButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (listener != null) {
					listener.downloadLogoFromTwitch();
				}
			}
		});
		selectFileButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (listener != null) {
					listener.selectLogoFromFile();
				}
			}
		});

		helpButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				new GoToWebsite().mainHelp();
			}
		});
	}

	/**
	 * settings must not be null. setSelectedItem on logoModeBox fires the combo's action event, so
	 * the listener above refreshes the info text and button visibility. Because the printer combo
	 * is not editable, a stored name that is missing from the list leaves the current printer
	 * selected.
	 */
	public void setSettings(Settings settings) {
		autoPrintCheckbox.setSelected(settings.isAutoPrint());
		logEventsCheckbox.setSelected(settings.isSaveLogFiles());
		printerSelector.setSelectedItem(settings.getPrinterName());
		logoModeBox.setSelectedItem(settings.getLogoMode());
	}

	private void getPrinters() {
		// Printers are looked up once; a printer installed later is not listed until a new panel
		// is built.
		PrintService[] printServices = PrinterJob.lookupPrintServices();

		for (PrintService p : printServices) {
			printerModel.addElement(p.getName());
		}
	}

	private void showButtons(boolean showButtons) {
		importFromTwitchButton.setVisible(showButtons);
		selectFileButton.setVisible(showButtons);
	}

	public void setSettingsEventListener(SettingsEventListener listener) {
		this.listener = listener;
	}
	// Getters and Setters //

	public boolean isAutoPrint() {
		return autoPrintCheckbox.isSelected();
	}

	public boolean isLogEvents() {
		return logEventsCheckbox.isSelected();
	}

	public String getSelectedPrinter() {
		return printerSelector.getSelectedItem().toString();
	}

	public LogoMode getLogoMode() {
		// The cast holds because the model contains only the three LogoMode values added in
		// initialize.
		return (LogoMode) logoModeBox.getSelectedItem();
	}
}
