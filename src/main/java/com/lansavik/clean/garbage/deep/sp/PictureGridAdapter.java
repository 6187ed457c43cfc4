/*
 * A list adapter that shows at most three DeepFileItem thumbnails, loaded with Picasso to fit
 * cellSize, with a video mark over each one when isVideo is set. cellSize is set from outside, by
 * ThumbnailSizeTask or ThumbnailSizeTask2, and is applied only when a view is first inflated. It
 * must therefore be set before views are created, or the cells keep the size they were created
 * with; the Point starts at 0 by 0.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.image.loader.ImageLoader;
import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.general.device.DisplayUtils;

import java.util.List;

public class PictureGridAdapter extends SimpleListAdapter<DeepFileItem> {

    /**
     * Written by the thumbnail sizing tasks and read in getView whenever a new cell is inflated.
     */
    public Point cellSize = new Point();
    protected Picasso imageLoader;
    private View.OnClickListener itemClickListener;
    private boolean isVideo;
    private int thumbSize;

    public PictureGridAdapter(Context context, List<DeepFileItem> data, boolean isVideo) {
        super(context, data);
        imageLoader = ImageLoader.with(context);
        this.isVideo = isVideo;
        // 137dp in pixels, passed together with cellSize to ImageLoader.fit when the decode size
        // is worked out.
        thumbSize = DisplayUtils.dpToPx(137f);
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // The count is capped at three, so ten items show three cells and two items show two.
        return Math.min(super.getCount(), 3);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; no stable ids are provided.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IconMaskHolder holder;
        if (convertView == null) {
            holder = new IconMaskHolder();
            if (!isVideo) {
                convertView = inflater.inflate(LayoutIds.item_deep_pictures, parent, false);
            } else {
                convertView = inflater.inflate(LayoutIds.item_deep_video, parent, false);
            }

            holder.onViewClicked(convertView);
            ViewGroup.LayoutParams params = holder.iconView.getLayoutParams();
            params.height = cellSize.y;
            params.width = cellSize.x;
            holder.iconView.setLayoutParams(params);
            holder.iconView.setOnClickListener(itemClickListener);
            convertView.setTag(holder);
        } else {
            holder = (IconMaskHolder) convertView.getTag();
        }
        // The position is rewritten on every bind, because a recycled view can show a different
        // item.
        holder.position = position;

        DeepFileItem item = getItem(position);
        if (item.hasUri()) {
            imageLoader.load(item.uri)
                    .resize(ImageLoader.fit(cellSize.x, thumbSize), ImageLoader.fit(cellSize.y, thumbSize))
                    .placeholder(DrawableRes2.default_pic)
                    .centerCrop()
                    .into(holder.iconView);
        } else {
            // An item without a URI shows the default picture directly and starts no load.
            holder.iconView.setImageResource(DrawableRes2.default_pic);
        }
        if (isVideo) {
            // The video mark is loaded into the mask view at 48 by 48 on every bind.
            ImageLoader.resize(imageLoader.load(DrawableRes2.ic_d_sp_video_mark), 48, 48).centerInside().into(holder.maskView);
        }
        return convertView;
    }
}
