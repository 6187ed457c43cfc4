/*
 * Shows one scan notification and replaces it as scanning moves through apps. showNotify and
 * updateNotify both set the tap target, build new content text, set the ticker and post under the
 * same id, so each call replaces the notification already shown. The constructor prepares the
 * shared builder with icon, auto-cancel and the initial title.
 */
package com.cyroza.engine.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.content.AvAppInfo;

public class AVLNotificationManager {

	private Context context;
	private NotificationManager manager;
	private RemoteViews contentView;
	private NotificationCompat.Builder builder = null;

	public AVLNotificationManager(Context context) {
		this.context = context;
		manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		builder = new NotificationCompat.Builder(context);
		// The builder is reused, and each show or update rebuilds the RemoteViews with its new
		// text.
		contentView = new RemoteViews(context.getPackageName(), R.layout.avl_notification_bar);
		String scan_origin = I18nSupportHolder.get().getString(R.string.avl_scaning_t);

		contentView.setTextViewText(R.id.install_notify_title, scan_origin);
		builder.setTicker(scan_origin);
		builder.setContent(contentView);
		builder.setAutoCancel(true);
		builder.setSmallIcon(R.drawable.avl_ic_launcher);
	}

	private void setResultIntent(int riskLevel) {
		Intent intent;
		// A nonzero risk level makes a tap open ResultActivity; level 0 gets an empty Intent.
		if (riskLevel != 0) {
			intent = new Intent(context, ResultActivity.class);
		} else {
			intent = new Intent();
		}

		// Request code 0 with FLAG_CANCEL_CURRENT means each call cancels the previous pending
		// intent and replaces it.
		PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		builder.setContentIntent(pi);
	}

	private void setContentText(String content) {
		contentView = new RemoteViews(context.getPackageName(), R.layout.avl_notification_bar);
		contentView.setTextViewText(R.id.install_notify_title,
				I18nSupportHolder.get().getString(R.string.avl_scaning_t));
		// Both the title and the body text are set on the new view.
		contentView.setTextViewText(R.id.install_notify_content, content);
		builder.setContent(contentView);
	}

	public void showNotify(String packageName) {
		String scaning = I18nSupportHolder.get().getString(R.string.avl_scaning) + packageName;
		setResultIntent(0);
		setContentText(scaning);
		builder.setTicker(scaning);
		Notification build = builder.build();
		// The icon resource id doubles as the notification id; both methods use it, so each post
		// replaces the last one.
		manager.notify(R.drawable.avl_ic_launcher, build);
	}

	public void updateNotify(AvAppInfo appInfo) {
		int riskLevel = appInfo.getRiskLevel();
		String content = "";
		// 0, 1 and 2 map to the safe, black and risky strings; any other level leaves content
		// empty, so the text becomes the app name followed by a single space.
		switch (riskLevel) {
		case 0:
			content = I18nSupportHolder.get().getString(R.string.avl_scan_is_safe);
			break;
		case 1:
			content = I18nSupportHolder.get().getString(R.string.avl_scan_is_black);
			break;
		case 2:
			content = I18nSupportHolder.get().getString(R.string.avl_scan_is_risky);
			break;
		default:
			break;
		}
		content = appInfo.getAppName() + " " + content;
		setResultIntent(riskLevel);
		setContentText(content);
		builder.setTicker(content);
		Notification build = builder.build();
		manager.notify(R.drawable.avl_ic_launcher, build);
	}

}
