/*
 * Asks whether a newly installed app may start at boot, showing its label and icon in a dialog
 * fragment placed in the frame container. onCreate validates the "package" extra and loads its
 * PackageInfo, bindDialog fills the dialog, and applyChoice acts on the answer. A non-allow
 * answer, while wasAllowed is false, starts WorkService with a disable intent for the package. The
 * first answer is reported and the activity finishes. The finishing flag makes that work happen
 * once.
 */
package com.lansavik.clean.setting.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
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
import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.clean.helper.BasePureDialogFragment;
import com.lansavik.clean.module.ids.DrawableResources;
import com.lansavik.clean.module.ids.LayoutResources;
import com.lansavik.clean.module.ids.StringResources;
import com.lansavik.clean.module.ids.ViewIds;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.setting.service.WorkService;
import com.lansavik.majorui.MajorActivity;
import com.umeng.analytics.MobclickAgent;

public class BootInstalledAppActivity extends MajorActivity {

    private final String TAG = "BootInstalledAppActivity";

    private PackageManager packageManager;
    private PackageInfo packageInfo;
    private String targetPackage;
    private ViewHolder dialogHolder;
    private BasePureDialogFragment dialogFragment;

    /**
     * Back is consumed, so the user has to answer the dialog instead of leaving it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initContent() {
        setContentView(LayoutResources.layout_frame);
    }

    /**
     * Set by the first applyChoice call. Any later call only finishes again, so the service
     * request and the report are not repeated.
     */
    boolean finishing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras, an empty "package" value or a package that is not installed each end the
        // activity before any dialog is built.
        Bundle data = getIntent().getExtras();
        if (data == null) {
            finish();
            return;
        }

        targetPackage = data.getString("package");
        if (TextUtils.isEmpty(targetPackage)) {
            finish();
            return;
        }

        try {
            packageManager = getPackageManager();
            if (packageManager == null) {
                finish();
                return;
            }
            // getPackageInfo throws NameNotFoundException for an unknown package, and the catch
            // below turns that into finish.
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
        dialogHolder = new ViewHolder(this);
        dialogHolder.bind(dialogView);

        BasePureDialogFragment fragment = new BasePureDialogFragment();
        dialogFragment = fragment;
        bindDialog(fragment);

        // commitAllowingStateLoss avoids the exception a plain commit throws after state has been
        // saved, accepting that the dialog may be lost if the activity is recreated.
        FragmentTransaction transcation = getSupportFragmentManager().beginTransaction();
        transcation.replace(ViewIds.container, fragment, "dialog");
        transcation.commitAllowingStateLoss();
    }

    private boolean wasAllowed = false;

    protected void bindDialog(BasePureDialogFragment fragment) {

        // Each early return leaves the fragment without a title, content or buttons, yet onCreate
        // still commits it.
        if (packageManager == null)
            return;

        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        if (applicationInfo == null)
            return;
        CharSequence appLabel = applicationInfo.loadLabel(packageManager);
        if (appLabel == null)
            return;

        String label = appLabel.toString();

        // The label is the format argument of the resource string, and the result is parsed as
        // HTML, so the resource may carry markup.
        String message = getString(StringResources.boot_installed_app, label);

        dialogHolder.messageView.setText(Html.fromHtml(message));
        ImageLoader.with(this).load(PackageIconUri.forPackage(applicationInfo.packageName)).into(dialogHolder.iconView);

        fragment.setTitleRes(StringResources.app_name);
        fragment.setTitleIcon(DrawableResources.icon_dialog_logo);
        fragment.setContentView(dialogHolder.switcher);
        // The first button forbids (the "no" choice) and the second allows, the reverse of the usual order.
        fragment.setAllowButton(StringResources.forbid, new NegativeClickListener(this));
        fragment.setDenyButton(StringResources.allow, new PositiveClickListener(this));

        // With auto-dismiss off, a button press does not close the dialog by itself; the dialog
        // goes away when the activity finishes.
        fragment.setAutoDismiss(false);
    }

    void applyChoice(boolean mWasAllowed, Integer isChecked) {
        if (finishing) {
            finish();
            return;
        }
        finishing = true;

        // The disable request is sent only for a non-allow answer while wasAllowed is false. It
        // addresses WorkService by explicit component and carries the package name.
        if (!mWasAllowed && !wasAllowed) {
            Intent intent = new Intent("com.mirilio.startup.disable");
            intent.setComponent(new ComponentName(this, WorkService.class));
            intent.putExtra("package", targetPackage);
            MockServiceManager.startService(this, intent);
        }
        StatsReporter.getInstance().reportStartupNotify(targetPackage, mWasAllowed ? "allow" : "deny");

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking uses the same name as onPageEnd in onPause, so the two must stay in step.
        MobclickAgent.onPageStart("BootInstalledAppActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BootInstalledAppActivity");
        MobclickAgent.onPause(this);
    }
}
