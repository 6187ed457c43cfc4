/*
 * Preference keys for notice toggles; TrafficSettings reads noticeAutorunKey with a default of
 * true.
 */
package com.lansavik.clean.traffic.settings;

public interface NoticeKeys {
    String noticeDeleteInstallPacKey = "notice_delete_installpac";
    String noticeDeleteUninstallGarbageKey = "notice_delete_uninstall_garbage";
    String noticeAutorunKey = "notice_autorun";
}
