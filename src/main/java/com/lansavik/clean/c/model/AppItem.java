/*
 * Holds a CleanFlag together with a display label and PackageInfo, which are filled in after
 * construction.
 */
package com.lansavik.clean.c.model;

import android.content.pm.PackageInfo;

public class AppItem {

	public CleanFlag info;
	public CharSequence label;
	public PackageInfo packageInfo;

	public AppItem(CleanFlag c) {
		info = c;
	}
}
