/*
 * finishTask calls one of these on the main thread, depending on whether the task was cancelled or
 * completed.
 */
package com.lansavik.general.async;

public interface TaskCompletionListener
{
    void onCancel();
    void onComplete();
}
