/*
 * Builds ListView rows for the garbage categories in three display modes, chosen by each
 * CleanItem's category. While cleaning, a row shows the node's icon, name, size and summary. When
 * cleaning is finished, it shows the freed size with a tick badge. Otherwise it shows scan
 * progress, or after SCAN_FINISH the found size or a not-found message. Rows are recycled through
 * an ItemViewHolder kept as the view's tag, and every branch sets the visibility of size, summary,
 * progress and badge because a recycled view may carry settings from another mode.
 */
package com.lansavik.clean.garbage.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lansavik.clean.garbage.model.CleanItem;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.garbage.model.ScanStatus;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.clean.util2.SizeFormatter;

import java.util.List;

/**
 * 垃圾列表适配器。
 */
public class GarbageCategoryAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, not copied.
     */
    public List<CleanItem> items;

    private Context context;

    private LayoutInflater inflater = null;

    private boolean simpleMode = false;

    public GarbageCategoryAdapter(Context context, List<CleanItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        // Chosen once at construction from the locale and passed to getSummary as its flag.
        simpleMode = PackageUtils.isChineseLocale(this.context);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder(this);
            // Inflated with a null parent, so the parent's layout params are not applied to the
            // row root.
            convertView = inflater.inflate(LayoutIds.item_privacy_title, null);
            holder.init(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder from an earlier call.
            holder = (ItemViewHolder) convertView.getTag();
        }
        CleanItem item = items.get(position);
        if (item.category == ScanStatus.CLEANING) {// 清理过程中的UI
            CleanNode node = item.node;
            node.loadIcon(holder.icon);
            holder.title.setText(node.getName());
            holder.size.setVisibility(View.VISIBLE);
            holder.size.setText(SizeFormatter.formatSizeOrFew(context, node.getSize(),
                    true, null));
            String summary = node.getSummary(simpleMode);
            holder.progress.setVisibility(View.GONE);
            holder.badge.setVisibility(View.GONE);
            // When the node has no summary, a category title from getTitleResId is shown instead;
            // a resId of 0 means there is none, and the line is hidden.
            if (TextUtils.isEmpty(summary)) {
                int resId = getTitleResId(node.getCategory());
                if (resId != 0) {
                    holder.summary.setVisibility(View.VISIBLE);
                    holder.summary.setText(resId);
                } else {
                    holder.summary.setVisibility(View.GONE);
                }
            } else {
                holder.summary.setVisibility(View.VISIBLE);
                holder.summary.setText(node.getSummary(simpleMode));
            }
        } else if (item.category == ScanStatus.CLEAN_FINISH) {// item/完成
            CleanNode node = item.node;
            holder.icon.setImageResource(node.getIconRes());
            holder.title.setText(node.getName());
            holder.summary.setVisibility(View.VISIBLE);
            // 清理完成此处显示清理了多大空间
            String bytes = SizeFormatter.formatSizeOrMinimum(context, node.getSize(), true, null);
            String text = context.getString(StringRes2.simple_clean_release, bytes);
            holder.summary.setText(Html.fromHtml(text));
            holder.progress.setVisibility(View.GONE);
            holder.size.setVisibility(View.GONE);
            holder.badge.setVisibility(View.VISIBLE);
            holder.badge.setImageResource(DrawableRes2.tick);
        } else {// 扫描过程中
            holder.icon.setImageResource(item.iconRes);
            holder.title.setText(item.titleRes);
            holder.size.setVisibility(View.VISIBLE);
            holder.size.setText(SizeFormatter.formatSizeOrFew(context, item.size, true,
                    null));
            if (item.category == ScanStatus.SCAN_FINISH) {// 默认扫描完成的原始状态
                // A category that found nothing shows not_find with its own title substituted and
                // hides the size.
                if (item.size == 0) {
                    holder.summary.setVisibility(View.VISIBLE);
                    holder.summary.setText(context.getString(
                            StringRes2.not_find,
                            context.getString(item.titleRes)));
                    holder.size.setVisibility(View.GONE);
                    // Both sub-branches choose the badge the same way: a tick when the item is
                    // selected, otherwise the scan_finish image.
                    holder.badge.setImageResource(item.selected ? DrawableRes2.tick
                            : DrawableRes2.scan_finish);
                } else {
                    holder.summary.setVisibility(View.GONE);
                    holder.size.setVisibility(View.VISIBLE);
                    holder.badge.setImageResource(item.selected ? DrawableRes2.tick
                            : DrawableRes2.scan_finish);
                }
                holder.badge.setVisibility(View.VISIBLE);

                holder.progress.setVisibility(View.GONE);
            } else {// 扫描进行中的loading状态
                // Still scanning: the progress bar is shown in place of the badge and summary,
                // next to the current size.
                holder.summary.setVisibility(View.GONE);
                holder.size.setVisibility(View.VISIBLE);
                holder.badge.setVisibility(View.GONE);

                holder.progress.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Maps categories 22, 6 and 7 to a fallback title string; any other category returns 0, which
     * getView treats as having no fallback.
     */
    private int getTitleResId(int type) {
        int ret = 0;
        switch (type) {
            case 22:
                ret = StringRes2.uninstall_gargage;
                break;
            case 6:
                ret = StringRes2.app_install_file;
                break;
            case 7:
                ret = StringRes2.big_file;
                break;
        }
        return ret;
    }
}
