package com.lansavik.general.device;

/**
 * Used for the result {@link com.lansavik.general.device.CountFormatter#format(long, boolean, com.lansavik.general.device.FormattedSize)}
 */
public final class FormattedSize {
    SizeUnit unit;
    String text;
    long bytes;
}
