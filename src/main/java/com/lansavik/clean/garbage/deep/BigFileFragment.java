/*
 * Lists large files for deletion, built on ItemCheckCleanFragment. The files arrive in an
 * ApkFileGroup event on the bus; onActivityCreated copies each file's NamedItem into fileList,
 * pre-checks the event's firstFile and fills the list. Deleting removes the chosen entries from
 * both lists, sums their sizes and hands them to ApkFileCleaner. Afterwards a BigFilesDeletedEvent
 * carries that total if the result was true.
 */
package com.lansavik.clean.garbage.deep;

import android.os.Bundle;
import android.view.View;

import com.lansavik.baseui.adapter.BaseRecyclerAdapter;
import com.lansavik.clean.scan.ApkFileCleaner;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.FileSizeFormatter;
import com.mirilio.model.NamedItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BigFileFragment extends ItemCheckCleanFragment<NamedItem> {

    private List<ApkFileItem> items;
    private ApkFileItem selectedItem;

    private long totalDeletedSize = 0;
    private List<NamedItem> fileList;

    @com.squareup.otto.Subscribe
    public void onSelectFileEvent(ApkFileGroup event) {
        if (event != null) {
            items = event.files;
            selectedItem = event.firstFile;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BusHolder.getBus().register(this);
        setTitleRes(StringRes2.big_file);
        // If no event has filled items by this point, the screen closes without building a list.
        if (items == null || items.isEmpty()) {
            finishActivity();
            return;
        }
        // fileList is kept index-aligned with items, and deleteItems relies on this when it
        // removes from both.
        fileList = new ArrayList<>(items.size());
        for (ApkFileItem item : items) {
            // Only the event's firstFile, matched by reference, starts out checked.
            if (item == selectedItem) {
                item.fileInfo.setChecked(true);
            }
            fileList.add(item.fileInfo);
        }
        refreshList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusHolder.getBus().unregister(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        StatsReporter.getInstance().reportDeepCleanLargeFileDelete();
    }

    @Override
    public List<NamedItem> getAllItems() {
        return fileList;
    }

    @Override
    public void bindViewHolder(CleanItemViewHolder holder, int position, NamedItem item) {
        holder.icon.setImageResource(DrawableRes2.big_file);
        holder.title.setText(getItemSummary(item));
        holder.size.setText(FileSizeFormatter.formatFileSize(item.size, true, null));
        holder.check.setChecked(item.getChecked());
    }

    @Override
    public String getItemTitle(NamedItem item) {
        return getItemSummary(item) + getActivity().getString(StringRes2.dc_msg_file_delete_warning_suffix);
    }

    @Override
    public String getItemSummary(NamedItem item) {
        // Shows only the last path part, so a name of /sdcard/movies/clip.mp4 appears as clip.mp4.
        return new File(item.name).getName();
    }

    @Override
    public long getItemSize(NamedItem item) {
        return item.size;
    }

    @Override
    public boolean deleteItems(ArrayList<NamedItem> items) {
        // The total is reset on each call, so the deleted event reports only the latest batch.
        totalDeletedSize = 0;
        if (items == null || items.isEmpty()) {
            return false;
        }
        for (NamedItem item : items) {
            int i = fileList.indexOf(item);
            if (i >= 0) {
                // The same index is removed from both lists to keep them aligned. An item that is
                // not found is not removed, but its size is still counted.
                fileList.remove(i);
                this.items.remove(i);
            }
            totalDeletedSize += item.size;
        }
        ApkFileCleaner cleaner = new ApkFileCleaner(getActivity(), items);
        cleaner.execute(true);
        // Returns true as soon as the cleaner is started; nothing here checks whether files were
        // removed.
        return true;
    }

    @Override
    public boolean onItemsDeleted(boolean result) {
        BaseRecyclerAdapter adapter = getAdapter();
        adapter.notifyDataSetChanged();
        // An empty adapter switches the list to its empty state.
        if (adapter.isEmpty()) {
            loadingView.showEmpty();
        }
        if (result) {
            BusHolder.getBus().post(new BigFilesDeletedEvent(totalDeletedSize));
        }
        return false;
    }
}
