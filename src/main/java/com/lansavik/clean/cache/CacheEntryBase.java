/*
 * Empty package-private class with no fields or methods.
 */
package com.lansavik.clean.cache;

class CacheEntryBase {

}
