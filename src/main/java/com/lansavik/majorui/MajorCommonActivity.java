/*
 * Generic host activity that shows one fragment, named by class in the launch intent. Static
 * helpers build or start that intent with a "fragmentName" extra, optional argument extras and an
 * optional theme. checkLaunchable reads them back, and initContent instantiates the fragment into
 * a FrameLayout under the tag "main", which onDestroy removes. It always forwards lifecycle events
 * and finishes on any non-negative close level.
 */
package com.lansavik.majorui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.lansavik.general.http.line.ResponseResult;

import org.apache.http.Header;

public class MajorCommonActivity extends MajorActivity {

    public static void start(Context context, String fragmentName) {
        startWithArgs(context, fragmentName, null);
    }

    public static void startWithArgs(Context context, String fragmentName, Bundle args) {
        Intent intent = new Intent(context, MajorCommonActivity.class);

        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("fragmentName", fragmentName);
        // Args are merged after the name, so an args key named "fragmentName" would replace it.
        if (args != null) {
            intent.putExtras(args);
        }

        context.startActivity(intent);
    }

    /**
     * Builds the same intent without starting it and without NEW_TASK.
     */
    public static Intent createIntent(Context context, String fragmentName, Bundle args) {
        Intent intent = new Intent(context, MajorCommonActivity.class);
        intent.putExtra("fragmentName", fragmentName);
        if (args != null) {
            intent.putExtras(args);
        }

        return intent;
    }

    public static Intent startWithTheme(Context context, String fragmentName, int style) {
        Intent intent = new Intent(context, MajorCommonActivity.class);
        intent.putExtra("fragmentName", fragmentName);
        intent.putExtra("themeRes", style);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
		return intent;
    }

    private String fragmentPageName = null;
    private String resolvedPageName = null;
    private boolean pageNameResolved = false;
    private String fragmentName;
    private Bundle fragmentArgs;
    private int themeRes;
	
    @Override
    protected boolean isLifecycleEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate, since views inflated during creation take
        // their styling from the theme already set.
        if (getIntent().hasExtra("themeRes")) {
            themeRes = getIntent().getIntExtra("themeRes", 0);
            setTheme(themeRes);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean checkLaunchable() {
        super.checkLaunchable();

        final Intent intent = this.getIntent();

        this.fragmentName = intent.getStringExtra("fragmentName");
        // All extras, including "fragmentName" and "themeRes", become the fragment's arguments.
        fragmentArgs = intent.getExtras();

        return !TextUtils.isEmpty(fragmentName);
    }

    @Override
    protected void initContent() {

        FrameLayout container = new FrameLayout(activity);
        container.setId(ResIds.container);
        setContentView(container);

        ActionBar bar = getSupportActionBar();

        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowHomeEnabled(true);
            bar.setDisplayUseLogoEnabled(true);
        }

        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // Fragment.instantiate loads the class by name through its no-argument constructor and
        // sets the args; an unknown name throws here.
        Fragment fragment = Fragment.instantiate(this, fragmentName, fragmentArgs);

        ft.add(ResIds.container, fragment, "main");
        ft.commit();
        // The page name is read right after commit; the fragment instance exists even though the
        // transaction runs later.
        if (fragment instanceof MajorFragment) {
            fragmentPageName = ((MajorFragment) fragment).getPageName();
        }
    }

    @Override
    public String getPageName() {
        // Resolved once and cached. With an empty fragment page name the result is "", so
        // MajorActivity reports this activity's class name.
        if (!pageNameResolved) {
            pageNameResolved = true;
            if (TextUtils.isEmpty(fragmentPageName)) {
                resolvedPageName = "";
            }
        }

        return resolvedPageName;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The "main" fragment is removed before super.onDestroy. commitAllowingStateLoss is used
        // because plain commit throws once instance state has been saved, which may already have
        // happened by now.
        android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        final android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();

        android.support.v4.app.Fragment fragment = fm.findFragmentByTag("main");
        if (fragment != null) {
            ft.remove(fragment);
        }

        ft.commitAllowingStateLoss();

        super.onDestroy();
    }


    @Override
    public void onSuccess(int requestCode, int statusCode, Header[] headers, ResponseResult responseResult) {
    }

    @Override
    protected void finishIfLevelReached(int requestCode, int closeLevel) {
        // With CLOSE_LEVEL_LOWEST (0) as the threshold, every level from 0 up finishes this host;
        // only a negative level keeps it.
        if (closeLevel >= CLOSE_LEVEL_LOWEST) {
            finish();
        }
    }
}
