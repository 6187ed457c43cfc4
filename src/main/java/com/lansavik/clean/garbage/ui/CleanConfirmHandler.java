/*
 * Decides how a tap on a clean node becomes a selection. Type-1 nodes are selected at once; other
 * nodes open a dialog whose positive button goes to AllowDialogListener and whose negative button
 * goes to ConfirmDenyListener. The handler and both listeners share the confirmed flag: the dialog
 * path resets it to false before showing, and only AllowDialogListener sets it to true. onFinished
 * refreshes the fragment's clear button after the item pass, but only while the view still exists.
 */
package com.lansavik.clean.garbage.ui;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.garbage.handler.ItemCallback;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.module.R;

class CleanConfirmHandler implements ItemCallback {

	final ClearDetailFragment fragment;
	/**
	 * Shared with AllowDialogListener, which sets it to true when the positive button is pressed.
	 */
	boolean confirmed;
	
	CleanConfirmHandler(ClearDetailFragment fragment) {
		this.fragment = fragment;
		confirmed = false;
	}
	
	@Override
	public boolean onItem(CleanNode item) {
		showConfirmDialog(item);
		return confirmed;
	}
	
	private synchronized void showConfirmDialog(CleanNode item) {		
		// An empty node gets neither a selection nor a dialog.
		if (item.isEmpty()) {
			return;
		}
		
		if (item.getType() == 1) {
			fragment.garbageAdapter.onNodeSelectionChanged(true, item);
		} else {
			confirmed = false;
			DialogBuilder dialog = new DialogBuilder(fragment.getActivity());
			LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
			View contentView = inflater.inflate(R.layout.layout_dialog_clean, null);
			ImageView icon = (ImageView)contentView.findViewById(R.id.iv_appicon);
			TextView content = (TextView)contentView.findViewById(R.id.tv_message);
			
			// Default label for the positive button. It switches to one_checked for groups and for
			// single nodes that have children.
			int textId = R.string.all_checked;
			
			if (!item.isGroup()) {
				
				icon.setImageResource(item.getIconRes());
				dialog.setTitle(item.getName());
				
				String message = fragment.getString(R.string.checked_notity, item.getName(),fragment.getString(textId));
				// Category 6 replaces the name-based message with one that leaves out the node
				// name.
				if (item.getCategory() == 6) {
					
					message = fragment.getString(R.string.checked_notity_installpac, fragment.getString(textId));
				}
				if (item.getChildCount() == 0) {
					icon.setImageResource(item.getIconRes());
				} else {
					textId = R.string.one_checked;
					item.loadIcon(icon);
					if (item.getCategory() == 10) {
						message = fragment.getString(R.string.one_checked_appcache, item.getName(), fragment.getString(textId),fragment.getString(R.string.clean_app_cache));
					}
				}
				
				content.setText(Html.fromHtml(message));
				
			} else {
				textId = R.string.one_checked;
				// Stays empty for group categories other than 6, 7, 10 and 22. The check below
				// then skips setText, so the message view keeps its layout text.
				String messages = "";
				
				switch (item.getCategory()) {
				
					case 6:
						messages = fragment.getString(R.string.one_checked_installpac, item.getName(), fragment.getString(R.string.one_checked));
						break;
						
					case 7:
						messages = fragment.getString(R.string.one_checked_bigfile, item.getName(), fragment.getString(R.string.one_checked));
						break;
						
					case 10:
						// Category-10 groups use a warning text when the node type is 2. Both
						// variants are formatted with the title only.
						int id = item.getType() == 2
								? R.string.one_checked_appcache_warning_item
								: R.string.one_checked_appcache;
						messages = fragment.getString(id, item.getTitle());
						break;
						
					case 22:
						messages = fragment.getString(R.string.one_checked_uninstallgarbage, item.getName(), fragment.getString(R.string.one_checked));
						break;	
				}
				if(!"".equals(messages))
					content.setText(Html.fromHtml(messages));
				item.loadIcon(icon);
				dialog.setTitle(R.string.app_name);
			}
			
			dialog.setCustomView(contentView);
			dialog.setNegativeButton(R.string.global_cancel, new ConfirmDenyListener(this));
			dialog.setPositiveButton(textId, new AllowDialogListener(this, item));
			dialog.show();
		}
	}

	@Override
	public void onFinished() {
		if (!fragment.isViewUnavailable()) {
			fragment.updateClearButton();
		}
	}

}
