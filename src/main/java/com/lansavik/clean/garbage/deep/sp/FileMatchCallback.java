/*
 * Decides whether a visited entry, given its parent, name and type, is accepted.
 */
package com.lansavik.clean.garbage.deep.sp;

import com.mirilio.model.SelectableItem;

public interface FileMatchCallback {
    boolean accept(SelectableItem entry, String parent, String name, int type);
}
