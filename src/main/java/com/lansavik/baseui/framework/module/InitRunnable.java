/*
 * Runs one module's init on the background executor used by ModuleRegistryImpl.initModules. A
 * false result is logged under the ModuleOperator tag, and a null module is ignored.
 */
package com.lansavik.baseui.framework.module;

import android.content.Context;
import android.util.Log;

import com.lansavik.baseui.framework.IInit;

class InitRunnable implements Runnable {

    private Context context;
    private IInit module;

    public InitRunnable(Context context, IInit module) {
        this.context = context;
        this.module = module;
    }

    @Override
    public void run() {
        if (module == null) {
            return;
        }

        if (!module.init(context)) {
            Log.e("ModuleOperator", module.getClass().getSimpleName() + " init error().");
        }
    }
}
