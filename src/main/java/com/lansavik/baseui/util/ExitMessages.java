package com.lansavik.baseui.util;

/**
 * Handler message codes shared by ExitHelper and ExitHandler. The values must stay distinct.
 */
class ExitMessages {

    // handler 消息常量
    final static int MSG_REQUEST_EXIT = 0x1;  // 提交退出请求
    final static int MSG_RESET_CLICK = 0x2; // 重新计数

}
