/*
 * Shows downloads in two tabs, finished at position 0 and pending at position 1, both backed by a
 * DownloadTaskList built from the DownloadStore. onCreate registers a listener on the store,
 * splits the stored tasks into the two lists, builds the pager and tabs, picks a tab from the
 * launching intent and may bind an ad. onDestroy unregisters the listener and hides the ad.
 * Listener callbacks change taskLists through package-private fields and then call
 * refreshFragments, which re-titles the tabs with counts and asks each Refreshable fragment to
 * redraw.
 */
package com.velbenix.download;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.ViewGroup;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.stat.ServiceLocator;
import com.lansavik.majorui.MajorActivity;
import com.lansavik.modules.entry.EntryProvider;
import com.lansavik.modules.entry.EntryView;
import com.lansavik.modules.loading.LoadingListener;
import com.velbenix.download.fragment.DownloadedFragment;
import com.velbenix.download.fragment.DownloadingFragment;
import com.velbenix.download.task.ActionBarPageChangeListener;
import com.velbenix.download.task.Refreshable;
import com.velbenix.download.task.TabPagerAdapter;

import java.util.List;

import z.hol.net.download.file.DownloadStore;
import z.hol.net.download.DownloadListener;
import z.hol.net.download.DownloadTask;
import z.hol.net.download.task.DownloadTaskDetail;

