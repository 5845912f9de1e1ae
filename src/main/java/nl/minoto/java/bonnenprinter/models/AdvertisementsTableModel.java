/*
 * Table model that shows a list of Advertisement objects in four columns: enable and announce
 * checkboxes, a remove icon and the message text. Reads and writes go straight to the objects in
 * the list handed to setAdvertisementsDB, so a table edit changes those advertisements
 * immediately.
 */
package nl.minoto.java.bonnenprinter.models;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

import nl.minoto.java.bonnenprinter.utils.Utils;

public class AdvertisementsTableModel extends AbstractTableModel{

    private static final long serialVersionUID = -1864688779794648347L;

    List<Advertisement> db;
    /**
     * Column 2 has an empty header because it holds only the remove icon.
     */
    private String[] colNames = {"Enable","Announce", "", "Advertisement Message (Double click to edit, ENTER to save)"};

    @Override
    public int getRowCount() {
        // Unlike setValueAt, this does not check for null, so setAdvertisementsDB must run before
        // the table asks for its row count.
        return db.size();
    }

    @Override
    public int getColumnCount() {
        return colNames.length;
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        if(db == null) {
            return;
        }

        Advertisement ad = db.get(row);

        switch (col) {
            // The casts match getColumnClass: columns 0 and 1 report Boolean, so the checkbox
            // editor passes a Boolean. Writes to column 2 fall through and are ignored.
            case 0: ad.setEnabled((Boolean) value); break;
            case 1: ad.setAnnounce((Boolean) value); break;
            case 3: ad.setAdvertisementText((String) value); break;
        }
    }

    @Override
    public Class<?> getColumnClass(int col) {
        switch (col){
            case 0: return Boolean.class;
            case 1: return Boolean.class;
            case 2: return ImageIcon.class;
            default: return String.class;
        }
    }

    @Override
    public Object getValueAt(int row, int col) {
        Advertisement ad = db.get(row);
        switch (col){
            case 0: return ad.isEnabled();
            case 1: return ad.isAnnounce();
            // Creates a new Utils and fetches the icon each time a cell in this column is read.
            case 2: return new Utils().removeIcon();
            case 3: return ad.getAdvertisementText();

        }
        return null;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // Every cell, including the icon column, reports as editable, and setValueAt discards the
        // value for column 2.
        return true;
    }

    public String getColumnName(int column) {
        return colNames[column];
    }

    /**
     * Keeps the caller's list reference and fires no table event, so the caller must tell the
     * table to refresh.
     */
    public void setAdvertisementsDB(List<Advertisement> db){
        this.db = db;
    }

}
