/*
 * Base fragment that adds analytics page tracking, helpers reaching the host MajorActivity, and a
 * one-shot lazy load. pendingFirstLoad waits for visibility, created is set in onActivityPrepared,
 * and loadStarted keeps onLazyLoad from running twice.
 */
package com.lansavik.majorui;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lansavik.baseui.app.async.http.BaseLineResultFragment;
import com.lansavik.baseui.view.BottomSlideHelper;
import com.lansavik.general.async.BackgroundTask;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.http.line.ResponseResult;

import org.apache.http.Header;

public abstract class MajorFragment extends BaseLineResultFragment {

    public BottomSlideHelper getBottomDialog() {
        final FragmentActivity activity = getActivity();
        // Returns null when detached or hosted by anything other than MajorActivity, since
        // instanceof is false for null.
        return activity instanceof MajorActivity ? ((MajorActivity)activity).getBottomDialog() : null;
    }

    @Override
    public void onSuccess(int requestCode, int statusCode, Header[] headers, ResponseResult responseResult) {
    }

    public void setTitleRes(@StringRes int titleRes){
        getActivity().setTitle(titleRes);
    }
    public void setTitleText(CharSequence title) {
        getActivity().setTitle(title);
    }

    public boolean isViewUnavailable() {
        // True when detached, being removed, or when the root view is missing or not attached to a
        // window, which is when getWindowToken gives null.
        return isDetached() || isRemoving() || getViewWindowToken() == null;
    }

    private IBinder getViewWindowToken() {
        View view = getView();
        return view != null ? view.getWindowToken() : null;
    }

    /**
     * The default of null turns off page tracking; subclasses return a name, or "" to report the
     * class name.
     */
    public String getPageName(){
        return null;
    }


    @Override
    public void onResume() {
        super.onResume();
            String name = getPageName();
            if(!com.umeng.analytics.AnalyticsConfig.ACTIVITY_DURATION_OPEN && name != null){
                com.umeng.analytics.MobclickAgent.onPageStart(name.equals("") ? getClass().getName() : name);
                }
    }


    @Override
    public void onPause() {
        super.onPause();
        String name = getPageName();
        if(!com.umeng.analytics.AnalyticsConfig.ACTIVITY_DURATION_OPEN && name != null){
            com.umeng.analytics.MobclickAgent.onPageEnd(name.equals("") ? getClass().getName() : name);
        }
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    protected boolean isTaskRunning(BackgroundTask task) {
        return TaskUtils.isActive(task);
    }

    protected boolean isTaskDone(BackgroundTask task) {
        return TaskUtils.cancelIfActive(task);
    }

    public ActionBar getActionBarCompat() {
        // Assumes an AppCompatActivity host; any other host throws ClassCastException.
        return ((AppCompatActivity)getActivity()).getSupportActionBar();
    }

    public void broadcastCloseAll(int requestCode, int closeLevel) {
        final FragmentActivity activity = getActivity();
        // Does nothing while detached, since getActivity is then null.
        if (activity != null) {
            Intent intent = new Intent(MajorActivity.ACTION_CLOSE_ALL_ACTIVITY);
            intent.putExtra(MajorActivity.EXTRA_REQUEST_CODE, requestCode);
            intent.putExtra(MajorActivity.EXTRA_CLOSE_LEVEL, closeLevel);
            activity.sendBroadcast(intent);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: a pager fragment created while hidden skips onActivityCreated, then its first
        // setUserVisibleHint(true) clears pendingFirstLoad and loads if created is set. If the
        // hint arrives before creation, only the flag is cleared and onActivityCreated starts the
        // load.
        if (isVisibleToUser && pendingFirstLoad) {
            pendingFirstLoad = false;
            if (created) {
                loadStarted = true;
                onLazyLoad();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 不再等待可见时，在此开始首次加载
        if (!pendingFirstLoad && !loadStarted) {
            // Setting loadStarted here stops any later path from calling onLazyLoad a second time.
            loadStarted = true;
            onLazyLoad();
        }
    }

    @Override
    protected void onActivityPrepared(Bundle savedInstanceState) {
        super.onActivityPrepared(savedInstanceState);
        created = true;
    }

    protected void onLazyLoad() {

    }

    /**
     * Only takes effect for the first load if called before onActivityCreated; false means the
     * load starts as soon as the activity is created.
     */
    public void setPendingFirstLoad(boolean pendingFirstLoad) {
        this.pendingFirstLoad = pendingFirstLoad;
    }

    private boolean pendingFirstLoad = true;
    private boolean loadStarted = false;
    private boolean created = false;
}
