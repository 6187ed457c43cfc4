/*
 * Shows a tree of cleanable nodes as a flat ListView, one row per node in depth-first order.
 * allNodes holds the whole tree in that order. visibleNodes holds the rows shown and is rebuilt
 * from allNodes when nodes expand, collapse or are filtered by depth. Checking cascades: a group
 * passes its value down to its children, and a leaf pushes a recomputed check, partial or clear
 * state up through its ancestors and refreshes their selected sizes. Sizes and selections are read
 * back by summing checked leaves, and removals cut matching ranges from both lists.
 */
package com.lansavik.clean.garbage.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansavik.clean.NamedCleanGroup;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.CacheTarget;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.garbage.model.CheckState;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.garbage.handler.ItemCallback;
import com.lansavik.general.device.FileSizeFormatter;
import com.mirilio.model.NamedItem;

import java.util.ArrayList;
import java.util.List;

public class GarbageListAdapter extends BaseAdapter {

    /**
     * Package-visible so GarbageClickListener can call it; set through setSelectionListener and
     * null until then.
     */
    ItemCallback selectionListener;
    /**
     * Every node in depth-first order, each parent directly followed by its whole subtree;
     * removeRange depends on a subtree being one contiguous run here.
     */
    private List<CleanNode> allNodes = new ArrayList<CleanNode>(32);
    /**
     * Rows currently shown, in the same order as allNodes; positions passed in by the list refer
     * to this list.
     */
    private List<CleanNode> visibleNodes = new ArrayList<CleanNode>(32);
    /**
     * One listener shared by every row's checkbox; it finds the node through the checkbox tag.
     */
    private View.OnClickListener clickListener = new GarbageClickListener(this);
    /**
     * Parsed from HTML once and reused for every row whose package source has category 2.
     */
    private CharSequence warningText;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Fixed at construction; it chooses the display title of depth-2 type-10 rows.
     */
    private boolean chineseLocale;

    public GarbageListAdapter(Context context, List<CleanNode> items) {

        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.chineseLocale = PackageUtils.isChineseLocale(context);
        // Order matters: all nodes must be in allNodes before updateAllStates derives each
        // parent's state from its children. Every node starts visible, whatever its expanded flag.
        addAllNodes(items);
        updateAllStates();
        loadWarningText();
    }

    private void loadWarningText() {
        warningText = Html.fromHtml(context.getString(StringRes2.garbage_warning_desc));
    }

    private void addAllNodes(List<CleanNode> items) {
        for (CleanNode node : items) {
            addNode(node);
        }
    }

    /**
     * Pre-order walk: a node is added before its children. A root A with children B (holding C)
     * and D therefore yields A, B, C, D in both lists.
     */
    private void addNode(CleanNode node) {

        visibleNodes.add(node);
        allNodes.add(node);

        if (!node.isLeaf()) {
            List<CleanNode> children = node.getChildren();
            int count = children.size();
            for (int i = 0; i < count; i++) {
                CleanNode child = children.get(i);
                addNode(child);
            }
        }
    }

    /**
     * Each call recomputes that node's state from its children and then walks up to the root;
     * childless nodes are skipped inside updateParentState.
     */
    private void updateAllStates() {
        for (CleanNode node : allNodes) {
            updateParentState(node);
        }
    }

    /**
     * A group forwards the value to each child first and then takes it itself. A leaf takes the
     * value, and then its ancestors' check states and selected sizes are recomputed.
     */
    public void setNodeChecked(CleanNode node, boolean checked) {

        if (!node.isLeaf()) {
            int count = node.getChildCount();
            for (int i = 0; i < count; i++) {
                CleanNode child = node.getChildren().get(i);
                setNodeChecked(child, checked);
            }

            if (checked) {
                node.setCheckState(CheckState.check);
            } else {
                node.setCheckState(CheckState.uncheck);
            }
            node.markChecked(checked, false);
        } else {
            // protected items of type 6 always stay unchecked
            if (node.getType() == 6 && node.isProtected()) {
                node.setChecked(false);
            } else {
                node.setChecked(checked);
                node.setCheckState(checked ? CheckState.check : CheckState.uncheck);
            }

            // First the check states are recomputed up to the root, then the selected size of the
            // leaf and of each ancestor, bottom-up.
            updateParentState(node.getParent());
            refreshAncestors(node);
        }
    }

    /**
     * Walks from the given node to the root, calling updateSelectedSize on each, lower levels
     * before higher ones.
     */
    private void refreshAncestors(CleanNode node) {

        if (node != null) {
            node.updateSelectedSize();
            refreshAncestors(node.getParent());
        }
    }

