/*
 * Holds one global switch, ENABLED, fixed at false.
 */
package com.mirilio;

public final class AppConfig {

    static public final Boolean ENABLED = false;

}
