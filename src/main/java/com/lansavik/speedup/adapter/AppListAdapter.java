/*
 * Binds a list of scanned apps to recycled rows showing icon, label, size and a check box, and
 * routes check-box clicks to an OnItemClickListener. Two flags drive each row's state:
 * checkBoxVisible hides both size and check box, and selectMode swaps the check box for a progress
 * bar on selected items. The setters do not redraw the list, so existing rows change only when
 * getView binds them again.
 */
package com.lansavik.speedup.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.image.loader.ImageLoader;
import com.image.loader.PackageIconUri;
import com.squareup.picasso.Picasso;
import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.speedup.AppScanItem;
import com.lansavik.speedup.LayoutIds;

import java.util.List;

public class AppListAdapter extends SimpleListAdapter<AppScanItem> {

	/**
	 * Public and read on each bind; while true, rows show a progress bar for selected items
	 * instead of a clickable check box.
	 */
	public boolean selectMode = false;
	private PackageManager packageManager;
	private Picasso iconLoader;
	private boolean checkBoxVisible = true;
	/**
	 * One listener instance is shared by every row; it finds the row's item through the check box
	 * tag set in getView.
	 */
	private View.OnClickListener itemClickListener = new AppItemClickListener(this);
	OnItemClickListener listener;

	public AppListAdapter(Context context,
			List<AppScanItem> list) {
		super(context, list);
		packageManager = context.getPackageManager();
		iconLoader = ImageLoader.with(context);
	}
	
	public void setCheckBoxVisible(Boolean visible) {
		checkBoxVisible = visible;
	}
	
	public void setListener(OnItemClickListener lis) {
		listener = lis;
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a freshly inflated row gets a ViewHolder and the click listener; a recycled row
		// reuses both through its view tag.
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.item_clean_upspeed, null);
			holder = new ViewHolder(this);
			holder.bindViews(convertView);
			holder.checkBox.setOnClickListener(itemClickListener);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AppScanItem app = items.get(position);
		if (app != null && app.getAppInfo() != null) {

			ApplicationInfo appInfo = app.getAppInfo();

				// Icons are loaded by package name and resized to 32 by 32 before being placed in
				// the row.
				ImageLoader.resize(iconLoader.load(PackageIconUri.forPackage(appInfo.packageName)), 32, 32).into(holder.icon);
		
			holder.name.setText(appInfo.loadLabel(packageManager));


			holder.size.setVisibility(checkBoxVisible ? View.VISIBLE : View.GONE);
			if (!checkBoxVisible){
				holder.checkBox.setVisibility(View.GONE);
			} else {
				// In select mode the check box is INVISIBLE rather than GONE, so it keeps its
				// space and the row does not shift while the progress bar shows for selected
				// items.
				if (selectMode) {
					
					holder.checkBox.setVisibility(View.INVISIBLE);
					holder.progressBar
							.setVisibility(app.isSelected() ? View.VISIBLE
									: View.GONE);
				} else {
					holder.checkBox.setVisibility(View.VISIBLE);
					holder.checkBox.setChecked(app.isSelected());
					holder.progressBar.setVisibility(View.GONE);
				}

				// Re-tagged on every bind because a recycled check box may still carry the item it
				// showed before.
				holder.checkBox.setTag(app);
				holder.size.setText(FileSizeFormatter.formatFileSize(
						app.getSize(), true, null));
			}
		}
		return convertView;
	}
	
	public List<AppScanItem> getItems() {
		return items;
	}
}
