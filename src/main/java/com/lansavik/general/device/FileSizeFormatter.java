/*
 * Turns a byte count into short text with a 1024-step unit from B to PB, and, when a SizeResult is
 * given, also stores the raw count, the number text and the unit in it.
 */
package com.lansavik.general.device;

public class FileSizeFormatter {

    public static String formatFileSize(long fileSize, boolean isOutInt, SizeResult sizeSaved) {
        float size = fileSize;
        String strSize = "0";
        SizeUnit unit = SizeUnit.B;
        // Zero skips scaling and yields "0B"; negative counts never exceed 1000, so they stay in
        // bytes.
        if (fileSize != 0) {
            // Each step divides by 1024 only once the value passes 1000, so 1500 becomes 1.46KB,
            // or 1.5KB when isOutInt is set.
            if (size > 1000) {
                unit = SizeUnit.KB;
                size /= 1024F;
            }
            if (size > 1000) {
                unit = SizeUnit.MB;
                size /= 1024F;
            }
            if (size > 1000) {
                unit = SizeUnit.GB;
                size /= 1024F;
            }
            if (size > 1000) {
                unit = SizeUnit.TB;
                size /= 1024F;
            }
            if (size > 1000) {
                unit = SizeUnit.PB;
                size /= 1024F;
            }
            // Fewer decimals are printed as the number grows, and values of 100 or more always
            // print with none.
            if (size < 1) {
                strSize = String.format("%.2f", size);
            } else if (size < 10) {
                if (isOutInt) {
                    strSize = String.format("%.1f", size);
                } else {
                    strSize = String.format("%.2f", size);
                }
            } else if (size < 100) {
                if (isOutInt) {
                    strSize = String.format("%.0f", size);
                } else {
                    strSize = String.format("%.2f", size);
                }
            } else {
                strSize = String.format("%.0f", size);
            }
        }
        if (sizeSaved != null) {
            sizeSaved.bytes = fileSize;
            sizeSaved.text = strSize;
            sizeSaved.unit = unit;
        }
        return strSize + unit.toString();
    }

}
