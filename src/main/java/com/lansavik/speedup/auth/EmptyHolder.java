/*
 * Declares a package-private class with no fields or methods.
 */
package com.lansavik.speedup.auth;

class EmptyHolder {
}
