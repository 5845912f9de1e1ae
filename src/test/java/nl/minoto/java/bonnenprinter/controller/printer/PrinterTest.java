/*
 * Prints two receipts on a PDF print queue and counts the files that appear in its output folder:
 * one marked not to print goes through POSPrinter and one through A6Printer, so exactly one new
 * file is expected, and its page width shows the A6 size.
 */
package nl.minoto.java.bonnenprinter.controller.printer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.awt.print.PrinterJob;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.print.PrintService;
import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.models.Settings;

/**
 * Prints on the cups-pdf queue, whose pages land as PDF files in ~/PDF.
 */
class PrinterTest {

	private static final File PDF_FOLDER = new File(System.getProperty("user.home"), "PDF");

	@Test
	void receiptBelowTheMinimumIsSkippedAndA6UsesA6Paper() throws Exception {
		Settings settings = new Settings();
		// Takes the last service whose name contains PDF; with none, the printer name stays unset
		// and print falls back to the default printer.
		for (PrintService service : PrinterJob.lookupPrintServices()) {
			if (service.getName().contains("PDF")) {
				settings.setPrinterName(service.getName());
			}
		}
		ImageIcon logo = new ImageIcon(new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB));
		int before = pdfCount();

		ReceiptPrintModel skipped = new ReceiptPrintModel(ActionType.bits, "Viewer", "1 bit", "too few");
		skipped.setPrintThis(false);
		POSPrinter.printer(skipped, settings, logo);
		ReceiptPrintModel rpm = new ReceiptPrintModel(ActionType.donation, "Viewer", "5 EUR", "thanks");
		A6Printer.printer(rpm, settings, logo);

		// Polls every 200 ms for up to 30 seconds until a file appears, then waits a second more
		// so a late second file would also be counted.
		long end = System.currentTimeMillis() + 30000;
		while (pdfCount() == before && System.currentTimeMillis() < end) {
			Thread.sleep(200);
		}
		Thread.sleep(1000);
		assertEquals(before + 1, pdfCount());
		File newest = null;
		for (File f : PDF_FOLDER.listFiles()) {
			if (newest == null || f.lastModified() > newest.lastModified()) {
				newest = f;
			}
		}
		// ISO-8859-1 maps each byte to one char, so the binary PDF can be searched as text.
		String pdf = new String(Files.readAllBytes(newest.toPath()), StandardCharsets.ISO_8859_1);
		// 105 mm is 105 / 25.4 * 72 = 297.64 points.
		assertTrue(pdf.contains("MediaBox [0 0 297.6"), "A6 is 105 x 148 mm");
	}

	private static int pdfCount() {
		String[] files = PDF_FOLDER.list();
		// A missing folder counts as zero files.
		return files == null ? 0 : files.length;
	}
}
