/*
 * Node of the cleanup tree. Each node holds display text, an icon, a payload, its own size, a
 * parent link and a child list. Each node has its own checked flag, a checkState derived from its
 * direct children's flags, and childSize, the summed size of checked content below it. Both
 * derived values are rebuilt from the children's cached values, so updates must run from the
 * leaves upward. Check changes can also be applied incrementally through notifyParent. Many
 * methods are aliases that read or write the same few fields.
 */
package com.lansavik.clean.garbage.model;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lansavik.clean.module.res.DrawableRes2;

import java.util.ArrayList;
import java.util.List;

/*图标实体*/
public class CleanNode {
    private String label;
    private String title;
    private String hint;
    private String description;
    private String summary;
    private int iconRes;
    /**
     * One field shared by setPayload, setItem and setData, and read by getPayload, getItem,
     * getData and getTag.
     */
    private Object payload;
    private int level;
    /**
     * Written by setType and setFileType, and returned by getType and getCategory.
     */
    private int type;
    private int flags;
    private long size;
    /**
     * Written by setSortOrder, setOrder and setPriority.
     */
    private int sortOrder;
    private CleanNode parent;
    /**
     * setChildren can replace this list, including with null; getChildCount, isLeaf,
     * updateChildSize and recomputeCheckState test for null.
     */
    private List<CleanNode> children = new ArrayList<CleanNode>();
    private boolean checked;
    private CheckState checkState = CheckState.uncheck;
    /**
     * Checked size below this node. It is set by updateChildSize or setCheckedSize, and returned
     * by getChildSize, getSelectedSize and getTotalSize.
     */
    private long childSize;
    /**
     * Number of checked direct children. recomputeCheckState rebuilds it from scratch, and
     * onChildChecked steps it by one.
     */
    private int checkedChildCount = 0;
    private boolean expanded = false;
    /**
     * Protected, so subclasses can read it; set through setImageLoader or setRequestManager.
     */
    protected Picasso imageLoader;

    private boolean flagged = false;
    private int checkIconRes;
    private boolean selectable = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public CleanNode getParent() {
        return parent;
    }

    public void setParent(CleanNode parent) {
        this.parent = parent;
    }

    public List<CleanNode> getChildren() {
        return children;
    }

