/*
 * One breadcrumb, a directory's name and full path, appended by the fragment's refreshPathBar.
 */
package com.lansavik.module.fileexplor.ui;

public class PathItem {
    final FileExploerFragment fragment;
    
    /** 文件名字 */
    public String name;
    /** 路径名字 */
    public String path;
    
    public PathItem(FileExploerFragment fragment) {
        this.fragment = fragment;
    }
}
