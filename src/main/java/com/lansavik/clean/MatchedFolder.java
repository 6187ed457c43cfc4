/*
 * Immutable holder for one matched cache folder: an id, its path and a description, which toString
 * prints for logging.
 */
package com.lansavik.clean;

/**
 * 封装一个特殊缓存目录匹配后的信息
 *
 */
public class MatchedFolder {
  
  public final long srsId;
  public final String path;
  public final String description;

  public MatchedFolder(long srsId, String path, String description, long size) {
    this.srsId = srsId;
    this.path = path;
    this.description = description;
  }

  @Override
  public String toString() {
    return "MatcherAdvFolder [srsid=" + this.srsId + ", path=" + this.path
        + ", describeninfo=" + this.description + "]";
  }
}
