/*
 * Finds a removable storage mount point by running the mount command and scanning its output. A
 * line counts when it names a FAT or FUSE filesystem under /storage/ or /mnt/ and is not a secure
 * or asec mount. Such a line yields its second space-separated field, unless that field is the
 * primary external storage directory. One of three well-known paths is preferred; otherwise the
 * last candidate is returned. The result is null when there is no candidate or anything fails.
 */
package com.lansavik.module.virusscan.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class StorageDetector {
	private static final String[] knownExternalPaths = {
			"/storage/sdcard1", "/mnt/extSdCard", "/mnt/sdcard2" };

	public static String findExternalStoragePath() {
		String dir = null;
		Process process = null;
		BufferedReader reader = null;
		try {
			process = Runtime.getRuntime().exec("mount");
			InputStream inputStream = process.getInputStream();
			InputStreamReader inputStreamReader = new InputStreamReader(
					inputStream);
			reader = new BufferedReader(inputStreamReader);
			ArrayList<String> possible = new ArrayList<String>();
			String prime = Environment.getExternalStorageDirectory()
					.getAbsolutePath();

			// The trailing slash is dropped so the primary path can match a mount point written
			// without one.
			if (prime.endsWith("/"))
				prime = prime.substring(0, prime.length() - 1);

			String line;
			while ((line = reader.readLine()) != null) {
				if (line.contains("secure") || line.contains("asec")
						|| (!line.contains("fat") && !line.contains("fuse")))
					continue;

				if (line.contains("/storage/") || line.contains("/mnt/")) {
					String[] splited = line.split(" ");
					if (splited != null && splited.length > 1) {
						if (!prime.trim().equals(splited[1].trim()))
							possible.add(splited[1]);
					}
				}
			}

			String knownPath = null;
			String candidate = null;
			for (int i = 0; i < possible.size(); ++i) {
				candidate = possible.get(i);
				for (int j = 0; j < knownExternalPaths.length; j++) {
					if (candidate.equals(knownExternalPaths[j])) {
						knownPath = candidate;
						break;
					}
				}

				if (!TextUtils.isEmpty(knownPath))
					break;
			}

			// If no known path matched, the outer loop ran to its end, so candidate holds the last
			// entry. Example: [/storage/usb, /storage/extra] gives /storage/extra, while
			// [/storage/usb, /storage/sdcard1] gives /storage/sdcard1.
			if (TextUtils.isEmpty(knownPath) && !TextUtils.isEmpty(candidate))
				dir = candidate;
			else
				dir = knownPath;
		} catch (Exception e) {
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
				}
			}
			if (process != null)
				process.destroy();
		}
		return dir;
	}
}
