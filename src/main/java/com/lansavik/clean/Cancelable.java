package com.lansavik.clean;

/**
 * 可以取消可取消由实现类决定
 * 
 */
public interface Cancelable {
  
  /**
   * 检查是否已被取消
   * @return 如果已取消返回{@code true}，否则返回{@code false}
   */
  boolean isCancelled();

}
