/*
 * List adapter over app icon URIs. It shows at most two of them, each loaded through Picasso and
 * resized to 15 by 15.
 */
package com.lansavik.speedup;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.image.loader.ImageLoader;
import com.lansavik.baseui.adapter.SimpleListAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * APP配图片列表
 */
class IgnoreIconAdapter extends SimpleListAdapter<Uri> {
    final CleanUpSpeedFragment fragment;
    private Picasso imageLoader;

    /**
     * The items list is expected to hold Uri elements, because getView reads each entry as a Uri.
     */
    public IgnoreIconAdapter(CleanUpSpeedFragment fragment,
                             Context context, List items) {
        super(context, items);
        this.fragment = fragment;
        imageLoader = ImageLoader.with(context);

    }

    /**
     * 返回真实数量
     */
    public int getRealCount() {
        // Bypasses the two-item cap. With 5 URIs, getCount gives 2 and this gives 5.
        return super.getCount();
    }

    /**
     * 只允许2个。
     */
    @Override
    public int getCount() {
        return Math.min(super.getCount(), 2);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers must not tell rows apart by id.
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // The inflated layout's root must itself be an ImageView, because it is cast directly.
        if (convertView == null) {
            convertView = inflater.inflate(
                    LayoutIds.item_ignore_icons, parent, false);
            imageView = (ImageView) convertView;
        } else {
            imageView = (ImageView) convertView;
        }
        Uri uri = items.get(position);
        ImageLoader.resize(imageLoader.load(uri), 15, 15).into(imageView);
        return convertView;
    }
}
