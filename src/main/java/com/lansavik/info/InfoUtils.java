/*
 * Declares a final public class with no members and no behavior.
 */
package com.lansavik.info;

public final class InfoUtils {
}
