package nl.minoto.java.bonnenprinter.utils;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import net.coobird.thumbnailator.Thumbnails;

public class LogoProvider {

	private ImageIcon defaultIcon;
	private String logoFileLocation = "DCBP\\Images\\avatar.png";

	public LogoProvider() {
		defaultIcon = new Utils().createIcon("/images/printer-large.png");
	}

	/**
	 * Get an ImageIcon based on the imageURL string. In case of null or the string
	 * default it will return the general printer icon.
	 */
	public ImageIcon getLogoIcon(String logoUrl) {
		if (logoUrl == null) {
			return defaultIcon;
		}
		if (logoUrl.contentEquals("default")) {
			return defaultIcon;
		}
		// Paths under the local images folder are read from disk; anything else is treated as a
		// URL. Any read or download failure falls back to the printer icon.
		if (logoUrl.startsWith("DCBP\\Images\\")) {
			System.out.println("Local Logo -> " + logoUrl);
			try {
				return getLogoFromFile(FileHandler.osFriendly(logoUrl));
			} catch (IOException e) {
				e.printStackTrace();
				return defaultIcon;
			}
		} else {
			try {
				return downloadImage(logoUrl);
			} catch (MalformedURLException e) {
				e.printStackTrace();
				return defaultIcon;
			} catch (IOException e) {
				e.printStackTrace();
				return defaultIcon;
			}
		}
	}

	/**
	 * Download an image and save it to the local images folder for later use.
	 * Returns "default" if this fails.
	 */
	public String saveLogoToFile(String logoUrl) {
		try {
			ImageIcon icon = downloadImage(logoUrl);
			Image img = icon.getImage();
			BufferedImage bi = new BufferedImage(img.getWidth(null), img.getHeight(null),
					BufferedImage.TYPE_4BYTE_ABGR);
			Graphics2D g = bi.createGraphics();
			g.drawImage(img, 0, 0, null);
			g.dispose();
			ImageIO.write(bi, "png", FileHandler.osFriendly(logoFileLocation));
		} catch (MalformedURLException e) {
			// "default" is returned, which getLogoIcon maps back to the printer icon; the stored
			// location stays for later saves.
			e.printStackTrace();
			return "default";
		} catch (IOException e) {
			e.printStackTrace();
			return "default";
		}
		return logoFileLocation;
	}

	/**
	 * Save a custom image file, shrunk to fit within 300x300
	 * 
	 */
	public String saveCustomImage(File imageLocation) throws IOException {
		// Thumbnailator keeps the aspect ratio, so the longer side becomes 300 pixels; the output
		// format follows the .png extension.
		Thumbnails.of(imageLocation).size(300, 300).toFile(FileHandler.osFriendly(logoFileLocation));
		return logoFileLocation;
	}

	/**
	 * Redrawing into a 4-byte ABGR buffer keeps transparency and yields an image with its pixels
	 * fully loaded.
	 */
	private ImageIcon downloadImage(String logoUrl) throws MalformedURLException, IOException {
		System.out.println("IMAGE-URL -> " + logoUrl);
		ImageIcon logoIcon = getLogoFromUrl(new URL(logoUrl));
		Image img = logoIcon.getImage();
		BufferedImage bi = new BufferedImage(img.getWidth(null), img.getHeight(null), BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D g = bi.createGraphics();
		g.drawImage(img, 0, 0, null);
		g.dispose();
		return new ImageIcon(bi);
	}

	/**
	 * Content that is no readable image is reported as an IOException, like a failed read.
	 */
	private ImageIcon getLogoFromFile(File file) throws IOException {
		BufferedImage img = ImageIO.read(file);
		if (img == null) {
			throw new IOException("Not an image: " + file);
		}
		return new ImageIcon(img);
	}

	private ImageIcon getLogoFromUrl(URL url) throws IOException {
		BufferedImage img = ImageIO.read(url);
		if (img == null) {
			throw new IOException("Not an image: " + url);
		}
		return new ImageIcon(img);
	}

}
