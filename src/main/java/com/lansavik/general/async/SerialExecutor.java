/*
 * Limits how many runnables it feeds to the shared pool and parks the rest in a RingDeque. Each
 * runnable is wrapped in a SerialRunnable, which calls scheduleNext when it ends, so finished work
 * pulls one parked runnable into the pool. Under LIFO the newest parked runnable is taken first,
 * and a full deque drops its oldest entry.
 */
package com.lansavik.general.async;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

class SerialExecutor implements Executor
{
    private static int maxThreads;
    private static int maxQueued;
    private RingDeque<Runnable> tasks;
    private QueueOrder order;
    private int threadCount;

    /**
     * 創建一個新的{@code Executor}，並按CPU數量設置並發線程數。
     */
    public SerialExecutor()
    {
        this.tasks = new RingDeque<Runnable>(maxQueued);
        this.order = QueueOrder.LIFO;
        this.threadCount = BackgroundTask.CPU_COUNT;
        setThreadCount(BackgroundTask.CPU_COUNT);
    }


    /**
     * 設置並發執行線程的數量。
     * @param threadCount 線程計數
     */
    private void setThreadCount(int threadCount)
    {
        this.threadCount = threadCount;
        maxThreads = threadCount;
        // The queue limit grows with the thread count: 4 threads give (4+3)*16 = 112 parked
        // runnables.
        maxQueued = (threadCount + 3) * 16;
    }


    @Override
    public synchronized void execute(final Runnable r)
    {
        Runnable task = new SerialRunnable(this, r);
        ThreadPoolExecutor exec = BackgroundTask.THREAD_POOL_EXECUTOR;
        // getActiveCount counts every busy thread of the shared pool, including work submitted to
        // it directly rather than through this executor.
        if (exec.getActiveCount() < maxThreads) {
            exec.execute(task);
        } else {
            int size = tasks.size();
            // At the limit, the oldest parked runnable is discarded without running or notice.
            if (size >= maxQueued) {
                tasks.removeFirst();
            }
            tasks.add(task);
        }
    }


    /**
     * 將內部隊列中的下一個{@link Runnable}交給線程池執行。
     */
    public synchronized void scheduleNext() {
        Runnable r;
        switch(order) {
            case LIFO:
                r = tasks.removeLast();
                break;
            case FIFO:
                r = tasks.removeFirst();
                break;
            default:
                r = tasks.removeLast();
                break;
        }
        if (r != null) {
            BackgroundTask.THREAD_POOL_EXECUTOR.execute(r);
        }
    }
}
