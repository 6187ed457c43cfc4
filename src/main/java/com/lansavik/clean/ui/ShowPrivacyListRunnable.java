/*
 * Hides the fragment's bottom layout, shows its guide container, and asks the fragment's firewall
 * to show the privacy function guide in that container.
 */
package com.lansavik.clean.ui;

import android.view.View;

import com.lansavik.clean.module.R;

class ShowPrivacyListRunnable implements Runnable {
	
	final ClearPrivacyFragment fragment;
	
	ShowPrivacyListRunnable(ClearPrivacyFragment fragment){
		this.fragment = fragment;
	}
	
    @Override
    public void run() {

    	fragment.bottomLayout.setVisibility(View.GONE);

    	fragment.dashiContainer.setVisibility(View.VISIBLE);

    	fragment.firewall.showFunctionGuide(fragment, R.id.dashi_container, "privacy");
    }
}
