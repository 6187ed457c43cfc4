/*
 * Base for clean tasks that holds the Android context, the current TaskState, a cancel flag and
 * the two listeners. Subclasses change state through setState, and should check canNotifyEvent or
 * canNotifyProgress before notifying; both checks turn false once cancel has run. At the end of
 * work they call finishIfNotCancelled, so a cancelled task keeps CANCELED instead of becoming
 * FINISHED.
 */
package com.lansavik.clean;

import android.content.Context;

import z.hol.util.CancelState;

/**
 * 定义任务基础功能的抽象父类
 */
public abstract class AbstractCleanTask implements CleanTask, Cancelable {
  
  private Context context;
  private TaskState state = TaskState.READY;
  /**
   * Cancellation flag, reset in the constructor so a new task starts out not cancelled.
   */
  private CancelState cancelHelper = new CancelState();
  private TaskEventListener eventListener;
  private ProgressListener progressListener;

  public AbstractCleanTask(Context context) {
    this.context = context;
    this.cancelHelper.reset();
  }
  
  public Context getContext() {
    return this.context;
  }
  
  @Override
  public TaskState getState() {
    return this.state;
  }
  
  protected void setState(TaskState state) {
    this.state = state;
  }
  
  @Override
  public void cancel() {
    // Marks both the flag and the state; after this, no notification passes the canNotify checks.
    this.cancelHelper.cancel();
    this.setState(TaskState.CANCELED);
  }

  @Override
  public void setEventListener(TaskEventListener eventListener) {
    this.eventListener = eventListener;
  }
  
  @Override
  public void setProgressListener(ProgressListener progressListener) {
    this.progressListener = progressListener;
  }
  
  protected boolean canNotifyEvent() {
    return !isCancelled() && this.eventListener != null;
  }
  
  public TaskEventListener getEventListener() {
    return this.eventListener;
  }
  
  protected boolean canNotifyProgress() {
    return !isCancelled() && this.progressListener != null;
  }
  
  public ProgressListener getProgressListener() {
    return this.progressListener;
  }
  
  @Override
  public boolean isCancelled() {
    return this.cancelHelper.isCanceled();
  }
  
  protected void finishIfNotCancelled() {
    // Moves to FINISHED only when the state is not CANCELED, so a cancel that arrived during
    // execution is kept.
    if (this.state != TaskState.CANCELED) {
      this.setState(TaskState.FINISHED);
    }
  }
  
  @Override
  public String toString() {
    return super.toString() + ",type=" + getType();
  }

}
