/*
 * Receives named options as integer or boolean values.
 */
package com.lansavik.module.plugin.callback;

public interface PluginCallback {
  void setIntOption(String name, int value);

  void setBooleanOption(String name, boolean value);
}
