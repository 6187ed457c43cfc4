/*
 * Shows the games chosen for speed-up and lets the user add apps or open the game-folder screen.
 * Each resume starts a GameAppLoadTask unless one is still running. On activity creation the
 * fragment binds GameSpeedupService; GameServiceConnection then stores the service in
 * speedupService. The same step places a custom action-bar view and an optional ad. Adding an app
 * starts UpSpeedPacListFragment for a result, and a returned package leads to a database change
 * followed by a reload. View teardown cancels the load, unbinds the service and hides the ad, and
 * fragment teardown cancels the load again.
 */
package com.lansavik.speedup.game;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.util2.CleanerSettings;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.modules.entry.EntryProvider;
import com.lansavik.modules.entry.EntryView;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

public class ClearGameUpspeedFragment extends MajorFragment implements View.OnClickListener, AdapterView
        .OnItemClickListener {

    /**
     * Sent as the "type" extra, by FolderActivity, so that UpSpeedPacListFragment shows its game
     * title and tip.
     */
    public static final int TYPE_GAME = 1;

    /**
     * Request code for the picker started in openAddAppPicker; RESULT_PICK_APP is the only result
     * code onActivityResult acts on.
     */
    public static final int REQUEST_PICK_APP = 1024;
    public static final int RESULT_PICK_APP = 1025;

    private static final int MAX_ITEMS = 50;

    private CleanerSettings cleanerSettings;
    CleanDatabase cleanDb;

    SimpleAdapterViewWithLoadingState listView;
    TextView tipView;

    private Button addButton;

    GameAppAdapter gameAdapter;

    private Context context;
    private View menuView;

    private GameAppLoadTask loadTask;
    private ServiceConnection serviceConnection;
    /**
     * Written only by GameServiceConnection; it is null until the bind callback arrives and again
     * after a disconnect, so callers must check it as setSpeedupEnabled does.
     */
    GameSpeedupService speedupService;

    private View adContainer;
    private EntryView adView;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.layout_game_upspeed_list;
    }

    @Override
    protected void initViews() {
        View contentView = getContentView();
        listView = (SimpleAdapterViewWithLoadingState) ViewFinder.findView(contentView, IdRes2.list);
        tipView = (TextView) ViewFinder.findView(contentView, IdRes2.tip);
        addButton = (Button) ViewFinder.findView(contentView, IdRes2.add);
        adContainer = ViewFinder.findView(contentView, IdRes2.ad_container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        StatsReporter.getInstance().reportGameBoost();

        // Must run before menuView gets its click listener below, because menuView is only
        // inflated inside setupActionBar.
        setupActionBar();
        context = getActivity();
        setTitleRes(StringResourceIds.bar_upspeed_game);

        // 绑定加速服务
        Intent intent = new Intent(getActivity(), GameSpeedupService.class);
        serviceConnection = new GameServiceConnection(this);
        if (!MockServiceManager.bindService(getActivity(), intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            // Nothing was bound, so there is nothing to unbind.
            serviceConnection = null;
        }

        cleanerSettings = CleanerSettings.getInstance(context);
        cleanDb = CleanDatabase.getInstance(context);
        addButton.setOnClickListener(this);
        menuView.setOnClickListener(this);

        // The ad module is looked up by name; when it is absent or returns no view, the fragment
        // shows no ad and onDestroyView skips hiding it.
        EntryProvider entryProvider = ModuleOperator.getModule("cads", EntryProvider.class);
        if (entryProvider != null) {
            adView = entryProvider.createPasterAd(getActivity(), "YOUR_AD_PLACEMENT_ID", -1, 1);
            if (adView != null) {
                adView.bind(adContainer);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load still running when the views go away is cancelled here; onDestroy makes the same
        // call.
        TaskUtils.cancelIfActive(loadTask);

        // Unbinding also happens while speedupService is still null, that is, before the connection
        // callback has arrived.
        if (serviceConnection != null) {
            MockServiceManager.unbindService(getActivity(), serviceConnection);
        }

        if (adView != null) {
            adView.hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets changes made in the picker show up when the user comes
        // back.
        loadGameApps();
    }

    private void loadGameApps() {
        // A load already in flight is left to finish instead of starting a second one, so repeated
        // resumes or results start no duplicate task.
        if (!TaskUtils.isActive(loadTask)) {
            loadTask = new GameAppLoadTask(this);
            loadTask.execute();
        }
    }

    private void setupActionBar() {
        // The custom view is right-aligned and vertically centred; with no action bar, menuView is
        // still inflated and gets its listener but is never shown.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar
                .LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        menuView = LayoutInflater.from(getActivity()).inflate(LayoutIds.layout_game_file_menu, null);
        ActionBar actionBar = getActionBarCompat();
        if (actionBar != null) {
            actionBar.setCustomView(menuView, params);
            actionBar.setDisplayShowCustomEnabled(true);
        }
    }

    /**
     * Does nothing until the connection has delivered the service, and again after a disconnect.
     */
    void setSpeedupEnabled(boolean enabled) {
        if (speedupService != null) {
            speedupService.setSpeedupEnabled(enabled);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TaskUtils.cancelIfActive(loadTask);
    }

    @Override
    public void onClick(View v) {
        if (v == addButton) {
            openAddAppPicker();
        } else if (v == menuView) {
            StatsReporter.getInstance().reportGameFile();
            MajorCommonActivity.start(getActivity(), GameFolederFragment.class.getName());
        }
    }

    /**
     * Unlike FolderActivity's launch of the same picker, no "type" value is put in this bundle.
     */
    private void openAddAppPicker() {
        Bundle bundle = new Bundle();
        Intent intent = MajorCommonActivity.createIntent(context, UpSpeedPacListFragment.class.getName(),
                bundle);
        startActivityForResult(intent, REQUEST_PICK_APP);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result carrying data is handled: with RESULT_PICK_APP the returned "pkg" is
        // removed from the speed-up table, and with any other result code the list is still
        // reloaded.
        if (data != null) {
            Bundle extras = data.getExtras();
            String pkgName = extras.getString("pkg");
            switch (resultCode) {
                case RESULT_PICK_APP:
                    removePackage(pkgName);
                    break;
            }
            loadGameApps();
        }
    }

    public void removePackage(String pkgName) {
        cleanDb.removeUpspeedPackage(pkgName);
    }
}
