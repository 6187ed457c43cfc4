/*
 * Clears the clipboard text when any is present and then finishes. It builds no result list, so
 * getResult returns null through getResult2.
 */
package com.lansavik.clean.scan;

import android.content.Context;
import android.text.ClipboardManager;

import com.lansavik.clean.AbstractCleanTask;

import java.util.List;

/**
 * 剪贴板清理
 */

public class ClipboardCleaner extends AbstractCleanTask {

    private ClipboardManager clipboard;

    private Context context;

    @Override
    public Object getResult() {
        return getResult2();
    }

    public ClipboardCleaner(Context context){
        super(context);
        this.context = context;
        clipboard = (ClipboardManager)this.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
    
    @Override
    public int getType() {
        return 1001;
    }

    @Override
    public void execute(boolean isFastTask) {
        try {
            // Any exception from the clipboard service is printed and swallowed, so the task still
            // finishes below.
            clearClipboard();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finishIfNotCancelled();
    }

    private void clearClipboard() {
        // A missing clipboard service or an empty clipboard is left untouched.
        if (clipboard != null && clipboard.hasText())
            clipboard.setText(null);
    }

    public List<String> getResult2() {
        return null;
    }

}
