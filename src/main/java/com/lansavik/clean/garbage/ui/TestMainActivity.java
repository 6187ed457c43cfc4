/*
 * Test entry point. It starts the native loader and the database loader with one shared logging
 * listener, then opens CleanSimpleGarbageFragment in MajorCommonActivity without waiting for
 * either loader.
 */
package com.lansavik.clean.garbage.ui;

import com.lansavik.clean.i.DatabaseLoader;
import com.lansavik.clean.i.LoadListener;
import com.lansavik.clean.i.NativeLoader;
import com.lansavik.majorui.MajorActivity;
import com.lansavik.majorui.MajorCommonActivity;

public class TestMainActivity extends MajorActivity {

    LoadListener listener = new TestLogListener(this);

    @Override
    protected void initContent() {
        NativeLoader nativeLoader = new NativeLoader(this);
        nativeLoader.setListener(listener);
        nativeLoader.start2();

        DatabaseLoader databaseLoader = new DatabaseLoader(this);
        databaseLoader.setListener(listener);
        databaseLoader.start();

        MajorCommonActivity.start(this, CleanSimpleGarbageFragment.class.getName());
    }
}
