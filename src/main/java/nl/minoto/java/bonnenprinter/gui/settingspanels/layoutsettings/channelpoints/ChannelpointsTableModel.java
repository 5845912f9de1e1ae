/*
 * Adapts a list of ChannelPoint objects to a JTable: getValueAt reads each column from the row's
 * ChannelPoint and setValueAt writes the three editable columns back into it. setData swaps the
 * list without firing a change event, so the caller refreshes the table itself, for example with
 * fireTableDataChanged.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.channelpoints;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

import nl.minoto.java.bonnenprinter.utils.Utils;

/**
 * Edits the ChannelPoint objects in the list in place. Column order: 0 activated, 1 remove icon,
 * 2 reward title (the match key, read-only), 3 display title, 4 output.
 */
public class ChannelpointsTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 2473985710284638461L;

	private List<ChannelPoint> db;
	private String[] colNames = { "", "", "Reward", "Display Title", "Output" };

	@Override
	public int getRowCount() {
		// A null list gives zero rows, so the table can be shown before setData and getValueAt is
		// then never called.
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
			return ImageIcon.class;
		default:
			return String.class;
		}
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		// Must stay in step with the cases in setValueAt; edits in any other column would be
		// dropped there.
		return col == 0 || col == 3 || col == 4;
	}

	@Override
	public Object getValueAt(int row, int col) {
		ChannelPoint cp = db.get(row);
		switch (col) {
		case 0:
			return cp.isActivated();
		case 1:
			return new Utils().removeIcon();
		case 2:
			return cp.getTitle();
		case 3:
			return cp.getDisplayTitle();
		case 4:
			return cp.getOutput();
		default:
			return null;
		}
	}

	@Override
	public void setValueAt(Object value, int row, int col) {
		ChannelPoint cp = db.get(row);
		switch (col) {
		case 0:
			// Column 0 reports Boolean.class, so the table's check-box editor hands a Boolean
			// here.
			cp.setActivated((Boolean) value);
			break;
		case 3:
			cp.setDisplayTitle((String) value);
			break;
		case 4:
			cp.setOutput((String) value);
			break;
		default:
			break;
		}
	}

	public void setData(List<ChannelPoint> db) {
		this.db = db;
	}
}
