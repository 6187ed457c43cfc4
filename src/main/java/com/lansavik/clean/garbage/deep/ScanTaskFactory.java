/*
 * Wraps filtered clean items into a group object by type: 1 builds a VideoCleanEvent, 2 a
 * MidTermFileGroup, and any other type or a null list gives null.
 */
package com.lansavik.clean.garbage.deep;

import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.garbage.deep.sp.FileGroup;
import com.lansavik.clean.garbage.deep.sp.MidTermFileGroup;
import com.lansavik.clean.garbage.deep.sp.VideoCleanEvent;

import java.util.List;

/**
 * 扫描任务工厂，创建相应的任务进行扫描
 */
public final class ScanTaskFactory {

    /**
     * 创建视频或中期不用文件扫描
     * @param type 扫描的类型
     * @param src 过滤好垃圾文件，后的源列表
     */
    public static Object createTask(int type, List<PackageCleanItem> src, long size) {
        FileGroup fg = null;
        if (src != null) {

            if (type == 1) { // 视频

                // Each item's size is zeroed in the caller's own list before wrapping; the total
                // travels separately as size.
                for (PackageCleanItem m : src) {
                    m.setSize(0);
                }

                fg = new VideoCleanEvent(src,size);

            } else if (type == 2) {/*中期不用的文件*/

                for (PackageCleanItem m : src) {
                    m.setSize(0);
                }
                fg = new MidTermFileGroup(src,size);

            }

        }
        return fg;
    }
}
