/*
 * Wraps a DisplayCanvas that fills the whole panel through the BorderLayout centre slot.
 * displayReceiptOnCanvas records the receipt and hands it with the logo to the canvas, and
 * getEvent returns that recorded receipt, or null before the first call.
 */
package nl.minoto.java.bonnenprinter.gui;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;

public class BonPanel extends JPanel {

    private static final long serialVersionUID = 6806844297160894305L;

    private DisplayCanvas canvas;
    private ReceiptPrintModel event;

    public BonPanel() {
        canvas = new DisplayCanvas();

        setLayout(new BorderLayout());
        add(canvas, BorderLayout.CENTER);

    }

    public void displayReceiptOnCanvas(ReceiptPrintModel e, ImageIcon logoIcon) {
        this.event = e;

        canvas.displayReceipt(e, logoIcon);
    }

    public ReceiptPrintModel getEvent() {
        return event;
    }
}
