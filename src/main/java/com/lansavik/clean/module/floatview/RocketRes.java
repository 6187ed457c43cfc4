/*
 * Holds one compile-time int constant, rocket, which is inlined wherever it is read.
 */
package com.lansavik.clean.module.floatview;

public final class RocketRes {

    public static final int rocket = 2131099651;
}
