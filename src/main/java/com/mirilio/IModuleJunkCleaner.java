package com.mirilio;

import android.content.Context;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.InitializableModule;
import com.mirilio.model.ItemInfo;
import com.mirilio.model.NamedItem;

import java.util.HashMap;
import java.util.List;

/**
 * Description : 垃圾清理
 * PackageName : com.mirilio
 */
public interface IModuleJunkCleaner extends IInit, InitializableModule {
    /**
     * Lets callers check for loaded data before calling the item getters.
     */
    boolean hasData(Context context);

    List<NamedItem> getCacheItems();

    List<NamedItem> getSystemItems();

    /**
     * reloadData and refreshData are separate entry points. Each takes a Context, unlike the
     * getters.
     */
    void reloadData(Context context);

    void refreshData(Context context);

    /**
     * Items grouped under string category keys.
     */
    HashMap<String, List<ItemInfo>> getCategoryMap();
}
