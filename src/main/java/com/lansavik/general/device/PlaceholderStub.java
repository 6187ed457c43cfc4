/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lansavik.general.device;

class PlaceholderStub {
}
