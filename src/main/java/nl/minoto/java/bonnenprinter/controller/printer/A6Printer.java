/*
 * Prints on a fixed A6 page by handing POSPrinter.print the paper size in points, each millimetre
 * size converted to inches and multiplied by 72, with grayscale off and no measuring of the
 * receipt's length.
 */
package nl.minoto.java.bonnenprinter.controller.printer;

import java.awt.print.PrinterException;
import java.io.IOException;

import javax.swing.ImageIcon;

import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.Utils;

/**
 * Prints one receipt on A6 paper (105 x 148 mm).
 */
public class A6Printer {

	public static void printer(ReceiptPrintModel rpm, Settings settings, ImageIcon logo)
			throws IOException, PrinterException {
		POSPrinter.print(rpm, settings, logo, Utils.mmToInches(105) * 72, Utils.mmToInches(148) * 72, false);
	}
}
