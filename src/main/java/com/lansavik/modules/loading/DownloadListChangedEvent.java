package com.lansavik.modules.loading;

/**
 * Bus event: the download list changed.
 */
public class DownloadListChangedEvent {
}
