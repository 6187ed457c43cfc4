/*
 * Keeps two database files in the app's files directory, advfolder and clean_data.db, present and
 * valid by restoring them from zipped assets. start hands a copy of the fixed file list to a
 * LoadTask on a new thread, which calls back into verify and extractFromAssets and reports through
 * listener.
 */
package com.lansavik.clean.i;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import z.hol.utils.io.StreamCopier;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DatabaseLoader {
	/**
	 * 数据库文件提取状态回调
	 */
	LoadListener listener;
	Context context;

	/**
	 * 需要验证和提取的数据库文件
	 */
	private File[] files;

	/**
	 * 文件搜索路径
	 */
	private File filesDir;

	private Thread thread;

	public DatabaseLoader(Context context) {
		// Only the application context is kept, so a shorter-lived context passed in is not held;
		// it also supplies the files directory and the assets.
		this.context = context.getApplicationContext();
		filesDir = this.context.getFilesDir();
		files = new File[2];
		files[0] = new File(filesDir, "advfolder");
		files[1] = new File(filesDir, "clean_data.db");
	}

	public void setListener(LoadListener listener) {
		this.listener = listener;
	}

	public synchronized void start() {
		List<File> files = new ArrayList<File>();
		for (int i = 0; i < this.files.length; i++) {
			files.add(this.files[i]);
		}

		if (files.isEmpty()) {
			return;
		}

		LoadTask task = new LoadTask(this, files);
		final Thread t = new Thread(task);
		t.setName("extact");
		thread = t;
		t.start();
	}

	/**
	 * 检查并验证数据库的内容
	 *
	 * @return 数据库文件是否可用
	 */
	final boolean verify(File advFile, DatabaseCheck checker) {
		// A missing file counts as unusable, while an existing file with no checker is accepted
		// without being opened.
		if (advFile.exists()) {
			if (checker == null) {
				return true;
			}

			// 检查数据库内容
			SQLiteDatabase database = null;
			try {
				database = SQLiteDatabase.openDatabase(
						advFile.getAbsolutePath(),
						null,
						SQLiteDatabase.NO_LOCALIZED_COLLATORS
								| SQLiteDatabase.OPEN_READONLY);

				if (database != null) {
					boolean result = checker.check(database);
					database.close();
					return result;
				}

			} catch (Exception e) {
				// A file that cannot be opened or queried is deleted so the caller's next
				// extraction starts fresh, and the method then returns false.
				e.printStackTrace();
				try {
					advFile.delete();
				} catch (Exception ignore) {
					ignore.printStackTrace();
				}
			} finally {
				if (database != null) {
					if (database.isOpen()) {
						try {
							database.close();
						} catch (Exception exception) {
							exception.printStackTrace();
						}
					}
				}
			}
		}

		return false;
	}

	@SuppressWarnings("resource")
	boolean extractFromAssets(File advFile) {
		AssetManager assetManager = context.getAssets();
		try {
			// The asset name is the file name plus .zip, for example advfolder.zip for the
			// advfolder file, and only its first entry is copied.
			InputStream in = assetManager.open(advFile.getName() + ".zip");
			if (in != null) {
				ZipInputStream zis = new ZipInputStream(in);
				try {
					ZipEntry zipEntry = zis.getNextEntry();
					if (zipEntry != null) {
						BufferedInputStream bis = new BufferedInputStream(zis);
						StreamCopier.copyToFile(bis, advFile);
						bis.close();
					}
				} finally {
					zis.close();
				}
				in.close();
			} else {
				return false;
			}

			return true;
		} catch (IOException e) {
		}
		return false;
	}

}
