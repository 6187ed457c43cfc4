/*
 * Describes one group of apps of the same type read from JSON. parseList walks a JSONArray and
 * passes each object to parse, which copies the type, cname, ename and pkgs strings into a new
 * instance. parse never fills desc, which has no getter either, and it leaves enabled false, so
 * both keep their defaults on parsed items.
 */
package com.lansavik.clean.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SameTypeApp implements Serializable {
    private String type;
    private String cname;
    private String ename;
    private String desc;  //描述
    private String pkgs; //相同类型App集合

    public String getType() {
        return type;
    }

    public String getCname() {
        return cname;
    }

    public String getEname() {
        return ename;
    }

    public String getPkgs() {
        return pkgs;
    }

    public boolean enabled;

    /**
     * A null array gives null and an empty one an empty list. An element that is not a JSON object
     * makes getJSONObject throw; the exception is logged and that element is dropped, so [obj, 5,
     * obj] yields two apps.
     */
    public static List<SameTypeApp> parseList(JSONArray data) {
        if (data != null) {
            int count = data.length();
            List<SameTypeApp> apps = new ArrayList<SameTypeApp>(count + 1);
            for (int i = 0; i < count; i++) {

                SameTypeApp app = null;
                try {
                    app = parse(data.getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (app != null) {
                    apps.add(app);
                }
            }
            return apps;
        }
        return null;
    }

    /**
     * Because null is passed as the optString fallback, each missing key leaves its field null.
     */
    public static SameTypeApp parse(JSONObject json) {
        if (json != null) {
            String type = json.optString("type", null);
            String cname = json.optString("cname", null);
            String ename = json.optString("ename", null);
            String pkgs = json.optString("pkgs", null);

            SameTypeApp app = new SameTypeApp();
            app.type = type;
            app.cname = cname;
            app.ename = ename;
            app.pkgs = pkgs;

            return app;
        }
        return null;
    }
}
