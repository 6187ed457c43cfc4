/*
 * Records which plugin serves an activity or fragment name, whether it is a fragment, and its
 * proxy style.
 */
package com.lansavik.module.plugin.manager;

/**
 * <p/> 插件映射
 */
public class PluginRoute {

  /// 路由注册信息 ///
  public String pluginName;
  public boolean isFragment;

  // 样式和应用主题，是给Activity用的参数
  public String styleName;

  final PluginManager owner;

  public PluginRoute(PluginManager owner) {
    this.owner = owner;
  }

}
