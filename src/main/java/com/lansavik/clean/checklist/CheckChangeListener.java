/*
 * Callback that a Checkable2 calls after its checked state really changes through setChecked.
 */
package com.lansavik.clean.checklist;

public interface CheckChangeListener {

	public void onCheckChanged(Checkable2 checkable, boolean isChecked);
}
