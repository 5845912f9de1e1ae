/*
 * Wraps a scrollable JTable over a ChannelpointsTableModel and turns a left click in the second
 * column into a removal request. A mouse press first selects the row under the pointer, then, if a
 * SettingsEventListener has been set, passes that row's index to removeChannelPointEntry. setData
 * and refresh forward to the model so callers can swap the list and redraw.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.channelpoints;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import nl.minoto.java.bonnenprinter.gui.listeners.SettingsEventListener;

public class ChannelPointsTable extends JPanel{

	private static final long serialVersionUID = 6085330036422560909L;
	private JTable table;
	private ChannelpointsTableModel tableModel = new ChannelpointsTableModel();
	
	private SettingsEventListener listener;
	
	public ChannelPointsTable() {
		super();
		table = new JTable(tableModel);
		// Columns 0 and 1 are capped at 20 px wide, however wide the panel gets.
		table.getColumnModel().getColumn(0).setMaxWidth(20);
		table.getColumnModel().getColumn(1).setMaxWidth(20);
		tableListener();
		setLayout(new BorderLayout());
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	public void setData(List<ChannelPoint> db) {
		tableModel.setData(db);
	}
	
	public void refresh() {
		tableModel.fireTableDataChanged();
	}
	
	private void tableListener() {
		table.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mousePressed(MouseEvent me) {
				int row = table.rowAtPoint(me.getPoint());
				int col = table.columnAtPoint(me.getPoint());
				
				// Any mouse button selects the pressed row, so for a press on a row the index read
				// below is that row; e.g. a left press on row 3, column 1 selects row 3 and sends
				// index 3.
				table.getSelectionModel().setSelectionInterval(row, row);
				
				//Left mouse button
				if(me.getButton() == MouseEvent.BUTTON1) {
					int index = table.getSelectedRow();
					
					// Without a listener the press still selects the row but removes nothing.
					if (listener != null) {
						switch (col) {
					
							case 1:
								listener.removeChannelPointEntry(index);
								break;
								
							default:
								break;
						}
					}
				}
			}
		});
	}
	
	public void setSettingsEventListener(SettingsEventListener listener) {
		this.listener = listener;
	}
}
