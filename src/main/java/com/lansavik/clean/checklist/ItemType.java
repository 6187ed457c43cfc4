/*
 * Kinds of privacy source a ScanItem can stand for.
 */
package com.lansavik.clean.checklist;

public enum ItemType {
    browser, qqFileRev, qqMsg, wXFileRev, wXImageRev, clibContent, sms, phone
}
