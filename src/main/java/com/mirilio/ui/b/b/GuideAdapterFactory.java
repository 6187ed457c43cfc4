/*
 * Maps a row type to the ViewHolderFactory that creates its views: 0 for text, 1 for big card, 2
 * for small row and 3 for ad. Models must carry one of these values, and each call returns a new
 * factory.
 */
package com.mirilio.ui.b.b;

import android.content.Context;

import com.lansavik.clean.ui.adapter.FactoryProvider;
import com.lansavik.clean.ui.adapter.ViewHolderFactory;

/**
 * 通用列表工厂类
 */
public class GuideAdapterFactory implements FactoryProvider {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_BIG = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_AD = 3;

    @Override
    public ViewHolderFactory getViewHolderFactory(int type, Context context) {
        switch (type) {
            case TYPE_TEXT:
                return new TextAdapter(context);
            case TYPE_BIG:
                return new GuideBigAdapter(context);
            case TYPE_ITEM:
                return new GuideItemAdapter(context);
            case TYPE_AD:
                return new AdAdapter(context);
            default:
                // Any other type stops with IllegalArgumentException instead of producing a row.
                throw new IllegalArgumentException("unknown type");
        }
    }

}
