package com.lansavik.clean.garbage.ui;

/**
 * Stages of a scan and clean run.
 */
public enum ClearState {

	/** 准备好了 */
	READY,
	
	/** 正在扫描 */
	SCANNING,
	
	/** 扫描完毕 */
	SCAN_FINISH, 
	
	/** 正在清理 */
	CLEANNING,
	
	/** 清理完毕 */
	CLEAN_FINISH
	
}
