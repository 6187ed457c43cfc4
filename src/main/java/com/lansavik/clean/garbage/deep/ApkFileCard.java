/*
 * Deep-clean card that finds APK files, splits them into installed and not-installed groups, and
 * shows up to five of their icons with a button that opens the APK cleaning screen. onAttach
 * starts a ScanTaskAsync with this card as its task provider, progress listener and event
 * listener. onEvent adds each reported size to totalSize, and onProgress builds the grouped tree
 * from the scan's items. View changes go through postTask with the two Runnable helpers, which
 * call updateView and updateSummary. Between onAttach and onDetach the card is on the bus, where
 * it produces the grouped tree and reacts to deletion events.
 */
package com.lansavik.clean.garbage.deep;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.ProgressListener;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.garbage.adapter.ScanTaskAsync;
import com.lansavik.clean.garbage.adapter.TaskProvider;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.StyleIds;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.clean.scan.ApkScanTask;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.majorui.view.AdapterViewBinder;
import com.mirilio.IModuleSetting;
import com.mirilio.model.NamedItem;

import java.util.List;
import java.util.regex.Pattern;

import z.hol.view.text.TextHighlighter;

public class ApkFileCard extends AbsDeepCleanItemHolder implements View.OnClickListener, ProgressListener, TaskEventListener, TaskProvider {
    /**
     * Used by updateSummary to pick the part of the summary text to highlight, shared with
     * BigFileCard so both cards match alike.
     */
    public static final Pattern apkPattern = BigFileCard.SIZE_PATTERN;
    protected ImageView icon;
    protected TextView summary;
    private LinearLayout bigFilePanel;
    /**
     * Running byte total: onEvent adds each event's size, and onGarbageChanged rebuilds it from
     * the remaining items.
     */
    private long totalSize;
    private ScanTaskAsync loadTask;
    private AdapterViewBinder listHelper;
    private ApkIconAdapter iconAdapter;
    private ExpandableTree apkGroups;
    /**
     * Byte totals of the installed and uninstalled groups, added to per file in onProgress.
     */
    private long installedSize = 0L;
    private long uninstalledSize = 0L;

    public ApkFileCard(Activity activity) {
        super(activity);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        this.titleView.setText(StringRes2.title_dc_apkfile);
        this.icon.setImageResource(DrawableRes2.ic_d_apk_file);
        // The button stays disabled and shows the scanning text until updateView finds APKs.
        this.actionButton.setEnabled(false);
        this.actionButton.setText(StringRes2.clear_garbage_scaning);
        // The card is the task provider (createTask), the progress listener and the event listener
        // of the scan.
        this.loadTask = new ScanTaskAsync(this, this, this);
        this.loadTask.execute(new Object[0]);
        // Registration puts produceSelectEvent and onGarbageChanged on the bus; onDetach
        // unregisters.
        BusHolder.getBus().register(this);
    }

    @Override
    protected View createContentView(ViewGroup group, LayoutInflater inflater) {
        View bigfile_view = inflater.inflate(LayoutIds.item_clean_deep_bigfile, group, false);
        this.icon = (ImageView) ViewFinder.findView(bigfile_view, ViewIds.icon);
        this.summary = (TextView) ViewFinder.findView(bigfile_view, ViewIds.result_text);
        this.bigFilePanel = (LinearLayout) ViewFinder.findView(bigfile_view, ViewIds.bigfile_panel);
        this.listHelper = new AdapterViewBinder(bigFilePanel, null, 5);
        // Horizontal orientation lays the APK icons out in one row.
        this.bigFilePanel.setOrientation(LinearLayout.HORIZONTAL);
        return bigfile_view;
    }

    @Override
    public void onProgress(int progress) {
        // The full item list is read again on each progress call, and a fresh tree replaces the
        // previous one.
        List<NamedItem> data = ((ApkScanTask) loadTask.getTask()).getItems();
        this.apkGroups = new ExpandableTree();
        Activity activity = this.getActivity();
        // group headers
        final CleanListItem installed = new CleanListItem(DrawableRes2.ic_arrow_down,
                activity.getString(StringRes2.state_installed),
                0);
        installed.count = 1;
        final CleanListItem uninstalled = new CleanListItem(DrawableRes2.ic_arrow_down,
                activity.getString(StringRes2.state_uninsatlled),
                1);
        uninstalled.count = 2;

        if (data != null) {
            for (NamedItem fileInfo : data) {
                CleanListItem item = new CleanListItem(fileInfo);
                boolean appInstalled = false;
                // Parses the archive at the file's path; an unparsable file returns null and is
                // filed as not installed.
                PackageInfo apkInfo = activity.getPackageManager().getPackageArchiveInfo(fileInfo.name, 0);
                if (apkInfo != null) {
                    appInstalled = PackageUtils.isInstalled(activity, apkInfo.packageName);
                    item.installed = appInstalled;
                }

                // Installed APKs start checked for deletion and uninstalled ones unchecked.
                // Example: a 3 MB installed and a 5 MB uninstalled APK give group sizes of 3 MB
                // and 5 MB, with only the first checked.
                if (appInstalled) { // installed
                    fileInfo.setChecked(true);
                    this.installedSize += fileInfo.size;
                    this.apkGroups.addChild(installed, item);
                    installed.size += fileInfo.size;
                } else { // uninstalled
                    fileInfo.setChecked(false);
                    this.uninstalledSize += fileInfo.size;
                    this.apkGroups.addChild(uninstalled, item);
                    uninstalled.size += fileInfo.size;
                }
            }

            if (DebugLog.isEnabled()) {
                DebugLog.getLogger().debug("all value size = " + apkGroups.getVisibleItems().size());
                DebugLog.getLogger().debug("all map size = " + apkGroups.getSortedItems().size());
            }
        }

        // The view update is posted; an empty tree also schedules the notify.
        this.postTask(new ApkFileRefreshRunnable(this));
        if (this.apkGroups.isEmpty()) {
            this.scheduleNotify();
        }
    }

