/*
 * Lists received files in five tabs of a ViewPager and deletes the checked ones from the current
 * tab. accept is called once per scanned entry. It sorts each file into the all, image, apk, video
 * and doc lists by extension and picks an icon for it. Each tab fragment binds to the
 * ParentChildList in the tabAdapters slot given by its "index" argument. The delete button
 * forwards clicks to the fragment on the current page. After a deletion, that fragment asks the
 * activity to remove the same items from the other tabs. A CheckStateChangedEvent refreshes the
 * delete button while the activity is resumed.
 */
package com.lansavik.clean.garbage.deep.sp.qq;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.image.loader.PackageIconUri;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.garbage.deep.sp.ArchivedFileGroup;
import com.lansavik.clean.garbage.deep.sp.DeepFileItem;
import com.lansavik.clean.garbage.deep.sp.DeepGroup;
import com.lansavik.clean.garbage.deep.sp.FileMatchCallback;
import com.lansavik.clean.garbage.deep.sp.GridSpacingDecoration;
import com.lansavik.clean.helper.DelayedCache;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.clean.recyclerlayout.LayoutManager;
import com.lansavik.clean.util2.FileUtils;
import com.lansavik.clean.util2.ParentChildList;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.CountFormatter;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.majorui.MajorActivity;
import com.lansavik.majorui.MajorFragment;
import com.mirilio.model.SelectableItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public class QQReceiverDetailActivity extends MajorActivity implements View.OnClickListener, FileMatchCallback {
    ViewPager viewPager;
    TextView deleteButton;
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    /**
     * accept adds to these lists, so they must already exist before the first accept call.
     */
    List<DeepFileItem> allFiles;
    List<DeepFileItem> docFiles;
    List<DeepFileItem> apkFiles;
    List<DeepFileItem> imageFiles;
    List<DeepFileItem> videoFiles;
    /**
     * One slot per tab, read by QQReceiverDetailFragment.bindAdapter through its index; a slot
     * left null binds nothing.
     */
    ParentChildList<DeepGroup, DeepFileItem>[] tabAdapters = new ParentChildList[5];
    QQReceiverPagerAdapter pagerAdapter;
    /**
     * Static, set in initContent and used by accept to build resource icon URIs for this app.
     */
    public static String packageName;
    /**
     * HashSet lookup is case-sensitive, so an entry only matches an extension returned in exactly
     * the same case.
     */
    public static final HashSet<String> docExtensions = new HashSet<>();

    static {
        docExtensions.add("txt");
        docExtensions.add("xml");
        docExtensions.add("doc");
        docExtensions.add("docx");
        docExtensions.add("wps");
        docExtensions.add("xls");
        docExtensions.add("xlsx");
        docExtensions.add("cvs");
        docExtensions.add("pdf");
        docExtensions.add("ppt");
        docExtensions.add("dps");
        docExtensions.add("dpt");
        docExtensions.add("pot");
        docExtensions.add("pps");
        docExtensions.add("jar");
    }

    public static final HashSet<String> videoExtensions;

    static {
        videoExtensions = new HashSet<>();
        videoExtensions.add("rmvb");
        videoExtensions.add("flv");
        videoExtensions.add("mp4");
        videoExtensions.add("mkv");
        videoExtensions.add("avi");
        videoExtensions.add("3gp");
        videoExtensions.add("mov");
        // These two upper-case entries only match upper-case extensions, because contains is
        // case-sensitive.
        videoExtensions.add("MPEG4");
        videoExtensions.add("WMV");
    }

    public static final HashSet<String> imageExtensions = new HashSet<>();

    static {
        imageExtensions.add("png");
        imageExtensions.add("jpg");
        imageExtensions.add("jpeg");
        imageExtensions.add("bmp");
    }

    protected List<PackageCleanItem> scannedFiles;
    QQReceiverLoadTask loader;

    @Override
    protected void initContent() {
        packageName = getApplicationContext().getPackageName();
        setContentView(LayoutIds.layout_qq_receiver);
        // Raw cast of the entry stored under QQReceiverItem's class name; the element types are
        // not checked here.
        scannedFiles = (List) DelayedCache.getInstance().get(QQReceiverItem.class.getName());
        viewPager = (ViewPager) findViewById(ViewIds.view_pager);
        deleteButton = (TextView) findView(ViewIds.delete);
        Toolbar toolbar = (Toolbar) findView(ViewIds.toolbar);
        TabLayout tabLayout = (TabLayout) findViewById(ViewIds.tabs);

        pagerAdapter = new QQReceiverPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        deleteButton.setOnClickListener(this);
        setSupportActionBar(toolbar);
        // TabLayout builds its tabs from the pager's adapter, which is why the adapter is set
        // before this call.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new QQReceiverPageListener(this));
        setTitle(StringRes2.sp_title_receiver_files);
        loader = new QQReceiverLoadTask(this);
        // Cancelled in onDestroy if still active.
        loader.execute();
    }

    /**
     * An unbound fragment does not count as empty, so the button is shown but disabled. A bound,
     * empty tab hides it. With 2,048 checked bytes, the text is the delete label, a space, and the
     * formatted size.
     */
    final void updateDeleteButton(int index) {
        QQReceiverDetailFragment fragment = (QQReceiverDetailFragment) pagerAdapter.getItem(index);
        if (fragment.isEmpty()) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            long selectedSize = fragment.getSelectedSize();
            if (selectedSize > 0) {
                deleteButton.setEnabled(true);
                deleteButton.setText((getString(StringRes2.global_delete) + " ") + FileSizeFormatter
                        .formatFileSize(selectedSize, true, null));
            } else {
                deleteButton.setEnabled(false);
                deleteButton.setText(getString(StringRes2.global_delete));
            }
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Bus registration is held only while resumed, so CheckStateChangedEvents posted while
        // paused do not update the button.
        BusHolder.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusHolder.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TaskUtils.cancelIfActive(loader);
    }

    @Override
    public boolean accept(SelectableItem parent, String baseDir, String relativePath, int fileType) {
        // Only fileType 8 is handled, and every call returns true whatever the type.
        if (fileType == 8) {
            String ext = FileUtils.getFileExtension(relativePath);
            File file = new File(baseDir + File.separator + relativePath);
            DeepFileItem item = new DeepFileItem(Uri.fromFile(file), parent);
            item.setLabel(file.getName());
            item.file = file;
            // Read from disk once; File.length gives 0 for a file that does not exist.
            item.size = file.length();
            allFiles.add(item);
            // Tested in the order image, apk, video, doc, so a file joins at most one typed list.
            // Unmatched files keep only the generic icon and stay in allFiles alone. An apk keeps
            // the URI of the file itself, for example "a.apk".
            if (imageExtensions.contains(ext)) {
                imageFiles.add(item);
                item.uri = Uri.parse(PackageIconUri.forResource(packageName, DrawableRes2.ic_rc_image));
            } else if ("apk".equals(ext)) {
                apkFiles.add(item);
            } else if (videoExtensions.contains(ext)) {
                videoFiles.add(item);
                item.uri = Uri.parse(PackageIconUri.forResource(packageName, DrawableRes2.ic_rc_video));
            } else if (docExtensions.contains(ext)) {
                docFiles.add(item);
                item.uri = Uri.parse(PackageIconUri.forResource(packageName, DrawableRes2.ic_rc_docment));
            } else {
                item.uri = Uri.parse(PackageIconUri.forResource(packageName, DrawableRes2.ic_rc_file));
            }
        }
        return true;
    }

    void removeFromOtherTabs(List<DeepFileItem> itemsToDelete, int tabIndex) {
        List<ParentChildList<DeepGroup, DeepFileItem>> others = new ArrayList<>(5);
        Collections.addAll(others, tabAdapters);
        // the tab the items were deleted from has already removed them itself
        others.remove(tabIndex);
        for (ParentChildList<DeepGroup, DeepFileItem> other : others) {
            for (DeepFileItem item : itemsToDelete) {
                other.removeChild(item);
            }
        }
        // Every fragment that is currently present rebinds with a new QQCleanAdapter, so each page
        // shows the removals; instanceof also skips null entries.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment frag : fragments) {
            if (frag instanceof QQReceiverDetailFragment) {
                ((QQReceiverDetailFragment) frag).bindAdapter();
            }
        }
    }

    @Override
    public void onClick(View v) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment frag : fragments) {
            if (frag instanceof QQReceiverDetailFragment) {
                // Only the fragment whose index equals the current page handles the click, so a
                // deletion always targets the visible tab.
                boolean isAttached = viewPager.getCurrentItem() == ((QQReceiverDetailFragment) frag)
                        .index;
                if (isAttached) {
                    ((QQReceiverDetailFragment) frag).onClick(v);
                }
            }
        }
    }

    @Subscribe
    public void onButtonStatusChange(CheckStateChangedEvent state) {
        updateDeleteButton(viewPager.getCurrentItem());
    }

    /**
     * One tab page; its "index" argument picks both its tabAdapters slot and the page it answers
     * clicks for.
     */
    public static class QQReceiverDetailFragment extends MajorFragment implements View.OnClickListener {
        SimpleViewWithLoadingState listView;
        RecyclerView recyclerView;
        ParentChildList<DeepGroup, DeepFileItem> adapter;
        int index;

        @Override
        protected int getLayoutResId() {
            return LayoutIds.layout_sp_detail;
        }

        private QQReceiverDetailActivity getDetailActivity() {
            return (QQReceiverDetailActivity) getActivity();
        }

        @Override
        protected void initViews() {
            listView = (SimpleViewWithLoadingState) findView(android.R.id.list);
            listView.c();
            recyclerView = (RecyclerView) listView.getDataView();
            recyclerView.addItemDecoration(new GridSpacingDecoration());
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            bindAdapter();
        }

        /**
         * Rebinds from the activity's slot on every call. Without an "index" argument nothing is
         * bound and only a log line is written. Posting CheckStateChangedEvent makes the activity
         * refresh the delete button after binding.
         */
        public void bindAdapter() {
            if (getArguments() != null && getArguments().containsKey("index")) {
                index = getArguments().getInt("index", 0);
                adapter = getDetailActivity().tabAdapters[index];
                if (adapter != null) {
                    QQCleanAdapter cleanAdapter = new QQCleanAdapter(adapter, 17);
                    recyclerView.setAdapter(cleanAdapter);
                    recyclerView.setLayoutManager(new LayoutManager(getActivity()));
                    recyclerView.setHasFixedSize(false);
                    // Turned off only for the default animator, so notifyItemChanged on a group
                    // row redraws it without the change cross-fade.
                    if (recyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
                        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                    }
                    if (adapter.isEmpty()) {
                        listView.showEmpty();
                    }
                }
                BusHolder.getBus().post(new CheckStateChangedEvent());
            } else {
                DebugLog.getInstance().log("data isn't ready");
            }
        }

        /**
         * Returns false while unbound; only a bound adapter of size 0 counts as empty.
         */
        boolean isEmpty() {
            return adapter != null && adapter.size() == 0;
        }

        /**
         * Sums the sizes of checked children. Returns 0 when unbound or when the adapter is empty.
         */
        long getSelectedSize() {
            if (adapter != null && !adapter.isEmpty()) {
                long size = 0;
                for (DeepFileItem item : adapter.getChildren()) {
                    if (item.checked) {
                        size += item.size;
                    }
                }
                return size;
            }
            return 0;
        }

        @Override
        public void onClick(View v) {
            // The positive button is handled by a QQReceiverConfirmListener built on this
            // fragment; the negative button has no listener.
            DialogBuilder builder = new DialogBuilder(getActivity());
            builder.setTitle(StringRes2.dc_dialog_title_file_delete)
                    .setMessage(Html.fromHtml(getString(StringRes2
                            .dc_msg_flie_delete_warning)))
                    .setNegativeButton(StringRes2.global_cancel, null)
                    .setPositiveButton(StringRes2.global_ok,
                            new QQReceiverConfirmListener(this))
                    .create().show();
        }

        /**
         * Checked children are collected first, so the adapter's set is not changed while it is
         * being iterated. Positions are read before removeChild, because removing the child shifts
         * them.
         */
        final void deleteSelected() {
            Set<DeepFileItem> children = adapter.getChildren();
            List<DeepFileItem> selectedItems = new ArrayList<>();
            for (DeepFileItem item : children) {
                if (item.checked) {
                    selectedItems.add(item);
                }
            }
            for (int i = 0; i < selectedItems.size(); i++) {
                DeepFileItem itemToDelete = selectedItems.get(i);
                if (FileUtils.deleteFile(itemToDelete.file.getPath())) {
                    DeepGroup group = adapter.getParentOf(itemToDelete);
                    // A deleted file without a parent group gets no row update, but it stays in
                    // selectedItems and still counts toward the totals.
                    if (group == null) {
                        continue;
                    }
                    int childPosition = adapter.getChildPosition(itemToDelete);
                    int groupPosition = adapter.getGroupPosition(group);
                    // True when this child is the last one in its group. In that case the group
                    // row is removed as well; otherwise the group row is redrawn.
                    boolean empty = adapter.getChildrenOf(group).size() == 1;
                    if (adapter.removeChild(itemToDelete)) {
                        recyclerView.getAdapter().notifyItemRemoved(childPosition);
                        if (empty) {
                            recyclerView.getAdapter().notifyItemRemoved(groupPosition);
                        } else {
                            group.setSelectionState(2);
                            recyclerView.getAdapter().notifyItemChanged(groupPosition);
                        }
                    }
                } else {
                    // A file that fails to delete leaves the list, and i-- keeps the next item
                    // from being skipped. With [a, b, c] and a failing, i goes back to 0 and b is
                    // tried next.
                    selectedItems.remove(i--);
                }
            }
            List<PackageCleanItem> items = new ArrayList<>();
            long totalSize = 0;
            // Each source's size drops by the file's size; for example a source of 10,000 bytes
            // with a 2,500-byte file removed becomes 7,500. A source appears once per deleted
            // file.
            for (DeepFileItem item : selectedItems) {
                totalSize += item.size;
                PackageCleanItem cleanItem = (PackageCleanItem) item.source;
                cleanItem.setSize(cleanItem.getSize() - item.size);
                items.add(cleanItem);
            }
            // The first event refreshes the delete button; the second reports the touched sources
            // and the total bytes removed.
            BusHolder.getBus().post(new CheckStateChangedEvent(false));
            BusHolder.getBus().post(new ArchivedFileGroup(items, totalSize));
            if (DebugLog.isEnabled()) {
                DebugLog.getInstance().log(CountFormatter.format(totalSize, true, null));
            }
            if (adapter.isEmpty()) {
                listView.showEmpty();
            }
            // This tab's adapter has already dropped the items, so the call skips this tab and
            // updates only the other slots.
            getDetailActivity().removeFromOtherTabs(selectedItems, index);
        }
    }
}
