/*
 * Screen that finds APK files, shows them in two sections and deletes the ones the user picks.
 * onActivityCreated wires the views, listeners and package receiver, creates the section adapters
 * and starts an ApkFilesLoadTask. buildFileInfo turns a found file into an ApkFileInfo whose
 * versionState decides its section and default check state, and updateAdapters splits the files
 * between the installed and not-installed adapters inside one ApkTipAdapter. cleanFiles deletes
 * either one list position from the item dialog or every checked item from the bottom button, then
 * refreshes the totals, the button text and possibly the empty state. Package events close the
 * dialog and rescan.
 */
package com.lansavik.clean.ui;

import com.image.loader.PackageIconUri;
import com.image.loader.ImageLoader;
import com.squareup.picasso.Picasso;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansavik.baseui.framework.module.Inject;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.baseui.view.dialog.CustomDialog;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.adapter.ApkFileAdapter;
import com.lansavik.clean.adapter.ApkFileCheckListener;
import com.lansavik.clean.adapter.ApkTipAdapter;
import com.lansavik.clean.helper.DefaultPicHelper;
import com.lansavik.clean.model.ApkFileInfo;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.modules.entry.EntryProvider;
import com.lansavik.modules.entry.EntryView;
import com.lansavik.clean.util2.FileUtils;
import com.lansavik.shua.receiver.PackageCallback;
import com.lansavik.shua.receiver.PackageReceiver;
import com.mirilio.IModuleNavigator;
import com.mirilio.model.NamedItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;
import app.async.TaskUtils;

public class ApkFilesManagerFragment extends MajorFragment implements View.OnClickListener, AdapterView.OnItemClickListener, ApkFileCheckListener, PackageCallback {

    public static Comparator<ApkFileInfo> SIZE_COMPARATOR = new ApkSizeComparator();

    TextView oneKeyButton;
    
    private FrameLayout adContainer;
    
    /**
     * Filled by ModuleOperator.inject in onActivityCreated and used only by showEmptyState for its
     * function guide.
     */
    @Inject(value = "firewall")
    IModuleNavigator firewall;

    SimpleAdapterViewWithLoadingState listView;

    private LinearLayout bottomLayout;

    private FrameLayout masterLayout;

    private ApkTipAdapter apkAdapter;

    private ApkFileAdapter installedAdapter;

    private ApkFileAdapter notInstalledAdapter;
    
    private PackageReceiver packageReceiver;

    private ApkFilesLoadTask scanTask;

    private PackageManager packageManager;

    private Picasso requestManager;

    TextView noFileTip;
    List<NamedItem> scanResults;


    /**
     * The most recent item dialog; dismissed on package events and when the view is destroyed.
     */
    CustomDialog cleanDialog;
	private EntryView adView;

    @Override
    protected int getLayoutResId() {
        return layout.layout_apkfiles_manager;
    }

	@Override
    protected void initViews() {

		View view = getContentView();
        // hideSoftInput here looks up the list, clean button, bottom bar, master layout and empty
        // tip views. onActivityCreated dereferences these fields, so they must be bound by then.
        hideSoftInput(view);
        this.adContainer = (FrameLayout) ViewFinder.findView(view, ResourceIds.ad_container);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection must come before showEmptyState can use firewall.
        ModuleOperator.inject(this);

        packageManager = getActivity().getPackageManager();
        requestManager = ImageLoader.with(getActivity());

        oneKeyButton.setOnClickListener(this);
        
        AbsListView listView = this.listView.getDataView();
        listView.setOnItemClickListener(this);
        
        packageReceiver = new PackageReceiver(getActivity());
        // Registered here and unregistered in showEmptyState and onDestroyView. Each event
        // triggers onPackageEvent through the listener set next.
        packageReceiver.register();
        packageReceiver.setListener(this);

        // The section adapters must exist before results arrive. apkAdapter stays null until the
        // first updateAdapters call builds it and attaches it to the list.
        createAdapters();
        
        startScan();

		EntryProvider entryProvider = (EntryProvider) ModuleOperator.getModule("cads", EntryProvider.class);
		// An ad is shown only when the "cads" module is available and returns a view; otherwise
		// the container stays empty.
		if(entryProvider != null) {
			adView = entryProvider.createPasterAd(getActivity(), "YOUR_AD_PLACEMENT_ID", -1, 1);
			if(adView != null){
				adView.bind(adContainer);
			}
		}
    }

