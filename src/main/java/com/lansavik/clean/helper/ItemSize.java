/*
 * Plain holder pairing a FullCacheTaskGroup with a long size value.
 */
package com.lansavik.clean.helper;

import com.lansavik.clean.scan.FullCacheTaskGroup;

/*********************
 * 保存实体及其容量
 */
public class ItemSize {
    public FullCacheTaskGroup item;
    public long size;
}
