package com.lansavik.clean;

/**
 * 任务的事件监听者
 *
 * <p>
 * 任务可能会发布一个事件来通知客户任务进度，但必须使用唯一地类型来定义某个事件
 */
public interface TaskEventListener {

  /**
   * 通知任务发布的一个事件
   *
   * <p>
   * 相比{@link ProgressListener}定义的监听回调来说，事件回调会提供更多的信息
   * @param type 事件类型（必须通过任务明确定义）
   * @param value 事件发生值，可能是一个整数，也有可能是某种Id
   * @param text 某些情况下此项可以为空，用于补充描述事件
   * @param data 某些情况下传递一个数据对数给监听者，此项可能为{@code null}
   */
  void onEvent(int type, long value, String text, Object data);
}
