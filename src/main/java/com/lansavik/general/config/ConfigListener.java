package com.lansavik.general.config;

import java.util.HashMap;

/**
 * 配置管理器回调接口
 */
public interface ConfigListener {
    /**
     * 从服务器下载的Key-Value格式的配置信息
     *
     * @param configMap 如没有则为空
     */
    public void onConfigLoaded(HashMap<String, String> configMap);
}
