/*
 * Adapts a FileMatchCallback to the FileVisitor interface and passes along whatever entry was last
 * set with setEntry.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.support.annotation.NonNull;

import com.lansavik.clean.util2.FileVisitor;
import com.mirilio.model.SelectableItem;

public class FilterCallbackWrapper implements FileVisitor {
    private final FileMatchCallback callback;
    public SelectableItem entry;

    public FilterCallbackWrapper(@NonNull FileMatchCallback callback) {
        this.callback = callback;
    }

    public void setEntry(SelectableItem entry) {
        this.entry = entry;
    }

    @Override
    public boolean onEntry(String parent, String name, int type) {
        // A null callback makes every entry rejected; if setEntry was never called, the callback
        // receives a null entry.
        return callback != null && callback.accept(entry, parent, name, type);
    }
}
