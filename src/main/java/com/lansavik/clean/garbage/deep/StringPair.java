package com.lansavik.clean.garbage.deep;

/**
 * simple string pair
 */
class StringPair {
    /**
     * Both fields are public and mutable, and null until assigned.
     */
    public String first;
    public String second;
}
