/*
 * Pairs a TaskType with an object; the constructor stores the type as given, null included, in a
 * public mutable field.
 */
package com.lansavik.clean.model.task;

public class TaskInfo {
    public TaskType type;



    public TaskInfo(TaskType type){
        this.type = type;
    }
}
