/*
 * Reads the current clipboard text into a field that getResult, getClipboardText and hasContent
 * report, sending one event when text exists. The task finishes inside the read and logs
 * afterwards when debug logging is on.
 */
package com.lansavik.clean.scan;

import android.content.Context;
import android.text.ClipboardManager;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.TaskState;
import com.lansavik.general.storage.DebugLog;

/**
 * 剪贴板扫描
 */

public class ClipboardScanner extends AbstractCleanTask {

    private ClipboardManager clipboard;

    /**
     * Starts empty, so hasContent reports 0 until text is read.
     */
    private String clipboardText = "";

    @Override
    public Object getResult() {
        return getClipboardText();
    }

    public ClipboardScanner(Context context) {
        super(context);
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void execute(boolean isFastTask) {
        if (getState() == TaskState.RUNNING)
            return;
        readClipboard();
        if (DebugLog.isEnabled())
            DebugLog.getLogger().debug("finish clipboard.");
    }

    @Override
    public int getType() {
        return 15;
    }

    private void readClipboard() {
        if (clipboard.hasText()) {
            if (canNotifyEvent())
                getEventListener().onEvent(getType(), 1, "", null);
            // Concatenating with "" turns the CharSequence into a String; a null text would become
            // "null".
            clipboardText = "" + clipboard.getText();
        }
        finishIfNotCancelled();
    }

    public int hasContent() {
        // Returns 1 for any non-empty text read, else 0.
        return clipboardText.equals("") ? 0 : 1;
    }

    public String getClipboardText() {
        return clipboardText;
    }

}
