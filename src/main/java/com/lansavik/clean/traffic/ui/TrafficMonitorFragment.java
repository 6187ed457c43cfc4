/*
 * Shows the state of a monthly data plan: the bytes remaining or over the limit, a percentage, an
 * arc, daily and monthly usage, and the days until the plan's reset day, with links to settings,
 * statistics and the firewall module. onResume sets up the no-plan state, starts a
 * TrafficMonitorLoader if none is active, and registers on the event bus. answerAvailable then
 * receives TrafficPair events, stores today's and the month's bytes, and calls updateUsage. A
 * package setting of 0 means no plan is set. onPause undoes the bus registration, and
 * onDestroyView cancels the loader.
 */
package com.lansavik.clean.traffic.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBar.LayoutParams;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.traffic.ColorResources;
import com.lansavik.clean.traffic.DrawableResources;
import com.lansavik.clean.traffic.LayoutIds;
import com.lansavik.clean.traffic.TrafficResources;
import com.lansavik.clean.traffic.ViewIds;
import com.lansavik.clean.traffic.database.TrafficDao;
import com.lansavik.clean.traffic.model.TrafficPair;
import com.lansavik.clean.traffic.settings.TrafficSettings;
import com.lansavik.clean.traffic.device.DateUtils;
import com.lansavik.clean.traffic.view.TrafficProcessView;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.SizeResult;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.majorui.MajorFragment;
import com.mirilio.IModuleFireWall;
import z.hol.util.math.PercentCalculator;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TrafficMonitorFragment extends MajorFragment implements View.OnClickListener {

    // 进度
    private TrafficProcessView processView;
    // 上部文字
    private TextView topText;
    // 流量设置
    private TextView settingText;
    // 流量
    private TextView digText;
    // 流量单位
    private TextView stuffText;
    // 警告提示图标
    private ImageView warningIcon;
    // 百分比
    private TextView percentText;
    // 月使用
    private TextView monthUsedText;
    // 日使用
    private TextView dailyUsedText;
    // 月天数
    private TextView daysText;
    // 防火墙
    private LinearLayout firewallLayout;
    // 流量统计
    private LinearLayout trafficLayout;

    private Context context;
    private View optionMenuView;
    TrafficDao trafficDataHelper;
    TrafficSettings settingsHelper;
    /**
     * Latest byte counts stored by answerAvailable; updateUsage unboxes both, so they must be set
     * before it runs.
     */
    Long monthUsed, dailyUsed;
    private TrafficDao cycleDataHelper;
    private TrafficMonitorLoader loadTask;
    /**
     * Reused output for FileSizeFormatter; each formatFileSize call that receives it fills the
     * text and unit that updateUsage reads right after.
     */
    private SizeResult sizeFormatter = new SizeResult(0L, null, null);

    @Override
    protected int getLayoutResId() {
        return LayoutIds.layout_traffic_monitor;
    }

    @Override
    protected void initViews() {
        bindViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        StatsReporter.getInstance().reportTraffic();

        context = getActivity();
        setTitleRes(TrafficResources.traffic_monitor_title);
        initActionBar();
        cycleDataHelper = TrafficDao.getInstance(getActivity());
        trafficDataHelper = TrafficDao.getInstance(context);
        settingsHelper = TrafficSettings.getInstance(context);
        processView.setPaintColor(getResources().getColor(ColorResources.white));
        settingsHelper = TrafficSettings.getInstance(context);
        // Placeholder until updateUsage works out the real number of days.
        daysText.setText(getString(TrafficResources.days, "-"));
        firewallLayout.setOnClickListener(this);
        trafficLayout.setOnClickListener(this);
    }

    private void bindViews() {

        processView = (TrafficProcessView) findView(ViewIds.process_view);
        topText = (TextView) findView(ViewIds.tv_top);
        settingText = (TextView) findView(ViewIds.tv_gosetting);
        digText = (TextView) findView(ViewIds.tv_dig);
        stuffText = (TextView) findView(ViewIds.tv_stuff);
        warningIcon = (ImageView) findView(ViewIds.iv_wran);
        percentText = (TextView) findView(ViewIds.tv_percent);
        monthUsedText = (TextView) findView(ViewIds.tv_month_used);
        dailyUsedText = (TextView) findView(ViewIds.tv_daily_used);
        daysText = (TextView) findView(ViewIds.tv_days);
        firewallLayout = (LinearLayout) findView(ViewIds.linear_firewall);
        trafficLayout = (LinearLayout) findView(ViewIds.linear_traffic);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateViews();
        BusHolder.getBus().register(this);
    }

    private void updateViews() {
        // With no plan, the arc becomes a clickable shortcut to settings, the amount and percent
        // views are hidden and the arc is cleared; with a plan, the arc is not clickable and
        // updateUsage fills in the views.
        if (settingsHelper.getPackageSetting() == 0) {
            processView.setEnabled(true);
            processView.setOnClickListener(this);
            topText.setText(TrafficResources.no_settings);
            settingText.setVisibility(View.VISIBLE);
            settingText.setText(TrafficResources.go_setting);
            warningIcon.setVisibility(View.VISIBLE);
            digText.setVisibility(View.GONE);
            stuffText.setVisibility(View.GONE);
            percentText.setVisibility(View.GONE);
            processView.setArc(0);
        } else {
            settingText.setVisibility(View.GONE);
            processView.setEnabled(false);
        }

        // Runs in both cases, so usage is reloaded on every resume.
        loadData();
    }

    private void initActionBar() {
        // Places the custom action bar view at the right edge, centred vertically.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.RIGHT | android.view.Gravity.CENTER_VERTICAL);

        optionMenuView = LayoutInflater.from(context).inflate(LayoutIds.layout_clean_upspeed_option_menu, null);
        TextView mTxtRes = (TextView) optionMenuView.findViewById(ViewIds.tv_bar);
        // The settings icon is drawn as the background, so the compound drawables are cleared.
        mTxtRes.setBackgroundResource(DrawableResources.ic_setting);
        mTxtRes.setCompoundDrawables(null, null, null, null);
        optionMenuView.setOnClickListener(this);
        ActionBar bar = getActionBarCompat();
        // With no action bar available, the settings button is not shown.
        if (null != bar) {
            bar.setCustomView(optionMenuView, lp);
            bar.setDisplayShowCustomEnabled(true);
        }
    }

    private void loadData() {
        if (!TaskUtils.isActive(loadTask)) {
            loadTask = new TrafficMonitorLoader(this);
            loadTask.execute();
        }
    }

    final void updateUsage() {
        // The plan limit in the units that the shift by 20 below turns into bytes; 0 means no plan
        // is set.
        int iLimitMonthly = settingsHelper.getPackageSetting();

        // Zero or negative daily usage shows the net_stuff string instead of a size.
        dailyUsedText.setText(dailyUsed > 0 ?
                FileSizeFormatter.formatFileSize(dailyUsed, true, null) : getString(TrafficResources.net_stuff));

        // With no plan, only the daily figure is updated; the rest keeps the no-settings state set
        // by updateViews.
        if (iLimitMonthly != 0) {
            monthUsedText.setText(monthUsed > 0 ?
                    FileSizeFormatter.formatFileSize(monthUsed, true, null) : getString(TrafficResources.net_stuff));
        } else {
            return;
        }

        int monthDate = TrafficSettings.getInstance(context).getMonthDate();

        // Days until the reset day. On or before it, the count is the difference (reset day 15,
        // today 10 gives 5). After it, the count is the rest of this month plus the reset day
        // (reset day 5, today 28, 30-day month gives 5 + 2 = 7).
        int today = new GregorianCalendar().get(Calendar.DATE);
        if (today <= monthDate) {
            daysText.setText(getString(TrafficResources.days, monthDate - today));
        } else {
            int daysOfMonth = DateUtils.getDaysInMonth();
            daysText.setText(getString(TrafficResources.days, monthDate + (daysOfMonth - today)));
        }

        // The cast to long comes before the shift, so large limits do not overflow int: 1024
        // becomes 1024 << 20 = 1,073,741,824 bytes, while an int shift of 4096 would wrap to 0.
        long limitMonthly = (long) settingsHelper.getPackageSetting() << 20;
        // Over the limit: shows the overage amount with the net_over title and the warning icon,
        // and hides the percentage.
        if (monthUsed > limitMonthly) {
            FileSizeFormatter.formatFileSize(monthUsed - limitMonthly, true, sizeFormatter);
            digText.setVisibility(View.VISIBLE);
            stuffText.setVisibility(View.VISIBLE);
            topText.setText(TrafficResources.net_over);
            digText.setText(sizeFormatter.getText());
            stuffText.setText(sizeFormatter.getUnit().toString());
            percentText.setVisibility(View.GONE);
            warningIcon.setVisibility(View.VISIBLE);
            warningIcon.setImageResource(DrawableResources.ic_net_wran);
        } else {
            FileSizeFormatter.formatFileSize(limitMonthly - monthUsed, true, sizeFormatter);
            digText.setVisibility(View.VISIBLE);
            stuffText.setVisibility(View.VISIBLE);
            topText.setText(TrafficResources.top_type_lost);
            digText.setText(sizeFormatter.getText());
            stuffText.setText(sizeFormatter.getUnit().toString());
            int percent = PercentCalculator.calculate(limitMonthly, limitMonthly - monthUsed);
            percentText.setText(percent + "%");
            percentText.setVisibility(View.VISIBLE);
            warningIcon.setVisibility(View.GONE);
        }
        // The arc is used bytes over the limit, scaled to 360. For example, 256 MiB used of a 1
        // GiB limit gives 268,435,456 * 360 / 1,073,741,824 = 90. Usage above the limit gives more
        // than 360, and a zero limit gives 0 instead of dividing by zero.
        processView.setArc(limitMonthly == 0 ? 0 : monthUsed * 360 / limitMonthly);
    }

    @Override
    public void onClick(View v) {

        // The action bar button and the arc (clickable only when no plan is set) both open the
        // settings fragment; ex_from records which was tapped, as "main" or "setting".
        if (v == optionMenuView || v == processView) {
            Bundle args = new Bundle();
            args.putString("ex_from", v == processView ? "main" : "setting");
            MajorCommonActivity.startWithArgs(context,
                    TrafficSettingFragment.class.getName(), args);
        } else if (v == trafficLayout) {
            Intent intent = new Intent(getActivity(), TrafficStatisticsTabActivity.class);
            getActivity().startActivity(intent);

        } else if (v == firewallLayout) {
            IModuleFireWall module =
                    (IModuleFireWall) ModuleOperator
                            .getModule("firewall", IModuleFireWall.class);
            // If the module lookup yields null, the tap does nothing.
            if (module != null) {
                module.openFirewall(getActivity());
            }
        }
    }

    @Subscribe
    public void answerAvailable(TrafficPair tp) {
        // Events are ignored while traffic monitoring is switched off in the settings.
        if (TrafficSettings.getInstance(getActivity()).isTrafficMonitorOn()) {
            dailyUsed = tp.todayBytes;
            monthUsed = tp.monthBytes;
            // The counts are stored first, but if either is zero the views keep their previous
            // values.
            if (dailyUsed == 0 || monthUsed == 0) {
                return;
            }
            updateUsage();
        }
    }

    @Override
    public void onPause() {
        // Mirrors the registration in onResume, so no events are handled while the fragment is
        // paused.
        BusHolder.getBus().unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a load that is still running when the view goes away.
        TaskUtils.cancelIfActive(loadTask);
    }
}
