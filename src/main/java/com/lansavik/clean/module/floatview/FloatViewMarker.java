/*
 * Declares a final, memberless class whose only use is its type name, which cannot be subclassed.
 */
package com.lansavik.clean.module.floatview;

public final class FloatViewMarker {
}
