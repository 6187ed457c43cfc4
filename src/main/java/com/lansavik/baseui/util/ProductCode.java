/*
 * Holds the app's product code in two static fields that setProductCode keeps equal. Both read
 * "undefine" until loadProductCode stores the "product_code" value from
 * ChannelManager.readMetaString, passing "undefine" as its default.
 */
package com.lansavik.baseui.util;

import android.content.Context;

import com.lansavik.general.ChannelManager;

public final class ProductCode {

    public static String productCode = "undefine";
    public static  String cachedProductCode = productCode;

    public static void setProductCode(String code) {
        productCode = code;
        cachedProductCode = productCode;
    }

    /**
     * 加载应用产品代码
     */
    public static void loadProductCode(Context context) {
        setProductCode(ChannelManager.readMetaString(context,
                "product_code", "undefine"));
    }

}
