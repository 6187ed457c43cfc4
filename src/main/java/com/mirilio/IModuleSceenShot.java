/*
 * Screenshot module contract whose only member is init with a Context, redeclared from the
 * inherited interfaces.
 */
package com.mirilio;

import android.content.Context;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.IModule;

/**
 * Description : 截屏供外部调用的接口
 * PackageName : com.mirilio
 */
public interface IModuleSceenShot extends IInit, IModule  {

    @Override
    boolean init(Context context);
}
