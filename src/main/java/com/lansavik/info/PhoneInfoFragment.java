/*
 * Shows a list of device information and a button that opens, downloads or installs a benchmark
 * app. onActivityCreated registers a BatteryReceiver, starts one PhoneInfoLoadTask and binds an
 * optional ad. The task calls loadAntutuConfig, then builds rows with either buildDetailInfo, from
 * server hardware data, or buildInfoList, and hands them to setupAdapter. Both lists are flat:
 * each category header is followed directly by its child rows. The receiver writes batteryLevel
 * and batteryTemperature, which are read only when buildDetailInfo runs, and onDestroyView undoes
 * the setup.
 */
package com.lansavik.info;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.market.api.model.AppInfo;
import com.lansavik.baseui.app.WebActivity;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.general.ChannelManager;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.CpuInfo;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.KernelVersion;
import com.lansavik.general.device.NetworkUtils;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.general.device.StorageMemory;
import com.lansavik.general.http.line.ResponseResult;
import com.lansavik.info.items.BaseInfoItem;
import com.lansavik.info.items.InfoItemAdapter;
import com.lansavik.info.items.PhoneInfoItem;
import com.lansavik.info.items.TipInfoItem;
import com.lansavik.info.upload.InfoMap;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.modules.callback.ResultCallback;
import com.lansavik.modules.entry.EntryProvider;
import com.lansavik.modules.entry.EntryView;
import com.lansavik.stat.ServiceLocator;
import com.velbenix.download.task2.DownloadTasks;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.json.JsonUtils;
import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;
import z.hol.net.download.task.DownloadTaskDetail;
import z.hol.net.download.file.DownloadStore;
import z.hol.util.device.DeviceIdProvider;
import z.hol.utils.io.StreamCopier;

public class PhoneInfoFragment extends MajorFragment implements View.OnClickListener {

	/**
	 * Package-private so PhoneInfoLoadTask can show and hide the loading state on it; setupAdapter
	 * attaches the adapter here.
	 */
	SimpleAdapterViewWithLoadingState listView;
	/**
	 * Null until the first result arrives and reset in onDestroyView, so each new view gets its
	 * own adapter from setupAdapter.
	 */
	private InfoItemAdapter infoAdapter;
	/**
	 * Holds the rows the adapter shows; publishResult assigns it, and buildInfoList also writes it
	 * directly.
	 */
	List<BaseInfoItem> infoItems;
	/**
	 * Parsed from the bundled asset by loadAntutuConfig; if the asset cannot be read it stays
	 * null, and then openAntutu does nothing unless the first compareVersion check sends it to
	 * launchApp.
	 */
	private AppInfo appInfo;
	private Button antutuButton;
	/**
	 * Kept so startLoading can skip a second run while one is active and onDestroyView can cancel
	 * it.
	 */
	private PhoneInfoLoadTask loadTask;
	private DownloadStore downloader;
	private EntryView adView;
	private BatteryReceiver batteryReceiver;
	/**
	 * Percentage written by BatteryReceiver on each battery broadcast; it stays 0 until the first
	 * one arrives.
	 */
	int batteryLevel;
	/**
	 * Written by BatteryReceiver as the raw extra divided by ten.
	 */
	float batteryTemperature;
	private View bottomPanel;

	@Override
	protected int getLayoutResId() {
		return R.layout.pi_layout_phone_info;
	}

	@Override
	protected void initViews() {
		antutuButton = (Button) findViewTyped(R.id.antutu);
		listView = (SimpleAdapterViewWithLoadingState) findViewTyped(R.id.list);
		bottomPanel = findViewTyped(R.id.bottom_panel);
		antutuButton.setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleRes(R.string.menu_phone_info);
		downloader = DownloadStore.getInstance(getActivity());
		// The receiver is registered before the task starts so battery values can arrive before
		// buildDetailInfo reads them; if none has arrived yet, the battery rows show 0% and 0.0℃.
		batteryReceiver = new BatteryReceiver(this, getActivity());
		batteryReceiver.register();
		startLoading();
		loadAdvert();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// This undoes onActivityCreated: the receiver registered there is unregistered, the load
		// task is cancelled if still active, and infoAdapter is cleared so setupAdapter attaches a
		// fresh adapter to the next view.
		batteryReceiver.unregister();
		TaskUtils.cancelIfActive(loadTask);
		infoAdapter = null;
		releaseAdView();
	}

