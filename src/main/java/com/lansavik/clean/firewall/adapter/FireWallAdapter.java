/*
 * Binds AppRuleItem rows of the firewall list and turns taps on their two network switches into
 * requests to the toggle listener. A switch is checked when its network is not blocked. The
 * adapter never changes the item itself, so the stored block state decides what is shown.
 */
package com.lansavik.clean.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageLoader;
import com.image.loader.PackageIconUri;
import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.clean.firewall.FireWallIds;
import com.lansavik.clean.firewall.FireWallLayouts;
import com.lansavik.clean.firewall.model.AppRuleItem;
import com.lansavik.clean.firewall.ui.NetworkType;

import java.util.List;

/**
 * Rows of the firewall list: icon, name and one switch per network, checked while the network is
 * allowed. A tap asks the listener; the switch shows the stored state until the list is redrawn.
 */
public class FireWallAdapter extends SimpleListAdapter<AppRuleItem> implements View.OnClickListener {

    private FireWallToggleListener toggleListener;

    public FireWallAdapter(Context context, List<AppRuleItem> items) {
        super(context, items);
    }

    public void setToggleListener(FireWallToggleListener listener) {
        this.toggleListener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(FireWallLayouts.item_traffic_firwall, parent, false);
            // Click listeners are attached once per inflated row. The item each switch acts on
            // travels in its tag, which every bind resets.
            convertView.findViewById(FireWallIds.data_checkbox).setOnClickListener(this);
            convertView.findViewById(FireWallIds.wifi_checkbox).setOnClickListener(this);
        }
        AppRuleItem item = getItem(position);
        ImageView icon = (ImageView) convertView.findViewById(FireWallIds.icon);
        ImageLoader.with(context).load(PackageIconUri.forPackage(item.packageName)).into(icon);
        ((TextView) convertView.findViewById(FireWallIds.name)).setText(item.appName);
        CheckBox data = (CheckBox) convertView.findViewById(FireWallIds.data_checkbox);
        CheckBox wifi = (CheckBox) convertView.findViewById(FireWallIds.wifi_checkbox);
        data.setChecked(!item.dataBlocked);
        wifi.setChecked(!item.wifiBlocked);
        // Refreshing the tags on each bind makes a recycled row report its current item, not the
        // one it showed before.
        data.setTag(item);
        wifi.setTag(item);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        AppRuleItem item = (AppRuleItem) v.getTag();
        // Any switch other than the data one is treated as the Wi-Fi switch.
        boolean data = v.getId() == FireWallIds.data_checkbox;
        ((CheckBox) v).setChecked(data ? !item.dataBlocked : !item.wifiBlocked);
        if (toggleListener != null) {
            toggleListener.onToggleRequested(data ? NetworkType.TYPE_DATA_NET : NetworkType.TYPE_WIFI, item);
        }
    }
}
