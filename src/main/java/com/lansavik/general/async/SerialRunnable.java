package com.lansavik.general.async;

class SerialRunnable implements Runnable {
    final SerialExecutor executor;
    final Runnable runnable;

    SerialRunnable(SerialExecutor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // After the wrapped task finishes, normally or not, the next parked task is handed to the pool.
        try {
            runnable.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
