/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.mirilio.ui.b;

class GuideStub {
}
