/*
 * Draws one receipt onto a caller's Graphics as centred rows: logo, title, name, amount, then
 * message. position is a vertical cursor that every draw step reads and advances. generateReceipt
 * stores its arguments in fields before the steps run, so the private draw methods depend on that
 * call.
 */
package nl.minoto.java.bonnenprinter.utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;

public class ReceiptGraphics {

	/**
	 * middle is the horizontal centre every row is centred on; blankLine is the gap added after
	 * each section.
	 */
	private int middle, blankLine;
	private int position;
	private Graphics g;
	private ReceiptPrintModel rpm;
	private boolean grayscale;
	private Image logoIcon;

	public ReceiptGraphics() {
		blankLine = 10;
		position = 15;
	}

	/**
	 * logoIcon.getImage() is called before any drawing, so a logo icon is required.
	 */
	public Graphics generateReceipt(Graphics g, ImageIcon logoIcon, ReceiptPrintModel rpm, int width,
			boolean grayscale) {

		this.g = g;
		this.rpm = rpm;
		this.middle = width / 2;
		this.grayscale = grayscale;
		this.logoIcon = logoIcon.getImage();

		drawLogo();

		drawTitle();

		drawName();

		drawAmount();

		drawMessage();

		// Resetting the cursor lets the same instance draw the next receipt from the top.
		position = 15;

		return g;
	}

	/**
	 * The logo is drawn at a third of its pixel size and centred; a 300x300 logo takes 100x100. If
	 * it fails, the stack trace is printed and the cursor does not move.
	 */
	private void drawLogo() {
		try {
			BufferedImage image;
			int w, h;
			if (!grayscale) {
				image = convertImage(logoIcon);
				w = image.getWidth() / 3;
				h = image.getHeight() / 3;
			} else {
				image = convertToGrayscaleImage(logoIcon);
				w = image.getWidth() / 3;
				h = image.getHeight() / 3;
			}

			g.drawImage(image, middle - (w / 2), position, w, h, null);
			position = position + h;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void drawTitle() {
		String text = rpm.getCustomTitle();
		if (text == null) {
			return;
		}
		// Titles longer than 16 characters use size 15 instead of 20 to fit the width.
		if (text.length() > 16) {
			newLine(getFont(true, 15), text);
		} else {
			newLine(getFont(true, 20), text);

		}
		position = position + blankLine;
	}

	private void drawName() {
		String name = rpm.getName();
		// Each line of a multi-line name gets its own font size from its own length.
		if (name.contains("\n")) {
			String[] names = name.split("\n");
			for (String n : names) {
				printName(n);
			}
		} else {
			printName(name);
		}

		position = position + blankLine;
	}

	private void printName(String name) {
		if (name.length() > 17) {
			newLine(getFont(true, 15), name);
		} else {
			newLine(getFont(true, 20), name);
		}
	}

	private void drawAmount() {
		String text = rpm.getAmount();
		// An empty amount takes away the gap that is added again below, so it adds no space.
		if (text.contentEquals("")) {
			position = position - blankLine;
		} else if (text.contains("\n")) {
			String[] texts = text.split("\n");
			for (String t : texts) {
				printAmount(t);
			}
		} else {
			printAmount(text);
		}
		position = position + blankLine;
	}

	private void printAmount(String text) {
		switch (rpm.getType()) {
		// Resub amounts are multi-line template text, so they use the small plain font.
		case reSubscription:
		case giftResub:
			Font font = getFont(false, 12);
			newLine(font, text);
			break;
		default:
			// Up to 10 characters uses size 25, 16 or more uses size 15, and 11 to 15 uses size
			// 20.
			if (text.length() <= 10) {
				font = getFont(true, 25);
				newLine(font, text);
			} else if (text.length() >= 16) {
				newLine(getFont(true, 15), text);
			} else {
				newLine(getFont(true, 20), text);
			}
			break;
		}
	}

	private void drawMessage() {
		String message = rpm.getMessage();
		if (message != null) {
			newLine(getFont(false, 12), message);
		}
		position = position + blankLine;
	}

	private BufferedImage convertImage(Image image) {
		BufferedImage newImage = new BufferedImage(image.getWidth(null), image.getHeight(null),
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = newImage.createGraphics();
		g2.drawImage(image, 0, 0, null);
		g2.dispose();
		return newImage;
	}

	private static BufferedImage convertToGrayscaleImage(Image image) {
		BufferedImage newImage = new BufferedImage(image.getWidth(null), image.getHeight(null),
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = newImage.createGraphics();
		// Drawing onto white turns transparent areas white before the luminance weights are
		// applied. Each channel is truncated, so white becomes 76+149+29 = 254.
		g2.drawImage(image, 0, 0, Color.WHITE, null);
		for (int i = 0; i < newImage.getHeight(); i++) {
			for (int j = 0; j < newImage.getWidth(); j++) {
				Color c = new Color(newImage.getRGB(j, i));
				int red = (int) (c.getRed() * 0.299);
				int green = (int) (c.getGreen() * 0.587);
				int blue = (int) (c.getBlue() * 0.114);
				Color newColor = new Color(red + green + blue, red + green + blue, red + green + blue);
				newImage.setRGB(j, i, newColor.getRGB());
			}
		}
		g2.dispose();
		return newImage;
	}

	private Font getFont(Boolean boldFont, int size) {
		if (boldFont) {
			return new Font("Monospaced", Font.BOLD, size);
		} else {
			return new Font("SansSerif", Font.PLAIN, size);
		}
	}

	/**
	 * drawString takes a baseline, so the cursor moves down one font height before each line is
	 * drawn. Each line is centred by its own width.
	 */
	private void newLine(Font font, String text) {
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics();
		int w = fm.stringWidth(text);
		if (text.contains("\n")) {
			String[] texts = text.split("\n");
			for (String line : texts) {
				w = fm.stringWidth(line);
				g.drawString(line, middle - (w / 2), position = position + g.getFontMetrics().getHeight());
			}
		} else {
			g.drawString(text, middle - (w / 2), position = position + g.getFontMetrics().getHeight());
		}
	}

}
