/*
 * Phone cooler screen. It tracks the battery temperature from battery broadcasts and runs
 * LoadAppsTask inside the scanning stub. When the scan ends, it swaps to the result stub. There
 * the temperature picks a background and a status line, and the app list is shown if any apps were
 * found. onActivityCreated relies on the stubs found in initViews, and it sets packageManager
 * before starting the scan, because findAppInfo needs it during scanning. onDestroyView
 * unregisters the receiver and cancels both tasks.
 */
package com.lansavik.speedup;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.lansavik.baseui.framework.module.Inject;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.monitor.BatteryListener;
import com.lansavik.clean.monitor.BatteryReceiver;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.speedup.adapter.AppListAdapter;
import com.mirilio.IModuleNavigator;

import java.util.HashMap;
import java.util.List;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

public class PhoneCoolerFragment extends MajorFragment implements BatteryListener {
    /**
     * The hosting activity, assigned in onActivityCreated. It is null before that.
     */
    Context context;
    HashMap<String, AppScanItem> appInfoMap = null;
    AppListAdapter appAdapter;

    private ViewStub scanningStub;
    ViewStub scanResultStub;
    ViewStub coolingStub;
    ViewStub coolResultStub;
    /**
     * Whole degrees Celsius from the last battery broadcast. It stays 0 until the first broadcast
     * arrives, which selects the lowest band in setAppsToList.
     */
    private int temperature;

    private BatteryReceiver batteryReceiver;

