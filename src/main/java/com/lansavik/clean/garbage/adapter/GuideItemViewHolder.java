/*
 * Row holder for the function guide in the garbage tree. bind fills the icon, title and texts from
 * the RootGuideItem. Tapping the action button runs the guide item and then removes it from the
 * adapter.
 */
package com.lansavik.clean.garbage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.garbage.item.RootGuideItem;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.module.res.ViewIds;

class GuideItemViewHolder extends ItemViewHolder2 {
	public TextView subtitle;
	public TextView actionButton;
	final GarbageTreeAdapter adapter4;
	public GuideItemViewHolder(GarbageTreeAdapter adapter,View itemView) {
		super(adapter, itemView);
		adapter4 = adapter;
	    // The inherited icon and title fields are looked up here with the guide layout's own ids.
	    this.iconView = (ImageView) ViewFinder.findView(itemView, ViewIds.icon);
	    this.titleView = (TextView) ViewFinder.findView(itemView, ViewIds.tv_title);
	    this.subtitle = (TextView) ViewFinder.findView(itemView, ViewIds.tv_des);
	    
	    this.actionButton = (TextView) ViewFinder.findView(itemView, ViewIds.tv_button);
	    this.actionButton.setOnClickListener(this);
	}
	
	@Override
	public void bind(int position) {
		// The row is cast to RootGuideItem, so this holder only fits rows of view type 101.
		CleanNode item = (CleanNode) adapter4.getItem(this.getAdapterPosition());
		RootGuideItem o = (RootGuideItem) item;
		this.titleView.setText(o.getName());
		this.subtitle.setText(o.getSummary(false));
		// The button shows the same summary text as the subtitle.
		this.actionButton.setText(o.getSummary(false));
		o.loadIcon(this.iconView);
	}

	
	/**
	 * getAdapterPosition returns NO_POSITION (-1) while the row is unbound, hence the guard. The
	 * node is read before removal and also removed from groups, otherwise the next flattenItems
	 * would bring the guide back.
	 */
	@Override
	public void onClick(View v) {
		if(v == actionButton) {
			int pos = this.getAdapterPosition();
			if(pos >= 0){
				CleanNode node = (CleanNode) adapter4.getItem(pos);
				RootGuideItem o = (RootGuideItem) node;
				// A null row is not run but is still removed below.
				if(o != null){
					o.run();
				}
				adapter4.items.remove(pos);
				if(adapter4.groups != null){
					adapter4.groups.remove(node);
				}
				adapter4.notifyItemRemoved(pos);
			}
		}
	}

}
