package com.lansavik.general.storage;

public class MountEntry {

	public String device;
	public String mountPoint;
	public String fsType;
	public String options;
	
	public MountEntry() {
	}
	
	/** 
	 * These are the criteria to decide if this is a writeable volume:
	 * - device is a vold 179 block device or fuse, or the file system is vfat
	 * - mounted with rw access
	 * @return true if this volume is writeable
	 */
	public boolean isWritableVolume() {
		// All fields must be non-null. The check is a prefix match on the option list. For
		// example, device "/dev/block/vold/179:1" with options "rw,..." counts as writable, and
		// any options starting with "ro" do not.
		return (device.startsWith("/dev/block/vold/179:") || device.startsWith("/dev/fuse") || fsType.equals("vfat"))
				&& options.startsWith("rw");
	}

}
