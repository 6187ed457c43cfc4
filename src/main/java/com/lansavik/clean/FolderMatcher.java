package com.lansavik.clean;

import java.util.List;

public interface FolderMatcher {
  
  /**
   * 匹配给定的路径，返回多个信息
   * @param path 文件路径
   * @param pkgName 要匹配的包名
   * @return 所有匹配该路径且有效的结果
   */
  public List<MatchedFolder> matchFolders(String path, String pkgName, boolean probably);

  /**
   * 匹配给定的路径，返回单个结果
   * @param path 实际的文件路径
   * @param pkgName 包名
   * @return 最匹配此路径的结果
   */
  public MatchedFolder matchFolder(String path, String pkgName, boolean probably);
}
