/*
 * Tells whether lastExitTime lies within eight seconds of now, in either direction.
 */
package com.lansavik.clean.module.floatview.ui;

public final class LaunchCooldown
{
	public static long lastExitTime;

	public static boolean isRecentlyExited()
	{
		return Math.abs(System.currentTimeMillis() - lastExitTime) < 8000L;
	}
}
