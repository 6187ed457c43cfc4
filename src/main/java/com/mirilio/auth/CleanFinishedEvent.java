package com.mirilio.auth;

/**
 * Bus event: a cleanup finished; freedBytes is the space it freed.
 */
public final class CleanFinishedEvent {
    public long freedBytes;
}
