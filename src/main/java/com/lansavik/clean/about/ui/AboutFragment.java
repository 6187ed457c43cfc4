/*
 * Shows the about screen: a version line, a channel id, a list of links and an optional ad banner.
 * initViews binds the views, then onActivityCreated fills them, builds the list rows and attaches
 * the ad, so it relies on initViews having run first. buildItems both returns the rows and keeps
 * them in itemData, which onItemClick uses to turn a tapped position back into a string resource
 * id and choose the action. Tapping the version text six or more times prints a push registration
 * id.
 */
package com.lansavik.clean.about.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lansavik.baseui.app.WebActivity;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.about.LayoutRes;
import com.lansavik.clean.about.StringRes;
import com.lansavik.clean.about.ViewIdRes;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.ChannelManager;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.modules.entry.EntryProvider;
import com.lansavik.modules.entry.EntryView;
import com.umeng.message.UmengRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;
import z.hol.utils.app.AppVersionHelper;

public class AboutFragment extends MajorFragment implements
		 View.OnClickListener , AdapterView.OnItemClickListener {

	private SimpleAdapterViewWithLoadingState listView ;
	private TextView versionView,channelView;
    private EntryView adBanner;

	/**
	 * Row maps kept from buildItems; each has "resId" (the shown text) and "rId" (the string
	 * resource id as decimal text).
	 */
	private List<HashMap<String, String>> itemData;
	private View adContainer;

	@Override
	protected int getLayoutResId() {
		return LayoutRes.layout_about;
	}

	@Override
	protected void initViews() {
		View view = getContentView();
		listView = (SimpleAdapterViewWithLoadingState) view.findViewById(android.R.id.list) ;
		versionView = (TextView)view.findViewById(ViewIdRes.tv_version);
        channelView = (TextView)view.findViewById(ViewIdRes.tv_chanel);

        adContainer = ViewFinder.findView(view, ViewIdRes.ad_container);

		versionView.setOnClickListener(this);

	}

    /**
     * Clicks 1 to 5 only raise clickCount from 0 to 5; from the sixth click on, each click prints
     * the UmengRegistrar registration id to standard output, and any exception it throws is caught
     * and printed.
     */
    private int clickCount = 0;
	@Override
	public void onClick(View v) {
        if(v == versionView){
            if(clickCount < 5) {
                clickCount++;
            }else{
                try {
                    System.out.println("bingo! "+UmengRegistrar.getRegistrationId(getActivity()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleRes(StringRes.new_title_about);
		showVersion();
        showChannel();

		listView.getDataView().setOnItemClickListener(this);
		// SimpleAdapter copies each row's "resId" value into the tv_item view of item_about;
		// buildItems sets itemData here, before any click can arrive.
		listView.setAdapter(new SimpleAdapter(getActivity(), buildItems(), LayoutRes.item_about, new String[]{"resId"}, new int[]{ViewIdRes.tv_item}));


        // The ad module is optional: if no "cads" module is registered, or it creates no banner,
        // the screen shows no ad and reports no ad stat.
        EntryProvider ads = (EntryProvider) ModuleOperator.
                getModule("cads", EntryProvider.class);
        if (ads != null) {
            adBanner = ads.createPasterAd(getActivity(), "YOUR_AD_SLOT_ID", -1, 1);
            if (adBanner != null) {
                adBanner.bind(adContainer);
                StatsReporter.getInstance().reportAdDt("about");
            }
        }
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// adBanner stays null when no ad was created, so there is nothing to hide then.
		if (adBanner != null) {
			adBanner.hide();
		}
	}


	private void showVersion() {
		String version = AppVersionHelper.getVersionName(getActivity());
		versionView.setText(getString(StringRes.cur_version, version));
	}

    private void showChannel(){
        int channelId = ChannelManager.getChannelId(getActivity());
        // Shows the channel number in parentheses, e.g. channel 12 gives "(12)".
        channelView.setText("("+channelId+")");
    }

	/**
	 * Set false by buildItems when the store row is left out; onItemClick reads it when handling
	 * the give_store id.
	 */
	private boolean showStore = true;
	private List buildItems() {
		int[] datas = { StringRes.official_website,
				StringRes.common_problem, StringRes.give_store ,StringRes.preference_title_privacy};
		List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
		// Rows keep the array's order; on a channel that is not special the store row is skipped,
		// so the four ids give three rows: website, common problem, privacy.
		for (int i = 0; i < datas.length; i++) {
			//兼容渠道
			if (datas[i] == StringRes.give_store) {
				if (!ChannelManager.isSpecialChannel(getActivity())) {
					showStore = false;
					continue;
				}
			}
			HashMap<String, String> item = new HashMap<String, String>();
			item.put("resId", getString(datas[i]));
			item.put("rId", "" + datas[i]);
			items.add(item);
		}
		itemData = items;
		return items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long rowId) {
		// Positions index itemData, not the ids array, so a skipped store row shifts later rows
		// up; the stored "rId" text is parsed back to the resource id to choose the action.
		int id = Integer.valueOf(itemData.get(position).get("rId")
				.toString());
        if( StringRes.official_website == id ){
            StatsReporter.getInstance().reportOfficial();
            Uri uri = Uri.parse(getString(StringRes.official_website_address));
            WebActivity.openInBrowser(getActivity(), uri.toString());
        } else if(StringRes.common_problem == id){
            Intent it = new Intent(getActivity(), FAQActivity.class);
            startActivity(it);
        } else if (StringRes.give_store == id){
			if( showStore ){
				openMarket();
			}else{
				openPrivacy();
			}
		} else if( StringRes.preference_title_privacy == id ){
            openPrivacy();
        }


	}

    private void openPrivacy(){
        MajorCommonActivity.start(getActivity(), SettingPrivacyFragment.class.getName());
    }

	private void openMarket() {
		try {
			// Searches the market: URI for this package; if startActivity throws, for instance
			// when no app handles that scheme, the Google Play web page built from google_play_url
			// and the package name opens in WebActivity instead.
			Uri uri = Uri.parse("market://search?q=" + getActivity().getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} catch (Exception e) {
			WebActivity.launch(getActivity(),
					getString(StringRes.google_play_url, getActivity().getPackageName()),
					getString(StringRes.give_store), false);
		}
	}

}
