/*
 * Checker that accepts a database only if it has a cache_data table.
 */
package com.lansavik.clean.i;

class CacheDataTable extends TableChecker {

	public CacheDataTable() {
		super("cache_data");
	}
}
