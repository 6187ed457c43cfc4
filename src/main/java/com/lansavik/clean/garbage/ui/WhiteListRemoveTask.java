/*
 * Removes one whitelist entry. onPrepare shows a progress dialog, and the background step picks
 * the adapter rows to drop and deletes the entry from CleanDatabase. onUpdateProgress then removes
 * those rows and refreshes the fragment, and the dialog is dismissed at the end. The fragment is
 * held weakly, so the steps that need it return early once it is gone.
 */
package com.lansavik.clean.garbage.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.lansavik.baseui.view.dialog.ProgressDialogHelper;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.helper.AppInfoCache;
import com.lansavik.clean.module.R;
import com.lansavik.general.async.SafeTask;

import java.lang.ref.WeakReference;

class WhiteListRemoveTask extends SafeTask {
	
	private WeakReference<GarbageWhiteListFragment> fragmentRef;
	/**
	 * Adapter position captured at creation. A negative value, such as RecyclerView's NO_POSITION,
	 * makes getItemAt return null, and then the task does nothing.
	 */
	private int position;
	private ProgressDialogHelper progressDialog;
	
	public WhiteListRemoveTask(GarbageWhiteListFragment fragment, int position) {
		this.fragmentRef = new WeakReference<GarbageWhiteListFragment>(fragment);
		this.position = position;
	}
	
	@Override
	protected void onPrepare() {
		super.onPrepare();
		
		GarbageWhiteListFragment fragment = fragmentRef.get();
		if (fragment == null) {
			return;
		}
		Context context = fragment.getActivity();
		if (context == null) {
			return;
		}
		
		ProgressDialogHelper dialog = new ProgressDialogHelper(context, 0, null, false, null);
		dialog.setMessage(context.getString(R.string.tip_wait_for_delete_finish));
		dialog.show();
		progressDialog = dialog;
	}

	@Override
	protected Object runInBackground(Object[] parameters) {
		return deleteItem((Void[])parameters);
	}

	protected Void deleteItem(Void... params) {
		
		GarbageWhiteListFragment fragment = fragmentRef.get();
		if (fragment == null) {
			return null;
		}
		FragmentActivity context = fragment.getActivity();
		if (context == null) {
			return null;
		}
		
		GarbageWhiteListItem item = getItemAt(fragment.adapter, position);
		if (item == null) {
			return null;
		}
		
		// 分组下只剩这一项时，连同分组标题一起移除
		GarbageWhiteListItem tip = getItemAt(fragment.adapter, position - 1);
		GarbageWhiteListItem nextItem = getItemAt(fragment.adapter, position + 1);
		// Example: with rows [header, A, header, B] and position 1, the rows on both sides of A
		// are headers. So {1, 0} is published, and two rows remain.
		if (tip != null && tip.isHeader() && (nextItem == null || nextItem.isHeader())) {
			// The higher index comes first, so removing it does not shift the header that is
			// removed next.
			publishProgress(new Integer[] {position, position - 1});
		} else {
			publishProgress(new Integer[] {position});
		}
		
		CleanDatabase.getInstance(context).removeGarbage(item.info.id);
		AppInfoCache.getInstance().markDirty();
		
		return null;
	}

	private GarbageWhiteListItem getItemAt(WhiteListAdapter adapter, int position) {
		if (position < 0 || position >= adapter.getItemCount()) {
			return null;
		}
		return (GarbageWhiteListItem) adapter.getItem(position);
	}
	
	@Override
	protected void onUpdateProgress(Object[] parameters) {
		updateProgress((Integer[])parameters);
	}

	protected void updateProgress(Integer... positions) {
		GarbageWhiteListFragment fragment = fragmentRef.get();
		if (fragment == null || positions == null || positions.length <= 0) {
			return;
		}
		
		for (Integer pos : positions) {
			fragment.adapter.removeItem(pos);
		}
		
		fragment.updateEmptyState();
		fragment.showRemovedTip();
	}

	@Override
	protected void onPostExecuteWithException(Object result, Exception e) {
		dismissDialog((Void)result, e);
	}

	protected void dismissDialog(Void result, Exception e) {
		// Null when onPrepare returned early because there was no fragment or activity.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	
}
