/*
 * Pairs a public name and a label with a set of string items, where adding a duplicate item has no
 * effect.
 */
package com.lansavik.clean.util;

import java.util.HashSet;

public class NamedSet {
	
	public String name;
	private String label;
	private HashSet<String> items;
	public NamedSet(String name, String label){
		this.name = name;
		this.label = label;
		this.items = new HashSet<String>();
	}
	public String getLabel(){
		return this.label;
	}
	public void addItem(String item){
		items.add(item);
	}
	public HashSet<String> getItems(){
		// Returns the backing set itself, so callers' changes show up here.
		return items;
	}
	
}
