/*
 * Hosts the app-management screen: three tab views choose which child fragment fills a shared
 * container, and a header hint shows the app count and total size. onActivityCreated reads package
 * names from the launching intent, registers a PackageReceiver whose events call back into
 * onPackageEvent, wires the tabs, starts the installed-app loader and binds an ad view when the
 * "cads" module provides one. switchTab builds the child's arguments from appInfos and cacheSize,
 * which are read here but not assigned in this class. The tab views used in onActivityCreated are
 * looked up through hideSoftInput in initViews, so that lookup must run first.
 */
package com.lansavik.clean.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.model.LocalAppInfo;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.Colors;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.modules.entry.EntryProvider;
import com.lansavik.modules.entry.EntryView;
import com.lansavik.shua.receiver.PackageCallback;
import com.lansavik.shua.receiver.PackageReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理界面,Fragment类
 */
public class NormalAppCleanFragment extends MajorFragment implements View.OnClickListener, PackageCallback {
    public static final int TAB_MOST_SPACES = 0;
    public static final int TAB_FREQUENCY = 1;
    public static final int TAB_SAME_TYPE = 2;

    public static final String KEY_CURRENT_INDEX = "current_index";
    public static final String KEY_BIND_LIST = "bind_list";


    /**
     * Passed to the first two tabs and counted in the hint; stays null until something outside
     * this class fills it, in which case the child gets no list and the hint shows 0.
     */
    List<LocalAppInfo> appInfos;
    private List<String> packageNames;
    long cacheSize;
    private TextView mostSpacesTab;
    private TextView frequencyTab;
    private TextView sameTypeTab;
    private TextView hintView;
    /**
     * Updated by updateHint on every switchTab call, so it always matches the tab most recently
     * placed in the container.
     */
    public int currentIndex = TAB_MOST_SPACES;

    private InstalledAppLoader loadTask;
    private PackageReceiver packageReceiver;
    private FrameLayout adContainer;
    private EntryView adView;

    @Override
    protected int getLayoutResId() {
        return layout.layout_app_manager_frame;
    }

    @Override
    protected void initViews() {

        View content = getContentView();
        hideSoftInput(content);

        adContainer = (FrameLayout) ViewFinder.findView(content, ResourceIds.ad_container);
    }

    private void onIndexChanged(int currentIndex) {
    }

    /*
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // The tapped tab is disabled and turned white while the other two are enabled and gray, so
        // the current tab cannot be clicked again until another tab is chosen.
        if (v == frequencyTab) {
            switchTab(TAB_FREQUENCY);
            setTabEnabled(frequencyTab, false);
            setTabEnabled(sameTypeTab, true);
            setTabEnabled(mostSpacesTab, true);
        } else if (v == sameTypeTab) {
            switchTab(TAB_SAME_TYPE);
            setTabEnabled(frequencyTab, true);
            setTabEnabled(sameTypeTab, false);
            setTabEnabled(mostSpacesTab, true);
        } else if (v == mostSpacesTab) {
            switchTab(TAB_MOST_SPACES);
            setTabEnabled(frequencyTab, true);
            setTabEnabled(sameTypeTab, true);
            setTabEnabled(mostSpacesTab, false);
        }
    }

    private void setTabEnabled(TextView tab, boolean enabled) {
        tab.setEnabled(enabled);
        // Enabled tabs are drawn gray and the disabled (selected) tab white.
        tab.setTextColor(enabled ? getResources().getColor(Colors.gray_96) : getResources().getColor(Colors.white));
    }


    @Override
    public void onPackageEvent(String dataPath, Intent intent) {
        // Each install, remove or update event reloads the list; an event that arrives while a
        // load is running is dropped rather than queued, because loadApps skips starting a second
        // task.
        loadApps();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle b = getActivity().getIntent().getExtras();
        if (null != b) {
            packageNames = b.getStringArrayList("listpacs");
        }
        packageReceiver = new PackageReceiver(getActivity());
        packageReceiver.setListener(this);
        packageReceiver.register();

        frequencyTab.setOnClickListener(this);
        mostSpacesTab.setOnClickListener(this);
        sameTypeTab.setOnClickListener(this);
        // Marks the first tab as selected, matching the initial TAB_MOST_SPACES value of
        // currentIndex.
        setTabEnabled(mostSpacesTab, false);

        loadApps();

        EntryProvider popProvider = ModuleOperator.getModule("cads",
                EntryProvider.class);
        if (popProvider != null) {
            adView = popProvider.createPasterAd(getActivity(), "YOUR_AD_PLACEMENT_ID",
                    -1, 1);
            if (adView != null) {
                adView.bind(adContainer);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adView != null) {
            adView.hide();
        }
        // The receiver is only created in onActivityCreated, so the null check covers a view
        // destroyed before that ran.
        if (null != packageReceiver)
            packageReceiver.unregister();
        isTaskDone(loadTask);
    }


    /**
     * Synchronized with the running check so two callers cannot both see no running task and start
     * two loaders.
     */
    public synchronized void loadApps() {
        if (!isTaskRunning(loadTask)) {
            loadTask = new InstalledAppLoader(this, getActivity());
            loadTask.execute();
        }
    }

    /**
     * Every index other than the first two, including TAB_SAME_TYPE, falls to the default branch
     * and gets SameTypeAppFragment with only the index in its arguments.
     */
    final void switchTab(int index) {
        updateHint(index);
        Bundle bundle = new Bundle();
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        bundle.putInt(KEY_CURRENT_INDEX, index);
        String fragName;
        switch (index) {
            case TAB_MOST_SPACES:
            case TAB_FREQUENCY:
                if (null != appInfos)
                    bundle.putParcelableArrayList(KEY_BIND_LIST, (ArrayList<? extends Parcelable>) appInfos);
                fragName = AppManagerFragment.class.getName();
                break;
            default:
                fragName = SameTypeAppFragment.class.getName();
                break;
        }
        // The bundle is always created, so the child always receives non-null arguments;
        // SameTypeAppFragment starts its load only when it has them.
        Fragment fragment = Fragment.instantiate(getActivity(), fragName, bundle);

        ft.replace(ResourceIds.fl_container, fragment, "app_manager");
        // Allows the replacement even after the activity has saved its state, at the cost that
        // this change may not be restored.
        ft.commitAllowingStateLoss();
    }

    private void updateHint(int index) {
        currentIndex = index;
        if (index == TAB_MOST_SPACES) {
            hintView.setVisibility(View.VISIBLE);
            // For example, 12 apps and a cacheSize of 52428800 bytes fill the string with 12 and
            // the formatted size; the result is parsed as HTML, so the string resource may carry
            // markup.
            hintView.setText(Html.fromHtml(getString(ResourceIds2.uninstall_app_hint, null != appInfos ? appInfos.size() : 0, FileSizeFormatter.formatFileSize(cacheSize, true, null))));
        } else {
            hintView.setVisibility(View.GONE);
        }
    }

    protected void hideSoftInput(View contentView) {
        mostSpacesTab = (TextView) contentView.findViewById(ResourceIds.tv_most_spaces);
        frequencyTab = (TextView) contentView.findViewById(ResourceIds.tv_frequency);
        sameTypeTab = (TextView) contentView.findViewById(ResourceIds.tv_same_type);
        hintView = (TextView) contentView.findViewById(ResourceIds.tv_hint);
    }

}
