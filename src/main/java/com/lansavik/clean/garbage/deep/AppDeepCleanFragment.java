/*
 * Screen that lists one app's deep-clean items, lets the user check them and deletes the checked
 * ones after a confirmation. The AppGarbageInfo comes from DelayedCache under this class's name,
 * and the screen closes at once if it is missing. initViews builds the views and an empty adapter,
 * then onActivityCreated reads the arguments, fills the header and starts SortFilesTask. The row
 * holder and the adapter reach cleanInfo, adapter and the title helpers through package-private
 * members. updateDeleteButton and getCheckedItems both walk cleanInfo.items rather than the
 * adapter's list.
 */
package com.lansavik.clean.garbage.deep;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.PackageIconUri;
import com.image.loader.ImageLoader;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.helper.DelayedCache;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.SizeResult;
import com.lansavik.general.device.SizeUnit;
import com.lansavik.majorui.MajorFragment;
import com.mirilio.IModuleFileExplor;

import java.util.ArrayList;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public class AppDeepCleanFragment extends MajorFragment implements View.OnClickListener {
    /**
     * Set from DelayedCache in onActivityCreated and read by the adapter and the row holder, so it
     * stays null until then.
     */
    AppGarbageInfo cleanInfo;
    /**
     * Defaults to 0 and is replaced only when the arguments carry a subPager key.
     */
    int subPager = 0;
    /**
     * The button's label as inflated, kept so updateDeleteButton can add a size suffix and later
     * restore the plain label.
     */
    String deleteButtonText;
    Button deleteButton;

    IModuleFileExplor fileExplorer;

    private RecyclerView recyclerView;

    SimpleViewWithLoadingState loadingView;
    View headerPanel;
    private ImageView appIcon;
    private TextView garbageSizeView;
    private TextView garbageUnitView;

    /**
     * Selects which variant pickLabel and pickKey return; it is true when the device locale is
     * Chinese.
     */
    private boolean simpleMode;
    /**
     * Reused by updateGarbageSize on each call instead of creating a new result.
     */
    private SizeResult sizeInfo;
    private SortFilesTask loadTask;
    DeleteFilesTask cleanTask;

    AppDeepCleanAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.layout_clean_deep_app;
    }

    @Override
    protected void initViews() {
        View contentView = getContentView();
        Toolbar toolbar = (Toolbar) findViewTyped(ViewIds.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        appIcon = (ImageView) ViewFinder.findView(contentView, ViewIds.app_icon);
        garbageSizeView = (TextView) ViewFinder.findView(contentView, ViewIds.garbage_size);
        garbageUnitView = (TextView) ViewFinder.findView(contentView, ViewIds.garbage_size_unit);
        headerPanel = ViewFinder.findView(contentView, ViewIds.header_panel);

        loadingView = (SimpleViewWithLoadingState) ViewFinder.findView(contentView, android.R.id.list);
        // The list is wrapped in a loading-state view, and the RecyclerView is that view's data
        // view.
        recyclerView = (RecyclerView) loadingView.getDataView();

        deleteButton = (Button) ViewFinder.findView(contentView, ViewIds.delete);
        deleteButtonText = deleteButton.getText().toString();
        deleteButton.setOnClickListener(this);

        FragmentActivity activity = getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AppDeepCleanAdapter(this, activity, new ArrayList<PackageCleanItem>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The info is handed over through DelayedCache under this class's name, not through the
        // arguments.
        cleanInfo = (AppGarbageInfo) DelayedCache.getInstance().get(AppDeepCleanFragment.class.getName());
        if (cleanInfo == null) {
            if (DebugLog.isEnabled()) {
                DebugLog.getLogger().d("App garbage is null");
            }
            // With no info the screen shows a toast, closes and returns before the load task is
            // created.
            showToast("Nothing select. checking");
            finishActivity();
            return;
        }
        String title = null;
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("subPager")) {
                subPager = args.getInt("subPager");
            }
            if (args.containsKey("title")) {
                title = args.getString("title");
            }
        }

        fileExplorer = (IModuleFileExplor) ModuleOperator.getModule("file_explor", IModuleFileExplor.class);
        sizeInfo = new SizeResult(0L, null, SizeUnit.B);

        // isEmpty covers both a missing title argument and an empty one, and either falls back to
        // the app label.
        if (TextUtils.isEmpty(title)) {
            setTitleText(cleanInfo.label);
        } else {
            setTitleText(title);
        }
        simpleMode = PackageUtils.isChineseLocale(getActivity());

        ImageLoader.with(getActivity()).load(PackageIconUri.forPackage(cleanInfo.packageName)).into(appIcon);

        // The load task starts last, after cleanInfo, sizeInfo, simpleMode and the header are
        // ready.
        loadTask = new SortFilesTask(this);
        loadTask.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both tasks hold this fragment, so they are cancelled together with its views.
        TaskUtils.cancelIfActive(loadTask);
        TaskUtils.cancelIfActive(cleanTask);
    }

    @Override
    public void onClick(View v) {
        // Only the delete button uses this listener, so any click here opens the delete
        // confirmation. The stat is reported on that tap, before the user confirms.
        showDeleteConfirm();
        StatsReporter.getInstance().reportAppDelete();
    }

    final void updateGarbageSize() {
        // The formatter fills sizeInfo, which splits the total into a number and a unit shown in
        // two separate views.
        FileSizeFormatter.formatFileSize(cleanInfo.size, true, sizeInfo);
        garbageSizeView.setText(sizeInfo.getText());
        garbageUnitView.setText(sizeInfo.getUnit().toString());
    }

    void showItemDialog(PackageCleanItem info) {
        FragmentActivity activity = getActivity();
        DialogBuilder builder = new DialogBuilder(activity);
        // The dialog title is the item's key text; the body shows its label as HTML and its
        // formatted size.
        String fileName = getItemDescription(info);
        builder.setTitle(fileName);
        View contentView = LayoutInflater.from(getActivity()).inflate(LayoutIds.layout_dialog_clean_info, null);
        StorageItemViewBinder binder = new StorageItemViewBinder(this);
        binder.onViewClicked(contentView);

        String itemTitle = getItemTitle(info);
        binder.textView1.setText(itemTitle == null ? "" : Html.fromHtml(itemTitle));
        binder.textView2.setText(getString(StringRes2.size,
            FileSizeFormatter.formatFileSize(info.getSize(), true, null)));
        builder.setCustomView(contentView);
        builder.setPositiveButton(StringRes2.dc_action_see,
            new FileExplorerClickListener(this, info, fileName));
        builder.setNegativeButton(StringRes2.global_cancel, null);
        builder.show();
    }

    private void showDeleteConfirm() {
        FragmentActivity activity = getActivity();
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(activity.getString(StringRes2.dc_dialog_title_file_delete));
        builder.setMessage(Html.fromHtml(activity.getString(StringRes2.dc_msg_flie_delete_warning)));
        builder.setPositiveButton(StringRes2.global_delete, new StartDeepCleanListener(this));
        builder.setNegativeButton(StringRes2.global_cancel, null);
        builder.show();
    }

    final void updateDeleteButton() {
        long size = 0;
        // Totals the checked items from cleanInfo.items, not from the adapter. For checked sizes
        // of 1000 and 2500 bytes the size is 3500, and the button shows the plain label, a space
        // and the formatted 3500 and is enabled. With nothing checked it shows the plain label and
        // is disabled.
        for (PackageCleanItem info : cleanInfo.items) {
            if (info.getChecked()) {
                size += info.getSize();
            }
        }
        if (size > 0) {
            deleteButton.setText(deleteButtonText + " " +
                FileSizeFormatter.formatFileSize(size, true, null));
            deleteButton.setEnabled(true);
        } else {
            deleteButton.setText(deleteButtonText);
            deleteButton.setEnabled(false);
        }
    }

    final ArrayList<PackageCleanItem> getCheckedItems() {
        // Stays null until a checked item is found, so the method returns null, not an empty list,
        // when nothing is checked.
        ArrayList<PackageCleanItem> result = null;
        for (PackageCleanItem info : cleanInfo.items) {
            if (info.getChecked()) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.add(info);
            }
        }
        return result;
    }

    public String getItemTitle(PackageCleanItem info) {
        // Any null along the item, first item and info chain gives the generic unknown text.
        if (info == null || info.getFirstItem() == null || info.getFirstItem().getInfo() == null) {
            return getString(StringRes2.global_unknown);
        }
        return info.getFirstItem().getInfo().pickLabel(simpleMode);
    }

    public String getItemDescription(PackageCleanItem info) {
        if (info == null || info.getFirstItem() == null || info.getFirstItem().getInfo() == null) {
            return getString(StringRes2.global_unknown);
        }
        // Same null rule as getItemTitle, but this returns the key text through pickKey instead of
        // the label.
        return info.getFirstItem().getInfo().pickKey(simpleMode);
    }
}
