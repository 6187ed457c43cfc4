package com.lansavik.modules.callback;

import android.content.Context;
import android.os.Bundle;

import com.lansavik.baseui.framework.Module;

/**
 * Phone info module ("phoneinfo"): opens its screen, with or without arguments.
 */
public interface BundleHandler extends Module {

    boolean launch(Context context);

    boolean launchWithArgs(Context context, Bundle args);
}
