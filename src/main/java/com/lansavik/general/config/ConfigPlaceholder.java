/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lansavik.general.config;

class ConfigPlaceholder {
}
