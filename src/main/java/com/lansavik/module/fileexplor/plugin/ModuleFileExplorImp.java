/*
 * Implements the file explorer module interface. `init` does no work and reports success. `open`
 * packs the title, the starting directory and an optional APK path into a Bundle, then starts a
 * common activity that hosts FileExploerFragment.
 */
package com.lansavik.module.fileexplor.plugin;

import android.content.Context;
import android.os.Bundle;

import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.module.fileexplor.ui.FileExploerFragment;
import com.mirilio.IModuleFileExplor;

public class ModuleFileExplorImp implements IModuleFileExplor {

    @Override
    public boolean init(Context cxt) {
        return true;
    }

    @Override
    public void open(Context context , String filePath , String fileExploreName , String installApkFilePath) {
        Bundle b = new Bundle();
        // These three keys must match the ones FileExploerFragment reads from its intent extras.
        b.putString("file_exploer_key", fileExploreName);
        b.putString("file_path", filePath);
        b.putString("apk_file_path", installApkFilePath);
        MajorCommonActivity.startWithArgs(context, FileExploerFragment.class.getName(), b);
    }

}
