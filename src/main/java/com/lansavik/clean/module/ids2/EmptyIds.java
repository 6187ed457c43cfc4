/*
 * Declares no members; being final, it also cannot be subclassed.
 */
package com.lansavik.clean.module.ids2;

public final class EmptyIds {
}
