/*
 * The two networks a per-app firewall rule can block: mobile data and Wi-Fi.
 */
package com.lansavik.clean.firewall.ui;

public enum NetworkType {
	TYPE_DATA_NET, TYPE_WIFI
}
