/*
 * The clean tab. A lazy load starts a junk scan, and a tap on the action button starts cleaning
 * once the stage is SCAN_FINISH. The button shows its progress state from the first display. The
 * detail link hands the scan result over through DelayedCache and then closes the host activity.
 * Package-visible fields such as state, totalSize, cleanResult and the panels are shared with the
 * task and listener classes that receive this fragment.
 */
package com.lansavik.clean.module.floatview.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansavik.baseui.framework.module.Inject;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.AsyncEventDispatcher;
import com.lansavik.clean.garbage.handler.ProgressDispatcher;
import com.lansavik.clean.helper.DelayedCache;
import com.lansavik.clean.helper.ItemSize;
import com.lansavik.clean.module.floatview.DrawableIds;
import com.lansavik.clean.module.floatview.FloatStrings;
import com.lansavik.clean.module.floatview.LayoutIds;
import com.lansavik.clean.module.floatview.ViewIds;
import com.lansavik.clean.scan.FullCacheTaskGroup;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.SizeResult;
import com.lansavik.general.device.SizeUnit;
import com.lansavik.majorui.MajorFragment;
import com.mirilio.IModuleJunkCleaner;

public class QuickCleanFragment extends MajorFragment
		implements View.OnClickListener, Releasable
{
	private TextView numberText;
	private TextView unitText;
	private View actionView;
	View numPanel;
	QuickFinishResultView statusPanel;
	View detailView;

	ActionButtonController actionButton;
	private SizeResult scanResult;
	private QuickScanTask scanTask;
	private QuickCleanTask cleanTask;

	FullCacheTaskGroup cleanResult;
	/**
	 * Filled by ModuleOperator.inject in initViews. It may stay null, which onClick checks.
	 */
	@Inject(name = "clean_garbage")
	private IModuleJunkCleaner cleanService;
	/**
	 * Reset to zero each time onLazyLoad starts a new scan.
	 */
	long totalSize;
	CleanStage state = CleanStage.READY;

	AsyncEventDispatcher cleanCallback = new QuickCleanScanListener(this);

	ProgressDispatcher scanCallback = new QuickCleanGarbageListener(this);

	/**
	 * A static entry point that forwards to updateSize.
	 */
	static void access$3700(QuickCleanFragment fragment, long size)
	{
		fragment.updateSize(size);
	}

	@Override
	protected int getLayoutResId()
	{
		return LayoutIds.layout_quick_phone_clean;
	}

	@Override
	protected void initViews()
	{
		ModuleOperator.inject(this);

		View root = getContentView();
		this.actionView = ViewFinder.findView(root, ViewIds.action);
		this.numPanel = ViewFinder.findView(root, ViewIds.num_panel);
		this.numberText = (TextView) ViewFinder.findView(root, ViewIds.num);
		this.unitText = (TextView) ViewFinder.findView(root, ViewIds.num_unit);
		this.detailView = ViewFinder.findView(root, ViewIds.detail);
		this.detailView.setVisibility(View.GONE);

		this.actionView.setOnClickListener(this);
		this.detailView.setOnClickListener(this);

		// A reused buffer that FileSizeFormatter fills on every updateSize call.
		this.scanResult = new SizeResult(0L, null, SizeUnit.B);

		this.actionButton = new ActionButtonController(this.actionView);
		this.actionButton.setIcon(DrawableIds.ic_quick_clean);

		this.statusPanel = new QuickFinishResultView(getActivity(), (ViewGroup) root);
	}

	@Override
	public void onFirstView(Bundle savedInstanceState)
	{
		updateSize(totalSize);

		// The button shows the scanning label and is disabled from the first display.
		this.actionButton.startProgress(getString(FloatStrings.quick_scanning));
	}

	void updateSize(long size)
	{
		// formatFileSize writes the number text and unit into scanResult, and both are then copied
		// to the two text views.
		FileSizeFormatter.formatFileSize(size, true, scanResult);
		this.numberText.setText(this.scanResult.getText());
		this.unitText.setText(this.scanResult.getUnit().toString());
	}

	@Override
	public void onClick(View v)
	{
		if (v == this.detailView)
		{
			ItemSize itemSize = new ItemSize();
			// The result and size are stored under ItemSize's class name as the key.
			itemSize.item = cleanResult;
			itemSize.size = totalSize;
			DelayedCache.getInstance().put(ItemSize.class.getName(), itemSize);
			if (cleanService != null)
			{
				cleanService.refreshFileCaches(getContext());
			}
			finishActivity();
		}
		else if (v == actionView)
		{
			// Taps in any other stage are ignored, and a tap while a clean task is still active
			// does not start another one.
			if (state == CleanStage.SCAN_FINISH)
			{
				StatsReporter.getInstance().reportFlatClean();

				if (!TaskUtils.isActive(cleanTask))
				{
					cleanTask = new QuickCleanTask(this, cleanResult);
					cleanTask.execute();
				}
			}
		}
	}

	@Override
	protected void onLazyLoad()
	{
		if (!TaskUtils.isActive(scanTask))
		{
			// Cleared before the new task starts so the size counts up from zero.
			totalSize = 0;
			scanTask = new QuickScanTask(this);
			scanTask.execute();
		}
	}

	@Override
	public void release()
	{
		if (scanTask != null)
		{
			scanTask.cancelScan();
		}
		if (cleanTask != null)
		{
			cleanTask.cancelAll();
		}
	}

	final void setPanelPadding(int value)
	{
		// Sets only the right padding and clears the other three sides.
		numPanel.setPadding(0, 0, value, 0);
	}
}
