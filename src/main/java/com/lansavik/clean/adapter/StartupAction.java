/*
 * Tells a StartupActionListener where a startup action came from.
 */
package com.lansavik.clean.adapter;

public enum StartupAction {
    adapter, other
}
