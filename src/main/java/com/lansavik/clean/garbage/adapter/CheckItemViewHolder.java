/*
 * Row holder for child rows of the garbage tree. bind shows the node only while its parent group
 * is expanded. A tap on the check box flips the node, pushes the new state to its direct children,
 * refreshes the node and its parent, and posts a RefreshEvent.
 */
package com.lansavik.clean.garbage.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.FileSizeFormatter;

class CheckItemViewHolder extends ItemViewHolder2 {
	CheckedTextView checkBox;
	final GarbageTreeAdapter adapter3;
	public CheckItemViewHolder(GarbageTreeAdapter adapter,View itemView) {
		super(adapter, itemView);
		adapter3 = adapter;
		checkBox = (CheckedTextView) ViewFinder.findView(itemView, ViewIds.check);
		checkBox.setOnClickListener(this);
	}

	@Override
	public void bind(int position) {
		CleanNode item = (CleanNode) adapter3.getItem(position);
		// A child whose group is collapsed is bound with GONE, so the row takes no space.
		if(item.getParent().isExpanded()){
			itemView.setVisibility(View.VISIBLE);
			titleView.setText(item.getDisplayName(false));
			item.loadIcon(iconView);
			sizeView.setText(FileSizeFormatter.formatFileSize(item.getSize(), true, null));
			checkBox.setChecked(item.isChecked());
			// 类型23的条目不可勾选
			if (item.getCategory()!= 23) {
				checkBox.setVisibility(View.VISIBLE);
			} else {
				checkBox.setVisibility(View.INVISIBLE);
			}
		}else{
			itemView.setVisibility(View.GONE);
		}
	}
	@Override
	public void onClick(View v) {
		if (v == checkBox) {
			int index = getAdapterPosition();
			CleanNode item = (CleanNode) adapter3.getItem(index);
			if (item == null) {
				return;
			}
			// Children are updated before the node's and the parent's refreshCheckState run, so
			// those calls see the new child states.
			boolean checked = !item.isChecked();
			item.setChecked(checked);
			// 更新子条目的选中状态
			adapter3.setChildrenChecked(item, checked);
			item.refreshCheckState();
			item.notifyDataChanged();
			
	        // notify intermediate parent
	        CleanNode parent = item.getParent();
	        if(parent != null) {
	           parent.refreshCheckState();
	           adapter3.notifyItemChanged(adapter3.items.indexOf(parent));
	        }
			// The parent row and this row are redrawn separately; the parent's row is found by its
			// index in the flat items list.
			adapter3.notifyItemChanged(index);
			// 更新总数显示
			BusHolder.getBus().post(new RefreshEvent());
		}
	}

}
