package com.lansavik.general.device;

/**
 * One formatted size: raw bytes, number text without unit, and unit. The fields are
 * package-private so FileSizeFormatter can fill them.
 */
public final class SizeResult {

    long bytes;
    String text;
    SizeUnit unit;

    public SizeResult(long bytes, String text, SizeUnit unit){
        this.bytes = bytes;
        this.text = text;
        this.unit = unit;
    }

    public String getText(){
        return text;
    }

    public SizeUnit getUnit(){
        return unit;
    }

}
