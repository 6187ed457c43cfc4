/*
 * Preference screen for traffic monitoring, kept in its own shared-preferences file and read and
 * written through TrafficSettings. Preference clicks open custom dialogs for the daily limit,
 * package size and reset date, already-used amount, and clearing data. Each dialog reassigns the
 * shared view fields, and onClick reads the confirm button's tag to decide which setting to save.
 * usedBytes, the amount in the already-used summary, is filled by UsedTrafficLoader at start,
 * replaced by TrafficPair events while resumed, and changed by the dialogs.
 */
package com.lansavik.clean.traffic.ui;

import android.content.Context;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.v4.app.FragmentActivity;
import android.support.v4.preference.PreferenceFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;
import com.lansavik.baseui.view.TextToast;
import com.lansavik.baseui.view.dialog.CustomDialog;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.preference.CustomListPerference;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.traffic.ColorResources;
import com.lansavik.clean.traffic.LayoutIds;
import com.lansavik.clean.traffic.TrafficResources;
import com.lansavik.clean.traffic.ViewIds;
import com.lansavik.clean.traffic.settings.TrafficSettings;
import com.lansavik.clean.traffic.database.TrafficDao;
import com.lansavik.clean.traffic.model.TrafficPair;
import com.lansavik.clean.traffic.device.DeviceUtils;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.FileSizeFormatter;

public class TrafficSettingFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener, View.OnClickListener {

    /**
     * Intent extra naming where the screen was opened from; it is passed to reportTrafficPackages
     * when a package size is saved.
     */
    public static final String EXTRA_FROM = "ex_from";
	
	/**
	 * Keys whose layout is grayed when monitoring is off, whose summary is refreshed at start, and
	 * which get this fragment as change listener. The monitor toggle key is not among them.
	 */
	String[] preferenceKeys = { "clean_traffic_data",
            "traffic_already_used_setting",
            "traffic_daily_notify",
            "traffic_month_notify",
            "traffic_package_setting",
            "traffic_show_notice" };

    /**
     * A single watcher instance is attached to the input fields of every dialog shown.
     */
    private TrafficSettingTextWatcher valueWatcher = new TrafficSettingTextWatcher(this);

    /**
     * Holds whichever of the daily-notify or package dialog was shown last, since both assign it;
     * onClick dismisses it after saving.
     */
    private CustomDialog dailyDialog;

    Context context;
    private UsedTrafficLoader loadTask;
    TrafficSettings settings;
    /**
     * These view fields point at the views of the most recently shown dialog and are read by
     * onClick, the text watcher and SettingCheckedListener.
     */
    EditText valueInput;
    EditText monthDateInput;
    Button confirmButton;
    TrafficDao usageSource;
    private CustomDialog usedDialog;
    private String fromSource;
    CheckBox limitCheckBox;
    /**
     * Used amount in bytes; the dialogs convert it to whole megabytes with a 20-bit shift.
     */
    long usedBytes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        // Must come before addPreferencesFromResource so that the inflated preferences read and
        // write this file rather than the default one.
        getPreferenceManager().setSharedPreferencesName("mirilio_traffic_setting");
        
