package com.lansavik.clean.garbage.model;

/**
 * Tri-state selection for parent rows. recomputeCheckState gives middcheck when some, but not all,
 * children are checked.
 */
public enum CheckState {
    uncheck, // 未选中
    middcheck, // 半选中
    check// 全选中

};
