/*
 * Declares an empty package-private class with no members.
 */
package com.lansavik.baseui.app;

class Placeholder {
}
