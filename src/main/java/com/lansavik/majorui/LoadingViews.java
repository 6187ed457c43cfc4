package com.lansavik.majorui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import z.hol.loadingstate.BaseLoadingStateLayout;

public class LoadingViews {

    /**
     * Leaves the loading layout unchanged.
     */
    public static void showLoadingView(Context context, BaseLoadingStateLayout loadingLayout) {
        // Intentionally empty.
    }

    public static void setNetworkErrorView(Context context, BaseLoadingStateLayout loadingLayout) {
        // Inflated with no parent, so the root layout params are dropped until the view is placed
        // by setErrorView.
        final View errorView = LayoutInflater.from(context).inflate(LayoutRes.inc_network_error, null);
        TextView tipViw = (TextView) errorView.findViewById(ResIds.root_tip);
        // The string is parsed as HTML, so markup in it renders as styled text.
        tipViw.setText(Html.fromHtml(context.getString(ResourceIds.mj_no_connection)));
        loadingLayout.setErrorView(errorView);
    }

    public static void setEmptyListView(Context context, BaseLoadingStateLayout loadingLayout) {
        final View emptyView = LayoutInflater.from(context).inflate(LayoutRes.inc_list_empty, null);
        final TextView emptyTip = (TextView) emptyView.findViewById(ResIds.empty_tip);
        loadingLayout.setEmptyView(emptyView);
    }
}
