package com.lansavik.modules.loading;

import android.content.Context;
import android.view.View;

import z.hol.loadingstate.OnStateChangedListener;

/**
 * Empty state of a download list: its view, and a retry when the list asks to reload.
 */
public interface LoadingPage extends OnStateChangedListener {

    View createView(Context context);

    void retry();
}
