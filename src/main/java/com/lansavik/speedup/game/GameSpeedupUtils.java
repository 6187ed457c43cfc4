/*
 * Declares a final class with no fields or methods of its own.
 */
package com.lansavik.speedup.game;

public final class GameSpeedupUtils {
}
