/*
 * Shows a list of FAQ question and answer pairs read from a string array resource. initContent
 * picks the general or the cooler array from the launching intent's SOURCE_EXTRA, fills the list
 * through FaqAdapter and reports the matching stats event.
 */
package com.lansavik.clean.about.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.lansavik.clean.about.AboutArrayRes;
import com.lansavik.clean.about.LayoutRes;
import com.lansavik.clean.about.StringRes;
import com.lansavik.clean.about.ViewIdRes;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.majorui.MajorActivity;

import java.util.ArrayList;
import java.util.List;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

public class FAQActivity extends MajorActivity {

	public static String SOURCE_EXTRA = "tool_from";
	private SimpleAdapterViewWithLoadingState listView;
	private FaqAdapter faqAdapter;


	@Override
	protected void initContent() {
		setTitle(StringRes.pre_help_title);
		setContentView(LayoutRes.layout_faq);

		listView = (SimpleAdapterViewWithLoadingState) findViewById(ViewIdRes.zlist);

		Intent intent = getIntent();
		boolean isCooler = false;
		if( intent != null){
			String from = intent.getStringExtra(SOURCE_EXTRA);
			// Only the exact value "phoneCool" selects the cooler list; a missing, empty or other
			// value keeps the general one.
			if( !TextUtils.isEmpty(from) && from.equals("phoneCool")){
				isCooler = true;
			}
		}

		loadHelpItems(isCooler);

		if( isCooler ){
			StatsReporter.getInstance().reportCoolFaq();
		}else{
			StatsReporter.getInstance().reportFaq();
		}
	}

	private void loadHelpItems(boolean isCooler) {
		String[] helpArray = getResources().getStringArray(
				isCooler ? AboutArrayRes.help_cooler : AboutArrayRes.help);
		int count = helpArray.length;
		// The array alternates question and answer, and the loop advances i twice per pass: six
		// entries give three items from indices (0,1), (2,3) and (4,5). The array needs an even
		// length, since an odd one makes the last pass read one past the end.
		List<FaqItem> faqs = new ArrayList<FaqItem>(count / 2);
		for (int i = 0; i < count; i++) {
			FaqItem faq = new FaqItem();
			faq.question = helpArray[i++];
			faq.answer = helpArray[i];
			faqs.add(faq);
		}
		faqAdapter = new FaqAdapter(this, this, faqs);
		listView.setAdapter(faqAdapter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.b_2.b(this);
	}
}
