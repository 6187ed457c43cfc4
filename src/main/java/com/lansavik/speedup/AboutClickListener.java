/*
 * Opens the FAQ page when the help button is clicked. It looks up the "clean_about" module and
 * opens the FAQ with the source tag "phoneCool". If that module is not registered, the lookup
 * returns null and the click does nothing.
 */
package com.lansavik.speedup;

import android.view.View;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.mirilio.IModuleStateChecker;

class AboutClickListener implements View.OnClickListener {
    final PhoneCoolerFragment fragment;

    AboutClickListener(PhoneCoolerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The module is found by name at each click, so a module that is registered later is still
        // picked up.
        IModuleStateChecker about = (IModuleStateChecker) ModuleOperator.getModule("clean_about",
                IModuleStateChecker.class);
        if (about != null) {
            about.openFaqFrom(fragment.context, "phoneCool");
        }
    }
}
