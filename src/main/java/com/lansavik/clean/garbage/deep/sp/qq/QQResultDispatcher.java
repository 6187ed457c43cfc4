package com.lansavik.clean.garbage.deep.sp.qq;

import com.lansavik.clean.garbage.deep.sp.BaseDeepDetailPage;

class QQResultDispatcher implements Runnable {
    final QQScanTask task;

    QQResultDispatcher(QQScanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Needs at least four pages, otherwise nothing is shown. Page order follows the cards: 0
        // cache, 1 received, 2 single entries, 3 the rest; any list may be null.
        if (task.fragment.garbageItems != null &&
                task.fragment.garbageItems.size() >= 4) {
            ((BaseDeepDetailPage)task.fragment.garbageItems.get(0)).setDisplayedFiles(
                    task.fragment.garbageList);
            ((BaseDeepDetailPage)task.fragment.garbageItems.get(1)).setDisplayedFiles(
                    task.fragment.deletableList);
            ((BaseDeepDetailPage)task.fragment.garbageItems.get(2)).setDisplayedFiles(
                    task.fragment.scanResultList);
            ((BaseDeepDetailPage)task.fragment.garbageItems.get(3)).setDisplayedFiles(
                    task.fragment.selectedList);
        }
    }
}
