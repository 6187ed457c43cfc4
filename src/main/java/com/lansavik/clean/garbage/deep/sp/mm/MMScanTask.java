/*
 * Background task that sorts every item of the fragment's deepData into one category list stored
 * on the fragment, then posts MMResultPoster to the RecyclerView so the cards are filled on its
 * queue. Each item lands in exactly one list: the first matching check of cache, favorite, video
 * and sns paths wins, and anything else is split by its item count.
 */
package com.lansavik.clean.garbage.deep.sp.mm;

import android.os.Environment;

import com.lansavik.clean.PackageCleanItem;
import com.lansavik.general.async.SimpleTask;

import java.util.ArrayList;

class MMScanTask extends SimpleTask<Void> {
    final MMCleanFragment fragment;

    MMScanTask(MMCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecuteWithException(Void aVoid, Exception e) {
        super.onPostExecuteWithException(aVoid, e);
        // Posted whether or not computeResult threw, so the cards receive whatever lists were
        // filled before that.
        fragment.recyclerView.post(new MMResultPoster(this));
    }

    @Override
    protected Void computeResult() {
        ArrayList<PackageCleanItem> garbages = fragment.deepData.items;
        int size = garbages.size();
        String extStorage = Environment.getExternalStorageDirectory().getAbsolutePath();
        MediaPathMatcher matcher = new MediaPathMatcher();
        // Checks isCancelled on each step so the cancel from onDestroyView ends the loop early;
        // lists filled so far stay on the fragment.
        for (int i = 0; i < size && !isCancelled(); i++) {
            PackageCleanItem file = garbages.get(i);
            // path relative to the external storage root
            String path = file.getName().substring(extStorage.length() + 1);
            // Order matters: a path that matches both cache and video goes to cache only.
            if (matcher.matchCache(path)) {
                if (fragment.cacheFiles == null) {
                    fragment.cacheFiles = new ArrayList<PackageCleanItem>();
                }
                fragment.cacheFiles.add(file);
            } else if (matcher.matchFavorite(path)) {
                if (fragment.favoriteFiles == null) {
                    fragment.favoriteFiles = new ArrayList<PackageCleanItem>();
                }
                fragment.favoriteFiles.add(file);
            } else if (matcher.matchVideo(path)) {
                if (fragment.videoFiles == null) {
                    fragment.videoFiles = new ArrayList<PackageCleanItem>();
                }
                fragment.videoFiles.add(file);
            } else if (matcher.matchSns(path)) {
                if (fragment.snsFiles == null) {
                    fragment.snsFiles = new ArrayList<PackageCleanItem>();
                }
                fragment.snsFiles.add(file);
            } else {
                // Unmatched items with exactly one entry go to the careful list, all others to the
                // other list.
                if (file.getItemCount() == 1) {
                    if (fragment.carefulFiles == null) {
                        fragment.carefulFiles = new ArrayList<PackageCleanItem>();
                    }
                    fragment.carefulFiles.add(file);
                } else {
                    if (fragment.otherFiles == null) {
                        fragment.otherFiles = new ArrayList<PackageCleanItem>();
                    }
                    fragment.otherFiles.add(file);
                }
            }
        }
        return null;
    }
}
