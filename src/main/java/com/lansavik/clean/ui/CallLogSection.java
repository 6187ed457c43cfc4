/*
 * Checkable group of call-log rows whose header shows the privacy calls icon and a contacts or
 * strangers title chosen by type. The header count is taken from count, which stays 0 unless the
 * caller sets it. Any type other than TYPE_CONTACTS gets the strangers title.
 */
package com.lansavik.clean.ui;

import android.content.Context;
import android.widget.ImageView;

import com.lansavik.clean.checklist.CheckableGroup;
import com.lansavik.clean.module.R;

import java.util.ArrayList;

public class CallLogSection extends CheckableGroup<CallLogGroup> {

	public static final int TYPE_CONTACTS = 1;
	public static final int TYPE_STRANGE = 2;
	
    int count;
    Context context;
    int type;

    public CallLogSection(Context context) {
        items = new ArrayList<CallLogGroup>(32);
        this.context = context;
    }

    public void setType(int type)
    {
    	this.type = type;
    }
    
    @Override
    public void loadHeaderIcon(ImageView imageView) {
    	imageView.setImageResource(R.drawable.privacy_calls);
    }

    @Override
    public CharSequence getHeaderTitle() {
    	return type == TYPE_CONTACTS ? context.getString(R.string.contact_call_log) : 
    		context.getString(R.string.strange_call_log);
    }

    @Override
    public int getHeaderCount() {
        return count;
    }
}
