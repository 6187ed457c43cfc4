/*
 * Frees memory when a launched app is in the stored speed-up list. onAppStarted checks the
 * database, and registerProcess decides whether this launch counts as new. speedUpPackage then
 * scans running processes, deselects the game itself and cleans the rest. It posts a
 * GameSpeedupResultRunnable that stores the result and shows a toast. processNames is the state
 * kept across calls, mapping pid to package name, and it is used only below Lollipop.
 */
package com.lansavik.speedup.game;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;

import com.lansavik.baseui.framework.service.MockService;
import com.lansavik.clean.AppCacheTarget;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.scan.CleanSelectedTask;
import com.lansavik.clean.scan.RunningProcessScanTask;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.device.StorageMemory;

import java.util.Iterator;
import java.util.List;

public class GameSpeedupManager {

    /**
     * Pid to package name for launches already sped up; registerProcess reads and updates it only
     * on versions below Lollipop.
     */
    private SparseArrayCompat<String> processNames;

    /**
     * 应用上下文
     */
    Context context;

    private Handler handler;

    /**
     * 服务
     */
    MockService service;
    
    CleanDatabase cache;

    public GameSpeedupManager(Context context, MockService service) {
        this(context,new Handler(),service);
    }

    public GameSpeedupManager(Context context, Handler handler, MockService service) {
        // Stored as the application context; the result runnable also reads this field for strings
        // and the toast.
        this.context = context.getApplicationContext();
        cache = CleanDatabase.getInstance(this.context);
        this.processNames = new SparseArrayCompat<String>(32);
        this.handler = handler;
        this.service = service;
    }

    /**
     * 应用启动回调
     * @param packageName
     * @param activityName
     */
    public void onAppStarted(String packageName, String activityName) {
        // Both checks must pass: the package is in the speed-up list, and this launch was not
        // already handled.
        if (cache.hasUpspeedPackage(packageName)) {
            if (registerProcess(packageName)) {
                speedUpPackage(packageName);
            }
        }
    }

    private void speedUpPackage(String packageName) {
        RunningProcessScanTask cleaner = new RunningProcessScanTask(context);
        cleaner.execute(true);
        List<AppCacheTarget> result = cleaner.getResults();        
        if(result != null){
            for(AppCacheTarget t : result){
                // keep the game itself out of the selection
                if(TextUtils.equals(t.getInfo().getPackageName(),packageName)){
                    t.setSelected(false);
                }
            }
        }
        new CleanSelectedTask(context, result).execute(true);
        // beforeBytes is the total size of the selected targets, and afterBytes is the second
        // entry of the memory sizes. The result runnable turns the two values into a percent.
        long beforeBytes = CleanSelectedTask.totalSize(result);
        long afterBytes = StorageMemory.getMemorySizes(context)[1];
        StatsReporter.getInstance().reportGameClean(packageName);
        GameSpeedupResultRunnable notifyTask = new GameSpeedupResultRunnable(this,beforeBytes,afterBytes,packageName);
        // The store and the toast run 300 ms later on the handler's looper; the no-handler
        // constructor uses a Handler built on the constructing thread.
        handler.postDelayed(notifyTask, 300);
    }


    /**
     * 注册进程
     * @param packageName
     * @return 是否注册成功
     */
    public boolean registerProcess(String packageName) {
        // On Lollipop and above, isSupported returns true, so every launch of a listed package is
        // accepted and the pid map is not touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return isSupported(packageName);
        }

        int pid = findProcessPid(packageName);
        // No running process with this name means there is nothing to speed up.
        if (pid <= 0) {
            return false;
        }

        // The same package on the same pid means this process was already handled, so it is not
        // sped up again. A new pid, e.g. after the game restarts, passes this check.
        if (TextUtils.equals(processNames.get(pid), packageName)) {
            return false;
        }

        // An earlier pid for this package, if found, is removed before the new one is stored.
        int valueIndex = processNames.indexOfValue(packageName);
        if (valueIndex >= 0) {
            processNames.removeAt(valueIndex);
        }

        processNames.put(pid, packageName);
        return true;
    }

    /**
     * 系统版本是否支持
     * @return 是否支持
     */
    public boolean isSupported(String packageName) {
        return true;
    }

    /**
     * 查找进程 Pid
     * @param processName 进程名称
     * @return 进程 Pid
     */
    public int findProcessPid(String processName) {
        // Returns -1 for an empty name, a null process list, no matching process, or any thrown
        // error.
        if (TextUtils.isEmpty(processName)) {
            return -1;
        }
        try {
            ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningAppProcessInfo> procList =
                    manager.getRunningAppProcesses();

            if (procList == null) {
                return -1;
            }

            int pid = -1;
            for (Iterator<ActivityManager.RunningAppProcessInfo> it = procList.iterator(); it.hasNext(); ) {
                ActivityManager.RunningAppProcessInfo procInfo = it.next();
                // The first process whose name equals the given name supplies the pid.
                if (procInfo.processName.equals(processName)) {
                    pid = procInfo.pid;
                    break;
                }
            }
            procList.clear();
            return pid;
        } catch (Throwable e) {
            // ignore
        }
        return -1;
    }
}
