/*
 * Row-index callbacks for deleting or printing one event history table row.
 */
package nl.minoto.java.bonnenprinter.gui.listeners;

public interface EventHistoryTableListener {
	void rowDeleted(int row);
	void printRow(int row);
}
