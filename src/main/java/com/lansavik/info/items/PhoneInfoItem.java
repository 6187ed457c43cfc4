/*
 * A two-text row that shows the title next to a string value. The layout is inflated once, and a
 * recycled view from the list is refilled instead.
 */
package com.lansavik.info.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansavik.info.IdRes2;
import com.lansavik.info.LayoutRes;

public class PhoneInfoItem extends BaseInfoItem {

    private String value;

    public PhoneInfoItem(Context context) {
        super(context);
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public View getItemView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the new view takes no layout params from the list.
            convertView = LayoutInflater.from(context).inflate(LayoutRes.pi_item_phone_info, null);
        }
        TextView name = (TextView) convertView.findViewById(IdRes2.name);
        TextView value = (TextView) convertView.findViewById(IdRes2.value);
        name.setText(getTitle());
        // this.value is needed because the local TextView named value hides the field.
        value.setText(this.value);
        return convertView;
    }

}
