/*
 * Loads the list of recommended apps and shows it in the owning DashiFragment's loading view.
 * onPreExecute shows the loading state, computeResult builds the list through queryApps, and
 * onPostExecute casts it back and passes it to showResult. queryApps merges the repository page
 * with a cached list from AppListLoader. showResult only touches the fragment while it is
 * attached, not being removed, and its view has a window token.
 */
package com.velbenix.recommend;

import android.os.Build;
import android.os.IBinder;
import android.view.View;

import com.market.api.model.AppInfo;
import com.market.api.model.PagedResult;
import com.lansavik.general.async.ResultTask;
import com.velbenix.recommend.data.AppRepository;
import com.velbenix.recommend.model.AppItem;
import com.velbenix.recommend.local.AppListLoader;

import java.util.ArrayList;
import java.util.List;

/** 加载大师推荐列表的任务 */
class DashiLoadTask extends ResultTask {
	final DashiFragment dashiFragment;
	DashiLoadTask(DashiFragment dashiFragment) {
		super();
		this.dashiFragment = dashiFragment;
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((List<AppItem>) result);
	}

	@Override
	protected Object computeResult() {
		return queryApps();
	}

	@Override
	protected void onPreExecute() {
		dashiFragment.loadingView.showLoading();
		super.onPreExecute();
	}

	protected List<AppItem> queryApps() {
		// JELLY_BEAN is API 16, so on API 15 or lower com.qlauncher entries are dropped from the
		// repository page.
		boolean allowQLauncher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
		final List<AppItem> appItems = new ArrayList<AppItem>(32);

		PagedResult page = AppRepository.getInstance(dashiFragment.getActivity()).loadApps("master_all", 0L, -1, 1, 50, "appcool");
		boolean hasSuApp = false;

		List<AppInfo> appInfos = null;
		if (null != page && null != page.data) {
			appInfos = page.data;
		}

		// Example: the page holds [own app, com.qlauncher, X] on API 15 and has no su package; the
		// first two are skipped, X is kept, and the cache is then searched for the su package to
		// put in front.
		if (null != appInfos && appInfos.size() > 0) {
			for (AppInfo appInfo : appInfos) {
	            if (dashiFragment.isOwnApp(appInfo)) {
	                continue;
                }

				// Android 4.1以下的版本不推荐QLauncher
				if (allowQLauncher || !"com.qlauncher".equals(appInfo.getPackageName())) {
                    if (appInfo.getPackageName().equals("com.lansavik.shua.su")) {
                        hasSuApp = true;
                    }

                    appItems.add(new AppItem(appInfo));
                }
			}
			
			// If filtering left nothing, the cache is not searched, so the result stays empty and
			// showResult sets no adapter.
			if (!hasSuApp && appItems.size() > 0) {
				// 添加Superuser作为第一个
				List<AppInfo> cacheInfos = new AppListLoader(dashiFragment.getActivity()).load();
				if (null != cacheInfos) {
					for (AppInfo info : cacheInfos) {
						if (info.getPackageName().equals("com.lansavik.shua.su")) {
							appItems.add(0, new AppItem(info));
							break;
						}
					}
				}
			}
		} else {
			// A null page, null data or empty data falls back to every cached entry, without the
			// own-app or launcher filters.
			List<AppInfo> cacheInfos = new AppListLoader(dashiFragment.getActivity()).load();
			if (null != cacheInfos) {
				for (AppInfo info : cacheInfos) {
					appItems.add(new AppItem(info));
				}
			}
		}

		try {
			// Returns only after a 100 ms pause; an interrupt is printed and the list is still
			// returned.
			Thread.sleep(100L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return appItems;
	}


	protected void showResult(List<AppItem> result) {
		// super.onPostExecute runs before the UI check, so it is called even when the fragment is
		// gone.
		super.onPostExecute(result);

		if (isUiGone()) {
			// 已经detached了本fragment等
			return;
		}

		dashiFragment.loadingView.hideLoading();

		if (null != result && !result.isEmpty()) {
			DashiAdapter adapter = new DashiAdapter(dashiFragment, dashiFragment.getActivity(), result);

			dashiFragment.loadingView.setAdapter(adapter);
		}
	}


	/** Fragment已经被移除, 或View正不存在等 */
	private boolean isUiGone() {
		return dashiFragment.isDetached() || dashiFragment.isRemoving() || getAnchorToken() == null;
	}


	/** Fragment根View的窗口令牌, 无View时为null */
	private IBinder getAnchorToken() {
		View view = dashiFragment.getView();
		if (null != view) {
			return view.getWindowToken();
		} else {
			return null;
		}
	}
}
