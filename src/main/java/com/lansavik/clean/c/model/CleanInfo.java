/*
 * Mutable record of id, type, count, package, title, path and time; only path has an accessor.
 */
package com.lansavik.clean.c.model;

public class CleanInfo {

    public int id;
    public int type;
    public int count;
    public String pkg;
    public String title;
    public String path;
    public long time;

    public String getPath() {
        return path;
    }
}
