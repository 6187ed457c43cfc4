package com.lansavik.clean;

import android.os.Handler;
import android.os.Message;

/**
 * 定义一个基于{@link android.os.Handler}工作的事件分发者基类。
 * 分发过程中实际指派调用{@link #handleEvent(int, long, String, Object)}
 * 处理事件。
 */
public abstract class AsyncEventDispatcher implements TaskEventListener {
  
  private Handler handler;
  
  /**
   * 创建一个实例
   */
  public AsyncEventDispatcher() {
    // EventHandler uses the Handler no-argument constructor, so the dispatcher must be created on
    // a thread with a Looper.
    this.handler = new EventHandler(this);
  }

  @Override
  public void onEvent(int type, long arg1, String arg2, Object arg3) {
    EventMessage msg = new EventMessage(type, arg1, arg2, arg3);
    Handler handler = this.getHandler();
    if (handler != null) {
      Message message = handler.obtainMessage();
      message.what = EventHandler.MSG_EVENT;
      message.obj = msg;
      message.sendToTarget();
    }
  }
  
  /**
   * 获得实际用于工作地消息处理者
   * @return 消息处理者
   */
  public Handler getHandler() {
    return this.handler;
  }
  
  /**
   * 请实现此方法来处理通知事件
   * @param type 事件类型
   * @param arg1 参数1
   * @param arg2 参数2
   * @param arg3 参数3
   */
  public abstract void handleEvent(int type, long arg1, String arg2, Object arg3);

}
