/*
 * Supplies the row of APK icons on ApkFileCard. At most five items are shown, each as a new
 * ImageView whose icon is loaded from the APK file, and a tap on any icon acts like a tap on the
 * card's action button.
 */
package com.lansavik.clean.garbage.deep;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.image.loader.PackageIconUri;
import com.image.loader.ImageLoader;
import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.general.device.DisplayUtils;

import java.util.List;

class ApkIconAdapter extends SimpleListAdapter<CleanListItem> implements View.OnClickListener {
    final ApkFileCard owner;
    /**
     * 40 dp in pixels, used for each icon's width, height and image resize.
     */
    private int iconSize = DisplayUtils.dpToPx(40.0F);

    public ApkIconAdapter(ApkFileCard owner, Context context, List list) {
        super(context, list);
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // Caps the row at five icons, however many items the list holds.
        return Math.min(super.getCount(), 5);
    }

    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView iconView = new ImageView(parent.getContext());
        String uri = PackageIconUri.forApk(this.getItem(position).item.name);
        ImageLoader.with(parent.getContext()).load(uri).placeholder(DrawableRes2.default_app_icon).resize(this.iconSize, this.iconSize).into(iconView);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.iconSize, this.iconSize);
        params.topMargin = DisplayUtils.dpToPx(10.0F);
        // With fewer than five icons, each is packed left with a 15 dp right gap; exactly five
        // share the width equally through weight 1. Example: three APKs give three 40 dp icons
        // spaced 15 dp apart.
        if(this.getCount() < 5) {
            params.rightMargin = DisplayUtils.dpToPx(15.0F);
        } else {
            params.weight = 1.0F;
        }
        iconView.setLayoutParams(params);
        iconView.setOnClickListener(this);
        return iconView;
    }

    @Override
    public void onClick(View view) {
        this.owner.onClick(this.owner.actionButton);
    }
}
