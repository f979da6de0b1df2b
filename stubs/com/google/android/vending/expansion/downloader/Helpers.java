// Stand-in for Google Play's expansion downloader library: its file helpers.
package com.google.android.vending.expansion.downloader;

import android.content.Context;

import java.io.File;

public class Helpers {

	public static String getExpansionAPKFileName(Context c, boolean mainFile, int versionCode) {
		return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
	}

	public static String generateSaveFileName(Context c, String fileName) {
		return c.getObbDir() + File.separator + fileName;
	}

	public static boolean doesFileExist(Context c, String fileName, long fileSize, boolean deleteFileOnMismatch) {
		File file = new File(generateSaveFileName(c, fileName));
		boolean matches = file.exists() && file.length() == fileSize;
		if (!matches && deleteFileOnMismatch) {
			file.delete();
		}
		return matches;
	}

	// 0: readable, 1: missing, 2: present but not readable
	public static int getFileStatus(Context c, String fileName) {
		File file = new File(generateSaveFileName(c, fileName));
		return !file.exists() ? 1 : file.canRead() ? 0 : 2;
	}

	public static boolean canWriteOBBFile(Context c) {
		File obbDir = c.getObbDir();
		return obbDir.isDirectory() ? obbDir.canWrite() : obbDir.mkdirs();
	}
}