    /**
     * With APKs, the icon row and an enabled clean button replace the placeholder icon and result
     * text; with none, the panel is hidden and the no-APK text is shown.
     */
    final void updateView() {
        this.progressBar.setVisibility(View.GONE);
        if (!this.apkGroups.isEmpty()) {
            this.icon.setVisibility(View.GONE);
            this.updateIcons(this.apkGroups.getVisibleItems());
            this.actionButton.setText(StringRes2.dc_action_goto_clean);
            this.actionButton.setEnabled(true);
            this.bigFilePanel.setVisibility(View.VISIBLE);
            this.resultView.setVisibility(View.INVISIBLE);
            this.actionButton.setVisibility(View.VISIBLE);
        } else {
            this.bigFilePanel.setVisibility(View.GONE);
            this.summary.setText(StringRes2.dc_result_well);
            this.resultView.setVisibility(View.VISIBLE);
            this.actionButton.setVisibility(View.INVISIBLE);
            this.summary.setText(StringRes2.dc_result_no_apkfile);
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        // apkGroups stays null until the first onProgress, so hiding before any scan result
        // schedules nothing.
        if (this.apkGroups != null && this.apkGroups.isEmpty()) {
            this.scheduleNotify();
        }
    }

    /**
     * Otto calls this producer for each new GraphHolder subscriber, so a screen that subscribes
     * later still receives the current tree.
     */
    @com.squareup.otto.Produce
    public GraphHolder produceSelectEvent() {
        return new GraphHolder(this.apkGroups);
    }

    @com.squareup.otto.Subscribe
    public void onGarbageChanged(ApkFilesDeletedEvent event) {
        // The view is refreshed first, then totalSize is rebuilt from the visible items. For
        // example, items of 2 MB and 1 MB leave 3 MB, and a total of zero or less schedules the
        // notify.
        this.updateView();
        this.totalSize = 0L;
        for (CleanListItem item : this.apkGroups.getVisibleItems()) {
            this.totalSize += item.item.size;
        }
        this.updateSummary();

        if (this.totalSize <= 0L) {
            this.scheduleNotify();
        }
        // The event's cleaned byte count is recorded only when the setting module is present and
        // the count is positive.
        IModuleSetting module = (IModuleSetting) ModuleOperator.getModule("setting", IModuleSetting.class);
        if (module != null && event.size > 0L) {
            module.recordCleanedSize(event.size);
        }
    }

    void updateIcons(List<CleanListItem> items) {
        // The adapter is built and populated once; later calls only swap its items.
        if (this.iconAdapter == null) {
            this.iconAdapter = new ApkIconAdapter(this, this.getActivity(), items);
            this.listHelper.setAdapter(this.iconAdapter);
            this.listHelper.populateViews();
        } else {
            this.iconAdapter.setItems(items);
        }

    }

    @Override
    public void onEvent(int code, long size, String message, Object data) {
        // Each scan event adds its size, and the summary refresh is posted rather than run here.
        this.totalSize += size;
        this.postTask(new ApkFileSummaryRunnable(this));
    }

    final void updateSummary() {
        // Skipped when the card has no activity, since getString needs one.
        if (this.getActivity() != null) {
            if (this.totalSize > 0L) {
                // Formats the byte total into the summary string and then highlights the part that
                // matches apkPattern.
                this.summary.setText(this.getActivity().getString(StringRes2.dc_result_apkfile_summary, new Object[]{FileSizeFormatter.formatFileSize(this.totalSize, true, null)}));
                TextHighlighter.highlight(this.summary, apkPattern, -52480);
            } else {
                this.summary.setText(StringRes2.dc_result_no_apkfile);
            }
        }
    }

    @Override
    public AbstractCleanTask createTask() {
        // Supplies the scan task as TaskProvider; onProgress casts loadTask's task back to
        // ApkScanTask, so the two must match.
        return new ApkScanTask(this.getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels a still-active scan and leaves the bus so deletion events stop reaching the
        // card.
        TaskUtils.cancelIfActive(this.loadTask);
        BusHolder.getBus().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Only the action button opens the APK screen; ApkIconAdapter routes icon taps here by
        // passing actionButton.
        if (view == this.actionButton) {
            MajorCommonActivity.startWithTheme(this.getActivity(), ApkFileFragment.class.getName(), StyleIds.DesignTheme);
            this.produceSelectEvent();
            StatsReporter.getInstance().reportDeepCleanInstallPackageClean();
        }

    }
}
