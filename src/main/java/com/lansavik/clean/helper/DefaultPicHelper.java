/*
 * Supplies the default app picture's drawable id; @Keep stops code shrinking from removing it.
 */
package com.lansavik.clean.helper;

import android.support.annotation.Keep;

import com.lansavik.clean.model.DrawableIds;

@Keep
public final class DefaultPicHelper {

    public static int getDefaultPicRes(){
        return DrawableIds.pic_default_app;
    }
}
