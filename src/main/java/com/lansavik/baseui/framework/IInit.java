package com.lansavik.baseui.framework;

import android.content.Context;

/**
 * Modules implementing this are initialised by initModules with the application context.
 */
public interface IInit {

    /**
     * @return false when the init failed; the registry logs it
     */
    boolean init(Context context);

}
