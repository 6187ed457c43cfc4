/*
 * Keeps tasks in two ordered lists, pending and finished. The download screen and its listener
 * change these lists. Tasks move from pending to finished through markFinished and leave either
 * list through removeTask. The getters return the live lists, so changes made through them show up
 * in the counts.
 */
package com.velbenix.download;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import z.hol.net.download.task.DownloadTaskDetail;

/**
 * 下载任务列表
 */
public class DownloadTaskList {

    private List<DownloadTaskDetail> pending;
    private List<DownloadTaskDetail> finished;

    public DownloadTaskList() {
        pending = new ArrayList<>();
        finished = new ArrayList<>();
    }

    public void addFinished(DownloadTaskDetail downloadTaskDetail) {
        finished.add(downloadTaskDetail);
    }

    public void addPending(DownloadTaskDetail downloadTaskDetail) {
        // No null or duplicate check. addTaskIfAbsent does its own id scan before calling this.
        pending.add(downloadTaskDetail);
    }

    public List<DownloadTaskDetail> getPending() {
        return pending;
    }

    public List<DownloadTaskDetail> getFinished() {
        return finished;
    }

    public int getFinishedCount() {
        return finished.size();
    }

    public int getPendingCount() {
        return pending.size();
    }

    public void markFinished(long taskId) {
        DownloadTaskDetail task = null;
        // Only the first pending match is moved, to the end of finished. An id not in pending,
        // such as one already finished, leaves both lists unchanged.
        for (DownloadTaskDetail t : pending) {
            if (t.getId() == taskId) {
                task = t;
                break;
            }
        }

        if (task != null) {
            pending.remove(task);
            finished.add(task);
        }
    }

    public void restorePending(DownloadTaskDetail taskDetail) {
        // Behaves like addPending and appends even if the id is already present.
        pending.add(taskDetail);
    }

    // 先在已完成列表中查找, 找到则不再查找pending列表
    public void removeTask(long taskId) {
        // Removal goes through the iterator, which avoids ConcurrentModificationException. At most
        // one entry is removed.
        Iterator<DownloadTaskDetail> finishedIterator = finished.iterator();
        while (finishedIterator.hasNext()) {
            if (finishedIterator.next().getId() == taskId) {
                finishedIterator.remove();
                return;
            }
        }

        Iterator<DownloadTaskDetail> pendingIterator = pending.iterator();
        while (pendingIterator.hasNext()) {
            if (pendingIterator.next().getId() == taskId) {
                pendingIterator.remove();
                return;
            }
        }
    }
}
