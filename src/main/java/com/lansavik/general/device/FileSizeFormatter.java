package com.lansavik.general.device;

/**
 * 格式化数值大小.
 */
public class FileSizeFormatter {
    /**
     * Returns the formatted value with its unit suffix.
     *
     * @param bytes       value to format
     * @param removeFloat if float part should be removed in format result
     * @param out         receives the value, text and unit when not null
     * @return formatted size in string format
     */
    public static String format(long bytes, boolean removeFloat, FormattedSize out) {
        String result;
        SizeUnit unit = SizeUnit.NO_NEED;

        if (bytes != 0) {
            float byte_float = bytes;
            // What unit should the value be in?
            float hundreds;
            if (byte_float > 99) {
                hundreds = byte_float / 100;
                byte_float = hundreds;
                unit = SizeUnit.HUNDRED;
            }
            if (byte_float > 9) {
                hundreds = byte_float / 10;
                byte_float = hundreds;
                unit = SizeUnit.THOUSAND;
            }
            if (byte_float > 9) {
                hundreds = byte_float / 100;
                byte_float = hundreds;
                unit = SizeUnit.TEN_THOUSAND;
            }
            if (byte_float > 9) {
                hundreds = byte_float / 100;
                byte_float = hundreds;
                unit = SizeUnit.MILLION;
            }
            if (byte_float > 9) {
                hundreds = byte_float / 10;
                byte_float = hundreds;
                unit = SizeUnit.HUNDRED_MILLION;
            }
            if (byte_float > 9) {
                hundreds = byte_float / 10;
                byte_float = hundreds;
                unit = SizeUnit.BILLION;
            }

            // Output as valid string
            if (byte_float < 1) {
                result = String.format("%.2f", byte_float);
            } else if (byte_float < 10) {
                if (removeFloat) {
                    result = String.format("%.0f", byte_float);
                } else {
                    result = String.format("%.2f", byte_float);
                }
            } else if (byte_float < 100) {
                if (removeFloat) {
                    result = String.format("%.0f", byte_float);
                } else {
                    result = String.format("%.2f", byte_float);
                }
            } else {
                result = String.format("%.0f", byte_float);
            }
        } else {
            result = "0";
        }

        if (out != null) {
            out.bytes = bytes;
            out.text = result;
            out.unit = unit;
        }

        return result + unit.toString();
    }
}
