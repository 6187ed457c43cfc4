package com.mirilio.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mirilio.ui.controller.IntentController;

public final class NotificationIntentHandler {
    /**
     * Opens the screen named by the "ppTypes" extra of a notification intent.
     *
     * @return true if the type was recognized and handled
     */
    public static boolean handlePushIntent(Context context, Intent intent) {
        // Starts false, so a missing extra or a null or empty type returns false.
        boolean handled = false;
        if (intent != null && intent.hasExtra("ppTypes")) {
            String type = intent.getStringExtra("ppTypes");
            if (!TextUtils.isEmpty(type)) {
                // Set before the switch. Only the default branch resets it, so every listed type
                // counts as handled.
                handled = true;
                switch (type) {
                    // Matching is exact and case-sensitive; for example, "notification_FAQ" must
                    // keep its capitals.
                    case "notification_speedup":
                        IntentController.getInstance().startSpeedUp(context);
                        break;
                    case "com.mirilio.action.battary.changed.toohigh":
                        IntentController.getInstance().openPhoneCooler(context);
                        break;
                    // Both of these values open the traffic monitor.
                    case "com.mirilio.traffic.limit.notice":
                    case "com.lansavik.mirilio.action.traffic.notificatio.clicked":
                        IntentController.getInstance().openTrafficMonitor(context);
                        break;
                    case "notification_startup":
                        IntentController.getInstance().openStartupManager(context);
                        break;
                    case "notification_app":
                        IntentController.getInstance().openAppManager(context);
                        break;
                    case "notification_settings":
                        IntentController.getInstance().startSettings(context);
                        break;
                    case "notification_FAQ":
                        IntentController.getInstance().openFaq(context);
                        break;
                    case "notification_master":
                        IntentController.getInstance().openRecommendTool(context);
                        break;
                    case "notification_deviceinfo":
                        IntentController.getInstance().openPhoneInfo(context);
                        break;
                    case "notification_privacy":
                        IntentController.getInstance().openPrivacyCleaner(context);
                        break;
                    case "notification_tool":
                        // This is the only call here with a second argument, and it is passed as
                        // null.
                        IntentController.getInstance().startMoreTools(context, null);
                        break;
                    case "notification_game":
                        IntentController.getInstance().openGameUpspeed(context);
                        break;
                    case "notification_deepcl":
                        IntentController.getInstance().openDeepClean(context);
                        break;
                    case "notification_clean":
                        IntentController.getInstance().startGarbageClean(context);
                        break;

                    // Unknown types open nothing and return false.
                    default:
                        handled = false;
                        break;
                }
            }
        }
        return handled;
    }
}
