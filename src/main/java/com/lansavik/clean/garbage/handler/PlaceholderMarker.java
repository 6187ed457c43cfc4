/*
 * Empty package-private class with no members or behaviour.
 */
package com.lansavik.clean.garbage.handler;

class PlaceholderMarker {
}