	@Override
	public void onClick(View v) {
		// Only the benchmark button is handled; clicks on other views are ignored.
		if (v == antutuButton) {
			openAntutu();
		}
	}

	@Override
	public void onSuccess(int requestCode, int statusCode, Header[] headers, ResponseResult errorEntity) {
	}

	/**
	 * Launches the benchmark app when compareVersion on its fixed package returns nonzero.
	 * Otherwise it needs appInfo and either opens the store page on a special channel or moves
	 * appInfo's download task through retry, install or enqueue.
	 */
	public void openAntutu() {
		if (PackageUtils.compareVersion(getActivity(), "com.antutu.ABenchMark",
				1, false) != 0) {
			PackageUtils.launchApp("com.antutu.ABenchMark", getActivity());
		} else {
			if (appInfo == null) {
				return;
			}
			// Special channels use the market: URI; if starting it throws, for example
			// ActivityNotFoundException when nothing handles that scheme, the same package page is
			// opened in a browser instead.
			if (ChannelManager.isSpecialChannel(getActivity())) {
				Context context = getActivity();
				try {
					Uri uri = Uri.parse(String.format("market://details?id=%s",
							appInfo.getPackageName()));
					context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} catch (Exception e) {
					// if loading error, try loading the app from the web.
					WebActivity
							.openInBrowser(
									context,
									String.format(
											"http://play.google.com/store/apps/details?id=%s",
											appInfo.getPackageName()));
				}
			} else {
				// canDownload is set to 1 when compareVersion returns nonzero for appInfo's
				// package and to 0 otherwise, so a result of -1 or 2 both become 1; 1 leads to
				// launchApp below and 0 leads to the download path.
				int canDownload = 0;
				// The type 1024 set here matches the type passed to downloader.getTask below, so
				// the install branch looks up the same task.
				appInfo.setType(1024);
				canDownload = PackageUtils.compareVersion(getActivity(), appInfo.getPackageName(), 1, false);
				canDownload = canDownload != 0 ? 1 : 0;
				appInfo.setState(0);
				// With canDownload 0, a finished task whose file is gone is cancelled and an
				// unfinished existing task is retried; both cases return early, so the onDone and
				// onError calls at the end are skipped.
				if (canDownload == 0) {
					if (DownloadTasks.isCompleted(appInfo, this.downloader)) {
						File file = new File(DownloadTasks.getSavePath(appInfo, this.downloader));
						if (!file.exists()) {
							DownloadTasks.cancel(appInfo, this.downloader);
							showToast(getString(R.string.dw__download_app_tip,
									appInfo.getName()));
							return;
						}
					} else if (DownloadTasks.exists(appInfo, this.downloader)) {
						DownloadTasks.retry(appInfo, this.downloader);
						showToast(getString(R.string.dw__download_app_tip,
								appInfo.getName()));
						return;
					}
				}
				// A completed task whose file still exists reaches this branch and is installed
				// from the task's file path; if getTask returns null, nothing is installed.
				if (DownloadTasks.isCompleted(appInfo, this.downloader)
						|| canDownload != 0) {
					if (canDownload != 0) {
						PackageUtils.launchApp(appInfo.getPackageName(), getActivity());
					} else {
						DownloadTaskDetail detail;
						detail = (DownloadTaskDetail) downloader.getTask(appInfo.getId(), 1024);
						if (detail != null) {
							String file = detail.getFilePath();
							PackageUtils.installApk(getActivity(), file);
							ServiceLocator.getInstance(ResultCallback.class).onResult("system_install", appInfo.getPackageName(), "unknown");
						}

					}
				} else {
					// The result of enqueue picks the toast: 3 shows the completed tip, 1, 2 and 4
					// show the download tip, and any other value shows nothing.
					switch (DownloadTasks.enqueue(appInfo, downloader)) {
					case 1:
						showToast(getString(R.string.dw__download_app_tip,
								appInfo.getName()));
						break;
					case 3:
						showToast(getString(
								R.string.dw__download_app_completed_tip,appInfo.getName()));
						break;
					case 2:
					case 4:
						showToast(getString(R.string.dw__download_app_tip,appInfo.getName()));
						break;
					default:
						break;
					}
				}
				// Every path in this branch that gets past the early returns reports onDone and
				// then onError with the package name, including after a launch or an install.
				ServiceLocator.getInstance(ResultCallback.class).onDone();
				ServiceLocator.getInstance(ResultCallback.class)
				.onError(appInfo.getPackageName());
			}
		}
	}

