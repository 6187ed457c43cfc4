package com.lansavik.general.async;

/**
 * Static helper methods for {@link BackgroundTask} objects.
 */
public final class TaskUtils
{
    /**
     * @param task {@link BackgroundTask}
     * @return {@code true} if the passed task is not null and not {@link TaskStatus#FINISHED}
     */
    public static boolean isActive(BackgroundTask task)
    {
        // Null counts as inactive, while PENDING and RUNNING both count as active.
        return task != null && task.getStatus() != TaskStatus.FINISHED;
    }

    /**
     * @param task {@link BackgroundTask}
     * @return {@code true} if the passed task was not {@link TaskStatus#FINISHED} and has
     * been canceled using {@link BackgroundTask#cancel(boolean)} method.
     */
    public static boolean cancelIfActive(BackgroundTask task)
    {
        if (task != null && task.getStatus() != TaskStatus.FINISHED)
        {
            // Interrupts a running task. The return value is the future's cancel result, which is
            // false if the task already completed.
            return task.cancel(true);
        }
        return false;
    }
}
