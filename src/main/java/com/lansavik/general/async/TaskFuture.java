/*
 * FutureTask that, when the background work completes or is cancelled, makes sure a result still
 * reaches the main thread if the callable never ran.
 */
package com.lansavik.general.async;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

class TaskFuture<Result> extends FutureTask<Result>
{
    final BackgroundTask task;

    TaskFuture(BackgroundTask task, Callable<Result> callable)
    {
        super(callable);
        this.task = task;
    }

    @Override
    protected void done()
    {
        try
        {
            // get does not block here, because done runs only after the future has completed.
            task.postResultIfNotCancelled(get());
        }
        catch (InterruptedException e)
        {
            Log.w("AsyncTask", e);
        }
        catch (ExecutionException e)
        {
            // A failure inside doInBackground is rethrown unchecked, with its cause, on the thread
            // that runs done.
            throw new RuntimeException("An error occured while executing doInBackground()",
                                       e.getCause());
        }
        catch (CancellationException e)
        {
            task.postResultIfNotCancelled(null);
        }
    }
}
