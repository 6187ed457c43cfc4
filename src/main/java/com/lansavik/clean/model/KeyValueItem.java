/*
 * Holds a name, a value and a count; only name and value carry Gson's @Expose, so a Gson built to
 * honour that annotation serializes just those two. The package, activity and type accessors are
 * second names for the same three fields, so setting one alias overwrites the other.
 */
package com.lansavik.clean.model;

import com.google.gson.annotations.Expose;

public class KeyValueItem {

    @Expose
    private String name;

    @Expose
    private String value;

    private int count;

    public String getName() {

        return name;
    }

    public void setName(String name) {

        this.name = name;
    }

    public String getValue() {

        return value;
    }

    public void setValue(String value) {

        this.value = value;
    }

    public void setCount(int count) {

        this.count = count;
    }

    // The app_hide rows of CleanDatabase: name is the package, value the activity, count the type.
    public void setPackageName(String packageName) {
        this.name = packageName;
    }

    public String getPackageName() {
        return name;
    }

    public void setActivityName(String activityName) {
        this.value = activityName;
    }

    public String getActivityName() {
        return value;
    }

    public void setType(int type) {
        this.count = type;
    }

    public int getType() {
        return count;
    }
}
