/*
 * Lists LocalAppInfo entries. Installed apps get an icon loaded from their package, while entries
 * marked placeholder use the icon URL of their AppInfo holder. Each icon is shown at 54 by 54 with
 * a default picture while it loads, and a small token image tells the two kinds apart.
 */
package com.lansavik.clean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.image.loader.ImageLoader;
import com.image.loader.PackageIconUri;
import com.squareup.picasso.Picasso;
import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.clean.helper.DefaultPicHelper;
import com.lansavik.clean.model.LocalAppInfo;
import com.lansavik.clean.module.R;
import com.lansavik.clean.module.ids2.layout;
import com.market.api.model.AppInfo;

import java.util.List;

public class SameTypeAppAdapter extends SimpleListAdapter {

	private Picasso imageLoader;

	public SameTypeAppAdapter(Context context, List items) {
		super(context, items);
		imageLoader = ImageLoader.with(context);
	}

	public List<LocalAppInfo> apps;

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SameTypeViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(layout.item_same_type, null);
			viewHolder = new SameTypeViewHolder();
			viewHolder.bindViews(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SameTypeViewHolder) convertView.getTag();
		}

		LocalAppInfo app = (LocalAppInfo) items.get(position);
		// A null entry leaves the row as it was inflated or last recycled.
		if (app == null)
			return convertView;

		if (!app.placeholder) {
			ImageLoader.resize(imageLoader.load(PackageIconUri.forPackage(app.packageInfo.packageName)), 54, 54)
					.placeholder(DefaultPicHelper.getDefaultPicRes())
					.into(viewHolder.icon);
			viewHolder.name.setText(app.label);
			viewHolder.token.setImageResource(R.drawable.ic_same_type);
		} else {
			AppInfo info = app.getHolder();
			// With no AppInfo holder the row is left unchanged, so a recycled row keeps its
			// previous content.
			if (info != null) {
				// An empty icon URL is passed to the loader as null instead of as an empty string.
				ImageLoader.resize(imageLoader.load(TextUtils.isEmpty(info.getIconUrl()) ? null : info.getIconUrl()), 54, 54)
						.placeholder(DefaultPicHelper.getDefaultPicRes())
						.into(viewHolder.icon);
				viewHolder.name.setText(app.label);
				viewHolder.token.setImageResource(R.drawable.ic_rec_app);
			}
		}

		return convertView;
	}
}
