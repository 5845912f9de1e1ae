/*
 * Shows the raffles as tabs on the left side, one editor panel per raffle plus a final Add Raffle
 * tab. The tabs are rebuilt from scratch whenever the list or the listener is set, or when
 * refreshRaffles is called. New raffles from the create tab are forwarded to the
 * SettingsEventListener.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels.rafflepanels;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import nl.minoto.java.bonnenprinter.gui.enums.RaffleType;
import nl.minoto.java.bonnenprinter.gui.listeners.SettingsEventListener;
import nl.minoto.java.bonnenprinter.models.PredefinedRaffle;
import nl.minoto.java.bonnenprinter.models.Raffle;
import nl.minoto.java.bonnenprinter.models.ViewerFilledRaffle;

public class RafflesSettingsPanel extends JPanel {

	private static final long serialVersionUID = 6821608722103071750L;
	/**
	 * A single create panel is built once and re-added as the last tab on every rebuild, so the
	 * text typed into it survives a rebuild.
	 */
	private CreateRafflePanel createRafflePanel = new CreateRafflePanel(this);
	private SettingsEventListener listener;
	private List<Raffle> rafflesList;
	private JTabbedPane rafflesPane = new JTabbedPane(JTabbedPane.LEFT);


	/**
	 * Create the panel.
	 */
	public RafflesSettingsPanel() {
		setLayout(new BorderLayout());
		add(rafflesPane, BorderLayout.CENTER);
	}



	private void createTabs() {
		rafflesPane.removeAll();
		// Raffle tabs appear only once both the list and the listener are set; until then only the
		// Add Raffle tab shows. Each setter rebuilds the tabs, so they may be called in either
		// order.
		if(rafflesList != null && listener != null) {
			for(int i = 0; i < rafflesList.size(); i++) {
				Raffle r = rafflesList.get(i);
				if(r.getRaffleType() == RaffleType.PREDEFINED) {
					// The loop index i is passed to each panel as its list position, and the cast
					// follows the type the raffle reports.
					rafflesPane.addTab(r.getName(), new PredefinedRafflePanel(i, (PredefinedRaffle) r, listener));
				}else {
					rafflesPane.addTab(r.getName(), new ViewerFilledRafflePanel(i, (ViewerFilledRaffle) r, listener));
				}
			}
		}
		rafflesPane.addTab("Add Raffle", createRafflePanel);
	}


	public void setRafflesList(List<Raffle> rafflesList) {
		this.rafflesList = rafflesList;
		createTabs();
	}
	public void setSettingsEventListener(SettingsEventListener listener) {
		this.listener = listener;
		createTabs();
	}
	public void addRaffle(Raffle raffle) {
		// Without a listener the new raffle is dropped.
		if(listener != null) {
			listener.addRaffle(raffle);
		}
	}
	public void refreshRaffles() {
		createTabs();
	}
}
