/*
 * Declares an empty package-private class with no members.
 */
package com.lansavik.module.fileexplor.ui;

class FileExplorPlaceholder {
}
