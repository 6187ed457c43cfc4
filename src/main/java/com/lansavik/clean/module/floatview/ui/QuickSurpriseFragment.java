/*
 * The recommendation tab. It requests a page of recommended apps and, on a matching successful
 * response, hands the data set to a load task that receives this fragment. Both reload callbacks
 * repeat the same request, and the network callbacks move the loading view between its states.
 * release cancels the load task, detaches the adapter's download listener and cancels the pending
 * request.
 */
package com.lansavik.clean.module.floatview.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.module.floatview.FloatStrings;
import com.lansavik.clean.module.floatview.LayoutIds;
import com.lansavik.clean.module.floatview.ViewIds;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.http.line.LineResultHandler;
import com.lansavik.general.http.line.ResponseResult;
import com.lansavik.majorui.MajorFragment;
import com.velbenix.recommend.data.AppRepository;

import java.util.ArrayList;

import org.apache.http.Header;
import com.market.api.model.AppInfo;
import com.market.api.model.PagedResult;

import z.hol.loadingstate.e;
import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public class QuickSurpriseFragment extends MajorFragment
		implements Releasable, e
{
	SimpleViewWithLoadingState loadingView;
	private RecyclerView recyclerView;
	SurpriseToolsAdapter adapter;

	private SurpriseLoadTask loadTask;

	/**
	 * Set in onCreate. release uses it so that getLineResult is called only after creation.
	 */
	private boolean created = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.created = true;
		setFinishOnDestroy(false);
	}

	@Override
	protected int getLayoutResId()
	{
		return LayoutIds.layout_quick_surprise;
	}

	@Override
	protected void initViews()
	{
		View root = getContentView();
		this.loadingView = (SimpleViewWithLoadingState) ViewFinder.findView(root, ViewIds.list);
		this.recyclerView = (RecyclerView) this.loadingView.getDataView();

		FragmentActivity activity = getActivity();
		// The adapter starts with an empty list.
		this.adapter = new SurpriseToolsAdapter(activity, new ArrayList<>(0));
		LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

		this.recyclerView.setLayoutManager(manager);
		this.recyclerView.setAdapter(adapter);
		// Paired with unregisterDownloadListener in release.
		adapter.registerDownloadListener();

		// Two separate inflations of the same layout are needed because one view instance can have
		// only one parent.
		View errorView = LayoutInflater.from(activity).inflate(LayoutIds.inc_surprise_net_error, this.loadingView, false);
		View emptyView = LayoutInflater.from(activity).inflate(LayoutIds.inc_surprise_net_error, this.loadingView, false);
		this.loadingView.setErrorView(errorView);
		this.loadingView.setEmptyView(emptyView);
		this.loadingView.setEmptyText(activity.getString(FloatStrings.quick_empty_text));
		this.loadingView.setReloadingListener(this);
		this.loadingView.b();
	}

	@Override
	protected void onLazyLoad()
	{
		StatsReporter.getInstance().reportFloatApp();
		requestRecommend();
	}

	/**
	 * Both callbacks of e repeat the recommend request.
	 */
	@Override
	public void h_()
	{
		requestRecommend();
	}

	@Override
	public void g_()
	{
		requestRecommend();
	}

	private void requestRecommend()
	{
		// Results arrive through the handler from getLineResult, which is the handler release
		// cancels.
		AppRepository.getInstance(getActivity()).loadRecommend(
				"cleaner_launcher", 0L, -1, 1,
				16, "appcool", getLineResult());
	}

	@Override
	public void onSuccess(int id, int status, Header[] headers, ResponseResult response)
	{
		// Responses with any other id are ignored.
		if (id == 100100)
		{
			PagedResult<AppInfo> dataSet = (PagedResult<AppInfo>) response.getData();
			// A load task that is still running is cancelled first, so at most the newest one
			// remains.
			TaskUtils.cancelIfActive(loadTask);
			loadTask = new SurpriseLoadTask(this, dataSet);
			loadTask.execute();
		}
	}

	@Override
	public void onFailure(int id, int status, Header[] headers, ResponseResult response, Throwable throwable)
	{
		loadingView.d();
	}

	@Override
	public void onCancel(int id)
	{
		loadingView.b();
	}

	@Override
	public void onRequestStart(int id)
	{
		loadingView.c();
	}

	@Override
	public void release()
	{
		TaskUtils.cancelIfActive(loadTask);
		if (adapter != null)
		{
			adapter.unregisterDownloadListener();
		}
		// The handler is fetched only if onCreate ran; a null handler skips the cancel.
		LineResultHandler handler = null;
		if (this.created)
		{
			handler = getLineResult();
		}
		if (handler != null)
		{
			handler.cancel();
		}
	}
}
