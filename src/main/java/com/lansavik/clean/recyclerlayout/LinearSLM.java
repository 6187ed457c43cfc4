package com.lansavik.clean.recyclerlayout;

/**
 * Section manager id of a section laid out one item per row.
 */
public final class LinearSLM {

    public static final int ID = 1;

    private LinearSLM() {
    }
}
