/*
 * Binds the startup-manager entry row. A click on the row itself or on its action button opens the
 * startup manager through the injected "firewall" navigator, then reports a boost-startup
 * statistic. Injection runs in the constructor before the views are bound, so the navigator field
 * is already set when the first click can arrive.
 */
package com.lansavik.speedup;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lansavik.baseui.framework.module.Inject;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.settings.StatsReporter;
import com.mirilio.IModuleNavigator;

public final class CleanActionHolder implements View.OnClickListener {
    private View container;
    private TextView subTitleView;
    private Button actionButton;
    private View arrowView;
    private Activity activity;
    /**
     * Filled by ModuleOperator.inject. It stays null when no "firewall" module is available.
     */
    @Inject(name = "firewall")
    private IModuleNavigator firewallLauncher;

    public CleanActionHolder(Activity activity, View container) {
        ModuleOperator.inject(this);
        this.container = container;
        this.activity = activity;
        bindViews(this.container);
    }

    private void bindViews(View container) {
        // With a null container, no views are found and no listeners are attached, so the holder
        // never reacts to clicks.
        if (container != null) {
            this.actionButton = (Button) ViewFinder.findView(container, ViewIds.action);
            this.arrowView = ViewFinder.findView(container, ViewIds.arraw);
            this.subTitleView = (TextView) ViewFinder.findView(container, ViewIds.sub_title);
            // Both the button and the whole row route to this same onClick. The identity check
            // there accepts either view.
            actionButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        if (v == container || v == actionButton) {
            // The statistic is reported even when the navigator is missing and nothing opens.
            if (firewallLauncher != null) {
                firewallLauncher.openStartupManager(activity);
            }
            StatsReporter.getInstance().reportBoostStartup();
        }
    }

}