		addPreferencesFromResource(com.lansavik.clean.traffic.XmlIds.perference_traffic_setting);
	}

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
       	
		context = getActivity();
        settings = TrafficSettings.getInstance(context);
        super.onActivityCreated(savedInstanceState);
        usageSource = TrafficDao.getInstance(context);
        ActionBar ab = findActionBar();
        if( ab != null){
			ab.setTitle(TrafficResources.traffic_monitor_title);
        }

        // Starts the background load; until it finishes, usedBytes is still 0 in the summaries
        // refreshed just below.
        loadUsedBytes();
        initMonthNotify();
        refreshAllSummaries();

        updatePreferenceLayouts(settings.isTrafficMonitorOn());
        
        // The extra comes from the hosting activity's intent, so opening the screen without it
        // leaves fromSource null.
        Bundle b = getActivity().getIntent().getExtras();
        if (b != null) {
            fromSource = b.getString(EXTRA_FROM);
        }
    }

    public ActionBar findActionBar() {
        FragmentActivity a = getActivity();
		if( a instanceof AppCompatActivity ){
        	return ((AppCompatActivity) a).getSupportActionBar();
		}
		else {
			return null;
		}
    }
    
	@Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, final Preference preference) {

        String key = preference.getKey();
        if ( "traffic_monitor_toogle".equals(key)) {
            // Without a ready SIM, the toggle is forced back off and a toast explains why.
            if (!DeviceUtils.isSimReady(getActivity())) {
                showToast(TrafficResources.no_sim);
                ((CheckBoxPreference)preference).setChecked(false);
            }
            // The value stored in settings, not the click itself, decides the saved state, the
            // item layouts and the reported choice.
            boolean monitorOn = settings.isTrafficMonitorOn();
            settings.setMonitorEnabled(monitorOn);
            updatePreferenceLayouts(monitorOn);
            StatsReporter.getInstance().reportTrafficOpen( monitorOn ? "allow" : "deny");
            return true;
        } else if ( "clean_traffic_data".equals(key)) {
            showClearDataDialog();
            return true;
        } else if ( "traffic_daily_notify".equals(key)) {
            showDailyDialog(key);
            return true;
        } else if ( "traffic_package_setting".equals(key)) {
            showPackageDialog();
            return true;
        } else if ( "traffic_show_notice".equals(key)) {
            boolean b = settings.isShowNotice();
            if (b) {
                settings.enableNotice();
            } else {
                settings.cancelNotice();
            }
			StatsReporter.getInstance().reportTrafficNotify(b ? "allow" : "deny");
            return true;
        } else if ( "traffic_already_used_setting".equals(key)) {
            // A package size of 0 means none is set, and the used amount cannot be entered until
            // one is.
            if (settings.getPackageSetting() == 0) {
                showToast(TrafficResources.tip_setting_package_first);
            } else {
                showUsedDialog(key);
            }
            return true;
        } else {
            return super.onPreferenceTreeClick(preferenceScreen, preference);
        }
    }

    private void showUsedDialog(String key) {
        DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setTitle(TrafficResources.traffic_already_used_setting);
        // Reuses the package layout and hides its month-date label, field and suffix, so only the
        // value field shows.
        View customView = LayoutInflater.from(getActivity()).inflate(LayoutIds.layout_dialog_traffic_setting, null);
        ((TextView)customView.findViewById(ViewIds.tv_lable)).setText(TrafficResources.lable_already_used_data);
		valueInput = (EditText) customView.findViewById(ViewIds.net_value);
        monthDateInput  = (EditText) customView.findViewById(ViewIds.net_value_month_date);
        monthDateInput.setVisibility(View.GONE);
        customView.findViewById(ViewIds.tv_lable_month_date).setVisibility(View.GONE);
        customView.findViewById(ViewIds.tv_stuff_month_date).setVisibility(View.GONE);
		confirmButton = (Button) customView.findViewById(ViewIds.button);
        builder.setCustomView(customView);
        builder.setCancelable(true);
        usedDialog = builder.show();

        // Prefilling happens before the text watcher is attached, so the watcher does not react to
        // the prefilled value.
        updateUsedDialogButton();

        valueInput.addTextChangedListener(valueWatcher);
        // The tag carries the preference key, so onClick knows which setting this confirm belongs
        // to.
        confirmButton.setTag(ViewIds.tag_key, key);
        confirmButton.setOnClickListener(this);
    }

    private void updateUsedDialogButton() {
		// Does nothing unless the used dialog is on screen, since the shared view fields may
		// belong to another dialog.
		if (usedDialog == null || !usedDialog.isShowing()) return;
		// Shifting by 20 gives whole megabytes: 3,500,000 bytes gives 3, while anything under
		// 1,048,576 gives 0, which disables confirm and leaves the field empty.
		if (usedBytes == 0 || (usedBytes >> 20) == 0) {
			confirmButton.setEnabled(false);
			confirmButton.setTextColor(getResources().getColor(ColorResources.btn_gray_press));
			valueInput.setText("");
		} else {
			confirmButton.setTextColor(getResources().getColor(ColorResources.color_primary));
			confirmButton.setEnabled(true);
			long v = usedBytes >> 20;
			valueInput.setText("" + v);
			valueInput.setSelection(String.valueOf(v).length());
		}
    }

	// 显示每日提醒设置框
	private void showDailyDialog(String key) {
		DialogBuilder builder = new DialogBuilder(getActivity());
		builder.setTitle(TrafficResources.traffic_daily_notify);
        
		View customView = LayoutInflater.from(getActivity()).inflate(LayoutIds.layout_dialog_used_net_setting, null);
		valueInput = (EditText) customView.findViewById(ViewIds.net_value);
        limitCheckBox = (CheckBox) customView.findViewById(ViewIds.checkbox);
        TextView labCheckbox = (TextView) customView.findViewById(ViewIds.tv_open);
        labCheckbox.setVisibility(View.VISIBLE);
        limitCheckBox.setVisibility(View.VISIBLE);
        TextView tvLable = (TextView)customView.findViewById(ViewIds.tv_lable);
        tvLable.setText(TrafficResources.daily_limit);
		confirmButton = (Button) customView.findViewById(ViewIds.button);

        // A stored threshold of 0 leaves the field empty and confirm disabled; otherwise the value
        // is prefilled with the cursor at its end.
        long v = settings.getDailyNotifyThreshold();
        boolean checked = settings.isDailyNotifyEnabled();
		// The checkbox is set before SettingCheckedListener is attached below, so the prefill
		// neither reports nor saves anything.
		limitCheckBox.setChecked(checked);
		if (v == 0) {
			confirmButton.setEnabled(false);
			confirmButton.setTextColor(getResources().getColor(ColorResources.btn_gray_press));
			valueInput.setText("");
		} else {
			confirmButton.setEnabled(true);
			confirmButton.setTextColor(getResources().getColor(ColorResources.color_primary));
			valueInput.setText("" + v);
			valueInput.setSelection(String.valueOf(v).length());
		}
        
        builder.setCustomView(customView);
        builder.setCancelable(true);
        dailyDialog = builder.show();

        // Attached after prefilling for the same reason as in showUsedDialog.
        valueInput.addTextChangedListener(valueWatcher);
        limitCheckBox.setOnCheckedChangeListener(new SettingCheckedListener(this));
        confirmButton.setTag(ViewIds.tag_key, key);
        confirmButton.setOnClickListener(this);
	}

    // 显示自定义套餐设置弹窗
	private void showPackageDialog() {
		DialogBuilder builder = new DialogBuilder(getActivity());
		builder.setTitle(TrafficResources.traffic_package_setting);

		View customView = LayoutInflater.from(getActivity()).inflate(LayoutIds.layout_dialog_traffic_setting, null);
        valueInput = (EditText) customView.findViewById(ViewIds.net_value);
        monthDateInput = (EditText) customView.findViewById(ViewIds.net_value_month_date);
        confirmButton = (Button) customView.findViewById(ViewIds.button);

        // Both package size and reset date must be non-zero to prefill; if either is 0, both
        // fields are cleared and confirm is disabled.
        long v = settings.getPackageSetting();
        int dateV = settings.getMonthDate();
		if (v == 0 || dateV == 0) {
			confirmButton.setEnabled(false);
			confirmButton.setTextColor(getResources().getColor(ColorResources.btn_gray_press));
			valueInput.setText("");
            monthDateInput.setText("");
		} else {
			confirmButton.setTextColor(getResources().getColor(ColorResources.color_primary));
			confirmButton.setEnabled(true);
			valueInput.setText("" + v);
            monthDateInput.setText("" + dateV);
			valueInput.setSelection(String.valueOf(v).length());
		}

		builder.setCustomView(customView);
        builder.setCancelable(true);
        // Also stored in dailyDialog, so onClick's dismissal covers this dialog.
        dailyDialog = builder.show();

        valueInput.addTextChangedListener(valueWatcher);
        monthDateInput.addTextChangedListener(valueWatcher);
        // The tag is fixed here because this dialog only opens for the package preference.
        confirmButton.setTag(ViewIds.tag_key, "traffic_package_setting");
        confirmButton.setOnClickListener(this);
	}
    
    private void updatePreferenceLayouts(boolean monitorOn){
        for (int i = 0; i < preferenceKeys.length; i++) {
            Preference p = findPreference(preferenceKeys[i]);
            if (p != null) {
                p.setLayoutResource(monitorOn ? LayoutIds.preference_item : LayoutIds.preference_item_gray);
            }
        }
    }

    // 更新全部的PreferenceSummary text
    private void refreshAllSummaries() {
        for (int i = 0; i < preferenceKeys.length; i++) {
			refreshSummary(preferenceKeys[i]);
        }
    }

    /**
     * Builds the summary for one key from TrafficSettings or usedBytes and registers this fragment
     * as change listener; keys absent from the screen are ignored.
     */
    final void refreshSummary(String key) {
        Preference p = findPreference(key);
        if (p != null) {
            if ( "traffic_package_setting".equals(p.getKey())) {
                int valueMb = settings.getPackageSetting();
                int date = settings.getMonthDate();
                // A package size of 0 shows the off text; otherwise the size and reset date fill
                // the format string.
                if (valueMb == 0) {
                    p.setSummary(TrafficResources.is_off);
                } else {
                    p.setSummary(getString(TrafficResources.traffic_package_setting_summury, valueMb, date));
                }
				// Every refresh of the package or already-used summary also calls enableNotice,
				// including the initial refresh in onActivityCreated.
				settings.enableNotice();
            } else if ( "traffic_already_used_setting".equals(p.getKey())) {
                // Shows usedBytes, so it reflects whichever source set it last: the loader, a
                // TrafficPair event, the used dialog or clearing data.
                p.setSummary(FileSizeFormatter.formatFileSize(usedBytes, true, null));
				settings.enableNotice();
            } else if ( "traffic_daily_notify".equals(p.getKey())) {
                long v = settings.getDailyNotifyThreshold();
                // The stored threshold is shown as megabytes, e.g. 30 becomes "30MB".
                p.setSummary(v + "MB");
            } else if ( "traffic_month_notify".equals(p.getKey())) {
                int v = settings.getMonthNotifyThreshold();
                if (v == -1) {
                    p.setSummary(TrafficResources.over_not_notify);
                } else {
                    p.setSummary(getString(TrafficResources.over_notify, v + "%%"));
                }
            } else if ( "traffic_monitor_toogle".equals(p.getKey())) {
                if (p instanceof CheckBoxPreference) {
                    boolean b = settings.isTrafficMonitorOn();
                    ((CheckBoxPreference)p).setChecked(b);
                }
            }
            p.setOnPreferenceChangeListener(this);
        }
    }

    /**
     * 显示之前设置的月通知
     */
    private void initMonthNotify() {

        // Runs before refreshAllSummaries. Besides selecting the month list value from the stored
        // threshold, it registers the change listener for every key found.
        for (int i = 0; i < preferenceKeys.length; i++) {
            Preference p = findPreference(preferenceKeys[i]);
            if (p != null) {
                if ( "traffic_month_notify".equals(p.getKey())) {
                    int v = settings.getMonthNotifyThreshold();
                    // The stored int is turned into a string because the list preference holds
                    // string values.
                    if(p instanceof CustomListPerference){
                    	((CustomListPerference) p).setValue("" + v);
                    }
                }
                p.setOnPreferenceChangeListener(this);
            }
        }

    }

    // 当该 preference 的设置内容改变时调用
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Only the month threshold needs work here; returning true for every key lets the
		// preference framework persist the new value.
		if ( "traffic_month_notify".equals(preference.getKey())) {

            // The list value arrives as a string such as "-1" and is parsed back to an int.
            int v = Integer.valueOf(String.valueOf(newValue));
            if (v == -1) {
                preference.setSummary(TrafficResources.over_not_notify);
            } else {
                preference.setSummary(getString(TrafficResources.over_notify, v + "%%"));
            }

			StatsReporter.getInstance().reportTrafficMonth(String.valueOf(v));
        }
        return true;
    }

    // 删除前面多余的0
    void stripLeadingZero(EditText editText) {
        // Removes at most one leading zero per call: "007" becomes "07", while null, empty or
        // zero-free input is left as is.
        if (editText != null) {
            String str = editText.getText().toString();
            if (!TextUtils.isEmpty(str) && str.startsWith("0")) {
                editText.setText(str.substring(1, str.length()));
            }
        }
    }

    /**
     * Confirm and cancel go to CleanDataConfirmListener and CleanDataCancelListener, and both
     * report the choice.
     */
    private void showClearDataDialog() {
        DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setTitle(TrafficResources.app_name);
        builder.setMessage(TrafficResources.del_confirm);
        builder.setPositiveButton(TrafficResources.global_ok, new CleanDataConfirmListener(this));
        builder.setNeutralButton(TrafficResources.global_cancel, new CleanDataCancelListener(this));
        builder.show();
    }
    
	void showToast(int resId) {
		TextToast.buildToast(getActivity(), resId, Toast.LENGTH_SHORT).show();
	}

    // 设置弹窗点击确认事件
    @Override
    public void onClick(View v) {
		// Only the confirm button of the dialog shown last reaches this branch, since each dialog
		// reassigns confirmButton.
		if (v == confirmButton) {
            String fromTag = confirmButton.getTag(ViewIds.tag_key).toString();
            // Each branch parses this text with Integer.valueOf, so the field is expected to hold
            // digits.
            String valueMb = valueInput.getText().toString();
            if ( fromTag.equals("traffic_package_setting") ) {
                settings.setPackageSetting(Integer.valueOf(valueMb));
                int date = Integer.valueOf(monthDateInput.getText().toString());
                settings.setMonthDate(date);

				StatsReporter.getInstance().reportTrafficPackages(fromSource);
            } else if (fromTag.equals("traffic_already_used_setting")) {
                // The cast to long comes before the 20-bit shift, so large inputs do not overflow
                // int: 500 MB gives 524288000 bytes, and 4096 MB gives 4294967296 instead of
                // wrapping to 0.
                usedBytes = (long)Integer.valueOf(valueMb) << 20;
                settings.setAlreadyUsedMb(Integer.valueOf(valueMb));
                if (usedDialog != null && usedDialog.isShowing()) {
                    usedDialog.dismiss();
                }
				StatsReporter.getInstance().reportTrafficUsed();
            } else if (fromTag.equals("traffic_daily_notify")) {
                settings.setDailyNotifyThreshold(Integer.valueOf(valueMb));
				StatsReporter.getInstance().reportTrafficDay();
            }
			// The edited key's summary is refreshed, then the daily or package dialog is closed
			// and a success toast is shown.
			refreshSummary(confirmButton.getTag(ViewIds.tag_key).toString());
			if (dailyDialog != null && dailyDialog.isShowing()) {
				dailyDialog.dismiss();
			}
            showToast(TrafficResources.setting_suc);
        }
    }

    private void loadUsedBytes() {
        // A new loader starts only when TaskUtils.isActive reports the previous one inactive, so
        // repeated calls do not run two loads.
        if (!TaskUtils.isActive(loadTask)) {
            loadTask = new UsedTrafficLoader(this);
            loadTask.execute(new Object[0]);
        }
    }

    /**
     * Otto delivers this event only while registered, between onResume and onPause. monthBytes
     * becomes the used amount.
     */
    @Subscribe
	public void answerAvailable(TrafficPair event) {
    	usedBytes = event.monthBytes;
        refreshSummary("traffic_already_used_setting");
    }

    @Override
    public void onResume() {
        super.onResume();
        BusHolder.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusHolder.getBus().unregister(this);
    }

	@Override
	public void onDestroyView() {
		if (dailyDialog != null && dailyDialog.isShowing()) {
			dailyDialog.dismiss();
		}
		if (usedDialog != null && usedDialog.isShowing()) {
			usedDialog.dismiss();
		}
		// Requests cancellation of the loader started in onActivityCreated, which otherwise writes
		// usedBytes and refreshes a summary when it finishes.
		loadTask.cancel(true);
		super.onDestroyView();
	}

}
