/*
 * Brings back the "main" fragment and removes the "clearAnimation" fragment if present. It then
 * empties the small result container except its first child and asks the firewall module navigator
 * to place its function guide there with FROM set to from_junk. Finally it shows the clean result.
 */
package com.lansavik.clean.garbage.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.module.R;
import com.mirilio.IModuleNavigator;

class ScanResultResetTask implements Runnable {

    final CleanSimpleGarbageFragment fragment;

    ScanResultResetTask(CleanSimpleGarbageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FragmentManager fm = fragment.getFragmentManager();
        Fragment oldFragment = fm.findFragmentByTag("clearAnimation");
        FragmentTransaction ft = fm.beginTransaction();
        ft.show(fm.findFragmentByTag("main"));
        if (oldFragment != null) {
            ft.remove(oldFragment);
        }
        // A commit that tolerates saved state, so running after onSaveInstanceState does not
        // throw.
        ft.commitAllowingStateLoss();
        ViewGroup scanResultSmallView = (ViewGroup) ViewFinder.findView(fragment.getContentView(), R.id.main_one_scan_result_small);
        if (scanResultSmallView != null) {
            // Walks backwards down to index 1, so the first child is kept and the remaining
            // indices stay valid while views are removed.
            for (int i = scanResultSmallView.getChildCount() - 1; i >= 1; i--) {
                scanResultSmallView.removeViewAt(i);
            }
        }
        IModuleNavigator navigator = ModuleOperator.getModule("firewall", IModuleNavigator.class);
        // Without the firewall module, no guide is added, but the result is still shown.
        if (navigator != null) {
            Bundle args = new Bundle();
            args.putString("FROM", "from_junk");
            navigator.replaceWithFunctionGuide(fragment.getChildFragmentManager(), R.id.main_one_scan_result_small, args);
        }
        fragment.showCleanResult();
    }
}
