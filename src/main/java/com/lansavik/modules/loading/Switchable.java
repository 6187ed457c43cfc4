package com.lansavik.modules.loading;

/**
 * An on/off setting.
 */
public interface Switchable {

    void setEnabled(boolean enabled);

    boolean isEnabled();
}
