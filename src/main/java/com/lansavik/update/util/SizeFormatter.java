/*
 * Turns a byte count into short text made of a number plus a unit, optionally also filling a
 * FileSize with the pieces.
 */
package com.lansavik.update.util;

import com.lansavik.general.device.SizeUnit;

public class SizeFormatter {

    public static String format(long bytes, boolean limitInteger, FileSize result) {
        String sizeText = "0";
        SizeUnit sizeUnit = SizeUnit.B;
        float sizeInUnit;

        // Zero skips all scaling and yields 0 with the byte unit.
        if (bytes != 0) {
            // 计算单位
            sizeInUnit = bytes;
            // Each step divides by 1024 while the value is above 900, so 1000 bytes becomes about
            // 0.98 KB and prints as 0.98.
            if (sizeInUnit > 900) {
                sizeInUnit /= 1024;
                sizeUnit = SizeUnit.KB;
            }
            if (sizeInUnit > 900) {
                sizeInUnit /= 1024;
                sizeUnit = SizeUnit.MB;
            }
            if (sizeInUnit > 900) {
                sizeInUnit /= 1024;
                sizeUnit = SizeUnit.GB;
            }
            if (sizeInUnit > 900) {
                sizeInUnit /= 1024;
                sizeUnit = SizeUnit.TB;
            }
            if (sizeInUnit > 900) {
                sizeInUnit /= 1024;
                sizeUnit = SizeUnit.PB;
            }

            // 格式化数字并精度
            if (sizeInUnit < 1) {
                sizeText = String.format("%.2f", sizeInUnit);
            } else if (sizeInUnit < 10) {
                // Example: 1536 bytes scales to 1.5 KB, printed 1.5 with limitInteger and 1.50
                // without; values of 100 or more always drop decimals.
                if (limitInteger) {
                    sizeText = String.format("%.1f", sizeInUnit);
                } else {
                    sizeText = String.format("%.2f", sizeInUnit);
                }
            } else if (sizeInUnit < 100) {
                if (limitInteger) {
                    sizeText = String.format("%.0f", sizeInUnit);
                } else {
                    sizeText = String.format("%.2f", sizeInUnit);
                }
            } else {
                sizeText = String.format("%.0f", sizeInUnit);
            }
        }

        if (result != null) {
            result.sizeBytes = bytes;
            result.sizeText = sizeText;
            result.sizeUnit = sizeUnit;
        }

        // String.format uses the default locale, so the decimal separator can differ; the unit
        // text follows with no space.
        return sizeText + sizeUnit.toString();
    }
}
