/*
 * Browses a directory tree. It takes its title, starting directory and optional APK path from the
 * hosting activity's intent, shows a horizontal breadcrumb bar built from pathStack, and lists the
 * entries of currentDir. A tap on a directory or a breadcrumb changes currentDir and pathStack,
 * then runs refreshPathBar and loadFiles in that order. LoadFilesTask does the listing and reads
 * and writes this fragment's package-private fields directly. A tap on a file hands its path to
 * FileOpener.
 */
package com.lansavik.module.fileexplor.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.lansavik.general.async.TaskUtils;
import com.lansavik.majorui.EmptyStateHelper;
import com.lansavik.majorui.LoadingViews;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.module.fileexplor.FileExplorerIds;
import com.lansavik.module.fileexplor.Ids;
import com.lansavik.module.fileexplor.Strings;
import com.lansavik.module.fileexplor.adapter.FileAdapter;
import com.lansavik.module.fileexplor.adapter.PathAdapter;
import com.lansavik.module.fileexplor.adapter.PathClickListener;
import com.lansavik.module.fileexplor.util.FileOpener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

public class FileExploerFragment extends MajorFragment implements AdapterView.OnItemClickListener, PathClickListener {
    private LinearLayoutManager layoutManager;
    /**
     * Holds this fragment and is handed to PathAdapter as its click listener, so it must be set
     * before the first refreshPathBar call.
     */
    private FileExploerFragment pathListener;
    /** 当前所在的目录 */
    File currentDir;
    /**
     * Breadcrumbs ordered from the starting directory outward; the last item is always currentDir.
     */
    private List<PathItem> pathStack = new ArrayList<PathItem>();
    FileAdapter fileAdapter;
    private PathAdapter pathAdapter;
    private LoadFilesTask loadTask;
    private EmptyStateHelper emptyViewHelper;
    String apkFilePath;
    /**
     * Maps a directory path to its built entries so that revisiting a directory skips rescanning
     * it; the map is emptied in onDestroyView.
     */
    HashMap<String, List<FileEntry>> dirCache = new HashMap<String, List<FileEntry>>();
    private RecyclerView pathBarView;
    SimpleAdapterViewWithLoadingState loadingView;
    
    @Override
    protected int getLayoutResId() {
        return FileExplorerIds.file_exploer_layout;
    }
    
    @Override
    protected void initViews() {
        // Must run first, because every later step uses loadingView.
        findViews();
        LoadingViews.showLoadingView(getActivity(), loadingView);
        LoadingViews.setEmptyListView(getActivity(), loadingView);
        LoadingViews.setNetworkErrorView(getActivity(), loadingView);
        emptyViewHelper = new EmptyStateHelper(getActivity(), loadingView.getEmptyView());
        emptyViewHelper.setCheckNetwork(false);
        loadingView.setEmptyText(getString(Strings.no_files));
        // Item taps in the list are routed to onItemClick.
        loadingView.getDataView().setOnItemClickListener(this);
    }

    private void findViews() {
            pathBarView = (RecyclerView) findView(Ids.recycler_view);
            loadingView = (SimpleAdapterViewWithLoadingState) findView(Ids.loading_view);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        pathListener = this;
        setUpPathBar();
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            Bundle b = intent.getExtras();
            if (b != null) {
                String title = b.getString("file_exploer_key");
                setTitleText(title);
                String filePath = b.getString("file_path");
                currentDir = new File(filePath);
                String apkPath = b.getString("apk_file_path");
                // An empty or missing APK path leaves apkFilePath unchanged.
                if (!TextUtils.isEmpty(apkPath)) {
                    apkFilePath = apkPath;
                }
            }
        }
        // Pushes the starting directory as the first breadcrumb before the first load.
        refreshPathBar();

        loadFiles();
    }

    public void setUpPathBar(){

        layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pathBarView.setLayoutManager(layoutManager);
        pathBarView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        FileEntry fe = fileAdapter.getItem(pos);
        File f = fe.file;
        // A directory is entered and appended to the breadcrumbs; anything else is opened with an
        // external app.
        if (f.isDirectory()) {
            currentDir = f;
            refreshPathBar();
            loadFiles();
        } else {
            openFile(f);
        }
    }
    
    private void refreshPathBar() {
        // Always appends currentDir as a new item. Callers that jump backwards trim pathStack
        // first. The adapter is created on the first call and only notified afterwards.
        PathItem pe = new PathItem(this);
        pe.name = currentDir.getName();
        pe.path = currentDir.getPath();
        pathStack.add(pe);
        if (pathAdapter == null) {
            pathAdapter = new PathAdapter(getActivity(), pathStack);
            pathAdapter.setListener(pathListener);
            pathBarView.setAdapter(pathAdapter);
        } else {
            pathAdapter.notifyDataSetChanged();
        }
    }
    
    private void loadFiles() {
        // Empties the visible list at once so the old directory's rows do not show while the new
        // one loads.
        clearFileList();
        // At most one load task runs; a new load cancels the active one.
        if (TaskUtils.isActive(loadTask)) {
            loadTask.cancel(true);
        }
        loadTask = new LoadFilesTask(this);
        loadTask.execute();
    }
    
    private void clearFileList() {
        if (fileAdapter != null) {
            fileAdapter.setItems(new ArrayList<FileEntry>());
        }
    }
    
    @Override
    public void onPathClick(int position) {
        // A tap on the last breadcrumb is ignored, since it is already the current directory.
        if (position != pathStack.size() - 1) {
            String newPath = pathStack.get(position).path;
            currentDir = new File(newPath);
            
            // Keeps only the items before the tapped one; refreshPathBar then re-appends the
            // tapped directory. For example, with [sdcard, Download, apks], tapping index 1 leaves
            // [sdcard], and refreshPathBar turns that into [sdcard, Download].
            List<PathItem> newList = new ArrayList<PathItem>();
            for (int i = 0; i < pathStack.size(); i++) {
                if (i >= position)
                    break;
                newList.add(pathStack.get(i));
            }
            pathStack.clear();
            pathStack.addAll(newList);
            
            refreshPathBar();
            loadFiles();
        }
    }

    private void openFile(File f) {
        // If no activity handles the view intent, the exception is caught and the tap has no
        // effect.
        try {
            FileOpener.openFile(getActivity(), f.getPath());
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache lives only as long as the view, and any load task is cancelled together with
        // it.
        dirCache.clear();
        if (loadTask != null)
            loadTask.cancel(true);
    }
}
