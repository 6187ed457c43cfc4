package com.lansavik.general.async;

/**
 * Pairs a task with the values it posts: a single result, or an array of progress values.
 */
class TaskMessage<Data>
{
    final BackgroundTask task;
    final Data[] data;

    TaskMessage(BackgroundTask task, Data... data)
    {
        this.task = task;
        this.data = data;
    }
}
