/*
 * Declares a package-private class that has no fields, methods or constructors.
 */
package com.lansavik.clean.ui;

class EmptyPlaceholder {
}
