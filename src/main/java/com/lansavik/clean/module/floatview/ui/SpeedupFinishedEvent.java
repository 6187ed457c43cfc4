package com.lansavik.clean.module.floatview.ui;

/**
 * Event posted when a quick speedup has finished.
 */
public class SpeedupFinishedEvent
{
}
