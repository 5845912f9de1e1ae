/*
 * Backs a two-column JTable over LayoutMenuItem objects in which only the check box edits, writing
 * the new state straight into the item held in the list passed to setData.
 */
package nl.minoto.java.bonnenprinter.models;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The layout settings menu: column 0 the item's enabled check box, column 1 its name.
 */
public class LayoutMenuTableModel extends AbstractTableModel {

	private static final long serialVersionUID = -6470113985628317407L;

	private List<LayoutMenuItem> db;

	@Override
	public int getRowCount() {
		// A null list shows as an empty table.
		return db == null ? 0 : db.size();
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public Class<?> getColumnClass(int col) {
		return col == 0 ? Boolean.class : String.class;
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		return col == 0;
	}

	@Override
	public Object getValueAt(int row, int col) {
		LayoutMenuItem item = db.get(row);
		return col == 0 ? item.isEnabled() : item.getMenuItemName();
	}

	@Override
	public void setValueAt(Object value, int row, int col) {
		// Edits in other columns are dropped, matching isCellEditable.
		if (col == 0) {
			db.get(row).setEnabled((Boolean) value);
		}
	}

	public void setData(List<LayoutMenuItem> db) {
		this.db = db;
	}
}
