/*
 * Lists currentDir for FileExploerFragment. onPrepare shows the loading state, runInBackground
 * builds or reuses a FileEntry list through the fragment's dirCache, and
 * onPostExecuteWithException stops loading and passes the list to the fragment's FileAdapter.
 */
package com.lansavik.module.fileexplor.ui;

import com.lansavik.general.async.SafeTask;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.module.fileexplor.Strings;
import com.lansavik.module.fileexplor.adapter.FileAdapter;
import com.lansavik.module.fileexplor.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class LoadFilesTask extends SafeTask {
    final FileExploerFragment fragment;

    LoadFilesTask(FileExploerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPrepare() {
        if (fragment.currentDir != null)
            fragment.loadingView.startLoading();
    }

    @Override
    protected Object runInBackground(Object... params) {
        String dir = fragment.currentDir.getPath();
        List<FileEntry> cached = fragment.dirCache.get(dir);

        // A cached empty list counts as a miss, so an empty directory is rescanned on each visit.
        if (cached == null || cached.isEmpty()) {
            File[] files = fragment.currentDir.listFiles();
            // listFiles gives null for a path it cannot list; then nothing is cached and the
            // returned list stays null.
            if (files != null) {
                cached = new ArrayList<FileEntry>(files.length);
                // The list stored in dirCache is a separate copy, so it is a different object from
                // the list passed to the adapter.
                List<FileEntry> cache = new ArrayList<FileEntry>(files.length);
                for (File f : files) {
                    FileEntry fe = new FileEntry(fragment);
                    fe.file = f;
                    fe.name = (FileUtils.formatDateTime(fragment.getActivity(), f.lastModified()));
                    if (f.isDirectory()) {
                        File[] subFiles = f.listFiles();
                        // Counts a subdirectory's children with a second listing; an unreadable
                        // subdirectory shows 0.
                        fe.info = fragment.getActivity().getString(Strings.privacy_num, subFiles == null ? 0
                                : subFiles.length);
                    } else {
                        fe.info = FileSizeFormatter.formatFileSize(f.length(), true, null);
                    }
                    cached.add(fe);
                }
                cache.addAll(cached);
                fragment.dirCache.put(dir, cache);
            }
        }

        return cached;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception error) {
        super.onPostExecuteWithException(result, error);

        fragment.loadingView.stopLoading();
        List<FileEntry> cached = (List<FileEntry>) result;

        // The first result creates the adapter and marks apkFilePath as selected; later results
        // only replace its items.
        if (fragment.fileAdapter == null) {
            fragment.fileAdapter = new FileAdapter(fragment.getActivity(), cached);
            fragment.fileAdapter.setSelectedPath(fragment.apkFilePath);
            fragment.loadingView.setAdapter(fragment.fileAdapter);
        } else {
            fragment.fileAdapter.setItems(cached);
        }

    }

}
