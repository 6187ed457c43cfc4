/*
 * Shows ignored apps and files as rows with a name or path, an icon and a remove button, using
 * AppListAdapter's merged items list. clear removes each entry from the IgnoredAppStore and passes
 * it to itemListener. refreshItems hands the live list and that same listener to ActivityRegistry.
 */
package com.cyroza.engine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.data.IgnoredAppStore;
import com.cyroza.engine.common.manager.task.action.ActivityRegistry;
import com.cyroza.engine.common.manager.task.image.ImageLoader;

import java.util.ArrayList;

public final class IgnoreListAdapter extends AppListAdapter {


	/**
	 * 构造
	 * 
	 * @param context 上下文
	 */
	public IgnoreListAdapter(Context context) {
		super(context);
	}

	/** @inheritDoc */
	@Override
	protected final View createItemView() {
		return RelativeLayout.inflate(context, R.layout.avl_ignore_item, null);
	}

	/** @inheritDoc */
	@Override
	protected final View bindView(int pos, View convertView, ViewHolder viewHolder) {

		//设置ViewHolder
		IgnoreHolder ignoreHolder = (IgnoreHolder) viewHolder;
		// A new remove listener is attached on every bind, so a recycled row's button acts on the
		// app now at this position, not the one the row showed before.
		AvAppInfo app = (AvAppInfo) items.get(pos);
		if (app.isFile()) {
			ignoreHolder.nameView.setText(app.getFilePath());
		} else {
			ignoreHolder.nameView.setText(app.getAppName());
		}
		//application image
		ImageLoader.getInstance().loadIcon(app, ignoreHolder.iconView);
		//移除白名单
		ignoreHolder.removeButton.setOnClickListener(new RemoveIgnoreClickListener(this, app));

		return convertView;
	}

	/** @inheritDoc */
	@Override
	protected final ViewHolder createViewHolder(View view) {
		IgnoreHolder ignoreHolder = new IgnoreHolder(this);
		//名称
		ignoreHolder.nameView = (TextView) view.findViewById(R.id.ignore_app_name);
		//删除按钮 
		ignoreHolder.removeButton = (ImageView) view.findViewById(R.id.ignore_remove_btn);
		//图标
		ignoreHolder.iconView = (ImageView) view.findViewById(R.id.ignore_app_icon);
		return ignoreHolder;
	}

	/** 刷新项目列表 */
	/**
	 * Takes every app off the ignore list, each as a single remove does, so the counts are reported.
	 */
	public final void clear() {
		IgnoredAppStore store = new IgnoredAppStore(context);
		// Iterates over a copy, so changes the listener makes to items during the loop cannot
		// disturb the iteration.
		for (Object app : new ArrayList<Object>(items)) {
			store.remove((AvAppInfo) app);
			itemListener.onItemRemoved((AvAppInfo) app);
		}
	}

	public final void refreshItems() {
		// The live items list is passed, not a copy.
		ActivityRegistry.getInstance().refresh(items, itemListener);
	}
}
