package com.lansavik.module.plugin.activity;

/**
 * Proxy for plugin screens with the dialog theme (set in the manifest).
 */
public class ProxyStyleAppThemeCustomDialogActivity extends ProxyActivity {
}
