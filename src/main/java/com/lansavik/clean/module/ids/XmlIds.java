/*
 * Holds three int compile-time constants, ascending; callers embed the values when compiled, so
 * changing one requires recompiling them.
 */
package com.lansavik.clean.module.ids;

public final class XmlIds {
	public static final int perference_autoclean_setting = 2131034112;
	public static final int perference_privacy_setting = 2131034113;
	public static final int preference_setting = 2131034115;

}
