/*
 * Empty package-private class with no fields or methods.
 */
package com.lansavik.baseui.view;

class ViewPlaceholder {
}
