package com.lansavik.clean.garbage.deep.sp;

/**
 * A package-private class with no fields, constructors or methods of its own.
 */
class EmptyPlaceholder {}
