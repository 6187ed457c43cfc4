/*
 * List adapter that shows FolderAppInfo entries as icon-and-label rows and keeps each row's views
 * in a FolderAppViewHolder stored as the row's tag. An entry with package info gets its icon from
 * AppIconLoader. An entry without it shows the drawable the row layout starts with, which is
 * captured from the first inflated row.
 */
package com.lansavik.speedup.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.adapter.SimpleListAdapter;

import java.util.List;

import z.hol.image.loader.app.AppIconLoader;

class FolderAppAdapter extends SimpleListAdapter<FolderAppInfo> {

    final FolderActivity activity;

    private AppIconLoader imageLoader;

    /**
     * Drawable the row layout puts in the icon view, saved from the first inflated row. A recycled
     * row whose icon was replaced by a package icon gets this drawable back.
     */
    private Drawable addIcon;

    /**
     * 构造方法
     * @param activity
     * @param context
     * @param apps
     */
    public FolderAppAdapter(FolderActivity activity, Context context, List<FolderAppInfo> apps) {
        super(context, apps);
        this.activity = activity;
        this.imageLoader = new AppIconLoader(context);
        this.imageLoader.setDefaultIcon(DrawableIds.default_app_icon);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderAppViewHolder holder;
        if (convertView == null) {
            holder = new FolderAppViewHolder(this);
            convertView = inflater.inflate(LayoutIds.item_main_folderapp, null);
            holder.icon = (ImageView)convertView.findViewById(IdRes2.icon);
            if (addIcon == null) {
                addIcon = holder.icon.getDrawable();
            }
            holder.title = (TextView)convertView.findViewById(IdRes2.title);
            // The notify view is looked up and kept, but getView never changes it.
            holder.notify = (ImageView)convertView.findViewById(IdRes2.notify);
            convertView.setTag(holder);
        } else {
            holder = (FolderAppViewHolder)convertView.getTag();
        }

        FolderAppInfo m = items.get(position);
        // The icon loads only when packageInfo is set; otherwise the layout's icon is restored. The label is set in every case.
        if (m.packageInfo != null) {
            imageLoader.loadIcon(m.packageInfo, holder.icon);
        } else {
            holder.icon.setImageDrawable(addIcon);
        }
        holder.title.setText(m.label);
        return convertView;
    }
}
