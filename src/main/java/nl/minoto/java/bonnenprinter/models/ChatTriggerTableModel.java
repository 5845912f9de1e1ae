/*
 * Shows the chat trigger list in a JTable without any editing: isCellEditable keeps the
 * AbstractTableModel default of false, and the column classes make the table render column 0 as a
 * check box and columns 1 to 3 as icons. The list set by setChatTriggersDb is the one getDB
 * returns, so callers can map a clicked row index back to its ChatTrigger.
 */
package nl.minoto.java.bonnenprinter.models;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

import nl.minoto.java.bonnenprinter.utils.Utils;

/**
 * Read-only view of the chat triggers; changes go through the edit form. Columns 1, 2 and 3 are
 * the edit, copy-and-edit and remove click targets.
 */
public class ChatTriggerTableModel extends AbstractTableModel {

	private static final long serialVersionUID = -3092561804731129744L;

	private List<ChatTrigger> db;
	private String[] colNames = { "", "", "", "", "Chat User", "Trigger Word", "Title", "Username Position", "Amount" };

	@Override
	public int getRowCount() {
		// No list yet means zero rows.
		return db == null ? 0 : db.size();
	}

	@Override
	public int getColumnCount() {
		return colNames.length;
	}

	@Override
	public String getColumnName(int column) {
		return colNames[column];
	}

	@Override
	public Class<?> getColumnClass(int col) {
		switch (col) {
		case 0:
			return Boolean.class;
		case 1:
		case 2:
		case 3:
			return ImageIcon.class;
		// Integer because this column shows the 1-based username position, so it renders as a
		// number.
		case 7:
			return Integer.class;
		default:
			return String.class;
		}
	}

	@Override
	public Object getValueAt(int row, int col) {
		ChatTrigger ct = db.get(row);
		switch (col) {
		case 0:
			return ct.isEnableTrigger();
		case 1:
			return new Utils().editIcon();
		case 2:
			return new Utils().copyAndEditIcon();
		case 3:
			return new Utils().removeIcon();
		case 4:
			return ct.getChatUsername();
		case 5:
			return ct.getTriggerWord();
		case 6:
			return ct.getTitle();
		case 7:
			// Stored 0-based, shown 1-based like the edit form.
			return ct.getUsernameLocation() + 1;
		case 8:
			return ct.getAmount();
		default:
			return null;
		}
	}

	public void setChatTriggersDb(List<ChatTrigger> db) {
		this.db = db;
	}

	public List<ChatTrigger> getDB() {
		return db;
	}
}
