/*
 * Final class that declares no fields, methods or constructors of its own.
 */
package com.lansavik.clean.model;

public final class Constants {
}
