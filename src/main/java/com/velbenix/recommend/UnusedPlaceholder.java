/*
 * Declares an empty package-private class with no fields, methods or state.
 */
package com.velbenix.recommend;

class UnusedPlaceholder {
}
