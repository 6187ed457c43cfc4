/*
 * Picker screen listing installed apps that can be added to speed-up. When the activity is
 * created, the fragment reads the "type" extra to choose title and tip, gets the database and
 * starts a LoadAppsTask. That task reads this fragment's context, cleanDb and listView, and stores
 * the adapter it builds in adapter. Tearing down the view cancels a running load.
 */
package com.lansavik.speedup.game;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.majorui.MajorFragment;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

public class UpSpeedPacListFragment extends MajorFragment implements View.OnClickListener {

    private static final int REQUEST_ADD_APP = 1024;
    private static final int RESULT_ADD_APP = 1025;
    private static final int REQUEST_ADD_GAME = 2024;
    private static final int RESULT_ADD_GAME = 2025;
    private TextView tipView;

    UpSpeedPacAdapter adapter;
    CleanDatabase cleanDb;

    Context context;
    SimpleAdapterViewWithLoadingState listView;

    private LoadAppsTask loadTask;
    private int listType;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.layout_upspeed_pac;
    }

    @Override
    protected void initViews() {
        View contentView = getContentView();
        tipView = (TextView) ViewFinder.findView(contentView, IdRes2.tip);
        listView = (SimpleAdapterViewWithLoadingState) ViewFinder.findView(contentView, android.R.id.list);
        listView.setErrorText(getActivity().getString(StringResourceIds.loading_error_text));
        listView.setReloadingListener(new FragmentLoadingListener(this));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // context must be set here, before startLoading, because LoadAppsTask reads it.
        context = getActivity();
        setTitleRes(StringResourceIds.upspeed_title_game);

        Bundle bundle = getActivity().getIntent().getExtras();
        // The extras bundle must be present; a missing "type" key reads as 0, which matches no
        // case below, so the title set above stays and the tip is left unchanged.
        listType = bundle.getInt("type");

        applyListType();

        // Must be set before startLoading, since LoadAppsTask reads fragment.cleanDb.
        cleanDb = CleanDatabase.getInstance(getActivity());

        startLoading();
    }

    private void applyListType() {
        int title = 0;
        int tip = 0;
        switch (listType) {
            case ClearGameUpspeedFragment.TYPE_GAME:
                title = StringResourceIds.upspeed_title_game;
                tip = StringResourceIds.upspeed_add_game_tip;
                break;
        }

        if (title != 0) {
            setTitleRes(title);
        }
        if (tip != 0) {
            tipView.setText(tip);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TaskUtils.cancelIfActive(loadTask);
    }

    /**
     * Each call starts a fresh task and keeps it in loadTask so that onDestroyView can cancel it.
     */
    final void startLoading() {
        listView.b();
        loadTask = new LoadAppsTask(this);
        loadTask.execute();
    }
}
