/*
 * Two compile-time int constants, 0x7f100003 and 0x7f100004, inlined wherever read by name.
 */
package com.lansavik.clean.module.res;

/**
 * 菜单 资源ID 集合
 */
public final class MenuIds {
    /**
     * 白名单的菜单
     */
    public static final int menu_garbage_white_item = 0x7f100003;
    public static final int simple_clean_menu = 0x7f100004;
}
