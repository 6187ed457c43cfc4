/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lansavik.majorui;

class EmptyPlaceholder {
}
