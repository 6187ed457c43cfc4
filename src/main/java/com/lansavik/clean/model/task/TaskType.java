/*
 * Lists three kinds of task; ordinal() and compareTo follow this declaration order, so reordering
 * changes them.
 */
package com.lansavik.clean.model.task;

public enum TaskType {
    TIMING_SCAN,
    GARBAGE_MORE,
    MEMORY_HIGHT
}
