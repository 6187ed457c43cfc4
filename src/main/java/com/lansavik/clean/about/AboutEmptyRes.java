/*
 * An empty final class that declares no fields or methods and cannot be subclassed.
 */
package com.lansavik.clean.about;

public final class AboutEmptyRes {
}
