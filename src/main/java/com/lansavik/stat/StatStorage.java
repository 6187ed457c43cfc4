/*
 * Persistent store for records: save one, load all, delete by recordId.
 */
package com.lansavik.stat;

import java.util.List;

public interface StatStorage {

    void saveRecord(StatRecord record);

    List<StatRecord> loadRecords();

    void deleteRecords(List<Long> ids);
}
