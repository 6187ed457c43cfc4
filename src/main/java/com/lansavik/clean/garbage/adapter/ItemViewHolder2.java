/*
 * Binds one CleanNode row of GarbageTreeAdapter's tree list and handles its clicks. bind shows the
 * name, the icon, the node's three-way check state, the expand indicator, and either the node's
 * selected size or a fixed tip for nodes with no children. A tap on the check image flips the node
 * and pushes the new flag to its direct children. It then re-sums sizes and check states, redraws
 * the affected rows and posts a RefreshEvent on the bus. A tap elsewhere on the row toggles
 * expansion through the adapter, but only for nodes that have children.
 */
package com.lansavik.clean.garbage.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.adapter.RecyclerHolder;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.garbage.model.CheckState;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.FileSizeFormatter;

import java.util.List;

/**
 * 树holder
 */
class ItemViewHolder2 extends RecyclerHolder implements View.OnClickListener {
    final GarbageTreeAdapter adapter;
    ImageView iconView;
    TextView titleView;
    TextView sizeView;
    ImageView checkView;
    CheckedTextView expandView;

    public ItemViewHolder2(GarbageTreeAdapter adapter, View itemview) {
        super(itemview);
        this.adapter = adapter;
        iconView = (ImageView) ViewFinder.findView(itemview, ViewIds.icon);
        titleView = (TextView) ViewFinder.findView(itemview, ViewIds.title);
        sizeView = (TextView) ViewFinder.findView(itemview, ViewIds.size);
        checkView = (ImageView) ViewFinder.findView(itemview,
                ViewIds.check_state);
        expandView = (CheckedTextView) ViewFinder.findView(itemview,
                ViewIds.expand_indicator);
        // The whole row and the check image share this listener; onClick tells them apart by
        // comparing the clicked view.
        itemView.setOnClickListener(this);
        if (checkView != null) {
            checkView.setOnClickListener(this);
        }
    }

    public void bind(int position) {
        CleanNode item = (CleanNode) adapter.getItem(position);
        titleView.setText(item.getDisplayName(false));
        adapter.imageLoader.load(item.getIconRes()).into(iconView);
        // 初始化选中状态
        switch (item.getCheckState()) {
            case check:// 打钩状态
                checkView.setImageResource(DrawableRes2.ic_checked);
                break;
            case uncheck:
                checkView.setImageResource(DrawableRes2.ic_checkbox);
                break;
            case middcheck:// 半选
                checkView.setImageResource(DrawableRes2.ic_half_select);
                break;

            default:
                break;
        }
        expandView.setChecked(item.isExpanded());
        // 选择框
        if (item.getChildCount() == 0) {// 没有下一级,
            expandView.setVisibility(View.INVISIBLE);
            checkView.setImageResource(DrawableRes2.tick);
            sizeView.setText(StringRes2.scan_item_best_tip);
        } else {// 有下一级
            expandView.setVisibility(View.VISIBLE);
            checkView.setVisibility(View.VISIBLE);
            // getChildSize is the selected sum kept by CleanNode.updateChildSize, so only checked
            // content is shown here.
            sizeView.setText(FileSizeFormatter.formatFileSize(
                    item.getChildSize(), true, null));
        }

    }

    @Override
    public void onClick(View view) {

        // getAdapterPosition gives NO_POSITION (-1) while the row is being removed or has not been
        // laid out, so such clicks are dropped.
        int position = getAdapterPosition();
        if (position < 0) {
            return;
        }

        if (view == checkView) {// 点击
            CleanNode node = (CleanNode) adapter.getItem(position);
            boolean checked;
            // Only a fully checked node becomes unchecked; both uncheck and middcheck lead to
            // check, so a half-selected group becomes fully selected.
            switch (node.getCheckState()) {
                case check:// 全选时取消选中
                    checked = false;
                    break;
                default:
                    checked = true;
                    break;
            }
            node.setCheckState(checked ? CheckState.check : CheckState.uncheck);
            List<CleanNode> children = node.getChildren();

            if (children != null && !children.isEmpty()) {
                // Each direct child takes the new flag, and deeper levels are handed to
                // adapter.setChildrenChecked. The child's selected size is then re-summed before
                // the parent's, because the parent's sum reads it.
                for (CleanNode child : children) {
                    child.setChecked(checked);
                    adapter.setChildrenChecked(child, checked);
                    child.updateChildSize();
                }
            }
            // This assumes an expanded node's children occupy the rows right after it, so the
            // range starting at position + 1 with getChildCount rows redraws them.
            if (node.isExpanded())
                adapter.notifyItemRangeChanged(position + 1,
                        node.getChildCount());

            // This recomputes the state from the children's flags, replacing the state set just
            // above. For example, with 3 children all set to false it gives uncheck. A node with
            // no children gets check, because 0 equals 0.
            node.recomputeCheckState();
            node.updateChildSize();
            adapter.notifyItemChanged(position);
            BusHolder.getBus().post(new RefreshEvent());
        } else if (view == itemView) {
            CleanNode node = (CleanNode) adapter.getItem(position);
            if (node.getChildCount() != 0) {// 有下级
                adapter.setExpanded(node, !node.isExpanded());
            }
        }
    }
}
