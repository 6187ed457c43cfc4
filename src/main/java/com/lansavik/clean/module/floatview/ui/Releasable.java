/*
 * Implemented by parts that must stop their background work when their host is destroyed.
 */
package com.lansavik.clean.module.floatview.ui;

public interface Releasable
{
	void release();
}
