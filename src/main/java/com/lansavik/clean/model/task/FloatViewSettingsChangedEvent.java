/*
 * Declares no state and no behavior; an instance can only be told apart by its class.
 */
package com.lansavik.clean.model.task;

public class FloatViewSettingsChangedEvent {
}
