/*
 * Declares no fields or methods; an empty package-private class.
 */
package com.lansavik.clean.helper;

class EmptyHolder {
}