	/**
	 * Builds the basic list used when detailed hardware data is unavailable: the system and
	 * storage categories, each header followed by its children. The summed item counts only set
	 * the ArrayList's initial capacity, so a count that differs from the real row count changes
	 * nothing shown. Unlike buildDetailInfo, this method also assigns the infoItems field.
	 */
	final List<BaseInfoItem> buildInfoList() {
		TipInfoItem systemCategory = buildSystemInfo();
		TipInfoItem storageCategory = buildStorageInfo();

		int itemSize = systemCategory.getItemCount()
				+ storageCategory.getItemCount();
		infoItems = new ArrayList<BaseInfoItem>(itemSize);

		infoItems.add(systemCategory);
		infoItems.addAll(systemCategory.getChildren());
		infoItems.add(storageCategory);
		infoItems.addAll(storageCategory.getChildren());
		return infoItems;
	}

	/**
	 * Fills the category from Build fields, the current display metrics and the device serial;
	 * width is read before height in the current orientation, so a 1080 by 1920 screen shows
	 * "1080x1920" in portrait and "1920x1080" in landscape.
	 */
	private TipInfoItem buildSystemInfo() {
		TipInfoItem category = newCategory(getString(R.string.phone_category_base));
		category.addChild(newItem(getString(R.string.phone_brand), Build.BRAND));
		category.addChild(newItem(getString(R.string.phone_device), Build.MODEL));
		category.addChild(newItem(getString(R.string.phone_android_version),
				Build.VERSION.RELEASE));

		DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
		int width = displaymetrics.widthPixels;
		int height = displaymetrics.heightPixels;
		String resolution = width + "x" + height;
		category.addChild(newItem(getString(R.string.phone_resolution), resolution));

		String serialNumber = DeviceIdProvider.getInstance(getActivity())
				.getSerialNumber();
		category.addChild(newItem(getString(R.string.phone_serial_number),
				serialNumber));
		return category;
	}

	private TipInfoItem buildStorageInfo() {
		TipInfoItem category = newCategory(getString(R.string.phone_category_storage));
		// 内部空间
		long[] sizes = StorageMemory.getStorageSizes("/data");
		// The shown total is sizes[1] and the shown free amount is sizes[1] minus sizes[0], so {12
		// GB, 32 GB} gives 20 GB against 32 GB; memory and the /sdcard sizes below use the same
		// split.
		long availableSize = sizes[1] - sizes[0];
		long totalSize = sizes[1];
		String internalSpace = FileSizeFormatter.formatFileSize(availableSize,
				false, null)
				+ "/"
				+ FileSizeFormatter.formatFileSize(totalSize, true, null);
		category.addChild(newItem(getString(R.string.phone_data_capacity),
				internalSpace));
		// 运行内存
		sizes = StorageMemory.getMemorySizes(getActivity());
		availableSize = sizes[1] - sizes[0];
		totalSize = sizes[1];
		String mainMemory = FileSizeFormatter.formatFileSize(availableSize, false, null)
				+ "/"
				+ FileSizeFormatter.formatFileSize(totalSize, true, null);
		category.addChild(newItem(getString(R.string.phone_main_memery), mainMemory));
		// 外部存储
		sizes = StorageMemory.getStorageSizes("/sdcard");
		availableSize = sizes[1] - sizes[0];
		totalSize = sizes[1];
		// The /sdcard sizes are read in every case but shown only when the external storage state
		// is MEDIA_MOUNTED; any other state shows the not-found string.
		String status = Environment.getExternalStorageState();
		String sdcard = Environment.MEDIA_MOUNTED.equals(status) ? 
				FileSizeFormatter.formatFileSize(availableSize, 
						false, null)
				+ "/"
				+ FileSizeFormatter.formatFileSize(totalSize, 
						true, null) : getString(R.string.phone_sdcard_no_found);
		category.addChild(newItem(getString(R.string.phone_internal_extral_storage),
				sdcard));
		return category;
	}

	/**
	 * The argument is not read; the adapter wraps the infoItems field, which publishResult assigns
	 * just before this call. It is created only once per view.
	 */
	void setupAdapter(List<BaseInfoItem> infoItems) {
		if (infoAdapter == null) {
			infoAdapter = new InfoItemAdapter(getActivity(), this.infoItems);
			listView.setAdapter(infoAdapter);
		}
	}

