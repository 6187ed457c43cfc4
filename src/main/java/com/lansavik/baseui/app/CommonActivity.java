/*
 * Generic host activity that shows one fragment chosen by intent extras. checkLaunchable, which
 * BaseActivity.onCreate calls before initContent, reads the fragment class name, category and
 * arguments from the intent and aborts the launch when the name is empty. initContent then sets up
 * the toolbar, titles the screen with the category, instantiates the named fragment and places it
 * in the container under the tag "main". onDestroy removes that tagged fragment.
 */
package com.lansavik.baseui.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import com.lansavik.baseui.app.async.http.BaseLineResultActivity;
import com.lansavik.general.http.line.ResponseResult;
import com.lansavik.module.base.R;

import org.apache.http.Header;

public class CommonActivity extends BaseLineResultActivity implements Toolbar.OnMenuItemClickListener{
    private String fragmentName;
    private String fragmentTitle;
    private String fragmentCategory;
    private Bundle fragmentArgs;

    @Override
    public void onSuccess(int requestCode, int response, Header[] headers, ResponseResult result) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        // Reading the extras here rather than in onCreate matters, because initContent runs inside
        // super.onCreate and needs these fields already set.
        fragmentName = intent.getStringExtra("fragmentName");
        fragmentTitle = intent.getStringExtra("fragmentTitle");
        fragmentCategory = intent.getStringExtra("fragmentCategory");
        // The whole extras bundle, including the three keys above, becomes the fragment's
        // arguments.
        fragmentArgs = intent.getExtras();
        // An empty or missing fragment name makes BaseActivity abortLaunch, which finishes the
        // activity.
        return !TextUtils.isEmpty(fragmentName);
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.base_layout_common);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setOnMenuItemClickListener(this);
        setTitle(fragmentCategory);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is created by its class name, so fragmentName must name a Fragment
        // subclass.
        Fragment fragment = Fragment.instantiate(this, fragmentName, fragmentArgs);
        ft.replace(R.id.container, fragment, "main");
        // The commit is allowed after the state has been saved, so it cannot throw
        // IllegalStateException here.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is looked up by the tag used in initContent, and the empty transaction is
        // committed even when no fragment is found.
        Fragment fragment = fm.findFragmentByTag("main");
        if(fragment != null){
            ft.remove(fragment);
        }
        ft.commitAllowingStateLoss();
        super.onDestroy();
    }
}
