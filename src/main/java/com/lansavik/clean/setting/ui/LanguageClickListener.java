/*
 * Handles a tap on a language radio button, using the LanguageItem stored in the view's tag. If it
 * is not already selected, every item is cleared and it becomes the only selected one. The
 * language is saved, settings onCleared runs, the choice is reported and the list is refreshed.
 * The current activity then closes and a main-screen relaunch is scheduled.
 */
package com.lansavik.clean.setting.ui;

import android.content.Context;
import android.view.View;

import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.setting.prefs.CleanerSettings;
import com.lansavik.clean.setting.prefs.LocaleHelper;
import com.lansavik.clean.util2.UiHandler;
import com.lansavik.majorui.MajorCommonActivity;

import java.util.Iterator;

class LanguageClickListener implements View.OnClickListener {

    final SettingLanguageFragment fragment;

    LanguageClickListener(SettingLanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LanguageItem item = (LanguageItem)v.getTag();
        // Tapping the language that is already selected does nothing.
        if(!item.selected) {
            Iterator iterator = fragment.listAdapter.getItems().iterator();
            while(iterator.hasNext()) {
                ((LanguageItem)iterator.next()).selected = false;
            }
            item.selected = true;
            LocaleHelper.setLanguage(fragment.context, item.code);
            CleanerSettings.getInstance(fragment.context).onCleared();
            StatsReporter.getInstance().reportSetLanguage(item.code);
            fragment.listAdapter.notifyDataSetChanged();
            ((MajorCommonActivity)fragment.context).finish();
            fragment.broadcastCloseAll(255, 5);
            // relaunch the main screen so the new language takes effect
            final Context appContext = fragment.context.getApplicationContext();
            Runnable relaunchRunnable = new RestartMainRunnable(appContext);
            // The relaunch runs 500 ms later, after finish and the close broadcast.
            UiHandler.get().postDelayed(relaunchRunnable, 500);
        }
    }
}
