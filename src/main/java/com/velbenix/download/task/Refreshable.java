/*
 * Contract for a list page that reloads its data on request.
 */
package com.velbenix.download.task;

public interface Refreshable {
    /**
     * 该列表页面需要被刷新了,请刷新下数据
     */
    void refresh();
}
