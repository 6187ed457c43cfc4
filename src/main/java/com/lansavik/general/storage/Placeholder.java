/*
 * Declares an empty package-private class with only a no-argument constructor.
 */
package com.lansavik.general.storage;

class Placeholder {
    public Placeholder() {
    }
}
