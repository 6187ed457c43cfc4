package com.lansavik.general.device;

/**
 * 格式化数值大小.
 */
public class CountFormatter {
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
            float value = bytes;
            // What unit should the value be in?
            if (value > 99) {
                value = value / 100;
                unit = SizeUnit.HUNDRED;
            }
            if (unit == SizeUnit.HUNDRED && value > 9) {
                value = value / 10;
                unit = SizeUnit.THOUSAND;
            }
            if (unit == SizeUnit.THOUSAND && value > 9) {
                value = value / 10;
                unit = SizeUnit.TEN_THOUSAND;
            }
            if (unit == SizeUnit.TEN_THOUSAND && value > 99) {
                value = value / 100;
                unit = SizeUnit.MILLION;
            }
            if (unit == SizeUnit.MILLION && value > 99) {
                value = value / 100;
                unit = SizeUnit.HUNDRED_MILLION;
            }
            if (unit == SizeUnit.HUNDRED_MILLION && value > 9) {
                value = value / 10;
                unit = SizeUnit.BILLION;
            }

            // Output as valid string
            if (value < 1) {
                result = String.format("%.2f", value);
            } else if (value < 10) {
                if (removeFloat) {
                    result = String.format("%.0f", value);
                } else {
                    result = String.format("%.2f", value);
                }
            } else if (value < 100) {
                if (removeFloat) {
                    result = String.format("%.0f", value);
                } else {
                    result = String.format("%.2f", value);
                }
            } else {
                result = String.format("%.0f", value);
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
