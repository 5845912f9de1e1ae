/*
 * Prints a receipt on 80 mm paper whose height is measured first: printer draws the receipt off
 * screen with receiptHeight, adds the margins and passes the size to print, which A6Printer also
 * calls with a fixed page. print picks the named print service or the default one, builds one page
 * inset by MARGIN on every side, and draws the receipt into it through ReceiptGraphics. Measuring
 * and printing use the same inner width and grayscale mode, so the measured height fits what is
 * printed.
 */
package nl.minoto.java.bonnenprinter.controller.printer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.IOException;

import javax.print.PrintService;
import javax.swing.ImageIcon;

import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.ReceiptGraphics;
import nl.minoto.java.bonnenprinter.utils.Utils;

/**
 * Prints one receipt on 80 mm receipt paper, in grayscale, on a page as long as the receipt.
 */
public class POSPrinter {

	private static final double POINTS_PER_INCH = 72;
	/**
	 * In points, inset on all four sides of the page and also added below the last inked row.
	 */
	private static final int MARGIN = 6;

	public static void printer(ReceiptPrintModel rpm, Settings settings, ImageIcon logo)
			throws IOException, PrinterException {
		double width = Utils.mmToInches(80) * POINTS_PER_INCH;
		// The same inner width print later takes from the imageable width, so the off-screen
		// drawing lays out as the printed one does.
		int printWidth = (int) width - 2 * MARGIN;
		// Example: a last inked row of 500 gives receiptHeight 506 and a page height of 518,
		// leaving an imageable height of 506.
		double height = receiptHeight(rpm, logo, printWidth) + 2 * MARGIN;
		print(rpm, settings, logo, width, height, true);
	}

	/**
	 * Sends the receipt to the printer named in the settings, or to the default printer when that
	 * name is not found. Receipts marked not to print are skipped.
	 */
	static void print(ReceiptPrintModel rpm, Settings settings, ImageIcon logo, double width, double height,
			boolean grayscale) throws PrinterException {
		if (!rpm.isPrintThis()) {
			System.out.println("PRINTER -> Receipt is not printed: " + rpm.getType());
			return;
		}
		PrinterJob job = PrinterJob.getPrinterJob();
		PrintService service = findService(settings.getPrinterName());
		// findService returns null only when no name matches and there is no default printer.
		if (service == null) {
			throw new PrinterException("No printer found");
		}
		job.setPrintService(service);

		Paper paper = new Paper();
		paper.setSize(width, height);
		paper.setImageableArea(MARGIN, MARGIN, width - 2 * MARGIN, height - 2 * MARGIN);
		PageFormat format = job.defaultPage();
		format.setOrientation(PageFormat.PORTRAIT);
		format.setPaper(paper);

		// Reports a single page, so the whole receipt goes on one page of the given height.
		Printable printable = (graphics, pageFormat, pageIndex) -> {
			if (pageIndex > 0) {
				return Printable.NO_SUCH_PAGE;
			}
			Graphics2D g = (Graphics2D) graphics;
			g.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
			g.setColor(Color.BLACK);
			new ReceiptGraphics().generateReceipt(g, logo, rpm, (int) pageFormat.getImageableWidth(), grayscale);
			return Printable.PAGE_EXISTS;
		};
		job.setPrintable(printable, format);
		job.setJobName("Receipt " + rpm.getType());
		System.out.println("PRINTER -> Printing on " + service.getName());
		job.print();
	}

	private static PrintService findService(String printerName) {
		for (PrintService service : PrinterJob.lookupPrintServices()) {
			if (service.getName().equals(printerName)) {
				return service;
			}
		}
		return PrinterJob.getPrinterJob().getPrintService();
	}

	/**
	 * Draws the receipt once off screen and returns the lowest row that holds ink.
	 */
	private static int receiptHeight(ReceiptPrintModel rpm, ImageIcon logo, int width) {
		// The 4000-row canvas caps the height that can be measured.
		BufferedImage image = new BufferedImage(width, 4000, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, image.getHeight());
		g.setColor(Color.BLACK);
		new ReceiptGraphics().generateReceipt(g, logo, rpm, width, true);
		g.dispose();
		for (int y = image.getHeight() - 1; y > 0; y--) {
			for (int x = 0; x < width; x++) {
				if (image.getRGB(x, y) != Color.WHITE.getRGB()) {
					return y + MARGIN;
				}
			}
		}
		// A receipt that leaves the canvas white yields MARGIN, so printer makes the page 3 *
		// MARGIN = 18 points tall.
		return MARGIN;
	}
}
