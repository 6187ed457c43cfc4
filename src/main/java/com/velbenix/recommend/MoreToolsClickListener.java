package com.velbenix.recommend;

import android.content.Intent;
import android.view.View;

import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.stat.ServiceLocator;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.modules.recommend.AdditionTool;
import com.lansavik.modules.recommend.RecommendListener;
import com.lansavik.modules.recommend.RecommendMarker;
import com.velbenix.recommend.model.AppItem;
import com.market.api.model.AppInfo;

/** 更多工具列表的点击: 应用项则打开或交给Fragment处理并上报, 附加工具则启动其Intent */
class MoreToolsClickListener extends PositionClickListener {
	
	final MoreToolsFragment moreToolsFragment;
	
	MoreToolsClickListener(MoreToolsFragment moreToolsFragment) {
		this.moreToolsFragment = moreToolsFragment;
	}
	
	@Override
	public void onItemClick(View view, int position) {
		if(moreToolsFragment.adapter != null){
		    // The row is looked up and stays in the list. A null return does nothing.
		    RecommendMarker marker = moreToolsFragment.adapter.getItem(position);
		    if(marker != null){
		    	if(marker instanceof AppItem){
		    		
			    	final 	AppInfo source = ((AppItem) marker).getAppInfo();
			        // A non-zero comparison launches the package. Zero passes the item to the
			        // fragment along with its position.
			        int compare = PackageUtils.compareVersion(moreToolsFragment.getActivity(), source.getPackageName(), 0, false);
					if(0 != compare){
						PackageUtils.launchApp(source.getPackageName(), moreToolsFragment.getActivity());
					} else {
						moreToolsFragment.onAppAction(position, source);
					}
	
	                // This is reported through onItemAction for every app-item click, whichever
	                // branch ran.
	                ServiceLocator.getInstance(RecommendListener.class).onItemAction(position, source.getPackageName());
		    	} else if(marker instanceof AdditionTool){
		    		
		    		final Intent intent = ((AdditionTool) marker).getIntent();
		    		try{
		    		    moreToolsFragment.startActivity(intent);
		    		}catch(Exception e){
		    			// 无法启动时忽略
		    		}
		    	}
			}
		}
    }
}
