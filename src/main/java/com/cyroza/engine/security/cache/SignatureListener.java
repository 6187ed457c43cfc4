package com.cyroza.engine.security.cache;

/**
 * Told when a SignatureFetcher has its description.
 */
public interface SignatureListener {
    void resolve();
}
