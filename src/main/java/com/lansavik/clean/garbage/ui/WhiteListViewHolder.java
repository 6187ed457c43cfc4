/*
 * Row holder for both whitelist layouts. It looks up the icon, title, description and remove
 * button. A click on the remove button starts a WhiteListRemoveTask for the row's current adapter
 * position and reports the removal statistic.
 */
package com.lansavik.clean.garbage.ui;

import static com.lansavik.baseui.util.ViewFinder.findView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.adapter.RecyclerHolder;
import com.lansavik.clean.module.R;
import com.lansavik.clean.settings.StatsReporter;

class WhiteListViewHolder extends RecyclerHolder implements View.OnClickListener {
	
	GarbageWhiteListFragment fragment;
	
	ImageView icon;
	TextView title;
	TextView desc;
	Button removeButton;

	public WhiteListViewHolder(View itemView) {
		super(itemView);
		
		icon = findView(itemView, R.id.icon);
		title = findView(itemView, R.id.title);
		desc = findView(itemView, R.id.desc);
		removeButton = findView(itemView, R.id.remove);
		setClickListener(removeButton);
	}

	private <T extends View> void setClickListener(T view) {
		// The remove button may be missing from a layout, so the listener is attached only when
		// the button was found.
		if (view != null) {
			view.setOnClickListener(this);
		}
	}
	
	@Override
	public void onClick(View v) {
		
		if (v == removeButton) {
			// Read at click time so that rows removed earlier do not leave a stale index.
			int position = getAdapterPosition();
			WhiteListRemoveTask task = new WhiteListRemoveTask(fragment, position);
			task.execute(new Void[0]);
			StatsReporter.getInstance().reportCleanerWhitelistRemove();
		}
	}

}
