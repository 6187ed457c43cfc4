/*
 * Takes a snapshot of /proc/mounts when constructed and answers which mount contains a given file.
 * readMounts parses each line into a MountEntry holding device, mount point, file-system type and
 * options. findMount walks from the file up through its parent directories and returns the first
 * entry whose mount point equals one of those paths exactly.
 */
package com.lansavik.general.storage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

class MountTable {

	List<MountEntry> mounts;
	
	public MountTable() {
		mounts = readMounts();
	}

	public List<MountEntry> getMounts() {
		return mounts;
	}

	/**
	 * Example: for /storage/sdcard1/DCIM it checks /storage/sdcard1/DCIM, then /storage/sdcard1,
	 * then /storage, then /. If no path matches, the result is null.
	 */
	public MountEntry findMount(File file) {
		if (mounts == null || file == null) {
			return null;
		}
		
		do {
			final String path = file.getAbsolutePath();
			// When several entries share a mount point, the one listed first in /proc/mounts wins.
			for (final MountEntry mount : mounts) {
				if (path.equals(mount.mountPoint)) {
					return mount;
				}
			}
			file = file.getParentFile();
		} while (file != null);

		return null;
	}
	
	/**
	 * Scan the /proc/mounts file, whose lines look like this:
	 * /dev/block/vold/179:1 /mnt/sdcard vfat rw,dirsync,nosuid,nodev,noexec,relatime,uid=1000,gid=1015,fmask=0602,dmask=0602,allow_utime=0020,codepage=cp437,iocharset=iso8859-1,shortname=mixed,utf8,errors=remount-ro 0 0
	 * Each line with at least four elements is split and added to the list as a mount entry
	 * @return a ArrayList of {@link MountEntry}s
	 */
	private static List<MountEntry> readMounts() {
		final List<MountEntry> mounts = new ArrayList<MountEntry>(20);
		BufferedReader bufferedReader = null;
		FileReader reader = null;
		
		try {
			reader = new FileReader("/proc/mounts");
			bufferedReader = new BufferedReader(reader);
			String line = bufferedReader.readLine();
			while (line != null) {
				// Splits on single spaces. Lines with fewer than four tokens are skipped, and
				// fields past the options are ignored.
				String[] tokens = line.split(" ");
				if (tokens != null && tokens.length >= 4) {
					final MountEntry mount = new MountEntry();
					mount.device = tokens[0];
					mount.mountPoint = tokens[1];
					mount.fsType = tokens[2];
					mount.options = tokens[3];
					mounts.add(mount);
				}
				
				line = bufferedReader.readLine();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (bufferedReader != null) {
					bufferedReader.close();
				}
				
				if (reader != null) {
					reader.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return mounts;
	}
	
}
