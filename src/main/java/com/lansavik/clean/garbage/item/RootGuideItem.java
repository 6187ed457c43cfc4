/*
 * Tree node with a fixed root-guide icon that can also serve as a Runnable, forwarding run to a
 * stored callback.
 */
package com.lansavik.clean.garbage.item;

import android.widget.ImageView;

import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.module.res.DrawableRes2;

public class RootGuideItem extends CleanNode implements Runnable {

    private Runnable callback;

    @Override
    public void loadIcon(ImageView iconView) {
        imageLoader.load(
                DrawableRes2.ic_root_guide
        ).into(iconView);
    }

    /**
     * Does nothing when callback is null.
     */
    @Override
    public void run() {
        if (callback != null) {
            callback.run();
        }
    }

}