    private void createAdapters() {
        // Resetting apkAdapter makes the next updateAdapters build and attach a fresh tip adapter.
        apkAdapter = null;
        installedAdapter = new ApkFileAdapter(getActivity(), new ArrayList<ApkFileInfo>(32));
        notInstalledAdapter = new ApkFileAdapter(getActivity(), new ArrayList<ApkFileInfo>(32));
    }

    private void startScan() {
        
        // A scan starts only if none is active, so package events that arrive during a scan do not
        // start overlapping scans.
        if (!TaskUtils.isTaskActive(scanTask)) {

            scanTask = new ApkFilesLoadTask(this);
            TaskUtils.executeTask(scanTask);
        }
    }

    final void showEmptyState() {

        // After unregistering, package events no longer trigger rescans; the list and bottom bar
        // are swapped for the master layout.
        if (packageReceiver != null) {
            packageReceiver.unregister();
        }

        listView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        masterLayout.setVisibility(View.VISIBLE);
        
        firewall.showFunctionGuide(this, ResourceIds.apkfile_master, "f_am_apk");
    }

    void updateAdapters(List<ApkFileInfo> files) {

        List<ApkFileInfo> installedFiles = new ArrayList<ApkFileInfo>();
        List<ApkFileInfo> notInstalledFiles = new ArrayList<ApkFileInfo>();
        if (files != null) {
            for (ApkFileInfo file : files) {
                // versionState holds the compareVersion result stored by buildFileInfo, not the
                // archive's version. A value of 0, which includes unparseable archives, goes to
                // the not-installed section.
                if (file.versionState == PackageUtils.VERSION_UNKNOWN) {
                    notInstalledFiles.add(file);
                    continue;
                }
                installedFiles.add(file);
            }
        }

        // The first call creates the tip adapter, hooks both sections to this fragment's check
        // callback and adds the installed section before the not-installed one. Later calls only
        // replace the items.
        if (apkAdapter == null) {
            apkAdapter = new ApkTipAdapter(getActivity());

            installedAdapter.setSelectListener(this);
            notInstalledAdapter.setSelectListener(this);

            apkAdapter.addSection(installedAdapter);
            apkAdapter.addSection(notInstalledAdapter);

            listView.setAdapter(apkAdapter);
        }

        // Totals are updated before the items are set.
        updateTotalSizes(installedFiles, notInstalledFiles);

        installedAdapter.setItems(installedFiles);
        notInstalledAdapter.setItems(notInstalledFiles);
    }

    private void updateTotalSizes(List<ApkFileInfo> installedFiles, List<ApkFileInfo> notInstalledFiles) {

        // For example, installed files of 1,000 and 2,500 bytes give installedSize 3,500 and
        // installedCount 2.
        apkAdapter.installedSize = sumSize(installedFiles);
        apkAdapter.installedCount = installedFiles.size();

        apkAdapter.uninstalledSize = sumSize(notInstalledFiles);
        apkAdapter.uninstalledCount = notInstalledFiles.size();
    }

    private long sumSize(List<ApkFileInfo> installedFiles) {
        long totalSize = 0L;
        if (installedFiles != null) {
            for (ApkFileInfo file : installedFiles) {
                totalSize += file.size;
            }
        }
        return totalSize;
    }
    
