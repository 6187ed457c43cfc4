/*
 * Holds the icon, title and action button of one list row for UpSpeedPacAdapter; bindViews looks
 * them up once from the row's view so later binds can reuse them.
 */
package com.lansavik.speedup.game;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;

class AppItemViewHolder{
        final UpSpeedPacAdapter adapter;

        TextView title;
        ImageView icon;
        Button action;

        AppItemViewHolder(UpSpeedPacAdapter upSpeedPacAdapter) {
            this.adapter = upSpeedPacAdapter;
        }

        public void bindViews(View convertView) {
            this.icon = (ImageView) ViewFinder.findView(convertView, IdRes2.icon);
            this.title = (TextView) ViewFinder.findView(convertView, IdRes2.title);
            this.action = (Button) ViewFinder.findView(convertView, IdRes2.action);
        }
    }