public class DownloadManagerActivity extends MajorActivity implements
        ActionBar.TabListener {

    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;

    /**
     * Package-private so ActivityDownloadListener can look tasks up by id.
     */
    DownloadStore downloadManager;
    /**
     * Replaced by loadTasks and changed in place by the listener callbacks.
     */
    DownloadTaskList taskLists;
    /**
     * Read from the launching intent and handed out unchanged through getEmptyIntent.
     */
    private Intent emptyIntent;

    /**
     * A value of 1 means the screen was opened from a notification, which selects the pending tab.
     */
    private int fromNotify = 0;
    /**
     * Created together with the activity, registered in onCreate and removed in onDestroy.
     */
    private DownloadListener downloadListener = new ActivityDownloadListener(this);

    private EntryView adView;

    @Override
    protected void initContent() {
        setContentView(R.layout.dw__layout_activity);
        viewPager = findView(R.id.pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.dw__download_title);

        Intent intent = getIntent();
        if (intent != null) {
            // onLoadStart is reported only at creation. A later notification intent arriving
            // through onNewIntent switches the tab without reporting it.
            if (intent.getIntExtra("fromNotify", 0) == 1)
                ServiceLocator.getInstance(LoadingListener.class).onLoadStart();

            emptyIntent = intent.getParcelableExtra("emptyIntent");
        }

        downloadManager = DownloadStore.getInstance(activity);
        downloadManager.addListener(downloadListener);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // Order matters. setupTabs ends in updateTabTitles, which reads the counts in taskLists.
        // selectTabFromIntent needs the pager adapter that setupTabs installs.
        loadTasks();
        setupTabs(actionBar);
        selectTabFromIntent();
        loadAdvert();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets selectTabFromIntent read the new extras through
        // getIntent.
        setIntent(intent);
        selectTabFromIntent();
    }

    private void selectTabFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // With no intent, the previous fromNotify value is kept. A missing extra resets it to
            // 0.
            fromNotify = intent.getIntExtra("fromNotify", 0);
        }

        switch (fromNotify) {
            case 1: // from notification
                // Page 1 is DownloadingFragment, which holds the pending tasks.
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onCreate stopped before the store was obtained.
        if (downloadManager != null)
            downloadManager.removeListener(downloadListener);

        destroyAd();
    }

    public Intent getEmptyIntent() {
        return emptyIntent;
    }

    public DownloadTaskList getTaskLists() {
        return taskLists;
    }

    // 将下载任务按状态分到已完成和未完成列表
    private void loadTasks() {
        taskLists = new DownloadTaskList();
        // Each task is filed by the state the store reports for its id, not by the task object.
        // The casts assume the store returns DownloadTaskDetail instances.
        List<DownloadTask> tasks = downloadManager.getAllTasks();
        if (tasks != null) {

            for (DownloadTask task : tasks) {
                long id = task.getId();
                int state = downloadManager.getTaskState(id);

                if (state == DownloadTask.STATE_COMPLETED) {
                    // 已完成
                    taskLists.addFinished((DownloadTaskDetail) task);
                } else if (state == DownloadTask.STATE_FAILED) {
                    // 这种任务统一放到pending处理
                    if (task != null)
                        taskLists.addPending((DownloadTaskDetail) task);
                } else {
                    // 其他状态都放到pending列表去
                    taskLists.addPending((DownloadTaskDetail) task);
                }
            }
        }
    }

    private void setupTabs(ActionBar actionBar) {
        // The order of addFragment fixes the tab positions: 0 is downloaded and 1 is downloading.
        // updateTabTitles and selectTabFromIntent depend on these positions.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        pagerAdapter.addFragment(DownloadedFragment.class.getName());
        pagerAdapter.addFragment(DownloadingFragment.class.getName());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ActionBarPageChangeListener(actionBar));

        // Adds one tab per pager page. The plain page title set here is overwritten by
        // updateTabTitles with counted titles.
        for (int i = 0, count = pagerAdapter.getCount(); i < count; i++) {
            final ActionBar.Tab tab = actionBar.newTab();
            tab.setTabListener(this).setText(pagerAdapter.getPageTitle(i));
            actionBar.addTab(tab);
        }

        updateTabTitles();
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Tab positions match pager pages one to one, so the tab index is used directly as the
        // page.
        if (viewPager != null)
            viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    public void refreshFragments() {
        updateTabTitles();
        FragmentManager fm = getSupportFragmentManager();
        // Fragments that do not implement Refreshable are skipped, and so are null entries,
        // because instanceof is false for null.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof Refreshable)
                ((Refreshable) fragment).refresh();
        }
    }

    public void updateTabTitles() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            final int tabCount = actionBar.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                ActionBar.Tab tab = actionBar.getTabAt(i);

                // Only positions 0 and 1 are mapped, to the finished and pending lists
                // respectively.
                int res = 0;
                int count = 0;
                switch (i) {
                    case 0:
                        res = R.string.dw__title_downloaded;
                        count = taskLists.getFinishedCount();
                        break;

                    case 1:
                        res = R.string.dw__title_downloading;
                        count = taskLists.getPendingCount();
                        break;

                    default:
                        break;
                }

                String title = getString(res);
                // The count suffix is added only when non-zero. For example, 3 pending tasks give
                // the downloading title plus the section-count string formatted with 3, while 0
                // gives the bare title.
                if (count > 0) {
                    title += getString(R.string.dw__title_section_count, count);
                }
                tab.setText(title);
            }
        }
    }

    /**
     * Scans only the pending list by id. Returns false if the id is already there, otherwise
     * fetches the task from the store, appends it and returns true.
     */
    boolean addTaskIfAbsent(long taskId) {
        List<DownloadTaskDetail> pending = taskLists.getPending();
        int size = pending.size();
        for (int i = 0; i < size; i++) {
            if (taskId == pending.get(i).getId()) {
                // already added
                return false;
            }
        }

        DownloadTaskDetail taskDetail = (DownloadTaskDetail) downloadManager.getTask(taskId);
        taskLists.addPending(taskDetail);
        return true;
    }

    private void loadAdvert() {
        String cid = null;
        Intent intent = getIntent();
        if (null != intent) {
            cid = intent.getStringExtra("key_advert_id");
        }
        // The ad is shown only when the intent carries key_advert_id and the cads module is
        // available to create a paster ad bound into ad_container.
        if (null != cid) {
            ViewGroup adContainer = findView(R.id.ad_container);
            EntryProvider entryProvider = ModuleOperator.getModule("cads", EntryProvider.class);
            if (null != entryProvider) {
                adView = entryProvider.createPasterAd(this, cid, -1, 1);
                if (null != adView) {
                    adView.bind(adContainer);
                }
            }
        }
    }

    private void destroyAd() {
        // adView stays null when no ad was created, so there is nothing to hide.
        if (null != adView) {
            adView.hide();
        }
    }
}
