/*
 * Lists auto-start apps with an icon, a label and a toggle showing whether each app is enabled,
 * plus a bold label for some enabled apps. Each toggle carries its row position through
 * PositionClickListener, and StartupClickHandler reports taps to the listener set by
 * setActionListener. No code shown here changes an item's state on a tap.
 */
package com.lansavik.clean.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.image.loader.ImageLoader;
import com.squareup.picasso.Picasso;
import com.image.loader.PackageIconUri;
import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.clean.helper.DefaultPicHelper;
import com.lansavik.clean.model.AutoStartItem;
import com.lansavik.clean.module.ids2.layout;

import java.util.List;

public class StartupAdapter extends SimpleListAdapter<AutoStartItem> {

    private Picasso imageLoader;
    /**
     * Read only when a row is inflated, so call setToggleEnabled before the list first draws; rows
     * that already exist keep the old value.
     */
    private boolean toggleEnabled;
    private PositionClickListener clickListener = new StartupClickHandler(this);
    private PackageManager packageManager;
    StartupActionListener actionListener;

    public StartupAdapter(Context context, List<AutoStartItem> list) {
        super(context, list);
        this.imageLoader = ImageLoader.with(context);
        packageManager = context.getPackageManager();
    }

    public void setToggleEnabled(boolean toggleEnabled) {
        this.toggleEnabled = toggleEnabled;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public void setActionListener(StartupActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        StartupViewHolder holder;
        if (view == null) {
            holder = new StartupViewHolder(this);
            view = inflater.inflate(layout.item_startup, viewGroup, false);
            holder.bindViews(view);
            holder.forbiddenLabel.getPaint().setFakeBoldText(true);
            holder.toggleButton.setOnClickListener(clickListener);
            holder.toggleButton.setEnabled(toggleEnabled);
            view.setTag(holder);
        } else {
            holder = (StartupViewHolder) view.getTag();
        }
        // Set on each bind so that a recycled toggle reports its current row.
        PositionClickListener.setPosition(holder.toggleButton, pos);
        AutoStartItem item = items.get(pos);
        imageLoader.load(PackageIconUri.forPackage(item.packageName))
                .placeholder(DefaultPicHelper.getDefaultPicRes())
                .into(holder.icon);
        holder.title.setText(item.getLabel(packageManager));
        // Reset first because a recycled row may still show the label. It reappears only for
        // enabled items with a disableRate of 80 or more: 85 shows it, 79 does not.
        holder.forbiddenLabel.setVisibility(View.GONE);
        boolean enabled = item.isEnabled();
        if(enabled && item.disableRate >= 80) {
            holder.forbiddenLabel.setVisibility(View.VISIBLE);
        }
        holder.toggleButton.setOn(enabled);
        return view;
    }
}
