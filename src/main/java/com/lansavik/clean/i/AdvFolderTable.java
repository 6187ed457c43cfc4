/*
 * Checker that accepts a database only if it has an advfolder table.
 */
package com.lansavik.clean.i;

class AdvFolderTable extends TableChecker {

	public AdvFolderTable() {
		super("advfolder");
	}
}
