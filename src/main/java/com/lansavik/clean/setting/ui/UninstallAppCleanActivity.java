/*
 * Shows a confirm dialog about leftover files of an uninstalled app. onCreate takes the next entry
 * from CleanTaskQueue and finishes at once when there is none. Otherwise it inflates the dialog
 * content, binds it to a holder, fills it in setupDialog and puts a BasePureDialogFragment into
 * the frame container. The allow and deny buttons get listeners holding this activity, and
 * startClearTask runs ClearFilesTask unless one is already active. While dialogDismissable is
 * false the back key is swallowed.
 */
package com.lansavik.clean.setting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.lansavik.clean.CacheEntry;
import com.lansavik.clean.helper.BasePureDialogFragment;
import com.lansavik.clean.module.ids.DrawableResources;
import com.lansavik.clean.module.ids.LayoutResources;
import com.lansavik.clean.module.ids.StringResources;
import com.lansavik.clean.module.ids.ViewIds;
import com.lansavik.clean.setting.service.CleanTaskQueue;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.majorui.MajorActivity;
import z.hol.utils.AsyncTaskUtils;

import java.io.File;
import java.util.List;

public class UninstallAppCleanActivity extends MajorActivity {
    private BasePureDialogFragment dialogFragment;
    /**
     * Starts true; while it is false, onKeyDown consumes the back key so the dialog cannot be
     * closed that way.
     */
    boolean dialogDismissable = true;
    CacheEntry garbageInfo;

    private UninstallCleanHolder dialogViewHolder;
    private ClearFilesTask deleteTask;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as handled, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && !dialogDismissable) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initContent() {
        setContentView(LayoutResources.layout_frame);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
        garbageInfo = CleanTaskQueue.getInstance().poll();
        // A null entry means nothing is queued to show, so the activity closes without building
        // the dialog.
        if (garbageInfo == null) {
            finish();
        } else {
            LayoutInflater inflater = LayoutInflater.from(this);
            View content = inflater.inflate(LayoutResources.layout_uninstall_clean, null);
            // The holder must be bound before setupDialog, which writes the message into it and
            // uses its switcher as the dialog content.
            dialogViewHolder = new UninstallCleanHolder(this);
            dialogViewHolder.bindViews(content);
            BasePureDialogFragment dialog = new BasePureDialogFragment();
            dialogFragment = dialog;
            setupDialog(dialog);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(ViewIds.container, dialog, "dialog");
            // commitAllowingStateLoss lets the transaction go through even after the state has
            // been saved, though the change may then be lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    protected void setupDialog(BasePureDialogFragment dialog) {

        String name = null;
        if (garbageInfo != null) {
            name = garbageInfo.getName();
        }
        // When the entry has no display name, its key is shown instead.
        if (name == null) {
            name = garbageInfo.getKey();
        }

        List<File> fileList = garbageInfo.getFiles();
        int size = 0;

        if (fileList != null) {
            size = fileList.size();
        }
        // The formatted size comes from the entry's total size, not from the number of files.
        String unfinishInfo = FileSizeFormatter.formatFileSize(garbageInfo.getSize(), true, null);

        // The string resource takes the name and the formatted size as its two arguments, and the
        // result is rendered as HTML in the message view.
        String message = getString(StringResources.uninstall_garbage_message, name, unfinishInfo);

        dialogViewHolder.message.setText(Html.fromHtml(message));
        dialog.setTitleRes(StringResources.app_name);
        dialog.setTitleIcon(DrawableResources.icon_dialog_logo);
        dialog.setContentView(dialogViewHolder.switcher);
        dialog.setDenyButton(StringResources.global_cancel, new CancelDialogListener(this));
        dialog.setAllowButton(StringResources.clear, new AllowDialogListener(this));
        // With auto-dismiss on, the dialog closes after a button is pressed.
        dialog.setAutoDismiss(true);
    }

    final void startClearTask() {
        // A task that is still running is kept, so repeated presses never start a second deletion.
        if (!AsyncTaskUtils.isTaskActive(deleteTask)) {
            deleteTask = new ClearFilesTask(this);
            AsyncTaskUtils.executeTask(deleteTask);
        }
    }

}
