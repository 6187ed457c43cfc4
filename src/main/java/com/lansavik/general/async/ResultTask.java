package com.lansavik.general.async;

/**
 * <p>ResultTask is a {@link BackgroundTask} for short background work
 * that takes no parameters.</p>
 */
public abstract class ResultTask<T> extends BackgroundTask<Object, Object, T>
{
    /**
     * Delegates to {@link #computeResult()}.
     */
    @Override
    protected T doInBackground(Object... params)
    {
        // The params are ignored. Unlike SafeTask, an exception thrown here propagates out of the
        // worker.
        return computeResult();
    }

    /**
     * Override this method to perform the background operation.
     *
     * @return A result produced by the computation
     */
    protected abstract T computeResult();
}
