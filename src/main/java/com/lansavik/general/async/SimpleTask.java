package com.lansavik.general.async;

import com.lansavik.general.exception.AppException;

/**
 * <p>SimpleTask is a {@link SafeTask} for background work that takes
 * no parameters.</p>
 */
public abstract class SimpleTask<T> extends SafeTask<Object, Object, T>
{
    /**
     * Delegates to {@link #computeResult()}; final so that subclasses
     * override {@link #computeResult()} instead.
     */
    @Override
    protected final T runInBackground(Object... params) throws AppException, InterruptedException
    {
        // The params are ignored. The result and any thrown exception follow SafeTask's handling.
        return computeResult();
    }

    /**
     * Override this method to perform the background operation.
     *
     * @return A result produced by the computation
     */
    protected abstract T computeResult() throws AppException, InterruptedException;
}
