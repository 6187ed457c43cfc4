/*
 * Binds a GuideItem to a small row's icon, title, description and button views, which the
 * constructor looks up once by id.
 */
package com.mirilio.ui.b.b;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageLoader;
import com.lansavik.clean.ui.adapter.ItemModel;
import com.lansavik.clean.ui.adapter.ItemRenderer;
import com.lansavik.clean.ui.adapter.ItemViewHolder;
import com.lansavik.mirilio.R;
import com.mirilio.ui.b.a.GuideItem;

class GuideItemHolder extends ItemViewHolder {

    ImageView icon;
    TextView title;
    TextView description;
    TextView button;

    public GuideItemHolder(View v) {
        super(v);
        icon = (ImageView) v.findViewById(R.id.icon);
        title = (TextView) v.findViewById(R.id.tv_title);
        description = (TextView) v.findViewById(R.id.tv_des);
        button = (TextView) v.findViewById(R.id.tv_button);
    }

    @Override
    public void bind(ItemModel data, ItemRenderer callback) {
        GuideItem item = (GuideItem) data;
        ImageLoader.with(itemView.getContext()).load(item.getIconRes()).into(icon);
        title.setText(item.getTitleRes());
        // Only the description resource is shown; unlike GuideBigHolder, this holder ignores the
        // item's text.
        description.setText(item.getDescRes());
        button.setText(item.getButtonRes());
        // Separate listener objects for the button and the row carry the same item and callback,
        // so both taps dispatch the same count. Rebinding replaces them with listeners for the
        // current item.
        button.setOnClickListener(new GuideButtonClickListener(this, callback, data));
        itemView.setOnClickListener(new GuideItemClickListener(this, callback, data));
    }

}
