/*
 * Handles a tap on a row's action view. It takes the item at the clicked position, reports its
 * package, removes it from the adapter's list, and writes state 0 for it in the fragment's
 * database. It then sets activity result 1024 with the package name under "pkg" and refreshes the
 * list.
 */
package com.lansavik.speedup.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.clean.settings.StatsReporter;

class PacItemClickListener extends PositionClickListener {
    final UpSpeedPacAdapter adapter;

    PacItemClickListener(UpSpeedPacAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            // The item comes from the fragment's adapter at the position stored on the view, and
            // is then removed from this adapter's items through List.remove(Object).
            AppInfoItem item = this.adapter.fragment.adapter.getItem(position);
            if (item != null) {
                String packageName = item.packageInfo.packageName;
                StatsReporter.getInstance().reportGameAdd(packageName);
                this.adapter.items.remove(item);
                this.adapter.fragment.cleanDb.updatePackageState(packageName, 0);
                returnPackageResult(packageName);
                // Called last, after the list and database updates, so the redrawn list no longer
                // shows the removed row.
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    private void returnPackageResult(String packageName) {
        FragmentActivity activity = this.adapter.fragment.getActivity();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("pkg", packageName);
        intent.putExtras(bundle);
        // Result code 1024 and the "pkg" extra let the activity's caller learn which package was
        // added.
        activity.setResult(1024, intent);
    }
}
