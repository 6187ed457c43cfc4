package com.lansavik.general.async;

import com.lansavik.general.exception.AppException;

/**
 * <p>SafeTask is a subclass of {@link BackgroundTask} that wraps every
 * callback in a try/catch block.</p>
 *
 * <p>Any exception thrown by {@link #runInBackground(Object[])} is passed to
 * {@link #onPostExecuteWithException(Object, Exception)}. Caught exceptions
 * are printed.</p>
 */
public abstract class SafeTask<Params, Progress, Result> extends
        BackgroundTask<Params, Progress, Result>
{
    /**
     * Set on the worker thread when runInBackground throws, and read on the main thread in
     * onPostExecute. It stays null on success.
     */
    private Exception exception;
    private boolean logErrors = true;

    /**
     * This call will NOT be made on your overriden method -- this method will
     * serve as a place to buffer the call to
     * {@link #onPrepare()} in a safe try/catch
     * block to guard against any errors that may occur.
     */
    @Override
    protected final void onPreExecute()
    {
        // An exception from onPrepare is logged and swallowed, and the task still runs.
        try
        {
            this.onPrepare();
        }
        catch (Exception e)
        {
            if (logErrors)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * This call will NOT be made on your overriden method -- this method will
     * serve as a place to buffer the call to
     * {@link #runInBackground(Object[])} in a safe try/catch
     * block to guard against any errors that may occur.
     */
    @Override
    protected final Result doInBackground(Params... params)
    {
        try
        {
            // Any Exception, including InterruptedException, ends in a null result with the
            // exception stored. Errors are not caught and still propagate.
            return this.runInBackground(params);
        }
        catch (Exception e)
        {
            if (logErrors)
            {
                e.printStackTrace();
            }
            exception = e;
        }
        return null;
    }

    /**
     * This call will NOT be made on your overriden method -- this method will
     * serve as a place to buffer the call to
     * {@link #onUpdateProgress(Object[])} in a safe try/catch
     * block to guard against any errors that may occur.
     */
    @Override
    protected final void onProgressUpdate(Progress... progress)
    {
        // An exception from a progress callback is logged and dropped, and later updates still
        // arrive.
        try
        {
            this.onUpdateProgress(progress);
        }
        catch (Exception e)
        {
            if (logErrors)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * This call will NOT be made on your overriden method -- this method will
     * serve as a place to buffer the call to
     * {@link #onPostExecuteWithException(Object, Exception)} in a safe try/catch
     * block to guard against any errors that may occur.
     */
    @Override
    protected final void onPostExecute(Result result)
    {
        try
        {
            // result is null whenever exception is non-null.
            this.onPostExecuteWithException(result, exception);
        }
        catch (Exception e)
        {
            if (logErrors)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    final protected void onCancelled(Result result)
    {
        // A cancelled task gets onCancelled only. onPostExecuteWithException is not called, so a
        // stored exception is not passed on.
        this.onCancelled();
    }

    /**
     * Override this method to capture the event just prior to the background
     * task being executed.
     */
    protected void onPrepare()
    {
    }

    /**
     * <p>Override this method to perform background work asynchronously.</p>
     *
     * <p>Note: The exception catching is handled by the internal
     * {@link #doInBackground(Object[])} method.</p>
     *
     * @param params The parameters of the task.
     * @return A result, defined by the subclass of this task.
     * @throws AppException on failure
     * @throws InterruptedException when interrupted
     */
    protected abstract Result runInBackground(Params... params) throws AppException, InterruptedException;

    /**
     * Override this method to capture any status events occurred during the
     * current background processing {@link BackgroundTask}.
     *
     * @param progress progress
     */
    protected void onUpdateProgress(Progress... progress)
    {
    }

    /**
     * <p>Override this method to capture the result of the
     * {@link #runInBackground(Object[])} method with any errors that might
     * have occurred.</p>
     *
     * <p>Note: The exception thrown would have been caught by the internal
     * {@link #doInBackground(Object[])} method and passed to this method.</p>
     *
     * @param result the result
     * @param e the exception
     */
    protected void onPostExecuteWithException(Result result, Exception e)
    {
    }
}