    protected String getAppLabel(NamedItem f) {

        String path = f.name;

        // The fallback "未知应用" is returned when the archive cannot be read, has no label, or any
        // exception occurs.
        String label = "";
        try {

            PackageInfo pI = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            if (pI != null) {
                ApplicationInfo appInfo = pI.applicationInfo;
                // Pointing both source paths at the archive lets PackageManager load the label
                // from the uninstalled file's resources.
                appInfo.sourceDir = path;
                appInfo.publicSourceDir = path;
                CharSequence cLabel = packageManager.getApplicationLabel(appInfo);
                if (!TextUtils.isEmpty(cLabel)) {
                    label = cLabel.toString();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return TextUtils.isEmpty(label) ? "未知应用" : label;
    }
    
    ApkFileInfo buildFileInfo(NamedItem f) {
        
        String path = f.name;
        int versionState = PackageUtils.VERSION_UNKNOWN;
        
        ApkFileInfo apkFileInfo = new ApkFileInfo(getAppLabel(f), f.name, f.size);

        // The archive is parsed a second time here, separately from the parse done for the label.
        PackageInfo packageInfo = PackageUtils.getArchivePackageInfo(getActivity(), path);
        if (packageInfo == null) {
            //无法解析的安装包默认不选中
            apkFileInfo.setChecked(false);
        } else {

            int versionCode = packageInfo.versionCode;
            String packageName = packageInfo.packageName;
            // versionState stays 0 when the archive cannot be parsed. Only a result of 2 pre-checks the file.
            versionState = PackageUtils.compareVersion(getActivity(), packageName, versionCode, false);

            apkFileInfo.versionName = packageInfo.versionName;
            apkFileInfo.packageName = packageName;

            // Only a newer version is pre-checked; other parsed archives keep the check state set
            // by the constructor.
            if (versionState == PackageUtils.VERSION_NEWER) {
                apkFileInfo.setChecked(true);
            }
        }

        // Stored on both paths, so an unparseable archive keeps the initial value and lands in the
        // same section as one compareVersion placed there.
        apkFileInfo.versionState = versionState;

        return apkFileInfo;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        if (cleanDialog != null && cleanDialog.isShowing()) {
            cleanDialog.dismiss();
        }

		if(adView != null){
			adView.hide();
		}

        // Cancels any scan and unregisters the receiver, so no further rescan is triggered for
        // this view.
        TaskUtils.cancelTask(scanTask);

        if (packageReceiver != null) {
            packageReceiver.unregister();
        }
    }


    @Override
    public void onClick(View v) {

        if (oneKeyButton == v) {

            int selectCount = getSelectedCount();
            // With nothing checked, a toast is shown and nothing is deleted. Passing -1 means "all
            // checked items".
            if(selectCount == 0){
                showToastResId(ResourceIds2.clear_empty_tip);
                return;
            }

            cleanFiles(-1);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Clicks are ignored while a scan is active. A position that resolves to anything other
        // than an ApkFileInfo opens no dialog, and lookup exceptions are only logged.
        if (!TaskUtils.isTaskActive(scanTask)) {

            try {
                Object item = apkAdapter.getItem(position);
                if (item instanceof ApkFileInfo) {
                    showCleanDialog((ApkFileInfo) item, position);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    private void showCleanDialog(ApkFileInfo item, int position) {

        StatsReporter.getInstance().reportApkView();

        final ApkFileInfo apkFileInfo = item;
        
        DialogBuilder builder = new DialogBuilder(getActivity());
        View layout = LayoutInflater.from(getActivity())
                .inflate(com.lansavik.clean.module.ids2.layout.layout_clean_apkfiles_dialog, null);

        ApkItemViewHolder viewHolder = new ApkItemViewHolder(this);
        viewHolder.bind(layout);

    	// The icon is read from the APK file itself, with the default picture shown until it
    	// loads.
    	requestManager.load(PackageIconUri.forApk(item.path))
                        .placeholder(DefaultPicHelper.getDefaultPicRes())
                        .into(viewHolder.icon);

        String appName = apkFileInfo.label;
        String fileName = apkFileInfo.path;
        viewHolder.nameView.setText(appName);
        viewHolder.pathView.setText(getString(ResourceIds2.path, fileName));

        String formattedSize = FileSizeFormatter.formatFileSize(apkFileInfo.size, true, null);
        viewHolder.sizeView.setText(getString(ResourceIds2.usage_space, formattedSize));

        builder.setTitle(getString(ResourceIds2.app_name));
        builder.setCustomView(layout);
        
        builder.setNegativeButton(ResourceIds2.global_cancel, new ApkFilesDialogClickListener(this));
        // The clicked list position is handed to the delete listener so it can target this single
        // entry.
        builder.setPositiveButton(ResourceIds2.clean, new ApkDeleteClickListener(this, position));
        viewHolder.addIgnoreView.setOnClickListener(new ApkOpenClickListener(this, fileName));
        cleanDialog = builder.show();
    }
    
    private int getSelectedCount() {
        return getSelectedItems().size();
    }

    /**
     * Walks every adapter position and collects the checked ApkFileInfo rows; other rows are
     * skipped, and an exception at one position skips only that position.
     */
    private List<ApkFileInfo> getSelectedItems() {
        List<ApkFileInfo> selectedItems = new ArrayList<ApkFileInfo>();
        
        int count = apkAdapter.getCount();
        for (int i = 0; i < count; i++) {
            try {
                Object item = apkAdapter.getItem(i);
                if (item instanceof ApkFileInfo && ((ApkFileInfo) item).checked) {
                    selectedItems.add((ApkFileInfo) item);
                }
            } catch (Exception e) {
                // Ignored
            }
        }
        
        return selectedItems;
    }
    
    final void updateCleanButton() {

        int selectedCount = getSelectedCount();

        //有选中的
        if(selectedCount > 0){
            // For example, 3 checked files put 3 into the clean button's format string.
            oneKeyButton.setText(getString(ResourceIds2.onkey_clean_garbage, selectedCount));
        } else {
            oneKeyButton.setText(getString(ResourceIds2.clear_one_key));
        }
    }

    /**
     * @param position = -1表示一键删除
     */
    final void cleanFiles(int position) {

        StatsReporter.getInstance().reportApkClean();

        // Removal and deletion run synchronously on the calling thread, with the button disabled
        // for the duration.
        oneKeyButton.setEnabled(false);

        List<ApkFileInfo> selection;
        if (position != -1) {

            selection = new ArrayList<ApkFileInfo>(1);
            // If the position cannot be resolved the selection stays empty: nothing is deleted,
            // but the finish toast and refresh still run.
            try {
                Object item = apkAdapter.getItem(position);
                if (item instanceof ApkFileInfo) {
                    selection.add((ApkFileInfo) item);
                }
            } catch (Exception e) {
                // ignored
            }
        } else {

            // A copy of the checked items is taken.
            selection = new ArrayList<ApkFileInfo>(getSelectedItems());
        }

        for (ApkFileInfo apkInfo : selection) {
            // Entries leave the adapter lists before their files are deleted.
            removeFromAdapter(apkInfo);
        }

        deleteFiles(selection);
        
        oneKeyButton.setEnabled(true);
        
        onCleanFinished();
    }
    
    private void onCleanFinished() {
        
        showToastResId(ResourceIds2.tip_clean_finish);

        // The screen counts as empty only when both section adapters exist and both are empty; for
        // example, one remaining installed file keeps empty false.
        boolean empty = false;
        if (notInstalledAdapter != null) {
            notInstalledAdapter.notifyDataSetChanged();
            empty = notInstalledAdapter.getApkFiles().isEmpty();
        }
        if (installedAdapter != null) {
            installedAdapter.notifyDataSetChanged();
            empty &= installedAdapter.getApkFiles().isEmpty();
        }
        if (notInstalledAdapter != null && installedAdapter != null) {
            updateTotalSizes(installedAdapter.getApkFiles(), notInstalledAdapter.getApkFiles());
        }

        updateCleanButton();

        // showEmptyState also unregisters the package receiver, so an empty screen no longer
        // rescans.
        if (empty) {
            showEmptyState();
        } else {
            oneKeyButton.setEnabled(true);
        }
    }

    private void removeFromAdapter(ApkFileInfo installedFile) {
        // The section is chosen by the same versionState rule as updateAdapters, so the item is
        // removed from the list it was placed in.
        if (installedFile.versionState == PackageUtils.VERSION_UNKNOWN) {
            notInstalledAdapter.getApkFiles().remove(installedFile);
        } else {
            installedAdapter.getApkFiles().remove(installedFile);
        }
    }

    @Override
    public void onPackageEvent(String action, Intent intent) {
        // The open dialog refers to a list position, and the rescan below rebuilds the list, so
        // the dialog is closed first.
        if (cleanDialog != null && cleanDialog.isShowing()) {
            cleanDialog.dismiss();
        }
        startScan();
    }

    @Override
    public void onApkFileChecked(ApkFileInfo info) {
        // The check is flipped, and only the section holding the item is refreshed, chosen by the
        // same versionState rule used for placement.
        info.setChecked(!info.checked);
        
        if (info.versionState == PackageUtils.VERSION_UNKNOWN) {
            notInstalledAdapter.notifyDataSetChanged();
        } else {
            installedAdapter.notifyDataSetChanged();
        }

        updateCleanButton();
    }

    private void deleteFiles(List<ApkFileInfo> installedFiles) {
        if (installedFiles != null) {

            for (ApkFileInfo file : installedFiles) {
                // Each selected path is deleted in turn.
                FileUtils.deleteFile(file.path);
            }
        }
    }


    protected void hideSoftInput(View view){
        listView = (SimpleAdapterViewWithLoadingState) view.findViewById(android.R.id.list);
        oneKeyButton = (TextView) view.findViewById(ResourceIds.scan_result_one_key_small);
        bottomLayout = (LinearLayout) view.findViewById(ResourceIds.linear_bottom);
        masterLayout = (FrameLayout) view.findViewById(ResourceIds.apkfile_master);
        noFileTip = (TextView) view.findViewById(ResourceIds.tv_no_file_tip);
    }
}
