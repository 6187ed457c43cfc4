package com.lansavik.clean.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.e.b.al;
import com.e.b.ay;
import com.e.b.az;
import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.clean.helper.DefaultPicHelper;
import com.lansavik.clean.model.LocalAppInfo;
import com.lansavik.clean.module.R2;
import com.market.api.model.AppInfo;

import java.util.List;

/**
 * Lists LocalAppInfo entries with an icon, a label and a token image. Ids are positions.
 */
public class SameTypeAppAdapter extends SimpleListAdapter {

	private al imageLoader;

	public SameTypeAppAdapter(Context context, List items) {
		super(context, items);
		imageLoader = az.a(context);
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
			convertView = inflater.inflate(R2.layout.item_same_type, null);
			viewHolder = new SameTypeViewHolder();
			viewHolder.bindViews(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SameTypeViewHolder) convertView.getTag();
		}

		LocalAppInfo app = (LocalAppInfo) items.get(position);
		// A null entry returns the row with no rebinding.
		if (app == null)
			return convertView;

		// Regular entries load the icon by package name. Placeholder entries take the name from
		// getHolder() and are skipped when it is null. Both request the image at 54 by 54 with a
		// default picture.
		if (!app.placeholder) {
			az.a(imageLoader.a(ay.a(app.packageInfo.packageName)), 54, 54)
					.a(DefaultPicHelper.getDefaultPicRes())
					.a(viewHolder.icon);
			viewHolder.name.setText(app.label);
			viewHolder.token.setImageResource(R2.IconRes.ic_same_type);
		} else {
			AppInfo info = app.getHolder();
			if (info != null) {
				az.a(imageLoader.a(info.getName()), 54, 54)
						.a(DefaultPicHelper.getDefaultPicRes())
						.a(viewHolder.icon);
				viewHolder.name.setText(app.label);
				viewHolder.token.setImageResource(R2.IconRes.ic_rec_app);
			}
		}

		return convertView;
	}
}
