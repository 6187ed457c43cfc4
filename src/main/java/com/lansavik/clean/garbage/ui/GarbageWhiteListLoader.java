/*
 * Builds the whitelist screen's rows in the background and hands them to the fragment's adapter.
 * computeResult reads every entry from CleanDatabase, groups the entries by type, gives each one
 * an icon source, and flattens the groups in a fixed order with a header row before each group.
 * onPrepare starts the fragment's loading view and showResult stops it.
 */
package com.lansavik.clean.garbage.ui;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;

import com.image.loader.PackageIconUri;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.c.model.CleanInfo;
import com.lansavik.clean.module.R;
import com.lansavik.general.async.SimpleTask;

import java.util.ArrayList;
import java.util.List;

class GarbageWhiteListLoader extends SimpleTask {

	final GarbageWhiteListFragment fragment;
	
	GarbageWhiteListLoader(GarbageWhiteListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	protected void onPostExecuteWithException(Object result, Exception e) {
		showResult((List<GarbageWhiteListItem>)result, e);
	}

	@Override
	protected Object computeResult() {
		return loadItems();
	}

	@Override
	protected void onPrepare() {
		super.onPrepare();
		fragment.emptyLoadingView.startLoading();
	}
	 
	protected List<GarbageWhiteListItem> loadItems() {
		FragmentActivity activity = fragment.getActivity();
		if (activity == null) {
			return null;
		}
		List<CleanInfo> data = CleanDatabase.getInstance(activity).listGarbage();
		// Checked after the database read and again after grouping, so a cancelled load skips the
		// remaining stages and returns null.
		if (isCancelled()) {
			return null;
		}
		
		// Entries are bucketed by info.type. Each bucket keeps the database order.
		SparseArrayCompat<List<GarbageWhiteListItem>> array = new SparseArrayCompat<List<GarbageWhiteListItem>>();
		int size = 0;
		for (CleanInfo info : data) {
			List<GarbageWhiteListItem> list = array.get(info.type);
			if (list == null) {
				list = new ArrayList<GarbageWhiteListItem>();
				array.put(info.type, list);
			}
			GarbageWhiteListItem item = new GarbageWhiteListItem();
			item.title = info.title;
			item.info = info;
			
			// Icon source order: a package name gives that app's icon URI. Without one, types
			// other than 6 get a drawable from getGarbageIcon, and type 6 gets an icon URI built
			// from the entry's file path.
			if (!TextUtils.isEmpty(info.pkg)) {
				item.iconUri = Uri.parse(PackageIconUri.forPackage(info.pkg));
			} else if (info.type != 6) {
				item.iconRes = getGarbageIcon(info.type);
			} else {
				item.iconUri = Uri.parse(PackageIconUri.forApk(info.path));
			}
			
			list.add(item);
			size++;
		}
		
		if(isCancelled()) {
			return null;
		}
		// 各类别分组的显示顺序
		int[] precedence = new int[]{10, 22, 6, 7, 21};
		
		// Upper bound on the row count. For three entries of types 7, 10 and 10 it reserves 5 + 3
		// + 1 = 9 rows. The result then has 5 rows: the cache header, two entries, the big-file
		// header and one entry.
		int total = precedence.length + size + 1;
		List<GarbageWhiteListItem> result = new ArrayList<GarbageWhiteListItem>(total);
		for (int code : precedence) {
			List<GarbageWhiteListItem> list = array.get(code);
			// A type with no entries gets no header. Entries whose type is missing from the
			// precedence array are never emitted.
			if (list == null) {
				continue;
			}
			GarbageWhiteListItem title = new GarbageWhiteListItem();
			title.title = getGarbageTitle(code, activity);
			result.add(title);
			result.addAll(list);
		}
		
		return result;
	}
	
	public CharSequence getGarbageTitle(int garbageType, Context context) {
		 
		CharSequence garbageText;
		 
		switch (garbageType) {  
			case 10:
				garbageText = context.getText(R.string.cache);
				break;
				
			case 6:
				garbageText = context.getText(R.string.app_install_file);
				break;
				
			case 7:
				garbageText = context.getText(R.string.big_file);
				break;
				
			case 22:
				garbageText = context.getText(R.string.unloading_residue );
				break;

			case 21:
				garbageText = context.getText(R.string.clear_advfolder_title);
				break;
				
			default:
				// loadItems passes only codes from its precedence array, so it never reaches this
				// default.
				garbageText = context.getText(R.string.tip_cleanable_garbage);
				break;
		}
		return garbageText;
	}
	
	
	public int getGarbageIcon(int category) { 
		int icon;
		switch (category) {
		
			case 10:
				icon = R.drawable.app_garbage;
				break;
				
			case 22:
				icon = R.drawable.icon_deap_clean_uninstall_garbage;		 
				break;
				
			// Codes 21 and 22 share the same drawable.
			case 21:
				icon = R.drawable.icon_deap_clean_uninstall_garbage;			 
				break;
						
			case 6:
				icon = R.drawable.icon_deap_clean_installpac;
				break;
				
			case 7:
				icon = R.drawable.icon_deap_clean_bigfile ;
				break;		
				
			default:
				icon = R.drawable. default_app_icon;
				break;
		}
		return icon;
	}
	
	protected void showResult(List<GarbageWhiteListItem> items, Exception e) {
		super.onPostExecuteWithException(items, e);
		
		fragment.emptyLoadingView.stopLoading();
		// Null means the activity was gone or the load was cancelled; in that case the adapter
		// keeps its old rows. The empty state is refreshed either way.
		if(items != null) {
			fragment.adapter.setItems(items);
		}
		
		fragment.updateEmptyState();
	}

}
