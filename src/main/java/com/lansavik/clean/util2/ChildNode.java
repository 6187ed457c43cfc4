/*
 * Leaf row of a ParentChildList that holds a child value and a back-reference to its GroupNode,
 * which removeFromParent uses to unlink it. The parent must be set first, or removeFromParent
 * throws NullPointerException.
 */
package com.lansavik.clean.util2;

class ChildNode<P,C> extends TreeNode{

    final ParentChildList owner;
    private GroupNode<P,C> parent;

    ChildNode(ParentChildList owner){
        this.owner=owner;
    }

    @Override
    boolean isGroup() {
        return false;
    }

    public GroupNode<P,C> getParent() {
        return parent;
    }

    public void setParent(GroupNode<P,C> parent) {
        this.parent = parent;
    }

    public boolean removeFromParent(){
        return parent.removeChild(this);
    }
}
