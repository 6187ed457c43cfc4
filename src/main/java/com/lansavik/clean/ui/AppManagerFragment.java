/*
 * Shows one tab of the app manager for the apps list it is given in its arguments.
 * onActivityCreated reads the tab index and list, then either waits in the loading state or hands
 * the list to an AppListSortTask. setLocalAppInfoList puts the list into the adapter. Row clicks
 * flip each app's selected flag and recount the button label. The button starts an AppCleanTask,
 * one at a time.
 */
package com.lansavik.clean.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.lansavik.clean.adapter.LocalAppAdapter;
import com.lansavik.clean.model.LocalAppInfo;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.majorui.MajorFragment;

import java.util.ArrayList;
import java.util.List;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

/**
 * The "most space" and "frequency" tabs of the normal-app manager: the installed apps handed over
 * by NormalAppCleanFragment, sorted by cache size or by days installed, with a one-key uninstall of
 * the checked ones.
 */
public class AppManagerFragment extends MajorFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Created on the first setLocalAppInfoList call and reused after that, so a null adapter means
     * no list has arrived yet.
     */
    LocalAppAdapter adapter;
    Context context;
    /**
     * Stays most_usespaces unless the arguments name the frequency tab.
     */
    AppSortType sortType = AppSortType.most_usespaces;
    SimpleAdapterViewWithLoadingState listView;
    Button oneKeyButton;
    AppInfoManager appInfoManager;
    /**
     * Both comparators get this fragment.
     */
    LocalAppSizeComparator sizeComparator = new LocalAppSizeComparator(this);
    LocalAppTimeComparator frequencyComparator = new LocalAppTimeComparator(this);
    private ListView appList;
    /**
     * Kept so onDestroyView can pass it to isTaskDone.
     */
    private AppListSortTask sortTask;
    /**
     * Kept so onClick can check whether a clean is still running before it starts another.
     */
    private AppCleanTask cleanTask;

    @Override
    protected int getLayoutResId() {
        return layout.layout_app_manager;
    }

    @Override
    protected void initViews() {
        View content = getContentView();
        listView = (SimpleAdapterViewWithLoadingState) content.findViewById(ResourceIds.list);
        oneKeyButton = (Button) content.findViewById(ResourceIds.clean);
        appList = (ListView) listView.getDataView();
        appList.setOnItemClickListener(this);
        oneKeyButton.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        appInfoManager = new AppInfoManager(context);
        Bundle args = getArguments();
        List<LocalAppInfo> apps = null;
        if (args != null) {
            // Only an exact match with TAB_FREQUENCY switches the sort; any other index, or a
            // missing key (read as 0), keeps the space sort.
            if (args.getInt(NormalAppCleanFragment.KEY_CURRENT_INDEX) == NormalAppCleanFragment.TAB_FREQUENCY) {
                sortType = AppSortType.frequency;
            }
            // Null when the key is absent, which sends the fragment into the loading branch below.
            apps = args.getParcelableArrayList(NormalAppCleanFragment.KEY_BIND_LIST);
        }
        if (apps == null) {
            // The parent's list is still loading; it replaces this fragment once it is there.
            listView.startLoading();
            // Disabled while there is no list.
            oneKeyButton.setEnabled(false);
        } else {
            sortTask = new AppListSortTask(this, apps);
            sortTask.execute();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isTaskDone(sortTask);
    }

    /**
     * On the first call the list is copied into a new ArrayList for the adapter; later calls pass
     * it straight to setItems.
     */
    void setLocalAppInfoList(List<LocalAppInfo> apps) {
        if (adapter == null) {
            adapter = new LocalAppAdapter(context, new ArrayList<LocalAppInfo>(apps));
            // Decided once, when the adapter is created: the frequency tab hides the launch-days
            // text and every other sort shows it.
            adapter.launchDaysVisible = sortType != AppSortType.frequency;
            appList.setAdapter(adapter);
        } else {
            adapter.setItems(apps);
        }
        // An empty list switches the view to its empty state instead of showing a blank list.
        if (adapter.isEmpty()) {
            listView.showEmpty();
        } else {
            listView.showContent();
        }
    }

    /**
     * Shows the uninstall button text with the number of checked apps.
     */
    void updateUninstallButton() {
        // Recounted from the adapter on every call rather than kept as a running total, so it
        // cannot drift from the selected flags. For example, three selected apps give the label
        // text followed by " (3)", and zero gives the bare text.
        int checked = 0;
        if (adapter != null) {
            for (LocalAppInfo info : adapter.getLocalApps()) {
                if (info.selected) {
                    checked++;
                }
            }
        }
        oneKeyButton.setText(checked > 0 ? getString(ResourceIds2.onkey_uninstall) + " (" + checked + ")"
                : getString(ResourceIds2.onkey_uninstall));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocalAppInfo info = adapter.getItem(position);
        // Flipping the flag on the item itself is what later counts it for the button label.
        info.selected = !info.selected;
        // Redraws the rows so the new selection state shows.
        adapter.notifyDataSetChanged();
        updateUninstallButton();
    }

    @Override
    public void onClick(View v) {
        // Ignored until the list exists, and while an earlier clean task is still running, so one
        // press cannot start two uninstall runs.
        if (v == oneKeyButton && adapter != null && !isTaskRunning(cleanTask)) {
            cleanTask = new AppCleanTask(this);
            cleanTask.execute();
        }
    }

    /**
     * Install times of the installed packages.
     */
    static class AppInfoManager {
        /**
         * Taken from the context passed to the constructor.
         */
        private final PackageManager packageManager;

        AppInfoManager(Context context) {
            packageManager = context.getPackageManager();
        }

        /**
         * The first install time in ms as text, or null when the package is not installed.
         */
        String getInstallTime(String packageName) {
            try {
                // Flag 0 asks for no extra package data; only firstInstallTime is read.
                PackageInfo info = packageManager.getPackageInfo(packageName, 0);
                // Milliseconds since the epoch as decimal text.
                return String.valueOf(info.firstInstallTime);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }
}
