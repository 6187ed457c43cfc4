/*
 * Mutable record for one file row: a URI for the thumbnail, the file used for age and opening, its
 * byte size, and the checked flag that the adapter and listeners toggle.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.net.Uri;

import java.io.File;

public class DeepFileItem {
    public CharSequence label;
    public Uri uri;
    public Object source;
    public File file;
    public long size;
    public boolean checked;

    public DeepFileItem(Uri uri, Object source) {
        this.uri = uri;
        this.source = source;
    }

    public boolean hasUri() {
        return uri != null;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
    }
}
