/*
 * Lists per-app traffic records for the day in a SimpleAdapterViewWithLoadingState. initViews
 * binds the list view; onActivityCreated then sets its empty text, gets the DAO and package
 * manager, and starts a DailyTrafficLoader that is handed this fragment. showList puts a list of
 * AppTrafficInfo items on screen, and onDestroyView cancels the load.
 */
package com.lansavik.clean.traffic.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lansavik.clean.traffic.LayoutIds;
import com.lansavik.clean.traffic.TrafficResources;
import com.lansavik.clean.traffic.ViewIds;
import com.lansavik.clean.traffic.adapter.AppTrafficAdapter;
import com.lansavik.clean.traffic.database.TrafficDao;
import com.lansavik.clean.traffic.model.AppTrafficInfo;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.majorui.MajorFragment;

import java.util.List;

import z.hol.inject.ViewInjector;
import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

public class DailyTrafficFragment extends MajorFragment {

    private AppTrafficAdapter adapter;
    TrafficDao trafficDataHelper;
    SimpleAdapterViewWithLoadingState listView;
    PackageManager packageManager;
    private DailyTrafficLoader loadTask;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.layout_traffic_satistics;

    }

    @Override
    protected void initViews() {

        ViewInjector.inject(getContentView(), this);
        listView = (SimpleAdapterViewWithLoadingState) findView(ViewIds.list);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        listView.setEmptyText(getString(TrafficResources.no_data_recordes));
        trafficDataHelper = TrafficDao.getInstance(getActivity());
        packageManager = getActivity().getPackageManager();
        loadTraffic();
    }

    public void loadTraffic() {
        // A new loader starts only when TaskUtils reports the previous one inactive, so calls made
        // while a load runs do nothing.
        if (!TaskUtils.isActive(loadTask)) {
            loadTask = new DailyTrafficLoader(this);
            loadTask.execute();
        }
    }

    void showList(List<AppTrafficInfo> items) {
        // The first call creates the adapter and attaches it; later calls pass the new items to
        // the same adapter instead of replacing it.
        if (adapter == null) {
            adapter = new AppTrafficAdapter(getActivity(), items);
            listView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
        }
    }

    @Override
    public void onDestroyView() {
        // loadTask is set by this point because onActivityCreated always calls loadTraffic;
        // cancelling stops the load from outliving the view.
        loadTask.cancel(true);
        super.onDestroyView();
    }
}