	/**
	 * Creates a header row; newItem creates the value rows that are added as its children.
	 */
	private TipInfoItem newCategory(CharSequence title) {
		TipInfoItem category = new TipInfoItem(getActivity());
		category.setTitle(title);
		return category;
	}

	/**
	 * The value goes through String.valueOf, so an int such as an SDK_INT of 19 shows as "19" and
	 * a null value shows as "null".
	 */
	private PhoneInfoItem newItem(CharSequence title,
			Object value) {
		PhoneInfoItem item = new PhoneInfoItem(getActivity());
		item.setTitle(title);
		item.setValue(String.valueOf(value));
		return item;
	}

	/**
	 * Starts a PhoneInfoLoadTask only when no earlier one is active, so a repeated call does not
	 * start a second load.
	 */
	private void startLoading() {
		if (!TaskUtils.isActive(loadTask)) {
			loadTask = new PhoneInfoLoadTask(this);
			loadTask.execute();
		}
	}

	/**
	 * Reads the asset named "antt" as a string and parses it as JSON into appInfo. A read failure
	 * is only printed; content stays null and appInfo keeps its previous value. The stream is
	 * closed in finally whether or not reading succeeded. PhoneInfoLoadTask calls this before it
	 * builds any rows.
	 */
	final void loadAntutuConfig() {
		AssetManager manager = getActivity().getAssets();
		InputStream stream = null;
		String content = null;
		try {
			stream = manager.open("antt");
			content = StreamCopier.readString(stream, 0, null);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (stream != null) {
					stream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (content != null) {
			appInfo = JsonUtils.fromJson(content, AppInfo.class);
		}
	}

	/**
	 * Builds the full list from server hardware data: the same system and storage categories as
	 * buildInfoList, then CPU, display, camera, battery, physical, OS, transmission, network and
	 * other sensor categories. Most values come from infoMap.resolve, while local readings supply
	 * the frequency range and the battery, OS and network rows, and fill in the core count when
	 * the server gives none.
	 */
	List<BaseInfoItem> buildDetailInfo(InfoMap infoMap) {
		TipInfoItem systemCategory = buildSystemInfo();
		TipInfoItem storageCategory = buildStorageInfo();

		TipInfoItem cpuCategory = newCategory(getString(R.string.phone_category_cpu));
		cpuCategory.addChild(newItem(getString(R.string.phone_cpu_model), infoMap.resolve("cpumodel")));
		cpuCategory.addChild(newItem(getString(R.string.phone_cpu_framework), infoMap.resolve("cpuarchitecture")));
		// A null or empty server value falls back to the locally counted cores from
		// CpuInfo.getCoreCount.
		String coreNumber = (String) infoMap.get("cpucorenum");
		coreNumber = TextUtils.isEmpty(coreNumber) ? String
				.valueOf(CpuInfo.getCoreCount()) : coreNumber;
		cpuCategory.addChild(newItem(getString(R.string.phone_cpu_core_number),
				coreNumber));
		long[] freqs = CpuInfo.getCpuFreqRange();
		// Both ends are divided by 1000 and printed with one decimal, so {300000, 1800000} becomes
		// "300.0MHz~1800.0MHz"; String.format uses the default locale, so the decimal mark may be
		// a comma.
		float minFreq = freqs[0] / 1000f;
		float maxFreq = freqs[1] / 1000f;
		String freqStr = String.format("%.1fMHz~%.1fMHz", minFreq, maxFreq);
		cpuCategory.addChild(newItem(getString(R.string.phone_cpu_frequency), freqStr));

		TipInfoItem displayCategory = newCategory(getString(R.string.phone_category_display));
		displayCategory.addChild(newItem(getString(R.string.phone_gpu_model),infoMap.resolve("GPUModel")));
		displayCategory.addChild(newItem(getString(R.string.phone_gpu_manufacture), infoMap.resolve("GPUManufacturer")));
		displayCategory.addChild(newItem(getString(R.string.phone_gpu_version),infoMap.resolve("")));
		displayCategory.addChild(newItem(getString(R.string.phone_gpu_frequency),infoMap.resolve("")));
		displayCategory.addChild(newItem(getString(R.string.phone_resolution),infoMap.resolve("resolution")));
		String unit = getString(R.string.phone_unit_ci);
		// getValueOrUnit appends the unit only when the value is not blank, so a blank screen size
		// shows without a dangling unit.
		String screenSize = getValueOrUnit(infoMap, "screensize", unit);
		displayCategory.addChild(newItem(getString(R.string.phone_screen_size),
				screenSize));
		displayCategory.addChild(newItem(getString(R.string.phone_screen_materal),
				infoMap.resolve("screen_chara")));
		String dpi = getValueOrUnit(infoMap, "screen_density", "DPI");
		displayCategory
				.addChild(newItem(getString(R.string.phone_screen_density), dpi));
		displayCategory.addChild(newItem(getString(R.string.phone_screen_muti_touch),
				infoMap.resolve("screen_des")));

		TipInfoItem cameraCategory = newCategory(getString(R.string.phone_category_camera));
		cameraCategory.addChild(newItem(getString(R.string.phone_camera_video),
				infoMap.resolve("")));
		cameraCategory.addChild(newItem(getString(R.string.phone_camera_photo),
				infoMap.resolve("")));
		cameraCategory.addChild(newItem(getString(R.string.phone_camera_sensor),
				infoMap.resolve("")));
		String camera = getValueOrUnit(infoMap, "camera", getString(R.string.phone_unit_camera_px));
		String cameraBefore = getValueOrUnit(infoMap, "camerabefore", getString(R.string.phone_unit_camera_px));
		cameraCategory.addChild(newItem(getString(R.string.phone_camera_main), camera));
		cameraCategory.addChild(newItem(getString(R.string.phone_camera_before),
				cameraBefore));

		TipInfoItem batteryCategory = newCategory(getString(R.string.phone_category_battery));
		// The battery rows show whatever the receiver last wrote, so a level of 45 and a
		// temperature of 31.2f give "45%" and "31.2℃".
		batteryCategory.addChild(newItem(getString(R.string.phone_battery_quantity),
				batteryLevel + "%"));
		batteryCategory
				.addChild(newItem(getString(R.string.phone_battery_temperature),
						batteryTemperature + "℃"));

		TipInfoItem faceCategory = newCategory(getString(R.string.phone_category_face));
		String weight = getValueOrUnit(infoMap, "m_weight", getString(R.string.phone_unit_weight_g));
		faceCategory
				.addChild(newItem(getString(R.string.phone_weight), weight));
		faceCategory.addChild(newItem(getString(R.string.phone_specification),
				infoMap.resolve("specification")));

		TipInfoItem osCategory = newCategory(getString(R.string.phone_category_os));
		osCategory.addChild(newItem(getString(R.string.phone_android_version),
				Build.VERSION.RELEASE));
		osCategory.addChild(newItem(getString(R.string.phone_android_sdk_version),
				Build.VERSION.SDK_INT));
		String kernel = KernelVersion.readKernelVersion();
		osCategory.addChild(newItem(getString(R.string.phone_kernal), kernel));

		TipInfoItem transmissionCategory = newCategory(getString(R.string.phone_category_transmission));
		transmissionCategory.addChild(newItem(getString(R.string.phone_gps),
				infoMap.resolve("gps")));
		transmissionCategory.addChild(newItem(getString(R.string.phone_wifi),
				infoMap.resolve("WIFI")));
		transmissionCategory.addChild(newItem(getString(R.string.phone_nfc),
				infoMap.resolve("nfc")));

		TipInfoItem networkCategory = newCategory(getString(R.string.phone_category_netowrk));
		String networkInterfaces = null;
		int type = NetworkUtils.getNetworkType(getActivity());
		// Mobile and Wi-Fi show their names. Every other value shows "no network".
		switch (type) {
		case ConnectivityManager.TYPE_MOBILE:
			networkInterfaces = getString(R.string.phone_net_mobile);
			break;
		case ConnectivityManager.TYPE_WIFI:
			networkInterfaces = getString(R.string.phone_net_wifi);
			break;
		default:
			networkInterfaces = getString(R.string.phone_no_network);
			break;
		}
		networkCategory.addChild(newItem(
				getString(R.string.phone_network_interface), networkInterfaces));

		TipInfoItem otherCategory = newCategory(getString(R.string.phone_category_other));
		otherCategory.addChild(newItem(getString(R.string.phone_direction_sensor),
				infoMap.resolve("direction_s")));
		otherCategory.addChild(newItem(getString(R.string.phone_gravity_sensor),
				infoMap.resolve("g_s")));
		otherCategory.addChild(newItem(getString(R.string.phone_acceleration_sensor),
				infoMap.resolve("accel_s")));
		otherCategory.addChild(newItem(getString(R.string.phone_light_sensor),
				infoMap.resolve("light_s")));
		otherCategory.addChild(newItem(getString(R.string.phone_e_compass),
				infoMap.resolve("e_compass")));
		otherCategory.addChild(newItem(getString(R.string.phone_proximity_sensor),
				infoMap.resolve("proximity_s")));
		otherCategory.addChild(newItem(getString(R.string.phone_gyroscope_sensor),
				infoMap.resolve("gyro_s")));
		otherCategory.addChild(newItem(getString(R.string.phone_device_temperature),
				infoMap.resolve("")));
		otherCategory.addChild(newItem(getString(R.string.phone_pressure_sensor),
				infoMap.resolve("pressure_s")));
		otherCategory.addChild(newItem(getString(R.string.phone_ambient_temperature),
				infoMap.resolve("ambient_t_s")));
		otherCategory.addChild(newItem(getString(R.string.phone_temperature_sensor),
				infoMap.resolve("temp_s")));
		otherCategory.addChild(newItem(
				getString(R.string.phone_linear_acceleration_sensor),
				infoMap.resolve("linear_a_s")));
		otherCategory.addChild(newItem(
				getString(R.string.phone_rotation_vector_sensor),
				infoMap.resolve("rotation_v_s")));

		// 计算total size
		int itemSize = systemCategory.getItemCount();
		itemSize += storageCategory.getItemCount();
		itemSize += cpuCategory.getItemCount();
		itemSize += displayCategory.getItemCount();
		itemSize += cameraCategory.getItemCount();
		itemSize += batteryCategory.getItemCount();
		itemSize += faceCategory.getItemCount();
		itemSize += osCategory.getItemCount();
		itemSize += transmissionCategory.getItemCount();
		itemSize += networkCategory.getItemCount();
		itemSize += otherCategory.getItemCount();

		// Categories are appended in this order, which is the order in which the list shows them.
		List<BaseInfoItem> infoItems = new ArrayList<BaseInfoItem>(itemSize);
		addCategory(infoItems, systemCategory);
		addCategory(infoItems, storageCategory);
		addCategory(infoItems, cpuCategory);
		addCategory(infoItems, displayCategory);
		addCategory(infoItems, cameraCategory);
		addCategory(infoItems, batteryCategory);
		addCategory(infoItems, faceCategory);
		addCategory(infoItems, osCategory);
		addCategory(infoItems, transmissionCategory);
		addCategory(infoItems, networkCategory);
		addCategory(infoItems, otherCategory);
		return infoItems;
	}

	/**
	 * Appends the header and then its children; a null list is ignored.
	 */
	private void addCategory(List<BaseInfoItem> infoItems,
			TipInfoItem category) {
		if (infoItems != null) {
			infoItems.add(category);
			infoItems.addAll(category.getChildren());
		}
	}

	/**
	 * Returns the resolved value followed by the unit when the key is not blank, so a
	 * screen_density of "320" with "DPI" gives "320DPI"; for a blank key it returns the resolved
	 * value alone through String.valueOf, so a null result shows as "null".
	 */
	public String getValueOrUnit(InfoMap map, Object key, String unit) {
		return !map.isBlank(key) ? map.resolve(key) + unit : String.valueOf(map.resolve(key));
	}

	/**
	 * Shows an ad only when the arguments carry "key_advert_id" and the "cads" module supplies an
	 * EntryProvider that creates a view, which is then bound into the ad container. If any of
	 * these is missing, the ad is skipped and adView stays null.
	 */
	private void loadAdvert() {
		FragmentActivity activity = getActivity();
		Bundle args = getArguments();
		String advertId = args != null ? args.getString("key_advert_id") : null;
		if (advertId != null) {
			ViewGroup adContainer = (ViewGroup) findViewTyped(R.id.ad_container);
			EntryProvider provider = (EntryProvider) ModuleOperator.getModule("cads", EntryProvider.class);
			if (provider != null) {
				adView = provider.createPasterAd(activity, advertId, -1, 1);
				if (adView != null) {
					adView.bind(adContainer);
				}
			}
		}
	}

	/**
	 * Only hides the ad view; the reference is kept.
	 */
	private void releaseAdView() {
		if (adView != null) {
			adView.hide();
		}
	}
}
