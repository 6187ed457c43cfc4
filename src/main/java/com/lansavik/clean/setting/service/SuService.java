/*
 * Watches battery temperature and posts a warning when it is too hot. At creation it registers on
 * the Otto bus and builds a BatteryReceiver whose callbacks arrive in onBatteryChanged. Monitoring
 * starts only if the temperature notice preference is on, and later BooleanFlag events on the bus
 * start or stop it. Each reading is checked against a 50 °C threshold and a 30-minute gap between
 * alerts, and the notification opens the main activity. onDestroy unregisters from the bus and
 * stops the monitor.
 */
package com.lansavik.clean.setting.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.Html;

import com.squareup.otto.Subscribe;
import com.lansavik.baseui.framework.service.MockService;
import com.lansavik.clean.module.ids.DrawableResources;
import com.lansavik.clean.module.ids.StringResources;
import com.lansavik.clean.monitor.BatteryListener;
import com.lansavik.clean.monitor.BatteryReceiver;
import com.lansavik.clean.setting.flag.BooleanFlag;
import com.lansavik.clean.setting.prefs.CleanerSettings;
import com.lansavik.general.device.BusHolder;

public class SuService extends MockService implements BatteryListener {

    private Context context;
    private BatteryReceiver monitor;
    private CleanerSettings settings;
    /**
     * Time of the last alert in milliseconds. 0 means no alert yet, which lets the first hot
     * reading through.
     */
    private long lastAlertTime;

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        try {
            // A failed registration is logged and ignored; the service then runs without the bus
            // toggle.
            BusHolder.getBus().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        monitor = new BatteryReceiver(context);
        monitor.setListener(this);
        // The receiver is built whether or not the preference is on, so the bus handler can start
        // it later.
        if (CleanerSettings.getInstance(context).isNoticeTempTooHigh()) {
            monitor.start();
        }
        settings = CleanerSettings.getInstance(context);
    }

    @Subscribe
    public void answerSettingPhoneTemp(BooleanFlag report) {
        // Called through the Otto bus for each posted BooleanFlag: enabled starts the battery
        // monitor, and anything else stops it.
        if (report.enabled) {
            monitor.start();
        } else {
            monitor.stop();
        }
    }

    @Override
    public void onBatteryChanged(Intent intent) {
        long now = System.currentTimeMillis();
        if (lastAlertTime != 0 && (now - lastAlertTime) < 1800000L) {
            // 最短30min报一次
            return;
        }
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so integer division by 10 gives
        // whole degrees. For example, 512 becomes 51 and raises an alert, while 499 becomes 49 and
        // does not. A missing extra yields -1, which becomes 0 and is ignored.
        int temper = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        temper = temper / 10;
        if (temper < 50) {
        } else {
            // Stamped before the notification is built, so the 30-minute wait applies even if
            // posting fails below.
            lastAlertTime = now;
            NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(DrawableResources.ic_notify_clean);
            builder.setContentTitle(Html.fromHtml(context
                    .getString(StringResources.phone_battary_too_high, temper)));
            builder.setContentText(context.getString(StringResources.go_to_cool_down));
            builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
            builder.setAutoCancel(true);
            Intent newIntent = new Intent("com.mirilio.action.battary.changed.toohigh");
            newIntent.setClassName(context, "com.mirilio.ui.MainActivity");
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            builder.setContentIntent(PendingIntent.getActivity(context, 1023, newIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT));
            Notification notification = builder.build();
            try {
                // The tag and the id both come from the same action string, so each new alert
                // replaces the previous notification instead of stacking.
                manager.notify("com.mirilio.action.battary.changed.toohigh", "com.mirilio.action.battary.changed.toohigh".hashCode(), notification);
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            BusHolder.getBus().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        monitor.stop();
    }

}
