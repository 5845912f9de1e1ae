/*
 * Builds the application's folder tree, relative to the working directory, when constructed, with
 * each path normalised for the host OS. firstBoot records whether the top folder was newly made.
 */
package nl.minoto.java.bonnenprinter.utils;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

public class FileHandler {

	public boolean firstBoot = false;

	public FileHandler() {
		firstBoot = createDirectory("DCBP");
		// mkdir makes only one level, so each parent is created before its children, as this order
		// does.
		createDirectory("DCBP\\Data\\");
		createDirectory("DCBP\\Images\\");
		createDirectory("DCBP\\Images\\\\Cheermotes\\");
		createDirectory("DCBP\\Images\\\\Channelpoint-Logos\\");
		createDirectory("DCBP\\Settings\\");
		createDirectory("DCBP\\Logs\\");
		createDirectory("DCBP\\Logs\\\\Events\\");

	}

	public static File osFriendly(String path) {
		return new File(FilenameUtils.normalize(path));
	}

	/**
	 * Returns true only when the folder was absent and mkdir succeeded; an existing folder gives
	 * false.
	 */
	private boolean createDirectory(String path) {
		File file = osFriendly(path);
		if (!file.exists()) {
			if (file.mkdir()) {
				System.out.println(file.toPath() + " is created!");
				return true;
			} else {
				return false;
			}
		}
		return false;
	}
}
