/*
 * Background task for AbsPromoFragment. onPrepare shows the loading state. runInBackground builds
 * the filtered list and drops apps the device cannot run or already has. The result is handed back
 * only while the fragment's view is still attached.
 */
package com.velbenix.recommend;

import com.lansavik.general.async.SafeTask;
import com.velbenix.recommend.model.AppItem;

import java.util.List;

/**
 * Task loading promotion apps.
 */
class PromoLoadTask extends SafeTask {

    final AbsPromoFragment fragment;

    PromoLoadTask(AbsPromoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object runInBackground(Object[] args) {
        return loadPromos((Void[]) args);
    }

    @Override
    protected void onPrepare() {
        fragment.showLoading();
        fragment.onLoadStarted();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecuteWithException(Object result, Exception err) {
        onPromosLoaded((List<AppItem>) result, err);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        fragment.showContent();
    }

    /**
     * Load the app list, dropping unsupported and installed apps.
     *
     * @param params args
     * @return the app list (maybe null)
     */
    protected List<AppItem> loadPromos(Void... params) {
        List<AppItem> mgyunapps = fragment.buildPromoList();
        fragment.removeUnsupportedVersions(fragment.getActivity(), mgyunapps);
        // Both removals accept null and walk the list from the end, so indices stay valid while
        // items are removed.
        fragment.removeInstalledApps(fragment.getActivity(), mgyunapps);
        return mgyunapps;
    }

    protected void onPromosLoaded(List<AppItem> data, Exception err) {
        // Skips all view updates when the fragment is detached, being removed, or has no window
        // token, so a late result leaves a gone view alone.
        if (!fragment.isViewGone()) {
            fragment.showContent();
            fragment.onPromosLoaded(data);
        }
    }

}
