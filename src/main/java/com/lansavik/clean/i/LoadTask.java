/*
 * Runs on the loader's worker thread to repair and then confirm each database file. The first pass
 * deletes any file that fails its check and re-extracts it from assets, and it stops at the first
 * failed extraction. After a one-second pause, a second pass rechecks every file. For a file that
 * still fails, it compares MD5 digests of the asset entry and the extracted file, then checks
 * again. onComplete gets false on any early exit and gets true only when both passes finish.
 */
package com.lansavik.clean.i;

import android.content.res.AssetManager;
import android.os.SystemClock;

import z.hol.util.crypto.Md5Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class LoadTask implements Runnable {

	final DatabaseLoader owner;
	private List<File> files;
	private AdvFolderTable advTable;
	private CacheDataTable cacheTable;

	public LoadTask(DatabaseLoader owner, List files) {
		super();

		this.owner = owner;
		this.files = files;
		advTable = new AdvFolderTable();
		cacheTable = new CacheDataTable();
	}

	/**
	 * Maps a file name to its table checker; any other name gets null, and that file is skipped in
	 * both passes.
	 */
	private DatabaseCheck checkerFor(File file) {
		String name = file.getName();
		if ("advfolder".equals(name)) {
			return advTable;
		} else if ("clean_data.db".equals(name)) {
			return cacheTable;
		}

		return null;
	}

	@Override
	public void run() {
		boolean result = false;

		if (files != null) {
			for (File file : files) {
				DatabaseCheck check = checkerFor(file);
				if (check != null) {
					// 未通过验证
					if (!owner.verify(file, check)) {
						// 先删除已存在的损坏数据库文件
						try {
							file.delete();
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							// A false return or an exception from extraction ends the run with
							// onComplete(false).
							if (!owner.extractFromAssets(file)) {
								if (owner.listener != null) {
									owner.listener.onComplete(result);
								}
								return;
							}
						} catch (Exception e) {
							e.printStackTrace();
							if (owner.listener != null) {
								owner.listener.onComplete(result);
							}
							return;
						}
					}
				}
			}
		}

		SystemClock.sleep(1000);

		for (File file : files) {
			DatabaseCheck check = checkerFor(file);

			if (check == null) {
				continue;
			}

			// 未通过验证
			if (!owner.verify(file, check)) {
				// 再次验证复制到files下的文件
				InputStream zis1 = null;
				InputStream zis2 = null;
				BufferedInputStream zis3 = null;
				InputStream zis4 = null;
				try {
					AssetManager assetManager = owner.context.getAssets();
					zis1 = assetManager.open(file.getName() + ".zip");
					ZipInputStream zipInputStream = new ZipInputStream(zis1);
					zis2 = zipInputStream;
					ZipEntry zipEntry = zipInputStream.getNextEntry();
					if (zipEntry != null) {
						zis3 = new BufferedInputStream(zipInputStream);
						zis4 = new FileInputStream(file);
						// The digests come from the first zip entry and from the extracted file,
						// so equal digests mean the copy matches the packaged entry.
						final String md1 = Md5Utils.getMd5(zis3);

						final String md2 = Md5Utils.getMd5(zis4);

						// If the copy matches but still fails the check, the packaged data itself
						// fails and the run ends; a mismatch also ends it at once.
						if (md1.equals(md2)) {
							if (!owner.verify(file, check)) {
								if (owner.listener != null) {
									owner.listener.onComplete(result);
								}
								return;
							}
						} else {
							if (owner.listener != null) {
								owner.listener.onComplete(result);
							}
							return;
						}

					} else {
						if (owner.listener != null) {
							owner.listener.onComplete(result);
						}
						return;
					}
				} catch (Exception e) {
					if (owner.listener != null) {
						owner.listener.onComplete(result);
					}
					return;
				} finally {
					if (zis1 != null) {
						try {
							zis1.close();
						} catch (Exception e) {
						}
					}

					if (zis2 != null) {
						try {
							zis2.close();
						} catch (Exception e) {
						}
					}

					if (zis3 != null) {
						try {
							zis3.close();
						} catch (Exception e) {
						}
					}

					if (zis4 != null) {
						try {
							zis4.close();
						} catch (Exception e) {
						}
					}
				}
			}
		}

		result = true;
		if (owner.listener != null) {
			owner.listener.onComplete(result);
		}
	}
}
