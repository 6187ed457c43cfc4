/*
 * Writes loader callbacks to DebugLog. The native library result is logged with the
 * cleanGarbage:lib prefix and the database parse result with the cleanGarbage:db prefix.
 */
package com.lansavik.clean.garbage.ui;

import com.lansavik.clean.i.LoadListener;
import com.lansavik.general.storage.DebugLog;

class TestLogListener implements LoadListener {

    final TestMainActivity activity;

    TestLogListener(TestMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(boolean initialized) {
        DebugLog.getInstance().debug("cleanGarbage:lib" + initialized);
    }

    @Override
    public void onComplete(boolean parseComplete) {
        DebugLog.getInstance().debug("cleanGarbage:db" + parseComplete);
    }
}
