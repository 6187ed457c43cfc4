/*
 * Loads the rows for PhoneInfoFragment and hands them back to it. onPrepare shows the list's
 * loading state, computeResult builds the rows, and onPostExecuteWithException passes the rows or
 * the error to publishResult. publishResult hides the loading state and, on success, stores the
 * rows in the fragment and attaches the adapter. The task reads and writes the fragment's
 * package-private fields directly.
 */
package com.lansavik.info;

import android.os.Build;
import android.text.TextUtils;

import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.device.NetworkUtils;
import com.lansavik.info.items.BaseInfoItem;
import com.lansavik.info.upload.ApiClient;
import com.lansavik.info.upload.HardwareUploader;
import com.lansavik.info.upload.InfoMap;

import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

class PhoneInfoLoadTask extends SimpleTask {

	final PhoneInfoFragment fragment;
	
	PhoneInfoLoadTask(PhoneInfoFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	protected void onPostExecuteWithException(Object result, Exception err) {
		publishResult((List<BaseInfoItem>) result, err);
	}
	
	@Override
	protected Object computeResult() {
		return loadPhoneInfo();
	}

	@Override
	protected void onPrepare() {
		super.onPrepare();
		fragment.listView.showLoading();
	}

	@SuppressWarnings({ "unchecked" })
	protected List<BaseInfoItem> loadPhoneInfo() {
		fragment.loadAntutuConfig();
		List<BaseInfoItem> infoItems = null;
		if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
			new ApiClient("YOUR_API_KEY", fragment.getString(R.string.phone_interface_lang));
			String brand = Build.BRAND;
			String model = Build.MODEL;
			String device = Build.DEVICE;
			HashMap<String, Object> map = null;
			try {
				map = ApiClient.queryHardware(brand,model,"",device,"-1");
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			}
			if (map != null) {
				String code = (String) map.get("code");
				String message = (String) map.get("message");
				// Only a response with code "200" and an empty or missing message counts as
				// success; any other response, a parser exception or no network leads to the basic
				// list from buildInfoList.
				if ("200".equals(code) && TextUtils.isEmpty(message)) {
					HashMap<String, Object> hardMap = (HashMap<String, Object>) map
							.get("hardinfo");
					InfoMap infoMap = new InfoMap(hardMap, fragment.getString(R.string.phone_support),
							fragment.getString(R.string.phone_unsupport), fragment.getString(R.string.phone_unkown));
					infoItems = fragment.buildDetailInfo(infoMap);
					// The upload starts only on the success path, after the detailed rows are
					// built.
					new HardwareUploader(fragment.getActivity(), map).startUpload();
					return infoItems;
				}
			}
		}
		infoItems = infoItems == null ? fragment.buildInfoList() : infoItems;
		return infoItems;
	}

	protected void publishResult(List<BaseInfoItem> infoItems,
			Exception err) {
		fragment.listView.hideLoading();
		// On error the loading state is still hidden, but the fragment's rows and adapter are left
		// untouched.
		if (err != null) {
			err.printStackTrace();
			return;
		}
		fragment.infoItems = infoItems;
		fragment.setupAdapter(fragment.infoItems);
	}

}
