package com.lansavik.clean;

/**
 * 定义任务的执行状态
 *
 */
public enum TaskState {
  
  /**
   * 准备状态
   */
  READY,
  /**
   * 正在执行状态
   */
  RUNNING,
  /**
   * 已取消执行状态
   */
  CANCELED,
  /**
   * 已结束执行
   */
  FINISHED

}