    /**
     * All children checked gives check, any checked or partial child gives middcheck, and none
     * gives uncheck. With three children, one checked and none partial, the parent becomes
     * middcheck; with all three checked it becomes check. The result then feeds the grandparent's
     * recount, up to the root.
     */
    private void updateParentState(CleanNode parent) {

        if (parent != null && parent.getChildCount() > 0) {
            int checkCount = 0, middleCount = 0;
            List<CleanNode> children = parent.getChildren();
            for (CleanNode node : children) {

                if (node.isChecked()) {
                    checkCount++;
                } else if (node.getCheckState() == CheckState.middcheck) {
                    middleCount++;
                }
            }

            if (checkCount == parent.getChildCount()) {
                parent.setCheckState(CheckState.check);
                parent.markChecked(true, false);
            } else if (checkCount > 0 || middleCount > 0) {
                parent.setCheckState(CheckState.middcheck);
                parent.markChecked(false, false);
            } else {
                parent.setCheckState(CheckState.uncheck);
                parent.markChecked(false, false);
            }
            CleanNode ancestor = parent.getParent();
            if (ancestor != null) {
                updateParentState(ancestor);
            }
        }
    }

    /**
     * Only a true state toggles the node; selectionListener must already be set, because it is
     * called without a check.
     */
    public void onNodeSelectionChanged(boolean state, CleanNode node) {

        if (state) {
            setNodeChecked(node, !node.isChecked());
            selectionListener.onFinished();
            notifyDataSetChanged();
        }
    }

    public void setSelectionListener(ItemCallback listener) {
        selectionListener = listener;
    }

    /**
     * Returns checked leaves only, in tree order; a checked group contributes through its leaves,
     * never itself.
     */
    public List<CleanNode> getCheckedTopNodes() {

        List<CleanNode> retLst = new ArrayList<CleanNode>();
        for (int i = 0; i < allNodes.size(); i++) {
            CleanNode node = allNodes.get(i);
            if (node.isChecked()) {
                if (node.isLeaf()) {
                    retLst.add(node);
                }
            }
        }
        return retLst;
    }

    /**
     * Sums only checked leaves, so a checked group and its children are not counted twice.
     */
    public long getCheckedSize() {

        long size = 0;
        for (int i = 0; i < allNodes.size(); i++) {
            CleanNode node = allNodes.get(i);
            if (node.isChecked()) {
                if (node.isLeaf()) {
                    size += node.getSize();
                }
            }
        }
        return size;
    }

    /**
     * Rebuilds the rows from allNodes in tree order, keeping nodes that are not hidden plus every
     * root, so a top-level row stays even when flagged hidden.
     */
    private void rebuildVisibleNodes() {

        visibleNodes.clear();

        for (int i = 0; i < allNodes.size(); i++) {
            CleanNode node = allNodes.get(i);
            if (!node.isHidden()) {
                visibleNodes.add(node);
            } else {
                if (node.getParent() == null) {
                    visibleNodes.add(node);
                }
            }
        }
    }

