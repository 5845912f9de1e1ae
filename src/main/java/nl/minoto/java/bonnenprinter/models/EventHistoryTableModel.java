/*
 * Read-only table model over a list of ReceiptPrintModel events. Each row shows a print icon, a
 * remove icon, then the event's custom title, name and message. isCellEditable is not overridden,
 * so AbstractTableModel's default makes every cell non-editable.
 */
package nl.minoto.java.bonnenprinter.models;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

import nl.minoto.java.bonnenprinter.utils.Utils;

public class EventHistoryTableModel extends AbstractTableModel{

    private static final long serialVersionUID = -618282093304069712L;

    List<ReceiptPrintModel> db;
    private String[] colNames = {"","","Title","Name","Message"};

    @Override
    public int getRowCount() {
        // A null list counts as zero rows, so the table can be shown before setData is called.
        if(db != null){
        	return db.size();
        }
        return 0;
    }
    
    @Override
    public String getColumnName(int col) {
        return colNames[col];
    }

    @Override
    public int getColumnCount() {
        return colNames.length;
    }

    @Override
    public Class<?> getColumnClass(int col) {
        switch (col){
            case 0: return ImageIcon.class;
            case 1: return ImageIcon.class;
            default: return String.class;
        }
    }

    @Override
    public Object getValueAt(int row, int col) {
        ReceiptPrintModel ev = db.get(row);
        switch (col){
            // Each read creates a new Utils and fetches the icon again.
            case 0: return new Utils().printIcon();
            case 1: return new Utils().removeIcon();
            case 2: return ev.getCustomTitle();
            case 3: return ev.getName();
            case 4: return ev.getMessage();
        }
        return null;
    }

    /**
     * Only stores the reference and fires no event, so callers must notify the table after
     * replacing the data.
     */
    public void setData(List<ReceiptPrintModel> db){
        this.db = db;
    }
}
