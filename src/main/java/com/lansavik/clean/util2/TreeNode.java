/*
 * Base row for ParentChildList holding one value; subclasses say whether they are groups.
 */
package com.lansavik.clean.util2;

abstract class TreeNode<D> {

    private D value;

    abstract boolean isGroup();

    public D getValue(){
        return value;
    }

    public void setValue(D value){
        this.value=value;
    }
}
