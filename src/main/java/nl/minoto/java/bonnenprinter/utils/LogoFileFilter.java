/*
 * Lets a file chooser list folders and files whose extension, in any letter case, is png, jpg,
 * jpeg, gif or bmp.
 */
package nl.minoto.java.bonnenprinter.utils;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and the image files that LogoProvider.saveCustomImage can read.
 */
public class LogoFileFilter extends FileFilter {

	@Override
	public boolean accept(File file) {
		// Folders pass so the user can browse into them.
		if (file.isDirectory()) {
			return true;
		}
		String extension = Utils.getFileExtension(file.getName());
		// Names without an extension are rejected.
		if (extension == null) {
			return false;
		}
		switch (extension.toLowerCase()) {
		case "png":
		case "jpg":
		case "jpeg":
		case "gif":
		case "bmp":
			return true;
		default:
			return false;
		}
	}

	@Override
	public String getDescription() {
		return "Image files (*.png, *.jpg, *.jpeg, *.gif, *.bmp)";
	}
}
