/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.lansavik.clean.firewall;

public final class ResourceHolder {}
