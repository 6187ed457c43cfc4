/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lansavik.clean.garbage.ui;

class UnusedPlaceholder {
}
