package com.lansavik.module.plugin.activity;

/**
 * Proxy for plugin screens with the default theme; it hosts the plugin class as a fragment.
 */
public class ProxyActivity extends ProxyFragmentActivity {
}
