/*
 * Sends the configured kill command followed by a package name through the ProcessKiller's shell,
 * so ProcessKiller can run it under a time limit; any exception is printed and swallowed.
 */
package com.lansavik.clean.process;

import com.lansavik.modules.config.AppConfig;

class ForceStopRunnable implements Runnable {

    final ProcessKiller processKiller;
    final String packageName;

    ForceStopRunnable(ProcessKiller processKiller, String packageName) {
        this.processKiller = processKiller;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        try {
            processKiller.shell.execute(false,AppConfig.killPackageCommand + packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
