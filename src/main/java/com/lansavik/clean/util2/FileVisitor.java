/*
 * Callback for FileUtils.walkDirectory; returning false stops the walk.
 */
package com.lansavik.clean.util2;

public interface FileVisitor {

    public boolean onEntry(String parent, String filename, int type);

}
