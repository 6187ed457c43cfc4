/*
 * Holds a checked flag with change notification. setChecked acts only on a real change, running
 * the onCheckedChanged hook and then the listener, while setCheckedSilently updates the flag with
 * neither, which lets groups sync state without feedback.
 */
package com.lansavik.clean.checklist;

public class Checkable2 {

	private boolean checked = false;

	private CheckChangeListener listener;

	public Checkable2() {

	}

	public void setChecked(boolean checked) {
		if (this.checked != checked) {
			this.checked = checked;
			onCheckedChanged(this.checked);
			if (listener != null) {
				listener.onCheckChanged(this, this.checked);
			}
		}
	}

	public void toggle() {
		setChecked(!checked);
	}

	public boolean isChecked() {
		return checked;
	}

	public void refreshState() {

	};

	protected void setCheckedSilently(boolean checked) {
		this.checked = checked;
	}

	protected void onCheckedChanged(boolean checked) {

	};

	public void setCheckListener(CheckChangeListener l) {
		listener = l;
	}
}
