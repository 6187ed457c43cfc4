/*
 * An empty class: with no fields or methods, only its type distinguishes an instance.
 */
package com.lansavik.clean.model.task;

public class CleanupDoneEvent {
}
