/*
 * Holds the icon, title and tip views of one app row built from rootView. findViews must run after
 * rootView is set, and either bind method then fills those views for a package, loading the icon
 * through the fragment's request manager with a default placeholder.
 */
package com.lansavik.clean.ui;

import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.PackageIconUri;
import com.lansavik.clean.helper.DefaultPicHelper;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.module.ids2.ResourceIds2;

class AppItemViewHolder {
    View rootView;
    final SystemCleanFragment fragment;
    ImageView icon;
    TextView tip;
    TextView title;

    /**
     * Private, so only code inside this class can create a holder.
     */
    private AppItemViewHolder(SystemCleanFragment fragment) {
        this.fragment = fragment;
    }

    public void findViews() {
        View convertView = this.rootView;
        // With no root view nothing is looked up, so the view fields stay null.
        if (convertView != null) {
            this.icon = (ImageView) convertView.findViewById(ResourceIds.icon);
            this.title = (TextView) convertView.findViewById(ResourceIds.title);
            this.tip = (TextView) convertView.findViewById(ResourceIds.tip);
        }
    }

    public void bindView(PackageInfo packageInfo) {
        // Detaches the root view from any current parent first, because Android will not add a
        // view that already has a parent somewhere else.
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }
        this.fragment.requestManager.load(PackageIconUri.forPackage(packageInfo.packageName)).placeholder(DefaultPicHelper.getDefaultPicRes()).into(this.icon);
        this.title.setText(packageInfo.applicationInfo.loadLabel(this.fragment.packageManager));
        this.tip.setText(ResourceIds2.dialog_msg_system_clean_confirm);
    }

    public void bindDisabledView(PackageInfo packageInfo, boolean isSystem) {
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }
        this.fragment.requestManager.load(PackageIconUri.forPackage(packageInfo.packageName)).placeholder(DefaultPicHelper.getDefaultPicRes()).into(this.icon);
        this.title.setText(packageInfo.applicationInfo.loadLabel(this.fragment.packageManager));
        // Same as bindView except for the confirmation message shown in the tip.
        this.tip.setText(ResourceIds2.dialog_msg_system_disable_confirm);
    }
}
