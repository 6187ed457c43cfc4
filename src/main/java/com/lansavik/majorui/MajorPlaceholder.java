package com.lansavik.majorui;

/**
 * Declares no members and has no behavior.
 */
class MajorPlaceholder {
    // placeholder class, do nothing.
}
