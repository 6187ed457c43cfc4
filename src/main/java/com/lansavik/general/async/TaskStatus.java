package com.lansavik.general.async;

/**
 * Enum在任務執行過程中的所有可能的狀態
 */
public enum TaskStatus
{
    /**這個任務還沒有執行
      */
    PENDING,
    /**這個任務仍在執行
      */
    RUNNING,
    /**這個任務已經完成
      */
    FINISHED
}
