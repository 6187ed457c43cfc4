/*
 * Four scan and clean states, stored in CleanItem's category field.
 */
package com.lansavik.clean.garbage.model;

public enum ScanStatus {
    SCANING, SCAN_FINISH, CLEANING, CLEAN_FINISH
}
