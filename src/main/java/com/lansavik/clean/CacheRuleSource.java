/*
 * Lookup used by CacheEntry: a ScanGroup by rule key, a path by id, or items by path; each lookup
 * may return null.
 */
package com.lansavik.clean;

import android.support.annotation.Nullable;

import com.mirilio.model.ItemInfo;
import com.mirilio.model.ScanGroup;

import java.util.List;

/**
 * 此接口定义为需要通过规则名查找具体条目列表提供数据源
 */
public interface CacheRuleSource {

    @Nullable
    ScanGroup findRule(String path);

    @Nullable
    String findPathById(long id);

    @Nullable
    List<ItemInfo> findItems(String path);
}
