/*
 * Exposes the about module's screens to other modules through the IModuleStateChecker interface.
 * FAQ requests start FAQActivity directly, and the about page opens as AboutFragment hosted by
 * MajorCommonActivity. Each method returns true once the start call has been made.
 */
package com.lansavik.clean.about.plugin;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.lansavik.clean.about.ui.AboutFragment;
import com.lansavik.clean.about.ui.FAQActivity;
import com.lansavik.majorui.MajorCommonActivity;
import com.mirilio.IModuleStateChecker;

public class AboutPlugin implements IModuleStateChecker{

    @Override
    public boolean openFaq(@NonNull Context context) {
        context.startActivity(new Intent(context,FAQActivity.class));
        return true;
    }

    @Override
    public boolean openFaqFrom(@NonNull Context context, String from) {

        Intent intent = new Intent(context, FAQActivity.class);
        // FAQActivity reads this extra in initContent, and the exact value "phoneCool" switches it
        // to the cooler help list and its own stats event.
        intent.putExtra(FAQActivity.SOURCE_EXTRA,from);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean open(@NonNull Context context) {
        MajorCommonActivity.start(context, AboutFragment.class.getName());
        return true;
    }
}
