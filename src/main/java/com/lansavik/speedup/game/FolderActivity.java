/*
 * Shows the saved speed-up games as a grid inside a dialog-styled window that closes on a touch
 * outside it. onCreate builds the grid view, wraps it in a FolderRefreshDialogFragment and puts
 * that fragment in the container. loadFolderApps reads the speed-up records from CleanDatabase and
 * resolves each one to its package info and label. It then appends a final "add" entry and sets a
 * FolderAppAdapter. A grid tap either launches the chosen game and closes the window, or, for the
 * "add" entry, opens the app picker in game mode.
 */
package com.lansavik.speedup.game;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.helper.BasePureDialogFragment;
import com.lansavik.clean.model.UpspeedRecord;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.majorui.MajorActivity;
import com.lansavik.majorui.MajorCommonActivity;

import java.util.ArrayList;
import java.util.List;

public class FolderActivity extends MajorActivity implements View.OnTouchListener, AdapterView.OnItemClickListener {

    public static final int RESULT_CLOSE = 0x001;
    public static final int REQUEST_OPEN_PICKER = 0x400;

    private FolderAppAdapter adapter;
    private CleanDatabase cleanDb;

    private GridView folderGrid;
    private BasePureDialogFragment dialog;

    @Override
    protected void initContent() {
        try {
            // The broadcast is sent before the layout is set; a failure in either step is only
            // logged, and the activity carries on.
            broadcastCloseAll(255, 1);
            setContentView(LayoutIds.layout_frame);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        // The saved state is not passed on, so the dialog fragment is created anew each time and
        // swapped in by the replace below rather than restored.
        super.onCreate(null);
        cleanDb = CleanDatabase.getInstance(this);
        // Before Honeycomb there is no setFinishOnTouchOutside, so outside touches are caught on
        // the decor view and checked in onTouch instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setFinishOnTouchOutside(true);
        } else {
            getWindow().getDecorView().setOnTouchListener(this);
        }

        View content = LayoutInflater.from(activity).inflate(LayoutIds.layout_folder_windows, null);
        folderGrid = (GridView) content.findViewById(android.R.id.list);
        dialog = new FolderRefreshDialogFragment(this);
        dialog.setTitleVisible(false);
        dialog.setBodyColorEnabled(true);
        dialog.setTitleIcon(DrawableIds.ic_game_folder_widget);
        dialog.setBodyColor(getResources().getColor(ColorRes.game_folder_back));
        dialog.setContentView(content);
        dialog.setActionPanelVisible(false);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(IdRes2.container, dialog, "dialog");
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved, at the cost of the transaction not being kept in that saved state.
        ft.commitAllowingStateLoss();

        StatsReporter.getInstance().reportGameFileClick();
    }

    @Override
    protected void finishIfLevelReached(int levelId, int desc) {
        // Only a desc of 3 or more closes the window; lower values are ignored.
        if (desc >= 3) {
            finish();
        }
    }

    final void loadFolderApps() {
        try {
            PackageManager pm = getPackageManager();
            List<FolderAppInfo> list = new ArrayList<FolderAppInfo>();

            for (UpspeedRecord record : cleanDb.listUpspeedPackages()) {
                PackageInfo packageInfo;
                String label;
                try {
                    packageInfo =
                            pm.getPackageInfo(record.getPackageName(), PackageManager.GET_GIDS);
                    CharSequence sequence = packageInfo.applicationInfo.loadLabel(pm);
                    label = sequence != null ? sequence.toString() : record.getPackageName();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    continue;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any other failure also skips the record and switches to the application
                    // context's package manager for the records that follow.
                    pm = getApplicationContext().getPackageManager();
                    continue;
                }
                if (packageInfo != null) {
                    FolderAppInfo info = new FolderAppInfo(this);
                    info.model = record;
                    info.packageInfo = packageInfo;
                    info.label = label;
                    list.add(info);
                }
            }

            // 最后一项为"添加"入口
            FolderAppInfo addInfo = new FolderAppInfo(this);
            // This entry has no packageInfo and no model; onItemClick relies on the null
            // packageInfo to tell it apart from a game.
            addInfo.label = getString(StringResourceIds.item_add);
            list.add(addInfo);

            // Example: two resolvable records give a three-item grid, the two games followed by
            // the add entry; an exception earlier in this block leaves the grid's adapter
            // unchanged.
            adapter = new FolderAppAdapter(this, activity, list);
            folderGrid.setOnItemClickListener(this);
            folderGrid.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (isOutsideTouch(event)) {
            finish();
            return true;
        }
        return false;
    }

    private boolean isOutsideTouch(MotionEvent event) {
        boolean outside = false;

        int x = (int) event.getX();
        int y = (int) event.getY();
        final int slop = ViewConfiguration.get(this).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        // The view's bounds are widened by the window touch slop. Example: with a slop of 10 and a
        // decor view 400 wide, x = -11 or x = 411 counts as outside, but x = -10 or x = 410 does
        // not.
        if (x < -slop || y < -slop || x > decorView.getWidth() + slop || y > decorView.getHeight() + slop) {
            outside = true;
        }

        return outside;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FolderAppInfo item = adapter.getItem(position);
        // A game is launched by package name and the window closes; the add entry leaves the
        // window open while the picker starts.
        if (item.packageInfo != null) {
            PackageUtils.launchApp(item.packageInfo.packageName, this);
            StatsReporter.getInstance().reportGameBoxClick(item.packageInfo.packageName);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", ClearGameUpspeedFragment.TYPE_GAME);
            startActivity(MajorCommonActivity.createIntent(this, UpSpeedPacListFragment.class.getName(),
                    bundle));
            StatsReporter.getInstance().reportGameBoxAdd();
        }
    }
}
