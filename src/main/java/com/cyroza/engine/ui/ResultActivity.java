package com.cyroza.engine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.AVLUI;
import com.cyroza.engine.report.SecondEncoder;
import com.cyroza.engine.ui.fragment.ScanResultFragment;

/**
 * Scan-result screen. onCreate inflates the layout, which runs setupViews, then places a
 * ScanResultFragment that reports counts back through ScanResult. onResume applies the AVLUI
 * settings for buttons, the center view and the title icons, and hands the center view to the
 * fragment. ScanResult picks header text, icon, background and first-button label by severity, and
 * shows either the clear-all button or the center view. ResultClickListener and ResultHandler read
 * and change the package-private fields directly.
 */
public class ResultActivity extends AVLActivity {

	/**
	 * Last counts from ScanResult; ResultClickListener uses them to choose the first button's
	 * target.
	 */
	int malwareCount;
	int dangerCount;
	/**
	 * True after the first clear-all click; ResultHandler sets it back to false.
	 */
	boolean clearPending;
	Button oneButton;
	View twoButton;
	View threeButton;
	View fourButton;
	Button clearAllButton;
	private TextView headText;
	private View safeIcon;
	private LinearLayout topConfigureHead;
	private View topConfigureArea;
	private View centerArea;
	ScanResultFragment resultFragment;
	/**
	 * Class names indexed safe, warning and malware; reloaded on each resume.
	 */
	String[] activityClasses;

