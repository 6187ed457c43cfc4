/*
 * Final empty class with no members, so it cannot be subclassed.
 */
package com.lansavik.clean.traffic;

public final class TrafficPlaceholder {
}
