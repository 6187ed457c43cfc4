/*
 * Screen that shows the apps on the process white list, lets the user remove them and opens
 * ProcessWhiteListAddFragment to add more. It registers a DatabaseChangeReceiver in
 * onActivityCreated, reloads through startLoading whenever onChanged fires, and unregisters the
 * receiver in onDestroyView. Data arrives from LoadWhiteListTask through updateList, and the
 * fragment renders each row itself as a CellRenderer. Removing an entry deletes it from
 * CleanDatabase, drops the row, updates the tip and broadcasts a database-changed intent.
 */
package com.lansavik.speedup.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageLoader;
import com.image.loader.PackageIconUri;
import com.squareup.picasso.Picasso;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.adapter.CellRenderer;
import com.lansavik.clean.adapter.WhiteListAdapter;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.helper.ChangeListener;
import com.lansavik.clean.helper.DatabaseChangeReceiver;
import com.lansavik.clean.c.model.AppItem;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.speedup.LayoutIds;
import com.lansavik.speedup.StringIds;
import com.lansavik.speedup.ViewIds;

import java.util.List;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

public class ProcessWhiteListFragment extends MajorFragment implements
        View.OnClickListener, CellRenderer<AppItem>, ChangeListener {

    SimpleAdapterViewWithLoadingState listView;
    private TextView tipView;
    private Button addButton;
    private WhiteListAdapter<AppItem> adapter;
    private LoadWhiteListTask loadTask;
    private DatabaseChangeReceiver changeReceiver;
    private boolean changed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment takes part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.layout_startup_white_list;
    }

    @Override
    protected void initViews() {
        View v = getContentView();
        listView = ViewFinder.findView(v, ViewIds.list);
        tipView = ViewFinder.findView(v, ViewIds.tip);
        addButton = ViewFinder.findView(v, ViewIds.add);
        // The fragment handles the button itself; onClick compares the clicked view against
        // addButton.
        addButton.setOnClickListener(this);
        tipView.setText(StringIds.process_white_list_tip);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleRes(StringIds.sysclear_title_process);
        // 注册监听数据库修改事件
        changeReceiver = new DatabaseChangeReceiver(getActivity());
        changeReceiver.setListener(this);
        changeReceiver.register();
        startLoading();
    }

    @Override
    public void onChanged() {
        // Goes through startLoading, which skips the reload while a load is still running.
        startLoading();
    }

    @Override
    public void onClick(View v) {
        if (v == addButton) {
            StatsReporter.getInstance().reportSetProcClick();
            // Opens the add screen inside a MajorCommonActivity with no arguments.
            MajorCommonActivity.startWithArgs(getActivity(),
                    ProcessWhiteListAddFragment.class.getName(), null);
        }
    }

    @Override
    public void loadImage(AppItem o, ImageView imageView, int position,
                          Picasso iconLoader) {
        // Icons here are resized to 48 by 48, larger than the 32 by 32 used by AppListAdapter.
        ImageLoader.resize(iconLoader.load(PackageIconUri.forPackage(o.packageInfo.packageName)), 48, 48).into(imageView);
    }

    @Override
    public CharSequence titleText(AppItem o, TextView textView, int position) {
        return o.label;
    }

    @Override
    public CharSequence descriptionText(AppItem o, TextView textView,
                                        int position) {
        return null;
    }

    @Override
    public CharSequence buttonText(AppItem o, Button button, int position) {
        return getString(StringIds.remove);
    }

    @Override
    public void onItemClick(AppItem o, View v, int position) {
        // Removal uses o.info.name as the database key, the same field the stats report receives.
        StatsReporter.getInstance().reportSetProcRemove(o.info.name);
        changed = true;
        CleanDatabase.getInstance(getActivity()).removeProcessClean(o.info.name);
        adapter.removeItemAt(position);
        // Rechecked after each removal so the tip disappears once the last entry is gone.
        updateTipVisibility();
        Intent reIntent = new Intent();
        reIntent.setAction("com.mirilio.database.changed");
        getActivity().sendBroadcast(reIntent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register call in onActivityCreated; a load still running is then cancelled.
        changeReceiver.unregister();
        TaskUtils.cancelIfActive(loadTask);
        if (changed) {
            sendDatabaseChanged();
        }
    }

    //白名单有修改，发送数据库变更广播
    private void sendDatabaseChanged() {
        getActivity().sendBroadcast(new Intent("com.mirilio.database.changed"));
    }

    /**
     * The tip shows only while at least one entry is listed; with no adapter yet it stays hidden.
     */
    private void updateTipVisibility() {
        if (adapter == null || adapter.isEmpty()) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
        }
    }

    private void startLoading() {
        if (!TaskUtils.isActive(loadTask)) {
            loadTask = new LoadWhiteListTask(this);
            loadTask.execute();
        }
    }

    void updateList(List<AppItem> list) {
        // A null result clears any previous entries and shows the empty view, not an error view as
        // the add screen does.
        if (list != null) {
            if (adapter == null) {
                adapter = new WhiteListAdapter<>(getActivity(), list);
                adapter.setItemBinder(this);
                listView.setAdapter(adapter);
            } else {
                adapter.setItems(list);
            }
        } else {
            if (adapter != null) {
                adapter.clear();
            }
            listView.showEmpty();
        }
        // Runs for every result, including null, so the tip always follows the current list.
        updateTipVisibility();
    }

}
