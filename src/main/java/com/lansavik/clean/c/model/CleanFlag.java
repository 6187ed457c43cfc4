/*
 * Plain holder pairing a name with an integer type; it has no behavior.
 */
package com.lansavik.clean.c.model;

public class CleanFlag {

	public String name;
	public int type;

}
