package com.lansavik.general.async;

/**
 * 一個枚舉類表示可能的隊列的順序
 * 放置和拉取的線程。
 */
enum QueueOrder
{
    /**隊列將使用後進先出排序
      */
    LIFO,
    /**隊列將使用先進先出排序
      */
    FIFO
}
