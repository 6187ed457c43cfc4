/*
 * ArrayAdapter over CharSequence items that binds each entry to the text view with the given id
 * inside the given row layout. It keeps a reference to the DialogBuilder, and getView only
 * delegates.
 */
package com.lansavik.baseui.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

 class ChoiceAdapter extends ArrayAdapter<CharSequence> {

	final DialogBuilder builder;

	ChoiceAdapter(DialogBuilder builder, Context context, int resource,
			int textViewResourceId, CharSequence[] objects) {
		super(context, resource, textViewResourceId, objects);

		this.builder = builder;

 	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return super.getView(position, convertView, parent);
	}
}
