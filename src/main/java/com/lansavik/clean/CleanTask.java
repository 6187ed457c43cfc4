package com.lansavik.clean;

/**
 * 此接口定义了一个可执行的任务基础接口
 *
 */
public interface CleanTask {
  
  /**
   * 返回此任务的类型
   * @return 任务类型标识
   */
  int getType();
  
  /**
   * 获得当前执行状态
   * @return 枚举类型{@link TaskState}值
   */
  TaskState getState();
  
  /**
   * 请求取消此任务
   */
  void cancel();
  
  /**
   * AbstractCleanTask leaves this method, getType and getResult to its subclasses.
   */
  void execute(boolean isFastTask);
  
  /**
   * 为此任务设置进度监听器
   * @param listener 进度监听器
   */
  void setProgressListener(ProgressListener listener);
  
  /**
   * 为此任务设置事件监听器
   * @param listener 事件监听器
   */
  void setEventListener(TaskEventListener listener);
  
  /**
   * 获得此任务的执行结果
   * @return 此任务的结果
   */
  Object getResult();

}
