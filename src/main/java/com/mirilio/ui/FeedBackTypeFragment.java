/*
 * Feedback category picker. Once the activity is created, it pairs eighteen icons with eighteen
 * title strings and wraps each pair in a FeedbackTypeItem. The items go into a FeedbackTypeAdapter
 * shown in an injected grid, and clicks go to a FeedBackItemClickListener. setupFeedbackTypes uses
 * feedbackGrid directly, so the injection in initViews must already have run.
 */
package com.mirilio.ui;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lansavik.majorui.MajorFragment;
import com.lansavik.mirilio.R;
import com.mirilio.ui.adapter.FeedbackTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeedBackTypeFragment extends MajorFragment {

	/**
	 * Filled by ViewInjector.inject in initViews from the feedback_gridview id. It stays null
	 * until that call.
	 */
	@z.hol.inject.annotation.InjectView(id = R.id.feedback_gridview)
	private GridView feedbackGrid;
	FeedbackTypeAdapter adapter;
	/**
	 * Created with the fragment itself as its argument when the fragment is instantiated, before
	 * any view exists.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new FeedBackItemClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupFeedbackTypes();
		setTitleRes(R.string.setting_feedback);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.layout_feedback_type;
	}

	@Override
	protected void initViews() {
		z.hol.inject.ViewInjector.inject(getContentView(), this);
	}

	private void setupFeedbackTypes(){
		// Position i in this array belongs with position i in title. Both arrays hold eighteen
		// entries, and the grid shows them in this order.
		int[] image = new int[]{
				R.drawable.feedback_item_advice,
				R.drawable.feedback_item_meory,
				R.drawable.feedback_item_runningscan,
				R.drawable.feedback_item_clean_del_error,
				R.drawable.feedback_item_flash_back,
				R.drawable.feedback_item_disable_error,
				R.drawable.feedback_item_pre_install,
				R.drawable.feedback_item_not_get_root,
				R.drawable.feedback_item_remove_root_error,
				R.drawable.feedback_item_download_error,
				R.drawable.feedback_item_game_speed,
				R.drawable.feedback_item_virus_scan,
				R.drawable.feedback_item_desktop_theme,
				R.drawable.feedback_item_cancel_timing_clean,
				R.drawable.feedback_item_ignore_clean,
				R.drawable.feedback_item_update_app,
				R.drawable.feedback_item_pphoneinfo_error,
				R.drawable.feedback_item_other,
		};

		int[] title = new int[]{
				R.string.feedback_advice,
				R.string.feedback_memory_to_hight,
				R.string.feedback_running_too_card,
				R.string.feedback_file_del,
				R.string.feedback_flash_back,
				R.string.feedback_start_disable,
				R.string.feedback_pre_install,
				R.string.feedback_unable_to_get_root,
				R.string.feedback_remove_root_failfure,
				R.string.feedback_download_app_error,
				R.string.feedback_game_running_speed,
				R.string.feedback_virus_kill,
				R.string.feedback_launcher_shortup,
				R.string.feedback_cancel_timing_clean,
				R.string.feedback_iginore_clean_app,
				R.string.feedback_update_app,
				R.string.feedback_device_app_error,
				R.string.feedback_other
		};

		List<FeedbackTypeItem> items = new ArrayList<FeedbackTypeItem>();
		// count walks title in step with image. An image added without a matching title makes
		// title[count] throw ArrayIndexOutOfBoundsException, while an extra title is never shown.
		int count = 0;
		for(int id:image){
			// Each item gets both the title resource id and its resolved text. For example,
			// position 0 pairs feedback_item_advice with feedback_advice.
			items.add(new FeedbackTypeItem(this,id,title[count],getString(title[count])));
			++count;
		}

		adapter = new FeedbackTypeAdapter(getActivity(),items);
		feedbackGrid.setAdapter(adapter);
		feedbackGrid.setOnItemClickListener(itemClickListener);

	}

}
