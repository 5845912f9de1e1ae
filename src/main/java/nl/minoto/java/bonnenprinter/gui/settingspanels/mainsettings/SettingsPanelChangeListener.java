package nl.minoto.java.bonnenprinter.gui.settingspanels.mainsettings;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Folds the three DocumentListener callbacks into one changed call, so a panel only reacts to "the
 * text changed".
 */
public interface SettingsPanelChangeListener extends DocumentListener {

	void changed(DocumentEvent e);

	@Override
	default void insertUpdate(DocumentEvent e) {
		changed(e);
	}

	@Override
	default void removeUpdate(DocumentEvent e) {
		changed(e);
	}

	@Override
	default void changedUpdate(DocumentEvent e) {
		changed(e);
	}
}
