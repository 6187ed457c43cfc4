/*
 * Declares an empty class with no fields or methods.
 */
package com.lansavik.clean.garbage.adapter;

class GarbagePlaceholder {
}
