package com.lansavik.clean;

/**
 * 线程在执行耗时任务时提供的回调接口，任务可以因需而反馈进度
 * 
 */
public interface ProgressListener {
  
  /**
   * 通知一个进度
   * @param progress 任务进度
   */
  void onProgress(int progress);

}
