/*
 * Posted on StatManager's handler; each run only calls doStat.
 */
package com.lansavik.stat;

class StatRunnable implements Runnable {

    final StatManager manager;

    StatRunnable(StatManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.doStat();
    }
}
