/*
 * Group row of a ParentChildList that holds a parent value, a collapsed flag and the ordered list
 * of its ChildNodes.
 */
package com.lansavik.clean.util2;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

class GroupNode<P,C> extends TreeNode{

    final ParentChildList owner;
    private boolean collapsed;
	/**
	 * A raw list; getChildren hands out this live list, and ParentChildList adds to it directly.
	 */
	private List children;

    /**
     * @param isCollapsed 初始化是否是收取状态
     */
	public GroupNode(ParentChildList owner,boolean isCollapsed) {
        this.owner=owner;
        collapsed=isCollapsed;
        children=new ArrayList();
	}

    @Override
    boolean isGroup() {
        return true;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    /**
     * Only flips the flag; the visible rows change through ParentChildList.setCollapsed.
     */
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    @NonNull
    public List<ChildNode<P,C>>  getChildren(){
        return  children;
    }

    boolean removeChild(ChildNode<P,C> childNode){
        return children.remove(childNode);
    }

    /**
     * Builds a fresh list of child values in child order, so changing the result does not affect
     * the group.
     */
    public List<C> getChildValues(){
        List<C> rs=new ArrayList<>();
        List<ChildNode<P,C>> childs=getChildren();
        for(ChildNode<P,C> n:childs){
            rs.add((C) n.getValue());
        }
        return rs;
    }
}
