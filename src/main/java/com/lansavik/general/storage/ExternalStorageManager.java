/*
 * Finds a mounted secondary (removable) storage directory beside the primary external storage and
 * keeps it for later queries. A lazily created singleton must be given a Context through init.
 * init records the primary directory and calls updateVolumePath, which picks a strategy. If a
 * StorageManager was obtained, it queries hidden StorageManager methods through reflection.
 * Otherwise it parses /proc/mounts through MountTable and then tries a fixed list of candidate
 * directories. The result lands in volumePath, which isAvailable and getPath read.
 */
package com.lansavik.general.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ExternalStorageManager {

	/**
	 * volatile makes the double-checked locking in getInstance publish a fully built instance.
	 */
	private static volatile ExternalStorageManager instance = null;
	
	private File externalStorage;
	private File volumePath;
	private MountTable mountTable;
	private MountEntry primaryMount;
	private StorageManager storageManager;
	
	private List<File> candidates = null;

	public static ExternalStorageManager getInstance() {
		if (instance == null) {
			synchronized (ExternalStorageManager.class) {
				if (instance == null) {
					instance = new ExternalStorageManager();
				}
			}
		}

		return instance;
	}

	private ExternalStorageManager() {
	}

	public void init(Context context) {
		// Only the first call does any work. Call updateVolumePath to rescan later, for example
		// after a card is inserted.
		if (externalStorage == null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				try {
					storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// Both finders compare against this primary directory, so it must be set before either
			// runs.
			externalStorage = Environment.getExternalStorageDirectory();
			updateVolumePath();
		}
	}
	
	/**
	 * 针对不同的SDK使用不同的方案查找可移动存储路径
	 */
	public void updateVolumePath() {
		volumePath = null;
		if (storageManager != null) {
			volumePath = findMountedSecondary();
		} else {
			volumePath = findRemovableVolume();
		}
	}

	/**
	 * 如果多个存在，只返回其中一个
	 * @return
	 */
	public File findMountedSecondary() {
		if (storageManager == null) {
			throw new IllegalArgumentException();
		}
		
		List<File> mounted = null;
		try {
			// Any reflection failure is printed and swallowed. mounted then stays null and the
			// method returns null.
			final Method getVolumePaths = storageManager.getClass().getMethod("getVolumePaths");
			if(getVolumePaths != null) {
				String[] paths = (String[])getVolumePaths.invoke(storageManager);
				if (paths != null) {
					mounted = new ArrayList<File>(paths.length);
					for (final String path : paths) {
						final File volume = new File(path);
						if (isVolumeMounted(path)) {
							mounted.add(volume);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (mounted != null) {
			for (File file : mounted) {
				// Returns the first mounted path, in StorageManager's order, that differs from the
				// primary storage path.
				if (!file.getAbsolutePath().equals(externalStorage.getAbsolutePath())) return file;
			}
		}
		
		return null;
	}

	/**
	 * 如果多个存在，只返回其中一个
	 * @return
	 */
	public File findRemovableVolume() {
		// This re-reads /proc/mounts on every call. primaryMount is the entry whose mount point is
		// the nearest ancestor of the primary directory.
		mountTable = new MountTable();
		primaryMount = mountTable.findMount(externalStorage);
		for (final MountEntry mount : mountTable.getMounts()) {
			// A mount is skipped if it is a FUSE view of the primary mount point, shares the
			// primary device or mount point, lies under the emulated legacy path, or fails
			// isWritableVolume.
			if ((mount.device.startsWith("/dev/fuse") && mount.mountPoint.equals(primaryMount.mountPoint)) ||
					mount.device.equals(primaryMount.device)			||
					mount.mountPoint.equals(primaryMount.mountPoint)	||
					mount.mountPoint.startsWith("/storage/emulated/legacy")		||
					!mount.isWritableVolume()) {
				// ignore
			} else {
				final File volume = new File(mount.mountPoint);
				if (volume.canRead()) {
					return volume;
				}
			}
		}

		// At that point, if there is no other secondary external_storage, using a candidates heuristic
		final File file = findFromCandidates();
		// Both fields are cleared after the candidate search. findFromCandidates depends on them,
		// so it works only inside this method.
		mountTable = null;
		primaryMount = null;
		return file;
	}
	
	/**
	 * 在候选目录中查找可移动存储
	 * @return
	 */
	private File findFromCandidates() {
		if (mountTable == null || primaryMount == null) {
			throw new IllegalArgumentException();
		}
		
		// The candidate list is built once and reused on later scans.
		if (candidates == null) {
			candidates = new ArrayList<File>();
			candidates.add(new File(externalStorage, "external_sd"));
			candidates.add(new File("/storage/extSdCard"));
			candidates.add(new File("/storage/sdcard1"));
			candidates.add(new File("/mnt/sdcard2"));
		}
		
		for (File candidate : candidates) {
			if (candidate.canRead()) {
				final MountEntry mount = mountTable.findMount(candidate);
				// A readable candidate passes only the same exclusion rules as the mount-table
				// scan, judged against the mount that contains it.
				if ((mount.device.startsWith("/dev/fuse") && mount.mountPoint.equals(primaryMount.mountPoint)) ||
						mount.device.equals(primaryMount.device)			||
						mount.mountPoint.equals(primaryMount.mountPoint)	||
						mount.mountPoint.startsWith("/storage/emulated/legacy")		||
						!mount.isWritableVolume()) {
					// ignore
				} else {
					return candidate;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * 查看存储是否装载。
	 * @param volumeName
	 * @return
	 * @throws IllegalAccessException 
	 * @throws NoSuchMethodException 
	 * @throws InvocationTargetException 
	 */
	private boolean isVolumeMounted(String volumeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		if (volumeName == null || storageManager == null) {
			throw new IllegalArgumentException();
		}
		Method mMethodGetState = storageManager.getClass().getMethod("getVolumeState", new Class[]{String.class});
        if(mMethodGetState != null) {
        	Object state = mMethodGetState.invoke(storageManager, volumeName);
        	// Only the exact state string "mounted" counts. States such as read-only or unmounted
        	// return false.
        	return "mounted".equals(state);
        }
        return false;
	}

	/**
	 * 判断可移动存储是否可用
	 * @return
	 */
	public boolean isAvailable() {
		return volumePath != null;
	}
	
	/**
	 * 获取可移动存储路径
	 * @return
	 */
	public File getPath() {
		return volumePath;
	}
}
