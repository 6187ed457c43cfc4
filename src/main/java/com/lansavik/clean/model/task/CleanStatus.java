/*
 * Holds no fields or methods, so an instance carries meaning only through its type.
 */
package com.lansavik.clean.model.task;

public class CleanStatus {
}
