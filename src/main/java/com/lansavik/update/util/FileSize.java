/*
 * Receives the byte count, number text and unit that SizeFormatter.format writes when given one.
 */
package com.lansavik.update.util;

import com.lansavik.general.device.SizeUnit;

/**
 * 
 * 格式化后的大小：原始字节数、数字文本与单位
 * 
 */
public final class FileSize {
    long sizeBytes;

    String sizeText;

    SizeUnit sizeUnit;
}
