/*
 * Per-item callbacks for a generic row: load the icon, return the title, description and button
 * texts, and handle a click. Each call receives the item, the target view and the row position.
 */
package com.lansavik.clean.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public interface CellRenderer<T> {
    void loadImage(T item, ImageView iconView, int position, Picasso imageLoader);

    CharSequence titleText(T item, TextView titleTextView, int position);

    CharSequence descriptionText(T item, TextView descTextView, int position);

    CharSequence buttonText(T item, Button actionButton, int position);

    void onItemClick(T item, View view, int position);
}
