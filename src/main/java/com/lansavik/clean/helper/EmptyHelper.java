/*
 * Declares no fields or methods; an empty public class.
 */
package com.lansavik.clean.helper;

public class EmptyHelper {
}
