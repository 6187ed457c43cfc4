/*
 * Delayed step after a game clean. It turns the two byte counts into a percent, adds it to the
 * package's stored speed-up total and shows a toast with the percent.
 */
package com.lansavik.speedup.game;

import android.text.Html;
import android.widget.Toast;

import com.lansavik.baseui.view.TextToast;

import z.hol.util.math.PercentCalculator;

class GameSpeedupResultRunnable implements Runnable {

    final GameSpeedupManager manager;

    private long beforeBytes;

    private long afterBytes;

    private String packageName;
    

    /**
     * 构造方法
     * @param packageName
     */
    public GameSpeedupResultRunnable(GameSpeedupManager manager,long beforeBytes,long afterBytes,String packageName) {
        this.manager = manager;
        this.beforeBytes = beforeBytes;
        this.afterBytes = afterBytes;
        this.packageName = packageName;
    }

    @Override
    public void run() {
    	try {
    		// percent is given afterBytes first and beforeBytes second.
    		int percent = PercentCalculator.percent(afterBytes, beforeBytes);
    		// Percents under 40 are raised by 10, e.g. 25 becomes 35 while 40 stays 40. The raised
    		// value is the one stored and shown.
    		if (percent < 40) {
    			percent += 10;
    		}
    		manager.cache.incrementUpspeed(packageName, percent);
    		String string = manager.context.getString(
    			manager.service.getStringId(manager.context, "game_upspeed_toast"), percent + "%");
    		TextToast.buildToast(manager.context.getApplicationContext(), Html.fromHtml(string), Toast.LENGTH_SHORT).show();
     	} catch (Exception e) {
     		e.printStackTrace();
    	}
    }
}
