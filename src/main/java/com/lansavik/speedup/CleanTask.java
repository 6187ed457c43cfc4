/*
 * Cleans every row the user selected. onPrepare switches the fragment into cleaning mode.
 * computeResult collects the selected targets and runs CleanSelectedTask. Completion marks the
 * clean as finished, shows the result dialog and posts a CleanStatus event on the bus.
 */
package com.lansavik.speedup;

import com.lansavik.clean.AppCacheTarget;
import com.lansavik.clean.model.task.CleanStatus;
import com.lansavik.clean.scan.CleanSelectedTask;
import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.device.BusHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 清理任务
 */
class CleanTask extends SimpleTask<Void> {
    final CleanUpSpeedFragment fragment;

    CleanTask(CleanUpSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // In CLEANNING, ScanProgressListener adds reported sizes to pendingBytes instead of
        // totalBytes.
        fragment.state = ScanState.CLEANNING;
        fragment.adapter.selectMode = true;
        fragment.clearScanLog();
        // Actions stay disabled while cleaning, so no second clean or row removal can start
        // mid-run.
        fragment.setActionsEnabled(false);
    }

    @Override
    protected Void computeResult() {
        // 查找所有被选中的项目
        List<AppScanItem> items = fragment.adapter.getItems();
        List<AppCacheTarget> targetList = new ArrayList<AppCacheTarget>(
                items.size());
        AppCacheTarget target;
        // Rows are kept in adapter order. An empty selection still passes an empty list to
        // CleanSelectedTask.
        for (AppScanItem item : items) {
            if (item.isSelected()) {
                target = item.cleanItem;
                targetList.add(target);
            }
        }
        CleanSelectedTask cleanSelectedTask = new CleanSelectedTask(fragment.context, targetList);
        cleanSelectedTask.execute(true);
        return null;
    }

    @Override
    protected void onPostExecuteWithException(Void result, Exception e) {
        super.onPostExecuteWithException(result, e);
        // The scan animation is hidden even when the view is gone. The state change, the dialog
        // and the bus event only happen when a view is still available.
        fragment.hideScanAnim();
        if (!fragment.isViewUnavailable()) {
            fragment.state = ScanState.CLEAN_FINISH;
            fragment.showResultDialog(false);
            CleanStatus status = new CleanStatus();
            BusHolder.getBus().post(status);
        }
    }
}
