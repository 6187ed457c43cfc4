/*
 * Declares an empty final class with no fields or methods.
 */
package com.lansavik.update;

public final class UpdateConfig {

}
