/*
 * Offers to delete APK files left behind for an installed package. onCreate reads the package name
 * from "extra_pkg" and the file paths from "extra_patharray", then checks that the package is
 * installed. It commits a dialog fragment whose message gives the app label and the combined size
 * of the files that still exist. startDeleteTask runs a DeleteFilesTask through TaskUtils, never
 * two active at once.
 */
package com.lansavik.clean.setting.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.image.loader.ImageLoader;
import com.image.loader.PackageIconUri;
import com.lansavik.clean.helper.BasePureDialogFragment;
import com.lansavik.clean.module.ids.DrawableResources;
import com.lansavik.clean.module.ids.LayoutResources;
import com.lansavik.clean.module.ids.StringResources;
import com.lansavik.clean.module.ids.ViewIds;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.majorui.MajorActivity;

import app.async.TaskUtils;

import java.io.File;

public class InstalledApkCleanActivity extends MajorActivity {

    private PackageManager packageManager;
    private PackageInfo packageInfo;
    private InstalledApkCleanHolder dialogHolder;
    private BasePureDialogFragment dialogFragment;
    private DeleteFilesTask scanTask;
    
    String[] apkPaths;
    String targetPackage;
    
    private boolean cleanRequested = false;
    private boolean finishing = false;
    /**
     * Back is swallowed, so the dialog has to be answered with a button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
    	// Sets the frame layout whose container the dialog fragment replaces below.
    	initContent();
    	
    	 Bundle data = getIntent().getExtras();
         if (data == null) {
             finish();
             return;
         }
         
         // Values are fetched with get() and cast, so an extra of another type throws
         // ClassCastException. A missing path array leaves apkPaths null.
         targetPackage = (String)data.get("extra_pkg");
         if (TextUtils.isEmpty(targetPackage)) {
             finish();
             return;
         }
         
         apkPaths = (String[])data.get("extra_patharray");
         
    	try {
            packageManager = getPackageManager();
            if (packageManager == null) {
                finish();
                return;
            }
            // An uninstalled package makes this throw NameNotFoundException, which the catch turns
            // into finish.
            packageInfo = packageManager.getPackageInfo(targetPackage, 0);
            if (packageInfo == null) {
                finish();
                return;
            }
        } catch (Exception ex) {
            finish();
            return;
        }
    	
    	View dialogView = LayoutInflater.from(this).inflate(LayoutResources.layout_intalled_app_boot, null);
        dialogHolder = new InstalledApkCleanHolder(this);
        dialogHolder.bindViews(dialogView);

        BasePureDialogFragment fragment = new BasePureDialogFragment();
        dialogFragment = fragment;
        bindDialog(fragment);

        FragmentTransaction transcation = getSupportFragmentManager().beginTransaction();
        transcation.replace(ViewIds.container, fragment, "dialog");
        transcation.commitAllowingStateLoss();
    }

    protected void bindDialog(BasePureDialogFragment fragment) {

    	// Only paths that exist add their length; for example, a 2 MB file plus a deleted one
    	// totals 2 MB. A null array returns before the fragment is configured, though onCreate
    	// still commits it.
    	long fileSize = 0;
        if (apkPaths == null)
            return;
        
        for (String path : apkPaths) {
            final File file = new File(path);
            if(file.exists()) {
                fileSize += file.length();
            }
        }
        String resultSize = FileSizeFormatter.formatFileSize(fileSize, true, null);

        if (packageManager == null)
            return;

        String label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
        // The label and the formatted size fill the resource string, which is then parsed as HTML.
        String message = getString(StringResources.installed_app_clean, label, resultSize);
        dialogHolder.message.setText(Html.fromHtml(message));
        ImageLoader.with(this).load(PackageIconUri.forPackage(packageInfo.packageName)).into(dialogHolder.icon);

        fragment.setTitleRes(StringResources.app_name);
        fragment.setTitleIcon(DrawableResources.icon_dialog_logo);
        fragment.setContentView(dialogHolder.switcher);
        // Cancel sits on the deny slot and delete on the allow slot.
        fragment.setDenyButton(StringResources.global_cancel,new CancelClickListener(this));
        fragment.setAllowButton(StringResources.global_delete,new ConfirmClickListener(this));

        // The buttons do not close the dialog by themselves.
        fragment.setAutoDismiss(false);
    }
    
    final void startDeleteTask() {
        // A new task is created only when the previous one is no longer active, so repeated calls
        // never run two deletions together.
        if (!TaskUtils.isTaskActive(scanTask)) {
        	 scanTask = new DeleteFilesTask(this);
             TaskUtils.executeTask(scanTask);        
        }
    }
    
}
