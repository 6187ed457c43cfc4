/*
 * Declares an empty final class with no members.
 */
package com.lansavik.module.plugin;

public final class Attr {
}
