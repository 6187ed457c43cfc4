/*
 * Turns JSON app entries into AppInfo models and loads an app icon into an ImageView through
 * Picasso. parseList walks a JSONArray and feeds each object to parseItem, keeping only non-null
 * results; an entry that throws JSONException is printed and skipped. parseItem copies named
 * fields with opt accessors, so missing keys become null strings or 0 instead of failing. loadIcon
 * picks its image source in order: iconResId, then the URL, then the launcher icon.
 */
package com.lansavik.clean.recommend;

import android.text.TextUtils;
import android.widget.ImageView;

import com.market.api.model.AppInfo;
import com.squareup.picasso.Picasso;
import com.lansavik.clean.model.DrawableIds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppItemParser {
    /**
     * A nonzero value makes loadIcon use this resource ahead of any URL.
     */
    private int iconResId = 0;
    /**
     * Converts the app entries returned by the API into app models;
     * entries that cannot be read are skipped.
     *
     * @param array
     * @return the parsed apps, or null when the array is null
     */
    public static List<AppInfo> parseList(JSONArray array) {
        List<AppInfo> list = null;
        if(null != array) {
           final int length = array.length();
            // Capacity is one above the entry count; skipped entries only leave the list shorter,
            // and an empty array gives an empty list rather than null.
            list = new ArrayList<AppInfo>(length + 1);
            for (int i = 0; i < length; i++) {
                AppInfo info = null;
                try {
                    // getJSONObject throws for an element that is not an object, which lands in
                    // the catch and is dropped.
                    info = parseItem(array.getJSONObject(i));
                }catch (JSONException e){
                    e.printStackTrace();
                }
                if(null != info) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    public static AppInfo parseItem(JSONObject data) {
        AppInfo app = null;
        if(null != data) {
            // optInt gives 0 when id is missing or not numeric.
            int id = data.optInt("id");
            String type = data.optString("type",null);
            String cname = data.optString("cname",null);
            String ename = data.optString("ename",null);
            String pkg = data.optString("pkg",null);
            String downurl = data.optString("downurl",null);
            String img = data.optString("img",null);
            int versionCode = data.optInt("versioncode",0);
            app = new AppInfo();
            app.setType(type);
            app.setIconUrl(img);
            app.setDownloadUrl(downurl);
            app.setName(cname);
            app.setEnglishName(ename);
            app.setPackageName(pkg);
            // Every parsed app starts in state -1.
            app.setState(-1);
            app.setId(id);
        }
        return app;
    }

    public void loadIcon(ImageView v, Picasso imgLoader, String url) {
        if (iconResId != 0) {
            imgLoader.load(iconResId).into(v);
        } else if(!TextUtils.isEmpty(url)) {
            // The default app picture shows while the URL loads.
            imgLoader.load(url).placeholder(DrawableIds.pic_default_app).into(v);
        }else{
            imgLoader.load(DrawableIds.ic_launcher).into(v);
        }
    }

}
