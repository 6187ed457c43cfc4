/*
 * Base fragment that inflates its layout once and keeps that view across view re-creation.
 * initViews and onFirstView run only on the pass that inflated the view, while onViewReady and
 * onActivityPrepared run on every pass. It also keeps an optional ordered list of child fragments
 * that children fill through the registerWithParent calls. Keyboard work is forwarded to
 * BaseActivity when the host is one, and the toast and finish helpers do nothing once the fragment
 * has no activity.
 */
package com.lansavik.baseui.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.LinkedList;

public abstract class BaseFragment extends Fragment {
	/**
	 * Never cleared, so every later onCreateView returns this same view.
	 */
	private View contentView;
	/**
	 * Created on first use; it may hold null slots left by addChildFragmentAt, and onDestroy
	 * clears and drops it.
	 */
	private LinkedList<Fragment> childFragments;
	private boolean autoInitEnabled = true;
	/**
	 * True only when the latest onCreateView inflated a new view; it gates initViews and
	 * onFirstView.
	 */
	private boolean freshView = false;
	boolean enterConsumed = false;

	/**
	 * EnterKeyListener reports Enter as handled while enterConsumed is false.
	 */
	private View.OnKeyListener keyListener = new EnterKeyListener(this);

	protected abstract int getLayoutResId();
	protected abstract void initViews();

	protected void setContentView(View view) {
		this.contentView = view;
	}

	public View getContentView() {
		return contentView;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {

		if (contentView != null) {
			freshView = false;
			// A View can have only one parent, so the cached view is detached from its old
			// container first; adding it again while still attached would throw
			// IllegalStateException.
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null) {
				parent.removeView(contentView);
			}
		} else  {
			int resId = getLayoutResId();
			// A resource id of 0 or less inflates nothing, and onCreateView then returns null.
			if (resId > 0) {
				contentView = inflater.inflate(resId, container, false);
			}
			freshView = true;
		}
		return contentView;
	}

	@Override
	public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// onViewReady runs on every view creation, before the one-time initViews.
		onViewReady();
		if (freshView) {
			initViews();
		}
	}

	protected void onViewReady() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (childFragments != null) {
			childFragments.clear();
			childFragments = null;
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		onActivityPrepared(savedInstanceState);
		// onActivityCreated comes after onViewCreated, so onFirstView runs after initViews has set
		// up a freshly inflated view.
		if (freshView) {
			onFirstView(savedInstanceState);
		}
	}

	protected void onActivityPrepared(@Nullable Bundle savedInstanceState) {

	}

	public void onFirstView(@Nullable Bundle savedInstanceState) {

	}

	protected void setAutoInitEnabled(boolean autoInitEnabled) {
		this.autoInitEnabled = autoInitEnabled;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			onHidden();
		} else {
			onShown();
		}
	}

	/**
	 * 可见时回调
	 */
	public void onShown(){

	}

	/**
	 * 隐藏时回调
	 */
	public void onHidden(){
	}

	public View findView(@IdRes int id) {
		// Returns null until a content view exists.
		return contentView == null ? null : contentView.findViewById(id);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findViewTyped(@IdRes int id) {
		return contentView == null ? null : (T) contentView.findViewById(id);
	}

	public void finishActivity() {
		Activity act = getActivity();
		if (act != null) {
			act.finish();
		}
	}

	public boolean isExternalStorageMounted() {
		String stat = Environment.getExternalStorageState();
		return stat.equals(Environment.MEDIA_MOUNTED);
	}

	public void showToast(String msg) {
		FragmentActivity act = getActivity();
		if (act != null) {
			Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
		}
	}

	public void showToastResId(@StringRes int id) {
		FragmentActivity act = getActivity();
		if (act != null) {
			Toast.makeText(act, id, Toast.LENGTH_SHORT).show();
		}
	}

	public void addChildFragment(Fragment fragment) {
		if (childFragments == null) {
			childFragments = new LinkedList<>();
		}

		childFragments.add(fragment);
	}

	public void addChildFragmentAt(Fragment fragment, int index) {
		if (childFragments == null) {
			childFragments = new LinkedList<>();
		}

		// Pads with nulls so that an index past the end is valid. Example: with size 2 and index
		// 5, three nulls bring the size to 5 and the fragment is inserted at 5, giving size 6. A
		// negative index is not padded, and LinkedList.add throws for it.
		int delta = index - childFragments.size();
		if (delta > 0) {
			for (int i = 0;i < delta;++i) {
				childFragments.add(null);
			}
		}

		childFragments.add(index, fragment);
	}

	public void removeChildFragment(Fragment fragment) {
		if (childFragments != null) {
			childFragments.remove(fragment);
		}
	}

	public Fragment getChildFragment(int index) {
		// LinkedList.get throws for an index outside the list, and null is returned only when no
		// list exists yet.
		return childFragments != null ? childFragments.get(index) : null;
	}

	public LinkedList<Fragment> getChildFragments() {
		return childFragments;
	}

	protected void registerWithParent() {
		Fragment parent = getParentFragment();
		// Only a BaseFragment parent tracks children. getParentFragment returns null when the
		// fragment has no parent, and then the call does nothing.
		if (parent != null && parent instanceof BaseFragment) {
			((BaseFragment) parent).addChildFragment(this);
		}
	}

	protected void registerWithParentAt(int index) {
		Fragment parent = getParentFragment();
		if (parent != null && parent instanceof BaseFragment) {
			((BaseFragment) parent).addChildFragmentAt(this, index);
		}
	}

	protected void unregisterFromParent() {
		Fragment parent = getParentFragment();
		if (parent != null && parent instanceof BaseFragment) {
			((BaseFragment) parent).removeChildFragment(this);
		}
	}

	public void postSoftInputToggle(Handler handler) {
		FragmentActivity act = getActivity();
		// When the host is not a BaseActivity, including when there is no host, nothing happens.
		if (act instanceof BaseActivity) {
			((BaseActivity)act).showSoftInputDelayed(handler);
		}
	}

	private void hideSoftInput(View v) {
		InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	public void hideKeyboard(View v) {
		FragmentActivity act = getActivity();

		// A BaseActivity host uses its own helper, another host uses the private copy below, and
		// with no activity the call does nothing.
		if (act instanceof BaseActivity) {
			((BaseActivity) act).hideSoftInput(v);
		} else if (act != null) {
			hideSoftInput(v);
		}

	}

	/**
	 * After 500 ms, ResetEnterTask sets enterConsumed back to false.
	 */
	private void scheduleEnterReset() {
		new Handler().postDelayed(new ResetEnterTask(this), 500);
	}
}
