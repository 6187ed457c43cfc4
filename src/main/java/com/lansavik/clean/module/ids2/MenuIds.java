/*
 * Holds one compile-time int, clean_startup_menu, that the compiler copies into each class reading
 * it.
 */
package com.lansavik.clean.module.ids2;

/**
 * Menu ID静态类，菜单项资源ID常量类
 *
 */

public final class MenuIds {

	public static final int clean_startup_menu = 2131755008;

}
