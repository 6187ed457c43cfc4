package com.lansavik.clean.recyclerlayout;

/**
 * The side a section is filled toward.
 */
public enum Direction {
    START, END
}
