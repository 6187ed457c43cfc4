/*
 * Abstract ViewClickListener base that adds a public, mutable position field.
 */
package com.lansavik.majorui.view;

import com.lansavik.baseui.adapter.ViewClickListener;

public abstract class BaseViewItem implements ViewClickListener {

	public int position;

}
