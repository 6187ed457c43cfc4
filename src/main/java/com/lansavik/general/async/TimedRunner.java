package com.lansavik.general.async;

/**
 * <p>A wrapper that provides an abstracted way to run arbritary code with timing
 * constraints. Attach code to the {@link Runnable} interface and determine which time
 * should be considered the failure point; the background thread is interrupted upon a
 * 'timeout' condition.</p>
 */
public final class TimedRunner
{
    /**
     * Run a {@link Runnable} in a new {@link Thread} and wait for it with the specified
     * timeout constraint ({@code mills}); a value of 0 or less waits without limit.
     *
     * @param runnable A background task that does not return to the runner
     * @param mills    A time elapsed to allow background task to continue before
     *                 aborting it.
     * @throws TaskTimeoutException This is thrown when the task times out
     */
    public static void runWithTimeout(Runnable runnable, long mills) throws TaskTimeoutException
    {
        // A negative timeout is treated as 0, which waits for the thread without limit.
        if (mills < 0) {
            mills = 0;
        }
        final Thread thread = new Thread(runnable);
        thread.start();
        try {
            if (mills > 0L) {
                thread.join(mills);
            } else {
                thread.join();
            }
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }

        // If the thread is still alive, it is interrupted, which it may ignore, and the timeout is
        // reported to the caller.
        if (thread.isAlive()) {
            thread.interrupt();
            throw new TaskTimeoutException();
        }
    }
}
