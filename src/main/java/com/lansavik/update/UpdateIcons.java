package com.lansavik.update;

/**
 * Icons of the update notifications.
 */
public final class UpdateIcons {

    public static final int ic_notify_download = R.drawable.ic_notify_download;

    private UpdateIcons() {
    }
}
