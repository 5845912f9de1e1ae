/*
 * Table model over a list of RaffleEntry objects. Column 0 always shows the fixed text "Remove
 * Entry", and columns 1 and 2 show and edit the entry's title and description. Edits are written
 * straight to the entry objects in the list given to setRaffleEntrysDB.
 */
package nl.minoto.java.bonnenprinter.models;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class RaffleEntryTableModel extends AbstractTableModel{

    private static final long serialVersionUID = 5325735839837578739L;

    List<RaffleEntry> db;
    private String[] colNames = {"","Title", "Smallprint Message"};

    @Override
    public int getRowCount() {
        // Has no null check, so setRaffleEntrysDB must be called before the table first asks for
        // its rows.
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

        RaffleEntry re = db.get(row);

        // Column 0 reports as editable, but writes to it match no case and are dropped.
        switch (col) {
            case 1: re.setTitle((String) value); break;
            case 2: re.setDescription((String) value); break;
        }      
    }

    @Override
    public Object getValueAt(int row, int col) {
        RaffleEntry re = db.get(row);
        switch (col){
            case 0: return "Remove Entry";
            case 1: return re.getTitle();
            case 2: return re.getDescription();
        }
        return null;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return true;
    }

    public String getColumnName(int column) {
        return colNames[column];
    }

    /**
     * Stores the list reference without firing an event, so callers must refresh the table
     * themselves.
     */
    public void setRaffleEntrysDB(List<RaffleEntry> db){
        this.db = db;
    }
    
    /**
     * Returns the same list instance the model works on, not a copy.
     */
    public List<RaffleEntry> getDB(){
    	return db;
    }

}
