/*
 * Keeps grouped data as two lookups, parent value to GroupNode and child value to ChildNode, plus
 * a flat list of visible rows in which each group is followed by its children unless it is
 * collapsed. Callers add groups, then read rows by position, map values to positions, and remove
 * or toggle items. Each mutator updates the maps, the group's child list and the flat list
 * together so positions stay consistent. Positions count only visible rows, so children of
 * collapsed groups have no position.
 */
package com.lansavik.clean.util2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lansavik.general.storage.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 管理一个分组的数据
 */
public class ParentChildList<P, C> {

    /**
     * Keyed by value equality. Adding a group with an existing parent value replaces the map
     * entry, while the old group row stays in flatItems.
     */
    Map/*P->GroupNode*/ groupMap = new HashMap();
    Map/*C->ChildNode*/ childMap = new HashMap();

    /**
     * A LinkedList, so indexOf and get by position take time linear in the row count.
     */
    private List<TreeNode> flatItems = new LinkedList<>();

    /**
     * Keeps only the group rows, in reversed order, and refills the list, so each call flips the
     * group order: groups A, B become B, A, and a second call restores A, B. Expanded groups get
     * their current children back right after them.
     */
    public void rebuild() {
        List groups = new ArrayList();
        Collections.reverse(flatItems);
        for (TreeNode o : flatItems) {
            if (o.isGroup())
                groups.add((GroupNode) o);
        }
        flatItems.clear();
        for (Object o : groups) {
            GroupNode group=(GroupNode)o;
            flatItems.add(group);
            if(!group.isCollapsed()) {
                flatItems.addAll(group.getChildren());
            }
        }
    }

    /**
     * Appends the group row at the end, followed by its children when expanded. A child value
     * already present elsewhere has its childMap entry overwritten, and a null children list
     * throws NullPointerException after the group row was added.
     */
    public void addGroup(P parent,List<C> children,boolean isCollapsed) {
        GroupNode<P, C> group = new GroupNode<>(this,isCollapsed);
        group.setValue(parent);
        this.flatItems.add(group);
        for (C o : children) {
            ChildNode<P,C> item=new ChildNode<>(this);
            item.setValue(o);
            item.setParent(group);
            group.getChildren().add(item);
            childMap.put(o, item);
            if(!isCollapsed){
                this.flatItems.add(item);
            }
        }
        groupMap.put(parent,group);
    }

    public void addExpandedGroup(P gp,List<C> childrens){
        this.addGroup(gp,childrens,false);
    }

    /**
     * Returns the live key set of groupMap in no particular order; removing from it removes map
     * entries.
     */
    public Set<P> getParents(){
        return groupMap.keySet();
    }

    public Set<C> getChildren(){
        return childMap.keySet();
    }

    /**
     * Counts visible rows only: groups plus the children of expanded groups.
     */
    public int size() {
        return this.flatItems.size();
    }

    public boolean isEmpty() {
        return  (this.size() <= 0);
    }

    public boolean isGroupAt(int i) {
        return this.isValidPosition(i) && this.flatItems.get(i).isGroup();
    }

    /**
     * Returns null both for a bad position and for a position holding a child row.
     */
    @Nullable
    public P getGroup(int i) {
        if (this.isValidPosition(i)) {
            TreeNode o = this.flatItems.get(i);
            if (o.isGroup()) {
                return (P) ((GroupNode) o).getValue();
            }
        }
        return null;
    }

    /**
     * Returns null both for a bad position and for a position holding a group row.
     */
    @Nullable
    public C getChild(int i) {
        if (this.isValidPosition(i)) {
            TreeNode o = this.flatItems.get(i);
            if (!o.isGroup()) {
                return (C) ((ChildNode) o).getValue();
            }
        }
        return null;
    }

    /**
     * An unknown parent gives the shared immutable empty list; a known one gives a fresh copy of
     * its values.
     */
    @NonNull
    public List<C> getChildrenOf(P parent) {
        if (groupMap.containsKey(parent)) {
            GroupNode groupNode = (GroupNode) groupMap.get(parent);
            return groupNode.getChildValues();
        } else {
            return Collections.emptyList();
        }
    }

    @Nullable
    public P getParentOf(C child) {
        if (childMap.containsKey(child)) {
            ChildNode childNode = (ChildNode) childMap.get(child);
            Object groupNode = childNode.getParent();
            return (P) ((GroupNode<P, C>) groupNode).getValue();
        }
        return null;
    }

    /**
     * An unknown child throws when DebugLog.isDebug() is true and gives -1 otherwise. A child of a
     * collapsed group still finds its group's row.
     */
    public int getGroupPositionOfChild(C child) {
        int position = -1;
        if (!childMap.containsKey(child)) {
            if (DebugLog.isDebug()) {
                throw new IllegalArgumentException("child not found");
            }
        } else {
            ChildNode childNode = (ChildNode) childMap.get(child);
            GroupNode groupNode = childNode.getParent();
            position=flatItems.indexOf(groupNode);
        }
        return position;
    }

    public int getGroupPosition(P parent) {
        if (!groupMap.containsKey(parent)) {
            return -1;
        } else {
            GroupNode gn = (GroupNode) groupMap.get(parent);
            return flatItems.indexOf(gn);
        }
    }

    /**
     * A child of a collapsed group is in childMap but not in flatItems, so it also gives -1.
     */
    public int getChildPosition(C child) {
        if(!childMap.containsKey(child)) {
            return -1;
        } else {
            ChildNode cn = (ChildNode)childMap.get(child);
            return flatItems.indexOf(cn);
        }
    }

    /**
     * Unlinks the child from its group and, if that succeeds, from the map and the rows. It then
     * drops the group as well once the group has no children, so removing x from a group holding
     * only x also removes the group row. Returns true for any known child.
     */
    public boolean removeChild(C child) {
        ChildNode childNode = (ChildNode) childMap.get(child);
        if (childNode == null) {
            return false;
        } else {
            if (childNode.removeFromParent()) {
                childMap.remove(child);
                flatItems.remove(childNode);
            }

            GroupNode parent = childNode.getParent();
            if (parent.getChildren().isEmpty()) {
                groupMap.remove(parent.getValue());
                flatItems.remove(parent);
            }
            return true;
        }
    }

    /**
     * An unknown parent reports false.
     */
    public boolean isCollapsed(P parent) {
        boolean collasped=false;
        if(groupMap.containsKey(parent)){
            GroupNode groupNode=(GroupNode)groupMap.get(parent);
            if(groupNode!=null&&groupNode.isCollapsed()){
                collasped=true;
            }
        }
        return collasped;
    }

    /**
     * Throws for an unknown parent. Removes all of the group's child rows first and reinserts them
     * right after the group only when expanding, so repeated calls never duplicate rows.
     */
    public void setCollapsed(P parent,boolean isCollapsed){
        if(!groupMap.containsKey(parent)){
            throw  new IllegalArgumentException("parent not found");
        }
        GroupNode gn=(GroupNode)groupMap.get(parent);
        gn.setCollapsed(isCollapsed);
        flatItems.removeAll(gn.getChildren());
        if(!isCollapsed){
            int pos=flatItems.indexOf(gn);
            flatItems.addAll(pos+1,gn.getChildren());
        }
    }

    /**
     * Logs an out-of-range position with the current row count and rejects it.
     */
    private boolean isValidPosition(int position) {
        if (position >= 0 && position < this.size()) {
            return true;
        } else {
            DebugLog.getLogger().d("wrong position:" + position + ", count is " + this.size());
            return false;
        }
    }
}
