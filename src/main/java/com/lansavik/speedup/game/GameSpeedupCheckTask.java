/*
 * Check that turns on the service's speed-up when the database holds at least one speed-up
 * package. computeResult queries the stored list and reduces it to a Boolean, which
 * onCheckComplete then receives.
 */
package com.lansavik.speedup.game;

import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.model.UpspeedRecord;
import com.lansavik.general.async.SimpleTask;

import java.util.List;

class GameSpeedupCheckTask extends SimpleTask {

    final GameSpeedupService service;

    private CleanDatabase cache;

    public GameSpeedupCheckTask(GameSpeedupService service) {
        this.service = service;
        cache = CleanDatabase.getInstance(service.getServiceContext());
    }
    
    @Override
    protected void onPostExecuteWithException(Object result, Exception ex) {
        onCheckComplete((Boolean)result, ex);
    }
  
    @Override
    protected Object computeResult() {
        return hasSpeedupApps();
    }

    protected Boolean hasSpeedupApps() {
        List<UpspeedRecord> metaList = cache.listUpspeedPackages();
        // A null list and an empty list both count as having no apps.
        if (metaList == null || metaList.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * This only ever enables speed-up. A false, null or failed result leaves the service's current
     * setting unchanged.
     */
    protected void onCheckComplete(Boolean hasApp, Exception ex) {
        if (hasApp != null && hasApp) {
            service.setSpeedupEnabled(true);
        }
    }
}
