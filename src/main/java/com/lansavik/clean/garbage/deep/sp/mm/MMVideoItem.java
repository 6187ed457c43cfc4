/*
 * Card for the video category of the deep-clean screen. During the scan, accept collects files of
 * scanned type 8 into scannedItems with a thumbnail URI each; showScanResult then shows them in a
 * selectable picture grid whose cell size MMColumnSizer sets once the container has a width. A
 * click hands scannedItems to SpDeepDetailFragment through DelayedCache, and while attached the
 * card listens for ShortTermFileGroup events to drop cleaned files and forward the change as a
 * PicturesCleanEvent.
 */
package com.lansavik.clean.garbage.deep.sp.mm;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.garbage.deep.sp.CleanItemsPresenter;
import com.lansavik.clean.garbage.deep.sp.DeepFileItem;
import com.lansavik.clean.garbage.deep.sp.PictureGridAdapter;
import com.lansavik.clean.garbage.deep.sp.PicturesCleanEvent;
import com.lansavik.clean.garbage.deep.sp.ShortTermFileGroup;
import com.lansavik.clean.garbage.deep.sp.SpDeepDetailFragment;
import com.lansavik.clean.helper.DelayedCache;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.util2.FileUtils;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.SizeResult;
import com.lansavik.majorui.MajorCommonActivity;
import com.mirilio.model.SelectableItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MMVideoItem extends CleanItemsPresenter {

    public MMVideoItem(Activity activity) {
        super(activity);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        BusHolder.getBus().register(this);
        setTitle(getActivity().getString(StringRes2.sp_title_video));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BusHolder.getBus().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Mirrors MMFavoriteItem.onClick except for the statistics event reported.
        mediaFilter.stop();
        if (mediaFilter.elapsed() >= 1000) {
            mediaFilter.reset();
            StatsReporter.getInstance().reportWxVideo();
            DelayedCache.getInstance().put(getClass().getName(), scannedItems);
            Bundle b = new Bundle();
            b.putString("com.lansavik.clean.garbage.deep.sp.from", getClass().getName());
            MajorCommonActivity.startWithArgs(getActivity(), SpDeepDetailFragment.class.getName(), b);
        }
    }

    @Override
    public boolean isSelectable() {
        // Always true, so the grid built in showScanResult lets items be selected.
        return true;
    }

    @Override
    protected void onFilesChanged(List<PackageCleanItem> file) {
        super.onFilesChanged(file);
    }

    @Override
    public boolean accept(SelectableItem itemRef, String parent, String path, int scannedType) {
        // Only type 8 entries are collected; every other type is skipped but still accepted, since
        // the method returns true in all cases.
        if (scannedType == 8) {
            String extension = FileUtils.getFileExtension(path);
            // Created lazily with room for 16; stays null if no type 8 entry arrives.
            if (scannedItems == null) scannedItems = new ArrayList<DeepFileItem>(16);
            File file = new File(parent + File.separator + path);
            Uri uri;
            // The extension match is exact, so jpg and png get a plain file URI while any other
            // extension, including upper-case JPG, gets a videothumb URI built from the absolute
            // path.
            if ("jpg".equals(extension) ||
                    "png".equals(extension)) {
                uri = Uri.fromFile(file);
            } else {
                uri = Uri.parse("videothumb://" + file.getAbsolutePath());
            }
            DeepFileItem di = new DeepFileItem(uri, itemRef);
            di.file = file;
            // File.length() returns 0 for a file that does not exist, so such entries count as
            // zero size.
            di.size = file.length();
            scannedItems.add(di);
        }
        return true;
    }

    @Override
    protected void showScanResult(List<DeepFileItem> items) {
        // Null or empty results show the empty state and build no grid.
        if (items == null || items.isEmpty()) {
            showEmptyState();
            return;
        }
        PictureGridAdapter adapter = new PictureGridAdapter(getActivity(), items, isSelectable());
        adapter.setItemClickListener(this);
        pictureContainer.setAdapter(adapter);

        ViewGroup container = pictureContainer.getContainer();
        // The container is both the watched view and the group whose width sets the cell size;
        // sizing waits until it is ready, and MMColumnSizer then populates the views.
        container.post(new MMColumnSizer(this, container, container, adapter));

        contentText.setText(StringRes2.sp_item_title_video);
        // Here the formatted text is taken from the return value, with no SizeResult target.
        String size = FileSizeFormatter.formatFileSize(totalSize, true, null);
        setSize(size);
    }

    @Subscribe
    public void onSubDataChanged(ShortTermFileGroup evt) {
        if (evt.items != null) {
            for (PackageCleanItem file : evt.items) {
                // As in the other cards, only files now at zero size or less leave displayedFiles.
                if (file.getSize() <= 0) {
                    displayedFiles.remove(file);
                }
            }
            setDisplayedFiles(displayedFiles);
            // Forwarded so MMCleanFragment subtracts the cleaned size from the app total.
            BusHolder.getBus().post(new PicturesCleanEvent(evt.items, evt.size));
        }
    }
}
