/*
 * Card that shows free and total storage, summed over the primary external storage and, when
 * ExternalStorageManager reports one, a second storage. createCardView inflates the layout and
 * keeps the two text views and the progress bar. onAttach then fills them, so createCardView has
 * to run first or those fields are still null.
 */
package com.lansavik.clean.garbage.deep;

import android.app.Activity;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.garbage.adapter.AbstractCard;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.StorageMemory;
import com.lansavik.general.storage.ExternalStorageManager;
import z.hol.util.math.PercentCalculator;

/**
 * 存储空间统计面板，显示剩余和总空间大小
 */
public class StorageInfoPanel extends AbstractCard {

    private View storagePanel;
    private TextView availableText;
    private TextView totalText;
    private ProgressBar usageBar;

    /**
     * 创建新实例
     *
     * @param context 用户接口操作上下文
     */
    public StorageInfoPanel(Activity context) {
        super(context);
    }

    /**
     * 创建面板布局视图
     *
     * @param parent          父视图
     * @param layoutInflater  布局填充器
     * @return 面板视图
     */
    @Override
    protected View createCardView(RecyclerView parent, LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(LayoutIds.inc_storage_panel, parent, false);

        /** 缓存需要访问的视图 */
        storagePanel = ViewFinder.findView(view, ViewIds.storage_panel);
        availableText = (TextView) ViewFinder.findView(view, ViewIds.storage_avaliable);
        totalText = (TextView) ViewFinder.findView(view, ViewIds.storage_total);
        usageBar = (ProgressBar) ViewFinder.findView(view, ViewIds.storage_progress);
        return view;
    }

    /**
     * 绑定到视图，更新内容显示
     */
    @Override
    public void onAttach() {
        super.onAttach();

        /** 更新储存空间数据 */
        updateStorageInfo();
    }

    private void updateStorageInfo() {
        Activity activity = getActivity();
        // Index 1 of the returned array is shown as the total, and index 0 is subtracted from it
        // to give the available figure.
        long[] size = StorageMemory.getStorageSizes(
                Environment.getExternalStorageDirectory().getAbsolutePath());

        /** 如果存在SD卡的情况，也将SD卡容量信息加入 */
        ExternalStorageManager storageManager = ExternalStorageManager.getInstance();
        if (storageManager.isAvailable()) {
            long[] exteroSize
                    = StorageMemory.getStorageSizes(storageManager.getPath().getAbsolutePath());
            // Both indices are added element by element, so the two storages are reported as one.
            size[0] += exteroSize[0];
            size[1] += exteroSize[1];
        }

        // Example: totals of 64 and 32 with index-0 values of 40 and 8 sum to 96 and 48, which
        // gives 48 available.
        long avaliable = size[1] - size[0];
        // The bar value is computed from the summed total and the available amount.
        int usage = PercentCalculator.percent(size[1], avaliable);
        availableText.setText(activity.getString(StringRes2.dc_storage_avaliable, FileSizeFormatter.formatFileSize(avaliable, true, null)));
        totalText.setText(activity.getString(StringRes2.dc_storage_total, FileSizeFormatter.formatFileSize(size[1], true, null)));
        usageBar.setProgress(usage);
    }
}
