/*
 * Declares a class with no fields or methods of its own.
 */
package com.lansavik.speedup.game;

class GameEmptyPlaceholder {
}
