package com.lansavik.general.async;

/**
 * Thrown by {@link TimedRunner} when the timed {@link Runnable} did not
 * finish in the time allowed.
 */
public class TaskTimeoutException extends Exception
{
}
