/*
 * Gson target for one configuration pair, filled from the JSON fields ckey and cvalue.
 */
package com.lansavik.general.config;

import com.google.gson.annotations.SerializedName;

class ConfigEntry {

    @SerializedName("ckey")
    public String key;
    @SerializedName("cvalue")
    public String value;

    private ConfigEntry() {
    }
}
