/*
 * Base for background tasks that must wait until the shared shell has finished its root check
 * before running. All instances share one ShellController, created by the first constructor call
 * under a lock on the ShellController class.
 */
package com.lansavik.clean.helper;

import app.shell.ScreenCapController;

import com.lansavik.general.async.SafeTask;
import com.lansavik.shell.ShellController;

public abstract class RootTask<Param, Progress, Result> extends SafeTask<Param, Progress, Result>{
    private static ShellController sharedShell;
    private ScreenCapController shell;

    public RootTask(ScreenCapController shell){
        if (sharedShell == null) {
            synchronized (ShellController.class) {
                if (sharedShell == null) {
                    sharedShell = new ShellController(shell);
                }
            }
        }
        this.shell = shell;
    }

    @Override
    protected Result runInBackground(Param... params) {
        // Sleeps 100 ms between looks at the state; an interrupt is only printed and waiting goes
        // on, and a cancel before the check ends returns null without calling runTask.
        while (!isCancelled()) {
            // state 1: the shell is still busy, wait and poll again
            if (sharedShell.getState() == ScreenCapController.STATE_CHECKING) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            return runTask();
        }

        return null;
    }

    protected abstract Result runTask();
}
