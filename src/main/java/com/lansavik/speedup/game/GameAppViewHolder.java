/*
 * Keeps the four views of one game row. bindViews finds them once when the row is inflated, and
 * recycled rows reuse them.
 */
package com.lansavik.speedup.game;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;

class GameAppViewHolder {
    ImageView icon;
    TextView title;
    TextView size;
    Button action;
    final GameAppAdapter adapter;
    
    GameAppViewHolder(GameAppAdapter adapter){
    	this.adapter = adapter;
    }
    
    /**
     * Must run before the adapter touches any view field, since the adapter sets the action
     * listener right after this.
     */
    public void bindViews(View v) {
        icon = (ImageView)ViewFinder.findView(v, IdRes2.icon);
        title = (TextView)ViewFinder.findView(v, IdRes2.title);
        size = (TextView)ViewFinder.findView(v, IdRes2.size);
        action = (Button)ViewFinder.findView(v, IdRes2.action);
    }
}