    /**
     * Shows every node at or above the given depth, marking those above it expanded and those at
     * it collapsed so the expand icons match. With depth 1, roots show expanded, depth-1 nodes
     * show collapsed and deeper nodes are left out.
     */
    public void filterByDepth(int depth) {

        visibleNodes.clear();
        for (int i = 0; i < allNodes.size(); i++) {

            CleanNode node = allNodes.get(i);
            if (node.getDepth() <= depth) {
                if (node.getDepth() < depth) {
                    node.setExpanded(true);
                } else {
                    node.setExpanded(false);
                }
                visibleNodes.add(node);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns false only when the row is a leaf; a group flips its expanded flag and the rows are
     * rebuilt. The position must be within visibleNodes.
     */
    public boolean toggleExpanded(int position) {

        boolean updated = true;
        CleanNode node = visibleNodes.get(position);
        if (node != null) {

            if (!node.isLeaf()) {
                node.setExpanded(!node.isExpanded());
                rebuildVisibleNodes();
                notifyDataSetChanged();
            } else {
                updated = false;
            }
        }
        return updated;
    }

    public List<CleanNode> getVisibleNodes() {
        return visibleNodes;
    }

    /**
     * start and end are inclusive row positions in visibleNodes. Each case turns them into a range
     * of allNodes covering the removed rows and their descendants, and removes that range.
     */
    public void removeRange(int start, int end, boolean refresh) {

        boolean removeVisible = false;
        // One row: its subtree starts at its allNodes index and spans countSubtreeRows rows. For
        // example, a node with children B and C, where B holds D, covers 4 rows, so end = start +
        // 3.
        if (start == end) {
            CleanNode node = visibleNodes.remove(start);
            start = allNodes.indexOf(node);
            end = start + countSubtreeRows(node, true) - 1;
            visibleNodes.removeAll(allNodes.subList(start, end + 1));
            removeVisible = true;
        } else if (start == 0 && end == visibleNodes.size() - 1) {
            visibleNodes.clear();
            start = 0;
            end = allNodes.size() - 1;
            removeVisible = true;
        } else if (end > start) {
            int removeCount = end - start + 1;
            CleanNode first = visibleNodes.get(start);
            CleanNode last = visibleNodes.get(end);
            for (int i = 0; i < removeCount; i++) {
                visibleNodes.remove(end - i);
            }
            start = allNodes.indexOf(first);
            end = allNodes.indexOf(last);
            if (last.getChildCount() > 0) {
                end += countSubtreeRows(last, false);
            }
            removeVisible = true;
        }

        if (removeVisible) {
            removeListRange(allNodes, start, end);
            if (refresh) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Counts descendants, plus the node itself when selfCount is true; each level adds its child
     * count and recurses. For A with children B and C, where B holds D, the result is 4 with
     * selfCount and 3 without.
     */
    private int countSubtreeRows(CleanNode node, boolean selfCount) {

        int ret = selfCount ? 1 : 0;
        int childCount = node.getChildCount();
        ret += childCount;
        if (childCount > 0) {
            for (CleanNode child : node.getChildren()) {
                ret += countSubtreeRows(child, false);
            }
        }
        return ret;
    }

    /**
     * Removes the inclusive range from the end backwards so earlier indexes stay valid; for
     * example, start 2 and end 4 removes indexes 4, 3 and 2.
     */
    private void removeListRange(List<?> lst, int start, int end) {

        if (start == end) {
            lst.remove(start);
        } else if (start == 0 && end == lst.size()) {
            lst.clear();
        } else if (end > start) {
            int removeCount = end - start + 1;
            for (int i = 0; i < removeCount; i++) {
                lst.remove(end - i);
            }
        }
    }

    @Override
    public int getCount() {
        return visibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleNodes.get(position);
    }

    /**
     * The position doubles as the id, so ids change when rows are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are recycled, so each branch sets the visibility of every view it uses; a view left
     * alone keeps whatever the previous row put there. The holder is created, and the shared click
     * listener attached, only when a new row is inflated.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GarbageViewHolder holder = null;
        View view = null;

        CleanNode node = visibleNodes.get(position);
        int nodeType = node.getType();
        int depth = node.getDepth();
        if (convertView == null) {
            view = inflater.inflate(LayoutIds.item_deap_clean, null);
            holder = new GarbageViewHolder();
            holder.bindViews(view);
            view.setTag(holder);
            holder.checkBox.setOnClickListener(clickListener);
        } else {
            view = convertView;
            holder = (GarbageViewHolder) view.getTag();
        }

        if (node != null) {

            // Depth 0 is a top-level group header: an expand icon showing minus when expanded and
            // plus otherwise, the title in infoView, and its selected size below.
            if (depth == 0) {
                holder.expandIcon.setVisibility(View.VISIBLE);
                holder.expandIcon.setImageResource(node.isExpanded() ? DrawableRes2.minus : DrawableRes2.plus);
                holder.iconView.setImageResource(node.getIconRes());
                showIconView(holder);
                holder.childInfoView.setVisibility(View.GONE);
                holder.infoView.setVisibility(View.VISIBLE);
                holder.infoView.setText(node.getTitle());
                holder.sizeView.setText(formatSize(node));
                holder.appTextView.setVisibility(View.GONE);
                holder.protectIcon.setVisibility(View.GONE);
                holder.countView.setVisibility(View.GONE);
                holder.marginView.setVisibility(View.VISIBLE);
                showSelectedSize(holder, node);

            } else {
                // Deeper rows start from common defaults, which the type switch below then
                // overrides.
                holder.childInfoView.setVisibility(View.VISIBLE);
                holder.infoView.setVisibility(View.GONE);
                holder.expandIcon.setVisibility(View.INVISIBLE);
                holder.marginView.setVisibility(View.GONE);
                node.loadIcon(holder.iconView);
                holder.childInfoView.setText(node.getTitle());
                holder.sizeView.setText(formatSize(node));
                holder.protectIcon.setVisibility(View.GONE);
                holder.appTextView.setVisibility(View.GONE);
                setSubIconVisibility(holder, View.GONE);
                setActionVisibility(holder, View.VISIBLE);

                // Only depth-1 type-10 rows show a selected-size line.
                if (depth == 1 && nodeType == 10) {
                    showSelectedSize(holder, node);
                } else {
                    holder.sizeCountView.setVisibility(View.GONE);
                }

                switch (nodeType) {
                    case 1: {
                        setSubIconVisibility(holder, View.GONE);
                        holder.countView.setVisibility(View.GONE);
                    }
                    break;

                    // Type 7 data is a NamedItem, whose name is shown as the second line.
                    case 7: {
                        setSubIconVisibility(holder, View.GONE);
                        holder.countView.setVisibility(View.GONE);
                        holder.appTextView.setVisibility(View.VISIBLE);
                        holder.appTextView.setText(((NamedItem) node.getData()).name);
                    }
                    break;

                    // Type 6 data is a CacheTarget whose index picks the status text; the text is
                    // set only when a resource matches.
                    case 6: {
                        setSubIconVisibility(holder, View.GONE);
                        holder.countView.setVisibility(View.GONE);
                        holder.appTextView.setVisibility(View.VISIBLE);

                        int textId = getStatusTextRes(node);
                        if (textId != 0) {
                            holder.appTextView.setText(Html.fromHtml(context.getString(textId)));
                        }
                    }
                    break;

                    // Three layouts follow. A depth-1 node with children shows only its title. A
                    // depth-2 node shows the small icon, the locale-chosen title and the warning
                    // for source category 2. Any other node shows the big icon with its package
                    // name.
                    case 10: {

                        if (node.getChildCount() < 1 || node.getDepth() != 1) {
                            if (node.getDepth() == 2) {
                                holder.iconView.setVisibility(View.GONE);
                                node.loadIcon(holder.smallIconView);
                                holder.childInfoView.setText(node.getDisplayTitle(chineseLocale));

                                PackageCleanItem pkgItem = (PackageCleanItem) node.getData();
                                if (pkgItem.source.category == 2) {
                                    holder.appTextView.setText(warningText);
                                    holder.appTextView.setVisibility(View.VISIBLE);
                                } else {
                                    holder.appTextView.setVisibility(View.GONE);
                                }
                                setSubIconVisibility(holder, View.VISIBLE);
                                setActionVisibility(holder, View.GONE);
                            } else {
                                showIconView(holder);
                                holder.countView.setVisibility(View.GONE);
                                holder.infoView.setText(node.getTitle());
                                setSubIconVisibility(holder, View.GONE);
                                holder.appTextView.setVisibility(View.VISIBLE);

                                PackageCleanItem pkgItem = (PackageCleanItem) node.getData();
                                holder.appTextView.setText(pkgItem.getName());
                            }
                        } else {
                            showIconView(holder);
                            holder.appTextView.setVisibility(View.GONE);
                            holder.countView.setVisibility(View.GONE);
                            holder.childInfoView.setText(node.getTitle());
                            if (node.isExpanded()) {
                            }
                            hideSizeText(holder.appTextView, node);
                        }
                    }
                    break;

                    // Type 22 data is a NamedCleanGroup; the first item's name is shown when the
                    // list exists.
                    case 22: {

                        setSubIconVisibility(holder, View.GONE);
                        holder.countView.setVisibility(View.GONE);
                        NamedCleanGroup group = (NamedCleanGroup) node.getData();
                        List<NamedItem> namedelements = group.getItems();
                        if (namedelements != null) {
                            holder.appTextView.setVisibility(View.VISIBLE);
                            holder.appTextView.setText(namedelements.get(0).name);
                        } else {
                            holder.appTextView.setVisibility(View.GONE);
                        }
                    }
                    break;

                    default: {
                        holder.countView.setVisibility(View.GONE);
                        holder.appTextView.setVisibility(View.GONE);
                    }
                    break;
                }
            }

            // Groups get an image from their check state, but their checkbox is hidden, so only
            // leaves show a tappable checkbox. Partial and unchecked states share the same image.
            if (!node.isLeaf()) {
                int imgId = 0;
                CheckState state = node.getCheckState();

                if (state == CheckState.check) {
                    imgId = DrawableRes2.clear_checked;
                } else if (state == CheckState.middcheck) {
                    imgId = DrawableRes2.clear_uncheck;
                } else {
                    imgId = DrawableRes2.clear_uncheck;
                }

                holder.checkBox.setImageResource(imgId);
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
                boolean checkstate = node.isChecked();
                holder.checkBox.setImageResource(checkstate ? DrawableRes2.clear_checked : DrawableRes2.clear_uncheck);
            }
            // GarbageClickListener reads the node back from this tag.
            holder.checkBox.setTag(node);
        }

        return view;
    }

    /**
     * Maps the target's index 0, 1 or 2 to a status string; any other index returns 0, which
     * getView treats as no text.
     */
    private int getStatusTextRes(CleanNode node) {

        int id = 0;
        CacheTarget target = (CacheTarget) node.getData();
        int stat = target.getIndex();

        switch (stat) {
            case 0: {
                id = StringRes2.not_installed;
            }
            break;

            case 1: {
                id = StringRes2.installed_lower;
            }
            break;

            case 2: {
                id = StringRes2.has_installed;
            }
            break;
        }

        return id;
    }

    /**
     * A size of 0 shows as <1B rather than a formatted zero.
     */
    private String formatSize(CleanNode node) {

        String retStr = "";
        long size = node.getSize();
        if (size == 0) {
            retStr += "<1B";
        } else {
            retStr = FileSizeFormatter.formatFileSize(size, true, null);
        }
        return retStr;
    }

    private void showIconView(GarbageViewHolder holder) {

        holder.iconView.setVisibility(View.VISIBLE);
        holder.smallIconView.setVisibility(View.GONE);
    }

    private void hideSizeText(TextView sizeView, CleanNode node) {
        sizeView.setVisibility(View.GONE);
    }

    private void setSubIconVisibility(GarbageViewHolder holder, int visibility) {
        holder.smallIconView.setVisibility(visibility);
    }

    /**
     * The count view and the main icon are shown or hidden together.
     */
    private void setActionVisibility(GarbageViewHolder holder, int visibility) {
        holder.countView.setVisibility(visibility);
        holder.iconView.setVisibility(visibility);
    }

    /**
     * Formats the node's selected size into the selected_gabrage_size string and makes the line
     * visible.
     */
    private void showSelectedSize(GarbageViewHolder holder, CleanNode node) {

        String selectedSize = FileSizeFormatter.formatFileSize(node.getSelectedSize(), true, null);
        String sizeInfo = context.getString(StringRes2.selected_gabrage_size, selectedSize);
        holder.sizeCountView.setText(sizeInfo);
        holder.sizeCountView.setVisibility(View.VISIBLE);
    }

    /**
     * getCheckedTopNodes already returns only leaves, so this sums the same values as
     * getCheckedSize.
     */
    public long getSelectedSize() {

        long retSize = 0;
        List<CleanNode> selectedNodes = getCheckedTopNodes();

        for (int i = 0; i < selectedNodes.size(); i++) {
            CleanNode node = selectedNodes.get(i);
            if (node.isLeaf()) {
                retSize += node.getSize();
            }
        }

        return retSize;
    }

    /**
     * Returns a new list holding the same checked leaves as getCheckedTopNodes.
     */
    public List<CleanNode> getSelectedNodes() {

        List<CleanNode> topLst = getCheckedTopNodes();
        List<CleanNode> selected = new ArrayList<CleanNode>();
        for (int i = 0; i < topLst.size(); i++) {
            CleanNode node = topLst.get(i);
            if (node.isLeaf()) {
                selected.add(node);
            }
        }
        return selected;
    }

    /**
     * Adds only root rows among those shown, so a child's size is not counted on top of its
     * root's.
     */
    public long getTopLevelSize() {

        long size = 0;
        List<CleanNode> lst = getVisibleNodes();
        for (CleanNode node : lst) {
            if (node.getParent() == null) {
                size += node.getSize();
            }
        }
        return size;
    }

    /**
     * For each root, sums the checked leaves among its children and grandchildren only, stores the
     * sum with setCheckedSize, and returns the roots with at least one checked leaf. A root with a
     * checked leaf of 10 and a group holding a checked 5 and an unchecked 3 gets 15.
     */
    public List<CleanNode> collectChangedNodes() {

        List<CleanNode> changedLst = new ArrayList<CleanNode>();

        for (CleanNode node : allNodes) {
            if (node.getParent() == null) {
                long size = 0;
                boolean changed = false;

                for (CleanNode child : node.getChildren()) {
                    if (child.isLeaf()) {
                        if (child.isChecked()) {
                            size += child.getSize();
                            changed = true;
                        }
                    } else {
                        for (CleanNode innerChild : child.getChildren()) {
                            if (innerChild.isLeaf() && innerChild.isChecked()) {
                                size += innerChild.getSize();
                                changed = true;
                            }
                        }
                    }
                }

                if (changed) {
                    node.setCheckedSize(size);
                    changedLst.add(node);
                }
            }
        }

        return changedLst;
    }
}
