package com.mirilio.auth;

/**
 * Mutable holder, so a time can be written from inside an inner class or callback.
 */
public final class TimeHolder {
    public long time;
}
