/*
 * Receives update-check events from UpdateController: start, cancel, no network, finish, end,
 * dialog request, new version and saved download path.
 */
package com.lansavik.update.controller;

import com.lansavik.update.model.UpdateResult;

public interface UpdateCallback {
    void onCheckStart();

    void onCheckCancelled();

    void onNoNetwork();

    void onCheckFinished();

    void onPathSaved();

    void onCheckEnded();

    boolean shouldShowNewVersionDialog(UpdateResult result);

    void onNewVersion(UpdateResult result);
}
