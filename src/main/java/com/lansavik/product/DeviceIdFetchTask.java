/*
 * Fetches a product id off the main thread through DeviceIdManager.requestProductId and passes the
 * result, null included, to that manager's listeners.
 */
package com.lansavik.product;

import android.os.AsyncTask;

@SuppressWarnings("unchecked")
class DeviceIdFetchTask extends AsyncTask<Void, Void, String> {
    final DeviceIdManager owner;

    DeviceIdFetchTask(DeviceIdManager manager) {
        owner = manager;
    }

    @Override
    protected String doInBackground(Void... params) {
        return doFetch(params);
    }

    @Override
    protected void onPostExecute(String productId) {
        onResult(productId);
    }

    protected String doFetch(Void... params) {
        return owner.requestProductId();
    }

    protected void onResult(String pid) {
        super.onPostExecute(pid);
        // Listeners get null here when the request was skipped, failed or returned no id.
        owner.notifyListeners(pid);
    }
}
