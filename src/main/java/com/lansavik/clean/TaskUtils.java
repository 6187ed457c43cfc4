/*
 * Static checks on tasks: types 1, 7, 10 and 21 are supported, and a non-null task is valid when
 * its type is below 1000.
 */
package com.lansavik.clean;

/**
 * 任务集工具类
 *
 */
public final class TaskUtils {

  /**
   * 这个任务类型是否被支持
   * @param task 任务类型
   * @return true-支持
   */
  public static boolean isSupportedType(int task) {
    boolean result = false;
    switch (task) {
    case 1:
    case 7:
    case 10:
    case 21:
      result = true;
    }
    return result;
  }
  
  public static boolean isTaskValid(CleanTask task) {
    return task != null && task.getType() < 1000;
  }
}
