/*
 * Handles the remove button on a game row. It drops the package from the fragment's speed-up set,
 * reports the removal and deletes the row from the adapter's list. It then refreshes the adapter
 * so the header count follows.
 */
package com.lansavik.speedup.game;

import android.view.View;

import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.clean.settings.StatsReporter;

class GameAppClickListener extends PositionClickListener {

    final GameAppAdapter adapter;

    GameAppClickListener(GameAppAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View v, int position) {
        // A null list is ignored. Any exception in the steps below is printed and not passed on,
        // and the steps after it are skipped.
        if (adapter.items == null) {
            return;
        }

        try {
        	GameAppInfo app = adapter.items.get(position);
            if (app != null) {
                adapter.fragment.removePackage(app.packageInfo.packageName);
                StatsReporter.getInstance().reportGameRemove(app.packageInfo.packageName);
                
                adapter.items.remove(position);
                adapter.fragment.gameAdapter.refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
