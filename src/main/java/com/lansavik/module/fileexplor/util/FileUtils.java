package com.lansavik.module.fileexplor.util;

import android.content.Context;

import java.util.Date;

/**
 * 文件工具类
 */
public class FileUtils {
    /**
     * 获取文件扩展名(不包括"."符号)
     */
    public static String getFileExtension(String filePath) {
        // Returns "" when the file name has no dot or the path ends with one. Only the last dot counts, so
        // "a/b.tar.gz" gives "gz". A null path throws.
        String filePeas = "";
        int index = filePath.lastIndexOf('.');
        if (index > filePath.lastIndexOf('/'))
            filePeas = filePath.substring(index + 1, filePath.length());

        return filePeas;
    }

    /**
     * 根据不同的语言取到对应的表示方法
     * 
     * @param context 上下文
     * @param time 时间
     * @return 显示的串
     */
    public static String formatDateTime(Context context, long time) {
        // Both formats follow the device locale and its 12/24-hour setting. The date and time are
        // joined by a single space.
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(time);
        return dateFormat.format(date) + " " + timeFormat.format(date);
    }

}
