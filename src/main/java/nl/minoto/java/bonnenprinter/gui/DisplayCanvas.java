/*
 * Paints a receipt preview. Each repaint fills the component with the background colour, overlays
 * a white strip 213 pixels wide from the left edge, and has a new ReceiptGraphics draw the stored
 * receipt and logo into that strip. displayReceipt only stores both values and requests a repaint,
 * so the drawing happens on the later paint pass, not inside the call.
 */
package nl.minoto.java.bonnenprinter.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.Colors;
import nl.minoto.java.bonnenprinter.utils.ReceiptGraphics;

public class DisplayCanvas extends JComponent {

    private static final long serialVersionUID = 8257681133115724725L;

    private int canvasWidth;
    private ReceiptGraphics rg;

    /**
     * Both this and image stay null until displayReceipt is first called, and paintComponent
     * passes them on as they are.
     */
    ReceiptPrintModel event;
    private ImageIcon image;

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        rg = new ReceiptGraphics();

        // Equals the preferred width of 213, so at the preferred size the white strip covers the
        // whole component; a wider component shows the background colour to the right of the
        // strip.
        canvasWidth = 213;

        g.setColor(new Colors().backgroundColor());
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(Color.white);
        g.fillRect(0, 0, canvasWidth, getHeight());
        g.setColor(Color.black);

        rg.generateReceipt(g, image, event, canvasWidth, false);
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(213, 276);
    }

    @Override
    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    public void displayReceipt(ReceiptPrintModel e, ImageIcon logoIcon) {
        event = e;
        image = logoIcon;

        repaint();
    }
}
