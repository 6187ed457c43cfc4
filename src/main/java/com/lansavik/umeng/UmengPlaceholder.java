/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package com.lansavik.umeng;

public final class UmengPlaceholder {
}
