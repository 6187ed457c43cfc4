package com.cyroza.engine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.ui.fragment.IgnoreFragment;

/**
 * Whitelist screen. onCreate inflates the layout, hides the more button, sets up the remove-all
 * button, and places an IgnoreFragment that reports counts through ScanResult and shows an
 * empty-list prompt. Remove-all appears only when a count is nonzero. Removing needs two clicks,
 * handled by WhiteListClickListener and reset through WhiteListHandler.
 */
public class WhiteListActivity extends AVLActivity {

	Button removeButton;
	IgnoreFragment listFragment;
	Handler handler = new WhiteListHandler(this);
	/**
	 * Set by the first remove click; WhiteListHandler clears it on message 4.
	 */
	boolean confirmPending = false;

	@Override
	public void ScanResult(int malwareCount, int riskyCount) {
		if (malwareCount == 0 && riskyCount == 0) {
			removeButton.setVisibility(View.GONE);
		} else {
			removeButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.avl_ignore_activity);

		hideMoreButton();
		removeButton = (Button) findViewById(R.id.remove_btn);
		removeButton.setText(I18nSupportHolder.get().getString(R.string.avl_remove_all));
		removeButton.setOnClickListener(new WhiteListClickListener(this));
		listFragment = new IgnoreFragment();
		listFragment.setScanResultCallback(this);
		View centPrompt = findViewById(R.id.ignore_center_prompt_area);
		((TextView) centPrompt).setText(I18nSupportHolder.get().getString(R.string.avl_empty_whitelist));
		listFragment.setRootView(centPrompt);
		showFragment(R.id.ignore_listfragment, listFragment);
	}

	@Override
	protected void onDestroy() {
		// Drops pending delayed messages so none reach the destroyed activity.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected final void setupViews() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means a held key acts only once; result code 5 is set before finish
		// so the caller receives it.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			setResult(5, new Intent());
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
