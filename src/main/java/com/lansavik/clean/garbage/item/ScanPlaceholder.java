/*
 * Declares an empty package-private class with no members.
 */
package com.lansavik.clean.garbage.item;

class ScanPlaceholder {}