    @Inject(name = "firewall")
    private IModuleNavigator fragmentLauncher;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.layout_phone_cooler;
    }

    @Override
    protected void initViews() {
        // Injection runs before any view work, so fragmentLauncher is set before showFragment can
        // use it.
        ModuleOperator.inject(this);
        View contentView = getContentView();

        scanningStub = (ViewStub) ViewFinder.findView(contentView, ViewIds.vs_scaning);
        scanResultStub = (ViewStub) ViewFinder.findView(contentView, ViewIds.vs_scan_result);
        coolingStub = (ViewStub) ViewFinder.findView(contentView, ViewIds.vs_cool_droping);
        coolResultStub = (ViewStub) ViewFinder.findView(contentView, ViewIds.vs_cool_drop_result);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleRes(StringIds.phone_cooler);
        context = getActivity();

        // 注册监听电池温度变化
        batteryReceiver = new BatteryReceiver(getActivity());
        // The listener is set before register, so the first broadcast already updates temperature.
        // The broadcast may come before the scan ends.
        batteryReceiver.setListener(this);
        batteryReceiver.register();

        View inflate = scanningStub.inflate();
        // Must come before startScan, because the scan task resolves packages through findAppInfo.
        packageManager = context.getPackageManager();
        startScan(inflate);
    }

    /**
     * 设置actionBar
     */
    final void setupActionBar() {
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(LayoutIds.layout_clean_upspeed_option_menu, null);
        TextView tvBar = (TextView) customView.findViewById(ViewIds.tv_bar);
        tvBar.setBackgroundResource(DrawableIds.ic_help);
        tvBar.setCompoundDrawables(null, null, null, null);
        ActionBar actionBar = getActionBarCompat();
        if (actionBar != null) {
            actionBar.setCustomView(customView, params);
            actionBar.setDisplayShowCustomEnabled(true);
        }
        customView.setOnClickListener(new AboutClickListener(this));
    }

    private PackageManager packageManager;

    private LoadAppsTask scanTask;

    /**
     * 开始扫描任务
     */
    private void startScan(View parent) {
        // Only one scan runs at a time. A call while a scan is active is ignored.
        if (!TaskUtils.isActive(scanTask)) {
            scanTask = new LoadAppsTask(this, parent);
            scanTask.execute();
        }
    }

    /**
     * 获取app属性信息
     */
    ApplicationInfo findAppInfo(String packageName) {
        ApplicationInfo installInfo = null;
        // Any failure, such as an uninstalled package, is swallowed and returns null. Callers must
        // handle null.
        try {
            installInfo = packageManager.getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA);
        } catch (Exception e) {
        }
        return installInfo;
    }

    private ImageView animationImage;

    private ObjectAnimator objectAnimator;

    /**
     * 扫描动画
     */
    void onLoadPrepare(View inflate) {
        animationImage = (ImageView) inflate.findViewById(ViewIds.iv_animation);
        // Rotates from 0 to 720 degrees in 3000 ms, which is two full turns every 3 seconds. The
        // linear interpolator keeps the speed even, and the infinite repeat runs until
        // onLoadFinish cancels it.
        objectAnimator = ObjectAnimator.ofFloat(animationImage, "rotation", new float[]{0f, 720f})
                .setDuration(3000L);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    void onLoadFinish(View inflate) {
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        animationImage.clearAnimation();
    }

    /**
     * 显示扫描结果
     */
    void setAppsToList(List<AppScanItem> list) {
        scanningStub.setVisibility(View.GONE);
        View resultView = scanResultStub.inflate();
        ImageView bgImage = (ImageView) resultView.findViewById(ViewIds.iv_scan_result_bg);
        int resultBackground;
        int backgroundRes;
        // Temperature bands: 0 or below (including an unread value) gives red, up to 35 gives
        // green, 36 to 40 yellow, 41 to 50 red, and above 50 red with the stronger message. For
        // example, 38 selects the yellow background.
        if (temperature <= 0) {
            backgroundRes = DrawableIds.phone_cooler_red;
            resultBackground = StringIds.phone_status_used_in_normal;
        } else if (temperature <= 35) {
            backgroundRes = DrawableIds.phone_cooler_green;
            resultBackground = StringIds.phone_status_well;
        } else if (temperature <= 40) {
            backgroundRes = DrawableIds.phone_cooler_yellow;
            resultBackground = StringIds.phone_status_yello_higher;
        } else if (temperature <= 50) {
            backgroundRes = DrawableIds.phone_cooler_red;
            resultBackground = StringIds.phone_status_red_higher;
        } else {
            backgroundRes = DrawableIds.phone_cooler_red;
            resultBackground = StringIds.phone_status_mustbe_droper;
        }
        bgImage.setImageResource(backgroundRes);
        TextView tvTemp = (TextView) resultView.findViewById(ViewIds.tv_battary_temp);
        // Formats the whole-degree value into the temperature label.
        String battary_temperature = getString(StringIds.battary_temperature, temperature);
        tvTemp.setText(battary_temperature);
        TextView levelView = (TextView) resultView.findViewById(ViewIds.tv_scan_level);

        SimpleAdapterViewWithLoadingState listView = (SimpleAdapterViewWithLoadingState) resultView.findViewById(ViewIds.list);
        // Looked up on the fragment's whole view rather than on resultView.
        TextView oneKey = (TextView) findView(ViewIds.scan_result_one_key_small);

        // With no apps, the function guide replaces the master container, the bottom bar and tip
        // are hidden, the tips stub is inflated and the list is hidden.
        if (list == null || list.isEmpty()) {
            showFragment(ViewIds.master);
            levelView.setText(StringIds.phone_cool_scan_noresult);
            ((LinearLayout) findView(ViewIds.linear_bottom)).setVisibility(View.GONE);
            ((TextView) findView(ViewIds.tv_tip_cause_apps)).setVisibility(View.GONE);
            ViewStub tips = (ViewStub) findView(ViewIds.vs_tips);
            tips.inflate();
            listView.setVisibility(View.GONE);
        } else {
            levelView.setText(resultBackground);
            appAdapter = new AppListAdapter(context, list);
            //非选择模式
            appAdapter.setCheckBoxVisible(false);
            // Checkboxes are hidden, so the list only displays the apps. The one-key button starts
            // the cooling flow through ViewStubClickListener.
            listView.setAdapter(appAdapter);
            TextView tvTip = (TextView) findView(ViewIds.tv_tip_cause_apps);
            tvTip.setVisibility(View.VISIBLE);
            oneKey.setOnClickListener(new ViewStubClickListener(this));
        }
    }

    private CleanupTask cleanTask;

    /**
     * 冷却手机
     */
    void setEffectView(View view) {
        StatsReporter.getInstance().reportBoostClean();
        // The clean starts only when no scan task is active, so cooling cannot overlap a running
        // scan.
        if (!TaskUtils.isActive(scanTask)) {
            cleanTask = new CleanupTask(this, view);
            cleanTask.execute();
        }
    }

    final void showFragment(int masterCooler) {
        Bundle args = new Bundle();
        // Tells the guide which screen opened it.
        args.putString("FROM", "f_cooler");
        fragmentLauncher.replaceWithFunctionGuide(getChildFragmentManager(), masterCooler, args);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is unregistered and the tasks are cancelled, so no broadcast or task
        // callback reaches a destroyed view.
        batteryReceiver.unregister();
        TaskUtils.cancelIfActive(scanTask);
        TaskUtils.cancelIfActive(cleanTask);
    }

    /**
     * EXTRA_TEMPERATURE is in tenths of a degree Celsius, and integer division drops the fraction.
     * For example, 357 becomes 35. A missing extra gives -1 / 10, which is 0.
     */
    @Override
    public void onBatteryChanged(Intent intent) {
        // 更新手机电池温度
        temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10;
    }
}
