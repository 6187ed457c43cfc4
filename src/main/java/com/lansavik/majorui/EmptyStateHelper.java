/*
 * Reacts to a LoadingStateLayout's state changes, mainly the EMPTY state. On EMPTY it shows or
 * hides the empty tip through viewListener, depending on callbackEnabled. If network checking is
 * on and no network is available, it then switches the layout to its error view. Reload requests
 * are offered to viewListener.interceptRetry before retryLoad runs, and the empty action opens the
 * system network settings.
 */
package com.lansavik.majorui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.general.device.NetworkUtils;
import z.hol.loadingstate.LoadingState;
import z.hol.loadingstate.LoadingStateLayout;
import z.hol.loadingstate.OnStateChangedListener;
import z.hol.loadingstate.ReloadingListener;

public class EmptyStateHelper implements OnStateChangedListener, ReloadingListener {

    private Activity activity;
    private TextView emptyTipView;

    private ImageView emptyIconView;

    /**
     * Defaults to true, so an EMPTY state is checked against network availability unless a caller
     * turns this off.
     */
    private boolean checkNetwork = true;

    private OnStateChangedListener delegate;
    private EmptyTipListener viewListener;

    /**
     * Defaults to true. When false, EMPTY hides the tip instead of showing it, and onReload never
     * retries.
     */
    private boolean callbackEnabled = true;

    /**
     * root must hold views with ResIds.empty_tip and ResIds.empty_icon. If empty_tip is absent,
     * emptyTipView is null and hideEmptyTip fails on it.
     */
    public EmptyStateHelper(Activity act, View root) {
        emptyTipView = (TextView) root.findViewById(ResIds.empty_tip);
        activity = act;
        emptyIconView = (ImageView) root.findViewById(ResIds.empty_icon);
    }

    public void setViewListener(EmptyTipListener listener){
        viewListener = listener;
    }

    public void setCheckNetwork(boolean checkNetwork) {
        this.checkNetwork = checkNetwork;
    }
    
    public void setCallbackEnabled(boolean enabled) {
    	callbackEnabled = enabled;
    }
    
    /**
     * Changes no visibility itself, unlike hideEmptyTip; with no viewListener set, this does
     * nothing.
     */
    public void showEmptyTip() {
        if (viewListener != null) {
            viewListener.onEmptyTipShown(emptyTipView);
        }
    }

    public void hideEmptyTip() {
        // The tip is hidden before the listener hears of it, so the listener sees the view already
        // GONE.
        emptyTipView.setVisibility(View.GONE);
        if (viewListener != null) {
            viewListener.onEmptyTipHidden(emptyTipView);
        }
    }

    @Override
    public void onStateChanged(LoadingStateLayout<?> loadStrategyView, LoadingState state) {
        // Only EMPTY is handled here. For example, with callbackEnabled false and no network,
        // EMPTY first hides the tip and then calls showError.
        if (state == LoadingState.EMPTY) {
        	if (callbackEnabled) {
        		showEmptyTip();
        	} else {
        		hideEmptyTip();
        	}
            // The network check runs after the tip step, so even when the tip is shown, the layout
            // still moves to its error view while offline.
            if (checkNetwork && !NetworkUtils.isNetworkAvailable(activity)) {
                loadStrategyView.showError();
            }
        }
        if (delegate != null) {
            delegate.onStateChanged(loadStrategyView, state);
        }
    }

    @Override
    public void onEmptyAction() {
        // Opens the platform's network settings from the activity passed to the constructor.
        NetworkUtils.openNetworkSettings(activity);
    }

    @Override
    public void onReload() {
    	// A retry happens only when callbacks are enabled and either no listener is set or
    	// interceptRetry returns false; true means the listener has taken over the retry.
    	if (callbackEnabled && (viewListener == null || !viewListener.interceptRetry(emptyTipView))) {
    		retryLoad();
    	}
    }

    private void retryLoad() {
        // Intentionally empty.
    }
}
