/*
 * Holds one row of the file list. LoadFilesTask fills it with the file, its formatted modification
 * time and a size or child-count string.
 */
package com.lansavik.module.fileexplor.ui;

import java.io.File;

public class FileEntry {
    final FileExploerFragment fragment;
    
    /** 最后修改时间 */
    public String name;
    /** 对应的文件对象 */
    public File file; // 文件或者目录
    /** 显示的信息 */
    public String info;
    
    public FileEntry(FileExploerFragment fragment) {
        this.fragment = fragment;
    }

}
