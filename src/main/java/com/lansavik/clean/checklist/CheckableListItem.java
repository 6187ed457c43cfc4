/*
 * Base for entries a CheckableGroup tracks, adding the title, icon, sort order, subtitle,
 * description and timestamp that subclasses supply on top of the checked state.
 */
package com.lansavik.clean.checklist;

import android.widget.ImageView;

public abstract class CheckableListItem extends Checkable2 {

	public abstract CharSequence getTitle();
	
	public abstract void loadIcon(ImageView view);
	
	public abstract int getSortOrder();
	
	public abstract String getSubtitle();
	
	public abstract String getDescription();
	
	public abstract long getTimestamp();
}
