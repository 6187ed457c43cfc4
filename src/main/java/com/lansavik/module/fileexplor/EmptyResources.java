/*
 * Declares a final class with no fields or methods, so it cannot be subclassed.
 */
package com.lansavik.module.fileexplor;

public final class EmptyResources {
}
