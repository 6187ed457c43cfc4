/*
 * A background task that scans running processes, cleans the targets the scan returns, and reports
 * the freed size to the small floating view. It holds the result back so that each full run lasts
 * at least two seconds.
 */
package com.lansavik.clean.module.floatview.ui;

import z.hol.util.TimedCounter;
import com.lansavik.clean.AppCacheTarget;
import com.lansavik.clean.scan.CleanSelectedTask;
import com.lansavik.clean.scan.RunningProcessScanTask;
import com.lansavik.general.async.SafeTask;

import java.util.List;

class CleanScanTask extends SafeTask
{
    final FloatWindowSmallView smallView;
    private TimedCounter timer = new TimedCounter();

    CleanScanTask(FloatWindowSmallView smallView)
    {
        this.smallView = smallView;
    }

    @Override
    protected Object runInBackground(Object[] args)
    {
	    Long totalSize = null;
	    timer.start();
        // The do-while(false) is a breakable block. Each cancellation check, or a null target
        // list, jumps out early and leaves totalSize null.
        do
        {
            if (isCancelled())
            {
                break;
            }
	        RunningProcessScanTask scanTask = new RunningProcessScanTask(smallView.context);
            if (isCancelled())
            {
                break;
            }
            scanTask.execute(true);
            if (isCancelled())
            {
                break;
            }
	        List<AppCacheTarget> precessTargets = scanTask.getResults();
            if (precessTargets == null)
            {
                break;
            }

	        CleanSelectedTask cleanTask = new CleanSelectedTask(smallView.context, precessTargets);
            if (isCancelled())
            {
                break;
            }
            cleanTask.execute(true);
	        totalSize = CleanSelectedTask.totalSize(cleanTask.getItems());
	        // Example: if scanning and cleaning took 700 ms, the sleep below lasts 1300 ms; at
	        // 2000 ms or more there is no wait. The timer is stopped only on this success path.
	        timer.stop();
	        // Keep the scan visible for at least two seconds
	        if (timer.getElapsed() <= 2000)
	        {
		        try
		        {
			        Thread.sleep(2000 - timer.getElapsed());
		        }
		        catch (InterruptedException e)
		        {
			        // An interrupt ends the wait early, and the size is still returned.
			        e.printStackTrace();
		        }
	        }
        }
        while (false);
	    return totalSize;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception e)
    {
	    // The result is null when the run was cancelled or the scan gave no list. The exception
	    // argument is not inspected.
	    smallView.lastCleanedSize = (Long) result;
	    smallView.finishCleaning(smallView.lastCleanedSize);
    }
}
