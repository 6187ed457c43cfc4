/*
 * Background startup thread for MyApplication that initialises external storage with the
 * application and disables the permanent menu key, then configures two optional modules. If the
 * recommend module is registered, it gets a PackageExclusionFilter built from the app's own
 * package name. If the setting module is registered, the saved locale is applied and a feedback
 * agent is created and stored in AppSettings. WorkService.registerReplyListener later reads that
 * agent from AppSettings.
 */
package com.mirilio.service;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.helper.AppSettings;
import com.lansavik.general.storage.ExternalStorageManager;
import com.lansavik.modules.recommend.RecommendModule;
import com.mirilio.IModuleSetting;

/**
 * 初始化工作线程
 */
class InitThread extends Thread {
    final MyApplication application;

    InitThread(MyApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        ExternalStorageManager manager = ExternalStorageManager.getInstance();
        manager.init(application);

        application.disablePermanentMenuKey();
        RecommendModule recommendModule = ModuleOperator.getModule("recommend", RecommendModule.class);
        if (null != recommendModule) {
            recommendModule.setFilter(new PackageExclusionFilter(application.getPackageName()));
        }
        // 用户意见反馈模块
        IModuleSetting setting = ModuleOperator.getModule("setting",
                IModuleSetting.class);
        if (null != setting) {
            setting.applySavedLocale(MyApplication.getInstance());
            com.umeng.fb.a_2 feedbackAgent = new com.umeng.fb.a_2(
                    application.getApplicationContext());
            AppSettings.getInstance().setFeedbackAgent(feedbackAgent);
        }
    }
}