    public void setChildren(List<CleanNode> children) {
        this.children = children;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCheckState(CheckState checkState) {
        this.checkState = checkState;
    }

    public CheckState getCheckState() {
        return checkState;
    }

    public void setChecked(boolean checked) {
        this.setChecked(checked, true);
    }

    /**
     * The flag changes without touching the parent's count or state; notifyParent or the parent's
     * recomputeCheckState must follow. notify only decides whether the onCheckedChanged hook runs.
     */
    public void setChecked(boolean checked, boolean notify) {
        this.checked = checked;
        if (notify) {
            onCheckedChanged(checked);
        }
    }

    protected void onCheckedChanged(boolean checked) {

    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void showDefaultIcon(ImageView view) {
        view.setImageResource(DrawableRes2.default_app_icon);
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getSummary(boolean hasCheckState) {
        return summary;
    }

    public void setImageLoader(Picasso imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Returns false in this class whatever the children are; ItemViewHolder2 decides expansion
     * from getChildCount instead.
     */
    public boolean isExpandable() {
        return false;
    }

    public boolean hasNoChildren() {
        return children.isEmpty();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * A node is visible only if every ancestor is expanded. For example, with root R expanded and
     * its child C collapsed, C is visible but C's child G is not, because C.isExpanded() is false.
     */
    public boolean isVisibleInTree() {
        if (parent == null) {
            return true;
        }
        return parent.isExpanded() && parent.isVisibleInTree();
    }

    /**
     * Duplicates, judged by equals, are skipped. The child's parent is not set here; without
     * setParent, getDepth, isVisibleInTree, isGroup and notifyParent treat it as a root.
     */
    public void addChild(CleanNode child) {
        if (!children.contains(child)) {
            children.add(child);
        }
    }

    public void removeChild(CleanNode child) {
        children.remove(child);
    }

    /**
     * Counts parent links up to a root: a root is 0 and its child is 1.
     */
    public int getDepth() {
        if (parent == null) {
            return 0;
        }
        return parent.getDepth() + 1;
    }

    public int getChildCount() {
        return children != null ? children.size() : 0;
    }

    public long getChildSize() {
        return childSize;
    }

    /**
     * Reads each child's cached childSize rather than recursing, so children must be updated
     * first. A checked leaf adds its own size, and any other child adds its childSize. For
     * example, a checked leaf of 100, an unchecked leaf whose childSize is 0, and a group with
     * childSize 30 give 130.
     */
    public void updateChildSize() {
        long sum = 0;
        if (children == null || children.isEmpty()) {// 没有子项,文件
            sum = 0;
        } else {// 有子项
            for (CleanNode child : children) {
                if (child.hasNoChildren() && child.isChecked()) {// 选中的最小文件
                    sum += child.getSize();
                } else {
                    sum += child.getChildSize();
                }
            }
        }
        this.childSize = sum;
    }

    /**
     * Counts direct children whose own checked flag is set, ignoring their checkState, so a
     * half-selected child counts only if its flag is true. For example, 1 of 3 checked gives
     * middcheck. With no children both counts are 0, so the state becomes check.
     */
    public void recomputeCheckState() {
        if (children == null || children.isEmpty()) {
            checkedChildCount = 0;
        } else {
            int total = 0;
            for (CleanNode child : children) {
                if (child.isChecked()) {
                    total++;
                }
            }
            checkedChildCount = total;
        }

        if (checkedChildCount == getChildCount()) {// 全选父图标选中
            setCheckState(CheckState.check);
        } else if (checkedChildCount == 0) {// 没有选中
            setCheckState(CheckState.uncheck);
        } else {// 部分选中
            setCheckState(CheckState.middcheck);
        }
    }

    /**
     * Expects this node's flag to have just flipped; calling it twice for one change moves the
     * parent's count twice.
     */
    public void notifyParent() {
        if (parent != null) {
            parent.onChildChecked(this, isChecked());
        }
    }

    /**
     * For example, with 3 children and a count of 2, a child turning checked makes 3 and gives
     * check, while one turning unchecked makes 1 and gives middcheck.
     */
    protected void onChildChecked(CleanNode child, boolean checked) {
        if (checked) {
            checkedChildCount++;
        } else {
            checkedChildCount--;
        }
        if (checkedChildCount == getChildCount()) {
            setCheckState(CheckState.check);
        } else if (checkedChildCount == 0) {
            setCheckState(CheckState.uncheck);
        } else {
            setCheckState(CheckState.middcheck);
        }
    }
    public String getName() {
        return label;
    }

    public void setName(String name) {
        this.label = name;
    }

    public Object getItem() {
        return payload;
    }

    public void setItem(Object item) {
        this.payload = item;
    }

    public Object getData() {
        return payload;
    }

    public void setData(Object data) {
        this.payload = data;
    }

    public Object getTag() {
        return payload;
    }

    public void setOrder(int order) {
        this.sortOrder = order;
    }

    public void setPriority(int priority) {
        this.sortOrder = priority;
    }

    /** The scan category (1 memory, 6 APK, 7 large file, 10 app cache, 21 ad, 22 residue, 23 system cache). */
    public int getCategory() {
        return type;
    }

    public void setFileType(int fileType) {
        this.type = fileType;
    }

    public void setIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setCheckIcon(int checkIconRes) {
        this.checkIconRes = checkIconRes;
    }

    public void setCheckboxRes(int checkIconRes) {
        this.checkIconRes = checkIconRes;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription(boolean altText) {
        return description;
    }

    /**
     * Falls back to title when label is null.
     */
    public String getDisplayName(boolean altText) {
        return label != null ? label : title;
    }

    /**
     * Falls back to the description when title is null.
     */
    public String getDisplayTitle(boolean altText) {
        return title != null ? title : getDescription(altText);
    }

    public boolean isLeaf() {
        return children == null || children.isEmpty();
    }

    /**
     * Any node without a parent counts as a group, including a child added through addChild whose
     * parent was never set.
     */
    public boolean isGroup() {
        return parent == null;
    }

    /** A group whose scan found nothing. */
    public boolean isEmpty() {
        return isGroup() && isLeaf();
    }

    public boolean isHidden() {
        return !isVisibleInTree();
    }

    public boolean isProtected() {
        return flagged;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setRequestManager(Picasso imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Shows the node's icon; subclasses load their own. */
    public void loadIcon(ImageView iconView) {
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        } else {
            showDefaultIcon(iconView);
        }
    }

    public void markChecked(boolean checked, boolean notify) {
        setChecked(checked, notify);
    }

    public void applyChecked(boolean checked, boolean notify) {
        setChecked(checked, notify);
    }

    public void setSelected(boolean selected) {
        setChecked(selected);
    }

    /** Children largest first. */
    public void sortChildren() {
        if (children != null && children.size() > 1) {
            java.util.Collections.sort(children, new java.util.Comparator<CleanNode>() {
                @Override
                public int compare(CleanNode a, CleanNode b) {
                    return a.getSize() > b.getSize() ? -1 : a.getSize() < b.getSize() ? 1 : 0;
                }
            });
        }
    }

    /**
     * Rebuilds the state and then the size from the children's cached values, so the children must
     * be refreshed first.
     */
    public void refreshState() {
        recomputeCheckState();
        updateChildSize();
    }

    public void refreshCheckState() {
        recomputeCheckState();
    }

    public void updateCheckState() {
        recomputeCheckState();
    }

    public void updateDisplayState() {
        updateChildSize();
    }

    public void updateSelectedSize() {
        updateChildSize();
    }

    /** Re-sums this node's and its parent's selected size after a check change. */
    public void notifyDataChanged() {
        // This node's sum must be updated before the parent's, because the parent reads it.
        // Ancestors above the parent are not updated.
        updateChildSize();
        if (parent != null) {
            parent.updateChildSize();
        }
    }

    /** The selected (checked) size under this node. */
    public long getSelectedSize() {
        return childSize;
    }

    /**
     * Returns the same childSize value as getSelectedSize.
     */
    public long getTotalSize() {
        return childSize;
    }

    /**
     * The value holds only until the next updateChildSize recomputes it.
     */
    public void setCheckedSize(long size) {
        this.childSize = size;
    }

    /** Brings the check state and selected size up to date; callers do the children first. */
    public void clean() {
        recomputeCheckState();
        updateChildSize();
    }
}
