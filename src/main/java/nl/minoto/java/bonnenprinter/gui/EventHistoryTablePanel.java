/*
 * Shows receipt history in a single-selection table backed by EventHistoryTableModel and turns
 * left clicks into listener calls. setData hands the list to the model, and refresh tells the
 * table that the model's rows changed. A mouse press first selects the row under the pointer; a
 * left press in column 0 then asks the listener to print that row, and one in column 1 reports a
 * deletion and refreshes the table.
 */
package nl.minoto.java.bonnenprinter.gui;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import nl.minoto.java.bonnenprinter.gui.listeners.EventHistoryTableListener;
import nl.minoto.java.bonnenprinter.models.EventHistoryTableModel;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;

public class EventHistoryTablePanel extends JPanel {

    private static final long serialVersionUID = -1699097040769592565L;

    private JTable table;
    private EventHistoryTableModel tablemodel = new EventHistoryTableModel();

    private EventHistoryTableListener eventHistoryTableListener;

    public EventHistoryTablePanel() {
        table = new JTable(tablemodel);

        createLayout();
        tableListener();
    }

    public void setData(List<ReceiptPrintModel> db) {
        tablemodel.setData(db);
    }

    public void refresh() {
        tablemodel.fireTableDataChanged();
    }

    private void createLayout() {
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

        // Columns 0 and 1 are the clickable action columns handled in tableListener, so they are
        // kept at most 18 pixels wide, while the next two may grow to 250.
        table.getColumnModel().getColumn(0).setMaxWidth(18);
        table.getColumnModel().getColumn(1).setMaxWidth(18);
        table.getColumnModel().getColumn(2).setMaxWidth(250);
        table.getColumnModel().getColumn(3).setMaxWidth(250);

        setLayout(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    private void tableListener() {
        table.addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent e) {
                // rowAtPoint and columnAtPoint return -1 when the press is not over a row or
                // column, for example in the empty space below the last row; -1 matches no case in
                // the switch.
                int row = table.rowAtPoint(e.getPoint());
                int col = table.columnAtPoint(e.getPoint());

                // Selecting happens before the button check, so right and middle presses also move
                // the selection even though they trigger no action.
                table.getSelectionModel().setSelectionInterval(row, row);

                if (e.getButton() == MouseEvent.BUTTON1) {
                    int index = table.getSelectedRow();
                    // With no listener set, a left press in column 0 or 1 only changes the
                    // selection.
                    if (eventHistoryTableListener != null) {
                        // first column prints the row, second column deletes it
                        switch (col) {
                        case 0:
                            eventHistoryTableListener.printRow(index);
                            break;
                        case 1:
                            eventHistoryTableListener.rowDeleted(index);

                            // Refreshes after the listener has run, so the table redraws from the
                            // model once the deletion has been handled.
                            refresh();
                            break;
                        default:
                            break;
                        }
                    }
                }

            }
        });

    }

    public void setEventHistoryTableListener(EventHistoryTableListener listener) {
        this.eventHistoryTableListener = listener;
    }
}
