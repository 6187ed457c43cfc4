package com.lansavik.general.device;

/**
 * Size's unit enumeration
 * @see #NO_NEED
 * @see #HUNDRED
 * @see #THOUSAND
 * @see #TEN_THOUSAND
 * @see #MILLION
 * @see #HUNDRED_MILLION
 * @see #BILLION
 */
public enum SizeUnit {
    NO_NEED(""),
    HUNDRED("00"),
    THOUSAND("000"),
    TEN_THOUSAND("万"),
    MILLION("00万"),
    HUNDRED_MILLION("亿"),
    BILLION("0亿"),
    // Byte units, for FileSizeFormatter and SizeResult.
    B("B"),
    KB("KB"),
    MB("MB"),
    GB("GB"),
    TB("TB"),
    PB("PB");

    private final String suffix;

    SizeUnit(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String toString() {
        return suffix;
    }
}
