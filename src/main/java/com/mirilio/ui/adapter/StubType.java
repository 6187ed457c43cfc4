/*
 * Declares an empty package-private class, without any fields or methods.
 */
package com.mirilio.ui.adapter;

class StubType {}
