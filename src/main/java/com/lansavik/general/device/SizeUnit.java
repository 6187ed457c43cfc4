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
    BILLION("0亿");

    private final String suffix;

    SizeUnit(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String toString() {
        return suffix;
    }
}
