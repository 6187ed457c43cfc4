/*
 * Base fragment that lists apps with startup receivers and enables or disables them.
 * onActivityCreated has to run first, because it creates the progress toast, package manager,
 * receiver helper, result holder and ignore list that the other methods use. loadApps starts a
 * StartupAppLoadTask for this fragment. scanStartupApps sleeps and does the scan work, so it
 * belongs off the main thread: it gathers enabled and disabled receivers, merges recommended
 * disable rates into them and sorts them into the shared holder. Subclasses react through the
 * empty hook methods, and toggles go through confirmToggle and toggleApp, which refuse to start
 * while work is running.
 */
package com.lansavik.clean.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.helper.AppSettings;
import com.lansavik.clean.helper.ReceiverManager;
import com.lansavik.clean.model.AutoStartItem;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.clean.recommend.RecommendManager;
import com.lansavik.clean.view.BottomProgressToast;
import com.lansavik.general.async.TaskStatus;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.exception.AppException;
import com.lansavik.majorui.MajorFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsStartupAppFragment extends MajorFragment {

    private BottomProgressToast progressView;
    
    /**
     * Package names read from AppSettings; fillResult skips receivers of these packages.
     */
    private List<String> ignoredPackages;

    /**
     * One holder is reused by every scan: scanStartupApps clears it, refills it and returns this
     * same instance, so any caller that kept it sees the new contents.
     */
    private StartupItemsHolder scanResult;

    private ReceiverManager startupHelper;

    public PackageManager packageManager;
    
    private StartupAppLoadTask loadAppsTask;

	private StartupToggleTask toggleAppTask;
    
    /**
     * While true, loadApps starts no new load.
     */
    boolean taskPaused = false;
    
    @Override
    public void onDestroyView() {

        progressView.hide();

        isTaskDone(loadAppsTask);
        isTaskDone(toggleAppTask);

        super.onDestroyView();
    }

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ignoredPackages = AppSettings.getInstance().getKeys();

        progressView = new BottomProgressToast(getActivity());
        
        packageManager = getActivity().getPackageManager();
        
        startupHelper = new ReceiverManager(getActivity());
        
        scanResult = new StartupItemsHolder();
    }

    protected void hideSoftInput(View view) {

    }

    public BottomProgressToast getProgressView() {
        return progressView;
    }

    public void loadApps(boolean forceRefresh) {
       
        // A new load starts only when no load task is active and loading is not paused; otherwise
        // the call does nothing.
        if (!TaskUtils.isActive(loadAppsTask) && !taskPaused) {
            loadAppsTask = new StartupAppLoadTask(this);
            loadAppsTask.execute(new Object[]{});
        }
    }

    protected void onResultReady(StartupItemsHolder scanResult) {

    }

    protected void onTaskCancelled() {
        
    }

    public void onRefreshDone() {
       
    }

    public StartupTabActivity getTabActivity() {
        
        FragmentActivity activity = getActivity();
        // Returns null when the hosting activity is of another type, so callers must check the
        // result.
        if (activity instanceof StartupTabActivity) {
            return (StartupTabActivity) activity;
        }
        
        return null;
    }
    
    public void toggleApp(boolean disable, AutoStartItem record) {
     
        // Only a toggle task in RUNNING status blocks a new toggle; a task in any other status is
        // replaced. A blocked call shows a tip instead.
        if (!isToggleRunning()) {
            toggleAppTask = new StartupToggleTask(this, disable, record);
            toggleAppTask.execute(new Object[]{});
        } else {
            showTaskRunningTip();
        }
    }
    
    public boolean isToggleRunning() {
        // No task yet counts as not running.
        return toggleAppTask != null 
                && toggleAppTask.getStatus() == TaskStatus.RUNNING;
    }
    
    protected void showTaskRunningTip() {
        showToastResId(ResourceIds2.tip_a_task_is_already_running);
    }

    protected void showToggleProgress(boolean disable, AutoStartItem record) {
        
        int resId = disable ? ResourceIds2.disable_startup_app : ResourceIds2.enable_startup_app;
        progressView.setMessage(getString(resId, record.getLabel(null)));
        progressView.show();
    }
    
    protected void onToggleDone(boolean disable, AutoStartItem record, boolean succeeded) {
        
        // Once the view is unavailable nothing is shown or hidden. A failed toggle only hides the
        // progress toast and shows no message.
        if (!isViewUnavailable()) {

            progressView.hide();
            
            int resId = disable ? ResourceIds2.tip_disable_startup_app_success : ResourceIds2.tip_enable_startup_app_success;
            if (succeeded)
                showToast(getString(resId, record.getLabel(null)));
        }
    }

    public void onToggleCancelled(boolean disable, AutoStartItem record, int listPos) {
        
    }
    
    public void confirmToggle(boolean disable, final AutoStartItem record, final int listPos) {
        
        // While a load or toggle is running the dialog is not shown and the request is silently
        // dropped.
        if (isTaskRunning(loadAppsTask) || isTaskRunning(toggleAppTask)) {
            return;
        }
        
        DialogBuilder dialog = new DialogBuilder(getActivity());
        View v = LayoutInflater.from(getActivity())
                .inflate(layout.layout_startup_dialog, null);
        TextView title = (TextView) v.findViewById(ResourceIds.name);
        TextView content = (TextView) v.findViewById(ResourceIds.des);
        title.setText(Html.fromHtml(getString(ResourceIds2.ensure_disable, record.getLabel(packageManager))));
        // The disable-rate line appears only from 80 up: a rate of 85 shows "85%", and 79 hides
        // the line.
        if (record.disableRate < 80) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(getString(ResourceIds2.diabled_byuser, record.disableRate + "%"));
        }
        dialog.setCustomView(v);
        dialog.setTitle(getString(ResourceIds2.title_notice));
        // Both buttons receive the same disable flag and record, and the confirm button also gets
        // the list position, so its listener can act on that entry.
        dialog.setNegativeButton(ResourceIds2.bottom_cancel, new StartupDisableClickListener(this, disable, record));
        dialog.setPositiveButton(ResourceIds2.disable, new StartupAppClickListener(this, disable, record, listPos));
        dialog.show();
    }
    
    public StartupItemsHolder getScanResult() {
        return scanResult;
    }

    /**
     * synchronized so two scans on this fragment cannot interleave on the shared holder. The two
     * 500 ms sleeps make each scan take at least one second, and an interrupt during a sleep
     * aborts the scan with InterruptedException.
     */
    protected synchronized StartupItemsHolder scanStartupApps() throws AppException, InterruptedException {

        Thread.sleep(500L);

        List<AutoStartItem> enabledItems = startupHelper.loadEnabledReceivers();

        Thread.sleep(500L);
        // The disabled list is built with the enabled list passed in.
        List<AutoStartItem> disabledItems = startupHelper.loadDisabledReceivers(enabledItems);

        List<AutoStartItem> allItems = new ArrayList<AutoStartItem>();
        // The combined list is filled only when both lists exist; otherwise rates are requested
        // for an empty list. Inserting at enabledItems.size() appends the disabled items after the
        // enabled ones.
        if (null != enabledItems && disabledItems != null) {
            allItems.addAll(enabledItems);
            allItems.addAll(enabledItems.size(), disabledItems);
        }

        List<AutoStartItem> rates = RecommendManager.getInstance(getActivity()).fetchAutoStartRates(allItems);

        // A null result leaves every item's disableRate as it was.
        if (rates != null) {

            // For each rated item, the first enabled item with the same package takes the rate;
            // the disabled list is searched only if no enabled item matched. Only the first match
            // in a list is updated, so if package "a" is rated 90 and appears twice among the
            // enabled items, only the first gets 90.
            for (AutoStartItem record : rates) {
            	
            	String pkg = record.packageName;
            	boolean matchedEnabled = false;

                for (AutoStartItem autoStartItem : enabledItems) {
                	if(pkg.equals(autoStartItem.packageName)){
                		autoStartItem.disableRate = record.disableRate;
                		matchedEnabled = true;
                		break;
                	}
				}
                
                if(!matchedEnabled){
	                for (AutoStartItem autoStartItem : disabledItems) {
	                	if(pkg.equals(autoStartItem.packageName)){
	                		autoStartItem.disableRate = record.disableRate;
	                		break;
	                	}
					}
                }
            }
        }
        
        // Clearing first keeps results from piling up across repeated scans.
        scanResult.clear();

        fillResult(enabledItems, scanResult);
        fillResult(disabledItems, scanResult);

        return scanResult;
    }
    
    private void fillResult(List<AutoStartItem> receiverList, StartupItemsHolder result) {
        
        if (null != receiverList) {
            for (AutoStartItem receiverInfo : receiverList) {
                String pkg = receiverInfo.packageName;
                if (ignoredPackages != null && ignoredPackages.contains(pkg)) {
                    continue;
                }
                // The item's own enabled state picks the bucket, not the list it came from.
                if (!receiverInfo.isEnabled()) {
                    result.addDisabledItem(receiverInfo);
                } else {
                    result.addEnabledItem(receiverInfo);
                }
            }
        }
    }
}
