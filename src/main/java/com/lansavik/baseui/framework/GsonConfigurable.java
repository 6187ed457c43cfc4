/*
 * Lets a module add its own settings to the shared GsonBuilder.
 */
package com.lansavik.baseui.framework;

import com.google.gson.GsonBuilder;

public interface GsonConfigurable {

    boolean configure(GsonBuilder builder);

}
