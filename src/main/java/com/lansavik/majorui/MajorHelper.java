package com.lansavik.majorui;

/**
 * Final with no members; it carries no behavior.
 */
public final class MajorHelper {
    // placeholder class, nothing to do.
}
