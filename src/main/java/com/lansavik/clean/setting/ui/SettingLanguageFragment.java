/*
 * Shows a list of languages. Once the activity exists it sets the title and starts a
 * LanguageLoadTask that is given this fragment, and it cancels that task when the view is
 * destroyed. startLoadTask starts a new task only when TaskUtils reports the current one inactive,
 * so repeated loads never run side by side.
 */
package com.lansavik.clean.setting.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.lansavik.clean.module.ids.LayoutResources;
import com.lansavik.clean.module.ids.StringResources;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.majorui.MajorFragment;

public class SettingLanguageFragment extends MajorFragment {
    ListView listView;
    Context context;
    LanguageAdapter listAdapter;
    private LanguageLoadTask loadTask;
    /**
     * Built with the fragment itself at construction time, before any view or context is set.
     */
    LanguageClickListener languageHelper = new LanguageClickListener(this);

    @Override
    protected int getLayoutResId() {
        return LayoutResources.layout_setting_language;
    }

    @Override
    protected void initViews() {
        listView = (ListView) getContentView().findViewById(android.R.id.list);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleRes(StringResources.language);
        context = getActivity();
        loadLanguages();
    }

    private void loadLanguages() {
        startLoadTask();
    }

    private void startLoadTask() {
        if (!TaskUtils.isActive(loadTask)) {
            loadTask = new LanguageLoadTask(this);
            loadTask.execute();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no load was ever started; otherwise the task is cancelled with interruption
        // allowed.
        if (loadTask != null)
            loadTask.cancel(true);
    }
}
