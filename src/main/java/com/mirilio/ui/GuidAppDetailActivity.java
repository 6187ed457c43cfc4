package com.mirilio.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.majorui.MajorActivity;
import com.lansavik.mirilio.R;

/**
 * MIUI guide to the float-window permission: continue opens the app's permission screen, the
 * other button closes the guide.
 */
public class GuidAppDetailActivity extends MajorActivity {

    @Override
    protected void initContent() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.guide_float_permission_message);
        builder.setPositiveButton(R.string.global_ok, new GuidContinueDialogListener(this));
        builder.setNegativeButton(R.string.global_cancel, new GuidFinishDialogListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Opens MIUI's permission editor for this app, or the system app details where it is absent.
     */
    void openPermissionEditor() {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", getPackageName());
        if (getPackageManager().resolveActivity(intent, 0) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null));
        }
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