	View.OnClickListener buttonClickListener = new ResultClickListener(this);
	Handler handler = new ResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SecondEncoder.encode(3);
		setContentView(R.layout.avl_result_activity);
		resultFragment = new ScanResultFragment();
		resultFragment.setScanResultCallback(this);
		showFragment(R.id.result_fragment, resultFragment);
	}

	@Override
	protected void onDestroy() {
		// Removes pending delayed resets so none reach the destroyed activity.
		handler.removeCallbacksAndMessages(null);
		resultFragment = null;
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		activityClasses = AVLUI.getAvlExtBtnOneListener(this);
		threeButton.setVisibility(AVLUI.isAvlExtBtnThreeShow(this) ? View.VISIBLE : View.GONE);
		fourButton.setVisibility(AVLUI.isAvlExtBtnFourShow(this) ? View.VISIBLE : View.GONE);
		// centerArea is whichever view is chosen here; ScanResult shows or hides that same view.
		if (AVLUI.isAvlExtEmptyLayoutShow(this)) {
			centerArea = findViewById(R.id.center_configure_area);
		} else {
			centerArea = findViewById(R.id.mobile_safe);
			((TextView) centerArea).setText(I18nSupportHolder.get().getString(R.string.avl_is_safe));

		}
		resultFragment.setRootView(centerArea);
		int leftIconResId = AVLUI.getAvlExtTitleLayoutLeftIcon();
		// -1 means no custom icon, so the layout's default stays.
		if (leftIconResId != -1) {
			backButton.setBackgroundResource(leftIconResId);
		}
		int rightIconResId = AVLUI.getAvlExtTitleLayoutRightIcon();
		if (rightIconResId != -1) {
			moreButton.setBackgroundResource(rightIconResId);
		}
		if (AVLUI.isAvlExtTitleLayoutShow(this)) {
			if(AVLUI.isAvlActionbarAlpha(this)){
				setTitleBarWhite();
			}
		}
	}

	final void finishIf(boolean finish) {
		if (finish) {
			this.finish();
		}
	}

	/**
	 * The "from" extra tells the target which button opened it; an unknown class name only prints
	 * the stack trace and starts nothing.
	 */
	void startActivityByName(String activityClass, String from) {
		try {
			Class<?> cls = Class.forName(activityClass);
			Intent intent = new Intent(this, cls);
			intent.putExtra("from", from);
			startActivity(intent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void ScanResult(int malwareCount, int riskyCount) {
		this.malwareCount = malwareCount;
		this.dangerCount = riskyCount;
		// Severity index: 0 for no findings, 1 for risky only, 2 for any malware. For example,
		// counts 3 and 5 give 2, counts 0 and 4 give 1, and counts 0 and 0 give 0. A negative
		// count leaves it at 0.
		int index = 0;

		if (AVLUI.isAvlExtTitleLayoutShow(this)) {
			topConfigureHead.setVisibility(View.VISIBLE);

			if (malwareCount > 0) {
				index = 2;
			} else {
				if (malwareCount == 0) {
					if (riskyCount > 0) {
						index = 1;
					} else if (riskyCount == 0) {
						index = 0;
					}
				}
			}
			// These arrays are read with an index of up to 2, so each needs at least three
			// entries.
			String[] viewTitleContent = getResources().getStringArray(AVLUI.getAvlExtViewTitleContent(this));
			String[] btnOneText = getResources().getStringArray(AVLUI.getAvlExtBtnOneText(this));
			int[] titleBackgroud = AVLUI.getAvlExtViewTitleBackgroud(this);
			int[] titleIcon = AVLUI.getAvlExtViewTitleIcon(this);
			int[] btnOneBackgroud = AVLUI.getAvlExtBtnOneBackgroud(this);
			if (AVLUI.isAvlExtTitleLayoutShow(this)) {
				headText.setText(viewTitleContent[index]);
				oneButton.setText(btnOneText[index]);
				oneButton.setBackgroundResource(btnOneBackgroud[index]);
				safeIcon.setBackgroundResource(titleIcon[index]);
				topConfigureArea.setBackgroundResource(titleBackgroud[index]);
			}
			if (AVLUI.isAvlExtTitleLayoutShow(this)) {
				
				// Flags are read in the same order as the index: safe, warning, malware.
				boolean[] btnOneShow = AVLUI.getAvlExtBtnOneShow(this);
				boolean isBtnOneShow = btnOneShow[0];
				boolean isBtnTwoShow = btnOneShow[1];
				boolean isBtnThreeShow = btnOneShow[2];
				if (this.malwareCount == 0 && this.dangerCount == 0 && isBtnOneShow) {
					oneButton.setVisibility(View.VISIBLE);
				} else if (this.malwareCount == 0 && this.dangerCount > 0 && isBtnTwoShow) {
					oneButton.setVisibility(View.VISIBLE);
				} else if (this.malwareCount > 0 && isBtnThreeShow) {
					oneButton.setVisibility(View.VISIBLE);
				} else {
					oneButton.setVisibility(View.GONE);
				}

			}
		}
		// Clear-all appears only when something was found; otherwise the center view (safe message
		// or empty layout) is shown.
		if (this.malwareCount == 0 && this.dangerCount == 0) {
			clearAllButton.setVisibility(View.GONE);
			centerArea.setVisibility(View.VISIBLE);
		} else {
			clearAllButton.setVisibility(View.VISIBLE);
			centerArea.setVisibility(View.GONE);
		}

	}

	@Override
	public final void setupViews() {
		topConfigureArea = findViewById(R.id.top_configure_area);
		topConfigureHead = (LinearLayout) findViewById(R.id.top_configure_area_head);
		topConfigureHead.setVisibility(View.GONE);
		safeIcon = findViewById(R.id.head_safe_icon);
		headText = (TextView) findViewById(R.id.head_safe_text);
		oneButton = (Button) findViewById(R.id.scalable_btn_one);
		twoButton = findViewById(R.id.scalable_btn_two);
		threeButton = findViewById(R.id.scalable_btn_three);
		fourButton = findViewById(R.id.scalable_btn_four);
		clearAllButton = (Button) findViewById(R.id.clear_all_btn);
		clearAllButton.setText(I18nSupportHolder.get().getString(R.string.avl_clear_all));
		oneButton.setOnClickListener(this.buttonClickListener);
		twoButton.setOnClickListener(this.buttonClickListener);
		threeButton.setOnClickListener(this.buttonClickListener);
		fourButton.setOnClickListener(this.buttonClickListener);
		clearAllButton.setOnClickListener(this.buttonClickListener);
	}

}
