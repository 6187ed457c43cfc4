/*
 * List adapter for the games chosen for speed-up, shown in ClearGameUpspeedFragment. Each row
 * shows the package icon loaded through Picasso, the label, a speed-up summary and an action
 * button. One shared GameAppClickListener serves all the buttons and finds its row from a position
 * stored on the button. refresh updates the fragment's tip text and speed-up switch from the item
 * count before redrawing, and the click listener calls it after removing an item.
 */
package com.lansavik.speedup.game;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.image.loader.ImageLoader;
import com.image.loader.PackageIconUri;
import com.squareup.picasso.Picasso;
import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.clean.c.auth.CleanDatabase;

import java.util.List;

class GameAppAdapter extends SimpleListAdapter<GameAppInfo> {

    final ClearGameUpspeedFragment fragment;

    /**
     * One listener serves every row; getView attaches the row position to each button.
     */
    private PositionClickListener clickListener = new GameAppClickListener(this);

    private Picasso imageLoader;
    
    private CleanDatabase cache = CleanDatabase.getInstance(context);

    /**
     * 构造方法
     * @param fragment
     * @param context
     * @param apps
     */
    public GameAppAdapter(ClearGameUpspeedFragment fragment, Context context, List<GameAppInfo> apps) {
        super(context, apps);
        this.fragment = fragment;
        imageLoader = ImageLoader.with(context);
    }
    

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
   
    
    /**
     * The header is updated first so the tip count matches the list that is about to redraw.
     */
    public void refresh(){
    	updateHeader();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	GameAppViewHolder holder;
        if (convertView == null) {
        	holder = new GameAppViewHolder(this);
            convertView = inflater.inflate(LayoutIds.item_upspeed_main, null);
            holder.bindViews(convertView);
            holder.action.setOnClickListener(clickListener);
            convertView.setTag(holder);
        } else {
        	holder = (GameAppViewHolder) convertView.getTag();
        }

        // This runs on every bind, not only on inflate, because a recycled button would otherwise
        // report its old row.
        PositionClickListener.setPosition(holder.action, position);
        GameAppInfo appInfo = items.get(position);
        holder.action.setVisibility(View.VISIBLE);
        // A positive average shows the run count and the percent, e.g. 3 runs at 25 fill
        // upspeed_total and append "%". Any other value shows the not-yet-sped-up text.
        if(appInfo.speedupPercent > 0){
        	holder.size.setVisibility(View.VISIBLE);
        	holder.size.setText(Html.fromHtml(
        			fragment.getString(StringResourceIds.upspeed_total,appInfo.model.getUpspeedCount(),appInfo.speedupPercent) + "%"));
        } else {
        	holder.size.setText(StringResourceIds.havt_upspeeded);
        }
        imageLoader.load(PackageIconUri.forPackage(appInfo.packageInfo.packageName)).into(holder.icon);
        holder.title.setText(appInfo.label);
        return convertView;
    }
    
	/**
	 * With a non-empty list, the count goes into the tip and speed-up is enabled. An empty list
	 * hides the tip and disables speed-up, and a null list changes nothing. This method never
	 * makes the tip visible again.
	 */
	public void updateHeader() {
		 if (items != null){
	        	if(items.size() > 0){
	        		fragment.tipView.setText(Html.fromHtml(fragment.getString(StringResourceIds.game_upspeed_tip,items.size())));
	               	fragment.setSpeedupEnabled(true);	               
	            } else{
	            	fragment.tipView.setVisibility(View.GONE);
	               	fragment.setSpeedupEnabled(false);
	               }
	         }
		
	}


}
