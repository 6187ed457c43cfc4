/*
 * Background task that builds the game list for ClearGameUpspeedFragment. onPrepare shows the
 * list's loading state. computeResult reads every stored speed-up record and turns each one whose
 * package is still installed into a GameAppInfo with its label and average speed-up. onAppsLoaded
 * then fills or creates the fragment's adapter and sets the tip text and speed-up switch, or shows
 * the empty state.
 */
package com.lansavik.speedup.game;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.View;

import com.lansavik.clean.model.UpspeedRecord;
import com.lansavik.general.async.SimpleTask;

import java.util.ArrayList;
import java.util.List;

class GameAppLoadTask extends SimpleTask {

    final ClearGameUpspeedFragment fragment;

    GameAppLoadTask(ClearGameUpspeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception exception) {
        onAppsLoaded((List<GameAppInfo>) result, exception);
    }

    @Override
    protected Object computeResult() {
        return loadGameApps();
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        fragment.listView.showLoading();
    }

    protected List<GameAppInfo> loadGameApps() {
        FragmentActivity context = fragment.getActivity();
        PackageManager pm = context.getPackageManager();
        List<UpspeedRecord> records = fragment.cleanDb.listUpspeedPackages();
        List<GameAppInfo> apps = new ArrayList<GameAppInfo>();
        
        PackageInfo info;
        String label;
        for (UpspeedRecord m : records) {
            try {
            	info = null;
            	label = "";
                // A record whose package is no longer installed throws NameNotFoundException and
                // is skipped.
                info = pm.getPackageInfo(m.getPackageName(), PackageManager.GET_GIDS);
                CharSequence charSequence = info.applicationInfo.loadLabel(pm);
                // When the label is null, the package name is shown instead.
                label = charSequence != null ? charSequence.toString() : m.getPackageName();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                continue;
            } catch (Exception e) {
                e.printStackTrace();
                // Any other failure skips the record and swaps in the application context's
                // package manager for the records that remain.
                pm = context.getApplicationContext().getPackageManager();
                continue;
            }

            if (info == null) {
                continue;
            }

            GameAppInfo ai = new GameAppInfo();
            ai.model = m;
            ai.packageInfo = info;
            ai.label = label;
            // The average is the total percent divided by the run count in integer arithmetic,
            // e.g. 95 over 3 runs gives 31. When either value is zero, speedupPercent stays at 0
            // and no division happens.
            if(m.getTotalPercent() != 0 && m.getUpspeedCount() != 0) {
                // average speedup per run
                ai.speedupPercent = m.getTotalPercent()/m.getUpspeedCount();
            }
            apps.add(ai);
        }
        return apps;
    }

    protected void onAppsLoaded(List<GameAppInfo> apps, 
    										Exception exception) {
        super.onPostExecuteWithException(apps, exception);
        fragment.listView.hideLoading();
        // If the fragment's view is gone, only the empty state is shown and the adapter is left
        // untouched.
        if (fragment.isViewUnavailable()) {
        	if(fragment.listView != null){
        		fragment.listView.showEmpty();
        	}
            return;
        }

        if (apps == null || apps.size() <= 0) {
        	fragment.listView.showEmpty();
        	fragment.tipView.setVisibility(View.GONE);
            fragment.setSpeedupEnabled(false);
            return;
        }

        // The adapter is created on the first load; later loads replace its items.
        if (fragment.gameAdapter == null) {
        	fragment.gameAdapter = new GameAppAdapter(fragment, fragment.getActivity(), apps);
        	fragment.listView.setAdapter(fragment.gameAdapter);
        } else {
        	fragment.gameAdapter.setItems(apps);
        }

        // apps is non-empty at this point, so the tip counts the installed games found, e.g. 4
        // when one of 5 recorded packages was uninstalled.
        if(apps.size() != 0){
            fragment.tipView.setText(Html.fromHtml(fragment.getString(StringResourceIds.game_upspeed_tip,apps.size())));
        	fragment.setSpeedupEnabled(true);
        	fragment.tipView.setVisibility(View.VISIBLE);
        } else {
        	fragment.tipView.setVisibility(View.GONE);
        	fragment.setSpeedupEnabled(false);
        	fragment.listView.showEmpty();
        }
        
    }
}
