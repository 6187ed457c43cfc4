package com.cyroza.engine.security.cache;

/**
 * Receives a virus description, or "none" when there is none.
 */
public interface DescriptionListener {
    void onVirusDescribe(String describe);
}
