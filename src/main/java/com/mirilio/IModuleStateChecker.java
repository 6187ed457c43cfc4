package com.mirilio;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lansavik.baseui.framework.InitializableModule;

/**
 * Description : 关于与帮助供外部调用的接口
 * PackageName : com.mirilio
 */
public interface IModuleStateChecker extends InitializableModule {
    /**
     * Opens the FAQ screen with from as its source; "phoneCool" shows the phone cooler's questions.
     */
    boolean openFaqFrom(@NonNull Context context, String from);

    /**
     * Opens the FAQ screen.
     */
    boolean openFaq(@NonNull Context context);
}
