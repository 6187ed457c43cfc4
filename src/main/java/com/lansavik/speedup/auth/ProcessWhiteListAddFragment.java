/*
 * Screen that lists installed apps not yet on the process white list and lets the user add one per
 * tap. onActivityCreated sets the error and empty texts and starts a LoadInstalledAppsTask, whose
 * result comes back through updateList; the fragment is also the CellRenderer that supplies each
 * row's label, icon and button text. Adding writes the package to CleanDatabase, removes the row
 * and broadcasts a database-changed intent, and onDestroyView sends one more broadcast if anything
 * was added.
 */
package com.lansavik.speedup.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.PackageIconUri;
import com.squareup.picasso.Picasso;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.adapter.CellRenderer;
import com.lansavik.clean.adapter.WhiteListAdapter;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.speedup.LayoutIds;
import com.lansavik.speedup.StringIds;
import com.lansavik.speedup.ViewIds;

import java.util.List;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

public class ProcessWhiteListAddFragment extends MajorFragment implements CellRenderer<WhiteListItem> {

    private TextView tipView;
    SimpleAdapterViewWithLoadingState listView;
    private WhiteListAdapter<WhiteListItem> adapter;
    private LoadInstalledAppsTask loadTask;
    private CleanDatabase cleanDb;
    /**
     * Set once any app is added; onDestroyView reads it to decide whether to broadcast again.
     */
    private boolean changed = false;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.layout_startup_white_list_add;
    }

    @Override
    protected void initViews() {
        View v = getContentView();
        tipView = ViewFinder.findView(v, ViewIds.tip);
        listView = ViewFinder.findView(v, ViewIds.list);
        tipView.setText(StringIds.process_white_list_add_tip);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleRes(StringIds.title_white_list_add);
        cleanDb = CleanDatabase.getInstance(getActivity());
        listView.setErrorText(getActivity().getString(StringIds.loading_error_text));
        listView.setEmptyText(getString(StringIds.empty_white_list_add));
        // Reload requests from the list view call startLoading again, so a failed load can be
        // retried.
        listView.setReloadingListener(new ReloadListener(this));
        startLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load still running is cancelled here; its loop checks isCancelled and then returns
        // null.
        TaskUtils.cancelIfActive(loadTask);
        if(changed) {
            sendDatabaseChanged();
        }
    }

    //白名单有修改，发送数据库变更广播
    private void sendDatabaseChanged() {
        getActivity().sendBroadcast(new Intent("com.mirilio.database.changed"));
    }

    @Override
    public CharSequence titleText(WhiteListItem o, TextView textView, int position) {
        return o.label;
    }

    @Override
    public CharSequence descriptionText(WhiteListItem o, TextView textView, int position) {
        return null;
    }

    @Override
    public void loadImage(WhiteListItem o, ImageView imageView, int position, Picasso iconLoader) {
        iconLoader.load(PackageIconUri.forPackage(o.packageInfo.packageName)).into(imageView);
    }

    @Override
    public CharSequence buttonText(WhiteListItem o, Button button, int position) {
        return getString(StringIds.add);
    }

    @Override
    public void onItemClick(WhiteListItem o, View v, int position) {
        StatsReporter.getInstance().reportSetProcAdd(o.getPackageName());
        changed = true;
        // Type 0 is the value isWhiteListed tests for, so this package is filtered out of any
        // later load of this screen.
        cleanDb.setProcessClean(o.getPackageName(), 0);
        adapter.removeItemAt(position);
        showToast(getString(StringIds.tip_white_list_added, o.label));
        Intent reIntent = new Intent();
        reIntent.setAction("com.mirilio.database.changed");
        getActivity().sendBroadcast(reIntent);
    }

    final void startLoading() {
        // Starts a new task only when none is active, so repeated reload requests never run two
        // loads at once.
        if (!TaskUtils.isActive(loadTask)) {
            loadTask = new LoadInstalledAppsTask(this);
            loadTask.execute();
        }
    }

    public boolean isWhiteListed(String p) {
        // Uses the database's cached lookup; only the type value 0 counts as white-listed.
        return cleanDb.getProcessCleanTypeCached(p) == 0;
    }

    void updateList(List<WhiteListItem> list) {
        // A null list, from failure or cancellation, shows the error view only when nothing is
        // listed yet; rows already shown are left as they are.
        if (list == null) {
            if (adapter == null || adapter.isEmpty()) {
                listView.showError();
            }
        } else {
            // The adapter is created on the first successful load, with this fragment as its row
            // binder, and afterwards reused by replacing its items.
            if (adapter == null) {
                adapter = new WhiteListAdapter<>(getActivity(), list);
                adapter.setItemBinder(this);
                listView.setAdapter(adapter);
            } else {
                adapter.setItems(list);
            }
        }
    }

}
