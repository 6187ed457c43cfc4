/*
 * Three stages of getting root access: starting, in progress and finished.
 */
package com.lansavik.clean.setting.ui;

enum RootStatus {
    /**
     * 开始获取root
     */
    ROOT_START,

    /**
     * 正在获取root
     */
    ROOT_ING,

    /**
     * 获取root完毕
     */
    ROOT_FINISH
}
