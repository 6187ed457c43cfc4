/*
 * A final class with no members, so it cannot be subclassed and holds nothing.
 */
package com.lansavik.clean.module.res;

public final class ModuleDefaults {
}
