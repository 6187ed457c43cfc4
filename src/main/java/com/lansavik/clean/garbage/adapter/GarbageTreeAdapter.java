/*
 * Presents a two-level tree of CleanNode groups as a flat RecyclerView list. setGroups expands
 * every group that has children, and flattenItems rebuilds items from groups. setExpanded inserts
 * or removes one group's children in place with range notifications. View types are the node
 * depth, 101 for a RootGuideItem and 99 for a null row, and newHolder maps them to three holder
 * classes that read and change items and groups directly.
 */
package com.lansavik.clean.garbage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.image.loader.ImageLoader;
import com.lansavik.baseui.adapter.BaseRecyclerAdapter;
import com.lansavik.clean.garbage.item.RootGuideItem;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.garbage.util.ArrayListUtils;
import com.lansavik.clean.module.res.LayoutIds;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree adapter.
 */
public class GarbageTreeAdapter extends BaseRecyclerAdapter {
    /**
     * Image loader created once per adapter from the context.
     */
    Picasso imageLoader;
    public GarbageTreeAdapter(Context context, List items) {
        super(context, items);
        imageLoader = ImageLoader.with(context);
    }
  
	/**
	 * Source for flattenItems; items is the flattened form of it.
	 */
	List<CleanNode> groups;
    public void setGroups(List<CleanNode> groups) {
    	this.groups = groups;
	  if (this.groups != null) {
		  for(CleanNode node : this.groups){
			  if(node.getChildCount() > 0){
				  // Groups without children stay collapsed, and nothing is added below them.
				  node.setExpanded(true);
			  }
		  }
	  }
	  flattenItems();
  }
  //将元素分别处理添加到列表中。
  public void flattenItems(){
	  // Rebuilds items from groups: each top-level node followed by its direct children when
	  // expanded. Deeper levels are not added, and rows not in groups are dropped.
	  items.clear();
	  if(this.groups != null){
		  for(CleanNode node : this.groups){
			  items.add(node);
			  if(node.getChildCount() > 0 && node.isExpanded()){
				  List<CleanNode> children = node.getChildren();
				  items.addAll(children);
			  }
		  }
	  }
	  // Full refresh, since the whole list was rebuilt.
	  notifyDataSetChanged();
  }
  
  public void setExpanded(final CleanNode parent, final boolean reqExpanded){
	  // 只有分组（深度0）可以展开或收起
	  if(parent.getDepth() != 0) return ;
	 
	  int index = this.items.indexOf(parent);
	  if(index == -1) return ;
	  boolean expand = parent.isExpanded();
	  // No-op when the state already matches, so repeated calls never add or remove rows twice.
	  if(expand == reqExpanded) return ;
	  parent.setExpanded(reqExpanded);
	  // index now points at the first child row. Example: a group at 4 with 3 children has its
	  // children at 5, 6 and 7; collapsing reports 3 rows removed from 5, and expanding inserts
	  // them at 5.
	  index = index+1;
	  if(expand){
		  // Relies on the children sitting directly after the group, as flattenItems and the
		  // expand branch place them; the cast throws if items is not an ArrayList.
		  ArrayListUtils.removeRange((ArrayList) items, index, index+parent.getChildCount());
		  this.notifyItemRangeRemoved(index, parent.getChildCount());
	  } else {
		  this.items.addAll(index,parent.getChildren());
		  this.notifyItemRangeInserted(index, parent.getChildCount());
	  }
	  // index-1 is the group row itself, redrawn so it can show its new expanded state.
	  this.notifyItemChanged(index-1);
  }
  
  
  public long getTotalSize(){
	  long totalSize = 0;
	  if(this.groups != null){
		  for (CleanNode node : groups) {
			// Only top-level groups are summed, each through its own getTotalSize.
			totalSize += node.getTotalSize();
		}
	  }
	  return totalSize;
  }
  
  @Override
public int getItemViewType(int position) {
	CleanNode n = (CleanNode) getItem(position);
	
	// 101: 功能引导项, 99: 空项
	return n instanceof RootGuideItem ? 101 : ( n!= null ? n.getDepth():99 ) ;
}
  
  /**
   * Depth 0 (a group) gets the group layout and 101 the guide layout; every other type, including 99, gets
   * the check-item layout and holder.
   */
  public ItemViewHolder2 newHolder(ViewGroup parent, int viewType) {
		int viewId = LayoutIds.item_simple_clean_item; 
		if (viewType == 0) {
			viewId = LayoutIds.item_simple_clean_cate;
		} else if (viewType == 101) {
			viewId = LayoutIds.item_function_guide_big;
		}
		View view = inflater.inflate(viewId, parent, false);
		return viewType == 0 ? new ItemViewHolder2(
				this, view)
				: viewType == 101 ? new GuideItemViewHolder(this,
						view) : new CheckItemViewHolder(this, view);
	}

	public void bindHolder(ItemViewHolder2 holder, int position) {
		holder.bind(position);
	}
	
    
    //设置子元素的选中状态
    final boolean setChildrenChecked(CleanNode parent,boolean checked){
  	  List<CleanNode> children = parent.getChildren();
  	  // Returns false for a node without children; only direct children are set, not deeper
  	  // descendants.
  	  if (children == null || children.isEmpty()) {
			return false;
		}
  	  for (CleanNode child : children) {
  		  child.setChecked(checked);
  	  }
  	  return true;
    }

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((ItemViewHolder2) holder, position);		
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return newHolder(parent, viewType);
	}
}
