/*
 * The speedup tab. A lazy load scans running apps into items. A tap on the action button, when
 * items is not empty, starts a speedup task over them. The tasks receive this fragment and use its
 * package-level fields, and release cancels whichever task is still active.
 */
package com.lansavik.clean.module.floatview.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.AppCacheTarget;
import com.lansavik.clean.module.floatview.LayoutIds;
import com.lansavik.clean.module.floatview.ViewIds;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.SizeResult;
import com.lansavik.general.device.SizeUnit;
import com.lansavik.majorui.MajorFragment;

import java.util.Collections;
import java.util.List;

public class QuickSpeedupFragment extends MajorFragment
		implements View.OnClickListener, Releasable
{

	private TextView numberText;
	private TextView unitText;
	private View actionView;
	QuickFinishResultView panelHelper;

	ActionButtonController actionButton;

	private SpeedupScanTask scanTask;
	private QuickSpeedupTask speedupTask;
	List<AppCacheTarget> items;
	private SizeResult scanResult;

	{
		items = Collections.emptyList();
	}

	/**
	 * A static entry point that forwards to updateSize.
	 */
	static void access$3300(QuickSpeedupFragment fragment, long size)
	{
		fragment.updateSize(size);
	}

	@Override
	protected int getLayoutResId()
	{
		return LayoutIds.layout_quick_speedup;
	}

	@Override
	protected void initViews()
	{
		View root = getContentView();
		this.actionView = ViewFinder.findView(root, ViewIds.action);
		this.numberText = (TextView) ViewFinder.findView(root, ViewIds.num);
		this.unitText = (TextView) ViewFinder.findView(root, ViewIds.num_unit);

		this.scanResult = new SizeResult(0L, null, SizeUnit.B);

		this.actionView.setOnClickListener(this);

		this.actionButton = new ActionButtonController(this.actionView);

		this.panelHelper = new QuickFinishResultView(getActivity(), (ViewGroup) root);
	}

	@Override
	public void onFirstView(Bundle savedInstanceState)
	{

	}


	void updateSize(long size)
	{
		// scanResult is filled in place, and its text and unit then go to the two views.
		FileSizeFormatter.formatFileSize(size, true, scanResult);
		this.numberText.setText(this.scanResult.getText());
		this.unitText.setText(this.scanResult.getUnit().toString());
	}

	@Override
	public void onClick(View v)
	{
		// With no scanned items, a tap does nothing and nothing is reported.
		if (!this.items.isEmpty())
		{
			StatsReporter.getInstance().reportFloatRelease();
			startSpeedup();
		}
	}

	@Override
	protected void onLazyLoad()
	{
		startScan();
	}

	@Override
	public void release()
	{
		TaskUtils.cancelIfActive(scanTask);
		TaskUtils.cancelIfActive(speedupTask);
	}

	private void startScan()
	{
		// A running scan is kept, so repeated lazy loads do not start a second one.
		if (!TaskUtils.isActive(scanTask))
		{
			scanTask = new SpeedupScanTask(this);
			scanTask.execute();
		}
	}

	private void startSpeedup()
	{
		StatsReporter.getInstance().reportBoostClean();

		// Guarded by the scan task, so a speedup never starts while a scan is still running.
		if (!TaskUtils.isActive(scanTask))
		{
			speedupTask = new QuickSpeedupTask(this);
			speedupTask.execute();
		}
	}
}
