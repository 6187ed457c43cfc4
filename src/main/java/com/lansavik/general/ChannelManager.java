package com.lansavik.general;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The build's distribution channel and other manifest meta-data of the application.
 * The channel is the int meta-data "channel"; a store build sets the boolean "special_channel",
 * which opens the store instead of downloading apps itself.
 */
public class ChannelManager {

    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_SPECIAL_CHANNEL = "special_channel";

    private static int mappedFrom = -1;
    private static int mappedTo = -1;
    private static ChannelListener listener;

    /**
     * The channel as the app reports it, after mapChannel.
     */
    public static int getChannel(Context context) {
        int channel = getChannelId(context);
        if (channel == mappedFrom && mappedFrom != mappedTo) {
            if (listener != null) {
                listener.onChannelChanged(mappedFrom, mappedTo);
            }
            return mappedTo;
        }
        return channel;
    }

    /**
     * The channel written in the manifest.
     */
    public static int getChannelId(Context context) {
        return readMetaInt(context, KEY_CHANNEL, 0);
    }

    public static boolean isSpecialChannel(Context context) {
        Bundle meta = getMetaData(context);
        return meta != null && meta.getBoolean(KEY_SPECIAL_CHANNEL, false);
    }

    /**
     * Reports channel from as channel to.
     */
    public static void mapChannel(int from, int to) {
        mappedFrom = from;
        mappedTo = to;
    }

    public static void setListener(ChannelListener channelListener) {
        listener = channelListener;
    }

    public static int readMetaInt(Context context, String key, int def) {
        Bundle meta = getMetaData(context);
        if (meta == null || !meta.containsKey(key)) {
            return def;
        }
        Object value = meta.get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static String readMetaString(Context context, String key, String def) {
        Bundle meta = getMetaData(context);
        if (meta == null || meta.get(key) == null) {
            return def;
        }
        return String.valueOf(meta.get(key));
    }

    private static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
