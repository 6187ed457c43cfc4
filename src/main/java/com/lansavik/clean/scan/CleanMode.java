package com.lansavik.clean.scan;

/**
 * 清理模式
 */
public enum CleanMode {

    /**
     * 简洁模式
     */
    simpleclean,

    /**
     * 隐私模式
     */
    privacyclean,

    /**
     * 深度模式
     */
    deapclean,

}
