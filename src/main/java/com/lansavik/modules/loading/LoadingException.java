package com.lansavik.modules.loading;

/**
 * Thrown when the download module is used before its init.
 */
public class LoadingException extends RuntimeException {

    public LoadingException(String message) {
        super(message);
    }
}
