/*
 * Translates download-store events into LoadingListener calls. Each call carries the task's event
 * id, its name, the section name from SectionNames and its DownloadInfo. Restored maps to
 * onLoadSuccess, removed to onLoadRetry, and file length to onLoadSuccessWithCode with the length.
 * Completed maps to onLoadError, after an optional auto-install. Each handler looks the task up by
 * id and does nothing if the store returns null. Added, started, progress, prepared and appended
 * events are ignored.
 */
package com.velbenix.download;

import com.lansavik.stat.ServiceLocator;
import com.lansavik.modules.loading.LoadingListener;
import com.lansavik.modules.loading.Switchable;
import com.velbenix.download.section.SectionNames;
import z.hol.model.DownloadInfo;
import z.hol.net.download.DownloadListener;
import z.hol.net.download.task.DownloadTaskDetail;

class ServiceDownloadListener extends DownloadListener {
    final DownloadService service;

    ServiceDownloadListener(DownloadService service) {
        this.service = service;
    }

    @Override
    public void onTaskRestored(long taskId) {
        // DownloadInfo is read from the task detail on every event rather than cached, so current
        // values are reported.
        DownloadTaskDetail taskDetail = (DownloadTaskDetail) service.downloadManager.getTask(taskId);
        if (taskDetail != null) {
            DownloadInfo downloadInfo = taskDetail.getDownloadInfo();

            int eventId = downloadInfo.getEventId();
            String name = SectionNames.getSectionName(downloadInfo.getSectionId());
            ServiceLocator.getInstance(LoadingListener.class)
                    .onLoadSuccess(eventId, downloadInfo.getName(), name, downloadInfo);
        }
    }

    @Override
    public void onTaskAdded(long taskId) {
    }

    @Override
    public void onTaskRemoved(long taskId) {
        // The task is looked up after the removal event, so the retry report is sent only while
        // the store still returns it.
        DownloadTaskDetail taskDetail = (DownloadTaskDetail) service.downloadManager.getTask(taskId);
        if (taskDetail != null) {
            DownloadInfo downloadInfo = taskDetail.getDownloadInfo();

            int eventId = downloadInfo.getEventId();
            String name = SectionNames.getSectionName(downloadInfo.getSectionId());
            ServiceLocator.getInstance(LoadingListener.class)
                    .onLoadRetry(eventId, downloadInfo.getName(), name, downloadInfo);
        }
    }

    @Override
    public void onTaskCompleted(long taskId) {
        DownloadTaskDetail taskDetail = (DownloadTaskDetail) service.downloadManager.getTask(taskId);
        if (taskDetail != null) {
            DownloadInfo downloadInfo = taskDetail.getDownloadInfo();

            int eventId = downloadInfo.getEventId();
            // Only event ids 1024 and 1034 install the APK, and only while the auto-install toggle
            // is enabled. Such tasks also report onLoadCancel.
            if (eventId == 1024 || eventId == 1034) {
                // The toggle is fetched from the module on each completion, so a change takes
                // effect for the next finished task.
                Switchable autoInstallToggle = service.downloadModule.getAutoInstallToggle();
                if (autoInstallToggle.isEnabled()) {
                    service.installApk(downloadInfo, autoInstallToggle);

                    String name = SectionNames.getSectionName(downloadInfo.getSectionId());
                    ServiceLocator.getInstance(LoadingListener.class)
                            .onLoadCancel(eventId, downloadInfo.getName(), name, downloadInfo);
                }
            }

            // Runs for every completed task that is found, including ones just installed. For
            // example, event id 1034 with the toggle on reports onLoadCancel and then onLoadError,
            // while id 1024 with the toggle off reports only onLoadError.
            String name = SectionNames.getSectionName(downloadInfo.getSectionId());
            ServiceLocator.getInstance(LoadingListener.class)
                    .onLoadError(eventId, downloadInfo.getName(), name, downloadInfo);
        }
    }

    @Override
    public void onTaskStarted(long taskId) {

    }

    @Override
    public void onTaskProgress(long taskId, long current, long total) {
    }

    @Override
    public void onFileLengthReceived(long taskId, int fileLength) {
        DownloadTaskDetail taskDetail = (DownloadTaskDetail) service.downloadManager.getTask(taskId);
        if (taskDetail != null) {
            DownloadInfo downloadInfo = taskDetail.getDownloadInfo();

            int eventId = downloadInfo.getEventId();
            String name = SectionNames.getSectionName(downloadInfo.getSectionId());
            // The int file length is passed through as the code argument.
            ServiceLocator.getInstance(LoadingListener.class)
                    .onLoadSuccessWithCode(eventId, downloadInfo.getName(), name, downloadInfo, fileLength);
        }
    }

    @Override
    public void onTaskPrepared(long taskId) {

    }

    @Override
    public void onDataAppended(long taskId, long appendSize, long finished) {

    }
}
