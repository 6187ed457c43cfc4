package com.lansavik.clean;

import com.mirilio.model.SelectableItem;

/**
 * 定义一个含有路径和大小信息的清理单位
 */
public class SizedItem extends SelectableItem {

  /**
   * 此项对应的路径
   */
  public String path;
  /**
   * 此项对应的大小
   */
  public long size;

}
