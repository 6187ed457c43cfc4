package com.velbenix.download.plugin;

/**
 * Warms the download store off the caller's thread by calling getDownloadStore once at maximum
 * priority.
 */
class ModuleInitThread extends Thread {

    final ModuleDownloadImpl module;

    ModuleInitThread(ModuleDownloadImpl module) {
        super();
        this.module = module;
    }

    @Override public void run() {
        setPriority(Thread.MAX_PRIORITY);
        module.getDownloadStore();
    }
}
