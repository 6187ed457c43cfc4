package com.lansavik.module.plugin.activity;

/**
 * Proxy for plugin screens with a transparent theme (set in the manifest).
 */
public class ProxyStyleAppTransparentActivity extends ProxyActivity {
}
