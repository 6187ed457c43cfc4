/*
 * Sends the app's analytics events through the track method inherited from AbstractStatsReporter,
 * using one lazily created shared instance. Most public methods pair a user action or outcome with
 * a fixed numeric id and an event name. They either pass null for the parameters or build a
 * ParamMap whose keys are static fields of FeatureFlags and whose values are the caller's
 * arguments turned into text by String.valueOf. setup runs the superclass setup first, then hands
 * FeatureFlags.class to FieldDecryptor when FeatureFlags.isEnabled() returns false. A final group
 * forwards alternate method names to existing report methods, so both names send the same event.
 */
package com.lansavik.clean.settings;

import android.content.Context;

import com.lansavik.shua.crypto.FieldDecryptor;
import com.lansavik.stat.AbstractStatsReporter;
import com.lansavik.stat.ParamMap;

/**
 * Final, with a private constructor, so getInstance is the only source of a reporter. Every report
 * below ends in the inherited track call with an id, an event name and either null or a ParamMap.
 */
public final class StatsReporter extends AbstractStatsReporter {

    /**
     * Volatile, so a thread that reads a non-null value in the unlocked check of getInstance also
     * sees a fully constructed object. It stays null until the first getInstance call, and nothing
     * in this class resets it.
     */
    private static volatile StatsReporter instance;

    /**
     * Returns the same shared reporter to every caller on any thread, creating it on the first
     * call.
     */
    public static StatsReporter getInstance() {
        // Fast path: once the instance exists, this test fails and no lock is taken, so later
        // calls cost one volatile read.
        if (instance == null) {
            synchronized (StatsReporter.class) {
                // Checked again under the class lock because another thread may have created the
                // instance between the first test and taking the lock. Without this second test,
                // two threads that both saw null would each build a reporter.
                if (instance == null) {
                    instance = new StatsReporter();
                }
            }
        }
        // Non-null on every path that reaches here, since both null branches assign the field
        // before falling through.
        return instance;
    }

    /**
     * Private, so the only instance is the one created inside getInstance.
     */
    private StatsReporter() {
    }

    /**
     * Overrides the superclass hook that receives a Context. The inherited setup runs first, and
     * the FeatureFlags step follows it.
     */
    @Override
    protected void setup(Context context) {
        // Keeps the inherited setup behaviour. Dropping this call would skip it for this reporter,
        // because the override replaces the superclass method.
        super.setup(context);
        // The report methods read their parameter key names, such as valueKey, labelKey, indexKey,
        // extraKey and timeKey, from static fields of FeatureFlags. Those fields go to
        // FieldDecryptor only when isEnabled() returns false; when it returns true, setup does
        // nothing more.
        if (!FeatureFlags.isEnabled()) {
            // Receives the class object rather than an instance, and no return value is used here.
            FieldDecryptor.decryptFields(FeatureFlags.class);
        }
    }

    /** 打开(按照启动分类) */
    public void reportOpen() {
        // Id 1, with null as the third argument. Passing null is this class's convention for
        // events that carry nothing beyond their id and name.
        track(1, "overall_open", null);
    }

    /** 退出 */
    public void reportExit() {
        // Id 2, parameterless, the counterpart to the open event above.
        track(2, "overall_exit", null);
    }

    /** 申请root权限按钮 */
    public void reportApplyRoot() {
        // Id 98. Together with reportRootGive at id 99, this forms the request and granted pair
        // for root access.
        track(98, "overall_apply_root", null);
    }

    /** 获取root权限成功 */
    public void reportRootGive() {
        track(99, "overall_root_give", null);
    }

    /**
     * root检测
     *
     * @param enable 1:无su,0:有su
     */
    public void reportRootCheck(String enable) {
        // The argument goes under valueKey via String.valueOf. A null argument therefore becomes
        // the text "null" and is still sent, not dropped.
        track(3, "overall_root_check", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(enable)
        ));
    }

    /**
     * api失败
     */
    public void reportApiFail(String path) {
        // The path text goes under valueKey exactly as given; nothing here trims it, shortens it
        // or checks whether it is empty.
        track(156, "fail_api", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(path)
        ));
    }

    /**
     * 第一次使用时 初始化列表失败
     */
    public void reportFirstOpenFail(String type) {
        // Same shape as reportApiFail, with id 157 and one text value under valueKey.
        track(157, "fail_firstopen", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(type)
        ));
    }

    /**
     * 用户协议
     *
     * @param agree 1,同意，2，拒绝
     */
    public void reportAgreementClick(String agree) {
        // Nothing checks the argument against the documented codes. A caller passing "3" or "" has
        // it sent unchanged under valueKey.
        track(4, "agreement_click", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(agree)
        ));
    }

    /**
     * 主界面-项目操作（1,同步清理 2,深度清理 3，信息隐私 4，程序管家 5，手机加速 6，流量球 7，游戏精灵）
     */
    public void reportMainItem(int item) {
        // The int goes under indexKey, not valueKey, as decimal text. For item 5 the map holds
        // indexKey to "5", and out-of-range numbers such as -1 or 42 pass through unchecked.
        track(5, "main_item", ParamMap.of(
                FeatureFlags.indexKey, String.valueOf(item)
        ));
    }

    /** 主界面签到 */
    public void reportMainSign() {
        // Ids are fixed per event, not numbered by position in this file, so this main-screen
        // event uses 124 while its neighbours use 7 and 8.
        track(124, "main_sign", null);
    }

    /** 主界面意见反馈 */
    public void reportMainFeedbackClick() {
        track(7, "main_feedback_click", null);
    }

    /** 主界面发布版本 */
    public void reportMainReleaseClick() {
        track(8, "main_release_click", null);
    }

    /** 主界面rescan (测试) */
    public void reportMainRescan() {
        // Parameterless, so each call counts exactly one rescan with no detail attached.
        track(42, "main_rescan", null);
    }

    /** 主界面设备信息 */
    public void reportMainDeviceInfo() {
        track(45, "main_deviceinfo", null);
    }

    /** 主界面大师版 */
    public void reportMainMaster() {
        track(109, "main_master", null);
    }

    /**
     * 首次点击主界面大师版点击
     *
     * @param click 点击大师版0，取消1
     */
    public void reportMainMasterClick(String click) {
        // Uses labelKey, unlike the root and failure reports above, which use valueKey. The key
        // each method picks decides where its value appears in the sent map.
        track(102, "main_master_click", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(click)
        ));
    }

    /**
     * 安装大师版
     *
     * @param install 首次安装成功0，之前已安装1
     */
    public void reportMainMasterInstall(String install) {
        // Same labelKey layout as reportMainMasterClick, told apart only by id 103.
        track(103, "main_master_install", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(install)
        ));
    }

    /**
     * 主界面隐藏关于与退出入口统计
     *
     * @param aboutOrExit about点击0，退出点击1
     */
    public void reportMainAbout(String aboutOrExit) {
        // Carries its single value under extraKey, a key none of the earlier single-value reports
        // use.
        track(104, "main_about", ParamMap.of(
                FeatureFlags.extraKey, String.valueOf(aboutOrExit)
        ));
    }

    /** 同步清理-深度清理 */
    public void reportDeepCleanClick() {
        // Id 9 with no parameters, although the event name starts with main_ and the method sits
        // among the cleaner events.
        track(9, "main_deepclean_click", null);
    }

    /** 同步清理-扫描(测试) */
    public void reportCleanerScan() {
        track(10, "cleaner_scan", null);
    }

    /** 同步清理-清理内容(测试) */
    public void reportCleanerClean() {
        track(11, "cleaner_clean", null);
    }

    /** 同步清理-插件点击（?） */
    public void reportWidgetClick() {
        track(12, "cleaner_widget_click", null);
    }

    /** 同步清理-流量球一键清理内存 */
    public void reportFloatClean() {
        // Id 166, placed between the fail_ ids 165 and 167 rather than next to the other cleaner
        // ids.
        track(166, "cleaner_float_clean", null);
    }

    /** 扫描失败 */
    public void reportScanFail(String failType) {
        // The fail_ events in this file use ids 156 to 165 and each send one text value under
        // valueKey; this one sends the scan failure type.
        track(164, "fail_scan", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(failType)
        ));
    }

    /** 清理时文件删除失败 */
    public void reportCleanFail(String failtype) {
        // Id 165, one after reportScanFail's 164, with the caller's failure type text under
        // valueKey.
        track(165, "fail_clean", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(failtype)
        ));
    }

    /** 同步清理-底栏 */
    public void reportDcBottom() {
        track(57, "cleaner_dc_bottom", null);
    }

    /** 同步清理-顶栏 */
    public void reportDcTop() {
        track(46, "cleaner_dc_top", null);
    }

    public void reportDcDone() {
        // Parameterless, id 47, between the top-bar event at 46 and the scan event at 48.
        track(47, "cleaner_dc_done", null);
    }

    /** 同步清理-再次扫描(测试) */
    public void reportDcScan() {
        track(48, "cleaner_dc_scan", null);
    }

    public void reportDcClean() {
        // Parameterless click count under id 49.
        track(49, "cleaner_dc_clean", null);
    }

    /** 同步清理-多功能入口(测试) */
    public void reportDcTools() {
        track(50, "cleaner_dc_tools", null);
    }

    /**
     * 同步清理-通知清理（8:00,12:00,18:00,12:00）
     */
    public void reportDcNotify(String count) {
        // The count is a String, so whatever format the caller chooses, such as "3" or "12:00", is
        // sent unchanged under valueKey.
        track(51, "cleaner_dc_notify", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(count)
        ));
    }

    /**
     * 同步清理-垃圾分类操作数(测)
     *
     */
    public void reportCleanerRescan() {
        track(13, "cleaner_rescan", null);
    }

    /**
     * 同步清理-垃圾分类扫描耗时
     *
     * @param time 分段
     */
    public void reportScanTime(long time) {
        // The long is turned into decimal text with no rounding, so passing 1530 sends "1530" and
        // passing -1 sends "-1". Any bucketing has to happen before the call.
        track(130, "cleaner_scan_time", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(time)
        ));
    }

    /**
     * 同步清理-深度清理扫描耗时
     *
     * @param time 分段
     */
    public void reportDcTime(long time) {
        // Same conversion as reportScanTime, but id 131 keeps deep-clean timings apart from the
        // ordinary scan timings at 130.
        track(131, "cleaner_dc_time", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(time)
        ));
    }

    /**
     * 同步清理-深度清理结果页
     */
    public void reportDcDetail() {
        track(133, "cleaner_dc_detail", null);
    }

    /**
     * 同步清理-清理结果页-查看详情
     */
    public void reportDetailClick() {
        track(134, "cleaner_detail_click", null);
    }

    /** 开机加速-白名单点击 */
    public void reportStartupWhitelistClick() {
        // Opens the startup whitelist group, ids 14 to 16. This click carries no parameters, while
        // add and remove carry the entry text.
        track(14, "startup_wl_click", null);
    }

    /**
     * 开机加速白名单移除
     */
    public void reportStartupWhitelistRemove(String remove) {
        // Sends the removed entry's text under labelKey. reportStartupWhitelistAdd uses id 16 with
        // the same key.
        track(15, "startup_wl_remove", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(remove)
        ));
    }

    /**
     * 开机加速白名单添加
     */
    public void reportStartupWhitelistAdd(String add) {
        track(16, "startup_wl_add", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(add)
        ));
    }

    /**
     * 开机加速检测root权限
     *
     * @param enable 1:无su，0:有su
     */
    public void reportStartupRootCheck(String enable) {
        // Same event shape as reportRootCheck; only the id, 17, separates checks made from this
        // screen from those counted at id 3.
        track(17, "startup_root_check", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(enable)
        ));
    }

    /**
     * 开机加速-组件停止
     *
     * @param stop 0 停用成功,1 停用失败
     */
    public void reportStartupDisable(String stop) {
        // The outcome text goes under labelKey. Nothing here limits it to the two documented
        // codes.
        track(18, "startup_disable", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(stop)
        ));
    }

    /**
     * 开机加速-组件启动
     *
     * @param run 0 启用成功,1 启用失败
     */
    public void reportStartupEnable(String run) {
        track(18, "startup_enable", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(run)
        ));
    }

    /** 开机加速-一键优化 */
    public void reportStartupOneKey() {
        // Parameterless, id 20.
        track(20, "startup_onekey", null);
    }

    /**
     * 开机加速-手动停止通知
     *
     * @param stop 1启用toast，2启用通知
     * @param count n
     */
    public void reportStartupNotify(String stop, String count) {
        // Two pairs in one map: the mode under labelKey and the count under valueKey. The call
        // ("2", "4") sends label "2" and value "4", and a null count becomes "null".
        track(21, "startup_notify", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(stop),
                FeatureFlags.valueKey, String.valueOf(count)
        ));
    }

    /**
     * 开机加速-手动停止toast确定
     *
     * @param stop toast点击
     */
    public void reportStartupDisableYes(String stop) {
        // Confirm and cancel for the same prompt use ids 154 and 155, each with the click text
        // under labelKey.
        track(154, "startup_disable_y", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(stop)
        ));
    }

    /**
     * 开机加速-手动停止toast取消
     *
     * @param cancel toast点击
     */
    public void reportStartupDisableNo(String cancel) {
        track(155, "startup_disable_n", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(cancel)
        ));
    }

    /**
     * 开机加速权限请求失败(root)、开机加速全部优化失败(root)
     */
    public void reportStartupFail(String count) {
        // Both failure situations described above report under the single id 158, and the caller's
        // text under valueKey is the only detail sent.
        track(158, "fail_startup", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(count)
        ));
    }

    /**
     * 程序管家-停止toast确定
     *
     * @param stop 点击
     */
    public void reportAppDisableYes(String stop) {
        // Confirm and cancel here use ids 22 and 23 and the same labelKey layout as the startup
        // prompt at 154 and 155.
        track(22, "app_disable_y", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(stop)
        ));
    }

    /**
     * 程序管家-停止toast取消
     *
     * @param cancel 点击
     */
    public void reportAppDisableNo(String cancel) {
        track(23, "app_disable_n", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(cancel)
        ));
    }

    /**
     * 程序管家-手动启用
     *
     * @param run 点击
     */
    public void reportAppEnable(String run) {
        // The click text goes under labelKey with id 24.
        track(24, "app_enable", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(run)
        ));
    }

    /**
     * 程序管家-监听安装通知
     *
     * @param notify 1启用toast，2启用通知
     * @param count n
     */
    public void reportAppInstallNotify(String notify, String count) {
        // Same two-key layout as reportStartupNotify: the mode under labelKey and the count under
        // valueKey.
        track(25, "app_install_notify", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(notify),
                FeatureFlags.valueKey, String.valueOf(count)
        ));
    }

    /**
     * 程序管家-监听卸载通知
     *
     * @param notify 1启用toast，2启用通知
     * @param count n
     */
    public void reportAppUninstallNotify(String notify, String count) {
        // Uninstall counterpart of reportAppInstallNotify, using id 26 and the same key layout.
        track(26, "app_uninstall_notify", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(notify),
                FeatureFlags.valueKey, String.valueOf(count)
        ));
    }

    /**
     * 程序管家-卸载程序
     */
    public void reportAppUninstall(String click) {
        // Sends the caller's click text under labelKey; null becomes "null".
        track(27, "app_uninstall", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(click)
        ));
    }

    /**
     * 程序管家-检测root权限
     *
     * @param enable 1有su，2无su
     */
    public void reportAppRootCheck(String enable) {
        // Same shape as reportRootCheck, with id 28.
        track(28, "app_root_check", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(enable)
        ));
    }

    /**
     * 程序管家组件停止、
     * 无root权限 开机加速手动停止
     */
    public void reportAppDisableFail(String indexCount) {
        // A failure event with id 159; the caller's text is the only parameter and goes under
        // valueKey.
        track(159, "fail_app_disable", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(indexCount)
        ));
    }

    /**
     * 程序管家-开机启动拆分，type-1：组件停止失败，2：root权限请求失败
     */
    public void reportAppEnableFail(String type) {
        // Id 160, with the type text under valueKey exactly as the caller passes it.
        track(160, "fail_app_enable", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(type)
        ));
    }

    /** 信息隐私-信息（点击扫描） */
    public void reportPrivacyScan() {
        // Scan and hide clicks in this group use ids 29 and 30 and send no parameters.
        track(29, "privacy_scan", null);
    }

    /** 信息隐私-信息（点击隐藏） */
    public void reportPrivacyClean() {
        track(30, "privacy_clean", null);
    }

    /** 信息隐私-信息（扫描完成查看按钮） */
    public void reportPrivacyMessage() {
        // Id 63, out of sequence with the message-tree events at 58 to 60.
        track(63, "privacy_message", null);
    }

    /**
     * 信息隐私-信息树
     * 设成隐藏
     */
    public void reportPrivacyMessageClean() {
        track(58, "privacy_message_clean", null);
    }

    /**
     * 信息隐私-信息树
     * 选中的数量
     */
    public void reportPrivacyMessageSelectAll() {
        // Sends no parameters even though the javadoc mentions a selected count, so every call
        // counts as one.
        track(59, "privacy_message_selectall", null);
    }

    /**
     * 信息隐私-信息树
     * 展开折叠
     */
    public void reportPrivacyMessageDetail() {
        track(60, "privacy_message_detail", null);
    }

    /**
     * 信息隐私-通话记录
     * 日志
     */
    public void reportPrivacyRecordDetail(){
        // The call-record events use ids 61, 62 and 64; this detail event is 64.
        track(64, "privacy_record_detail", null);
    }

    /**
     * 信息隐私-通话记录
     * 屏蔽
     */
    public void reportPrivacyRecordClean() {
        track(61, "privacy_record_clean", null);
    }

    /**
     * 信息隐私-通话记录
     * 一键（筛选）
     */
    public void reportPrivacyRecordAll() {
        track(62, "privacy_record_all", null);
    }

    /** 热门工具栏 */
    public void reportToolClick(String click) {
        // Every toolbar click shares id 31, so the clicked tool is carried only by the text under
        // labelKey.
        track(31, "tool_click", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(click)
        ));
    }

    /** 主界面设置点击 */
    public void reportMainSetClick() {
        // Id 6. Where a method sits in this file has no effect on the id it sends.
        track(6, "main_set_click", null);
    }

    /**
     * 大师版下载成功
     * @param downloadStart 首次下载开始
     * @param success 下载成功
     */
    public void reportToolDownloadSuccess(String downloadStart, String success) {
        // The start argument goes under labelKey and the success argument under extraKey, both as
        // text; a null in either becomes "null".
        track(100, "tool_download_success", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(downloadStart),
                FeatureFlags.extraKey, String.valueOf(success)
        ));
    }

    /** （点击过 安装过） */
    public void reportToolInstall(String click, String install) {
        // Uses the same labelKey and extraKey pairing as reportToolDownloadSuccess, with id 101.
        track(101, "tool_install", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(click),
                FeatureFlags.extraKey, String.valueOf(install)
        ));
    }

    /** 软工具下载
     * @param start  首次下载开始0，下载失败1
     * @param reason   1资源丢失   2增加校验    3未知错误*/
    public void reportToolDownload(String start, String reason) {
        // The second argument goes under extraKey, not valueKey. The call ("1", "2") sends label
        // "1" and extra "2".
        track(32, "tool_download", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(start),
                FeatureFlags.extraKey, String.valueOf(reason)
        ));
    }

    /**
     * 游戏管家-新增
     * @param type 返回的状态码
     */
    public void reportGameAdd(String type) {
        // The status code text passes through unchanged under labelKey with id 52.
        track(52, "game_add", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(type)
        ));
    }

    /**
     * 游戏管家-清理
     * @param clean     首次清理成功0 ，清理成功1
     */
    public void reportGameClean(String clean) {
        // Clean, remove and box-click events here all put their single code under labelKey.
        track(53, "game_clean", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(clean)
        ));
    }

    /**
     * 游戏管家-删除
     * @param remove 删除成功0，删除失败1
     */
    public void reportGameRemove(String remove) {
        track(54, "game_remove", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(remove)
        ));
    }

    /**
     * 游戏管家-变量入口点击
     */
    public void reportGameFileClick() {
        // Ids 89 to 93 cover the game file and box events; this click is 89 and has no parameters.
        track(89, "game_file_click", null);
    }

    /**
     * 游戏盒子点击
     * @param clean 清理为1、更多为0
     */
    public void reportGameBoxClick(String clean) {
        track(90, "game_box_click", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(clean)
        ));
    }

    /**
     * 游戏盒子新增
     */
    public void reportGameBoxAdd() {
        // Parameterless, id 91.
        track(91, "game_box_add", null);
    }

    /**
     * 游戏变量启动
     */
    public void reportGameFile() {
        track(92, "game_file", null);
    }

    /**
     * 游戏变量新增
     */
    public void reportGameFileAdd() {
        // Parameterless, id 93.
        track(93, "game_file_add", null);
    }

    /**
     * 设备信息点击数量，了解现在使用设备型号的分布情况（测）
     */
    public void reportDeviceInfoAtt() {
        // A pure counter, id 55; no device detail is attached here.
        track(55, "deviceinfo_att", null);
    }

    /**
     * 意见反馈成功提交数（测）
     */
    public void reportFeedbackSend() {
        // Parameterless, id 33; each successful submission counted by the caller adds one.
        track(33, "feedback_send", null);
    }

    /**
     * 垃圾清理定时扫描次数（参）
     */
    public void reportTimingScan() {
        // Timed-scan events use ids 34 to 36, none with parameters.
        track(34, "timing_scan", null);
    }

    /**
     * 垃圾清理通知栏发出数（参）
     */
    public void reportTimingNotify() {
        track(35, "timing_notify", null);
    }

    /**
     * 垃圾清理扫描后进入数（参）
     */
    public void reportTimingClick() {
        track(36, "timing_click", null);
    }

    /**
     * 亮屏清理（测）
     */
    public void reportLockClean() {
        // Ids 65 and 66 separate screen-on cleaning from timed cleaning.
        track(65, "lock_clean", null);
    }

    /**
     * 定时清理（测）
     */
    public void reportTimingClean() {
        track(66, "timing_clean", null);
    }

    /**
     * 定时清理天气扫描（测）
     */
    public void reportLitterScan() {
        // The weather-timed events use ids 106 to 108, all parameterless.
        track(106, "litter_scan", null);
    }

    /**
     * 定时清理天气通知（测）
     */
    public void reportLitterNotify() {
        track(107, "litter_notify", null);
    }

    /**
     * 定时清理天气点击（测）
     */
    public void reportLitterClick() {
        track(108, "litter_click", null);
    }

    /**
     * 定时清理天气清理细记在主界面清理里（测）
     * @param type 清理的类型
     */
    public void reportLitterClean(String type) {
        // Id 94 with the clean type under valueKey, while the neighbouring weather-timed events
        // use 106 to 108.
        track(94, "litter_clean", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(type)
        ));
    }
    /**
     * 天气定时清理扫描的时间
     */
    public void reportLitterScanTime(long time){
        // The long time becomes decimal text under valueKey, so 800 becomes "800".
        track(129, "litter_scan_time", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(time)
        ));
    }

    /**
     * 垃圾清理设置自动更新
     */
    public void reportSetAutoUpgrade(String autoUpgrade) {
        // The setting's text value goes under valueKey with id 37.
        track(37, "set_autoupgrade", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(autoUpgrade)
        ));
    }

    /**
     * 垃圾清理设置切屏清理（测）
     */
    public void reportSetTiming(String type) {
        track(38, "set_timing", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(type)
        ));
    }

    /**
     * 截屏设置
     */
    public void reportSetScreenshots(String type) {
        // Id 119, with the caller's type under valueKey.
        track(119, "set_screenshots", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(type)
        ));
    }

    /** 设置-进程点击 */
    public void reportSetProcClick() {
        track(39, "set_proc_click", null);
    }

    /** 设置-进程添加 */
    public void reportSetProcAdd(String app) {
        // Add and remove, ids 40 and 41, both send the app text under labelKey.
        track(40, "set_proc_add", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(app)
        ));
    }

    /** 设置-进程移除 */
    public void reportSetProcRemove(String app) {
        track(41, "set_proc_remove", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(app)
        ));
    }

    /** 设置-检查更新 */
    public void reportSetCheckUpgrade() {
        track(43, "set_check_upgrade", null);
    }

    /***
     * 主界面定时切屏清理和亮屏清理点击
     */
    public void reportSetScreenClean(String type) {
        // Ids 67 and 68 share the same javadoc but are separate events, each with its own type
        // text under valueKey.
        track(67, "set_screen_clean", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(type)
        ));
    }
    /***
     * 主界面定时切屏清理和亮屏清理点击
     */
    public void reportSetTimingClean(String type) {
        // Id 68, valueKey, the caller's type text unchanged.
        track(68, "set_timing_clean", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(type)
        ));
    }

    /** 设置清理阈值 */
    public void reportSetCleanThreshold(String threshold) {
        // The threshold arrives as text and goes out as is; a value such as "80%" is not parsed or
        // checked.
        track(56, "set_clean_threshold", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(threshold)
        ));
    }

    /** 智能清理相关开关（上报状态） */
    public void reportSetAutomaticClean(boolean enabled) {
        // The boolean becomes "true" or "false" under valueKey, so the event records the flag the
        // caller passed, not a click count.
        track(72, "set_automatic_clean", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(enabled)
        ));
    }

    /**
     * root权限设置(测)
     */
    public void reportSetRoot(boolean roots){
        // Boolean sent as "true" or "false" with id 69. The event name is set_su, while the method
        // name says root.
        track(69, "set_su", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(roots)
        ));
    }

    /**
     * 安装包设置开关（测）
     */
    public void reportSetDeletePackage(boolean type){
        // Boolean switch, id 70, valueKey.
        track(70, "set_delete_package", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(type)
        ));
    }

    /**
     * 卸载时扫描安装包（测）
     */
    public void reportSetDeleteUninstall(boolean type){
        // Boolean switch, id 71, valueKey.
        track(71, "set_delete_uninstall", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(type)
        ));
    }

    /**
     * 手机加速-强力冷却（测）
     */
    public void reportSetCooling(boolean type) {
        // Id 207, far from the other settings ids, with the boolean as text under valueKey.
        track(207, "set_cooling", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(type)
        ));
    }

    /**
     * 流量球设置 （测）
     */
    public void reportSetFloat(String type){
        // Floating-ball settings use ids 167 and 168 with text under valueKey.
        track(167, "set_float", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(type)
        ));
    }

    /**
     * 流量球桌面设置 （测）
     */
    public void reportSetFloatHomescreen(String type){
        track(168, "set_float_homescreen", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(type)
        ));
    }

    /**
     * 语言设置
     */
    public void reportSetLanguage(String type){
        // Id 208, with the language text under valueKey.
        track(208, "set_language", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(type)
        ));
    }

    /**
     * 主动下载通知
     */
    public void reportDownloadNotify(){
        // Parameterless, id 95.
        track(95, "download_notify", null);
    }
    /**
     * 主动下载失败
     */
    public void reportDownloadFail(String failCount){
        // A failure event with id 161 that, like the other fail_ events, puts its single text
        // under valueKey.
        track(161, "fail_download", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(failCount)
        ));
    }
    /**
     * 升级提示
     */
    public void reportUpgradeNotify(){
        track(96, "upgrade_notify", null);
    }
    /**
     * 实际升级点击
     */
    public void reportUpgrade(String isForce){
        // The isForce text is sent as is under valueKey; nothing here parses it as a boolean.
        track(44, "upgrade", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(isForce)
        ));
    }

    /**
     * 打开安碧轻杀
     */
    public void reportAviraOpen(){
        // Sends the event name moretools_avira with id 73; the method name and event name differ.
        track(73, "moretools_avira", null);
    }
    /**
     * 安碧轻杀一键扫描
     */
    public void reportAviraLightScan(int count){
        // The int count becomes decimal text under valueKey; zero is sent as "0", not skipped.
        track(74, "avira_light_scan", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(count)
        ));
    }

    /**
     * 轻杀（集合）
     * 可疑软件出现次数
     * 上报出现的软件名
     */
    public void reportAviraLightExist(String report){
        // Exist and uninstall use ids 75 and 76 with the app name text under labelKey.
        track(75, "avira_light_exist", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(report)
        ));
    }
    /**
     * 轻杀（集合）
     * 可疑软件卸载次数
     * 上报卸载的软件名
     */
    public void reportAviraLightUninstall(String report){
        track(76, "avira_light_uninstall", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(report)
        ));
    }

    /**
     * 轻杀
     * 可疑软件点击卸载次数
     */
    public void reportAviraLightUninstalls(){
        // Parameterless counter, id 77.
        track(77, "avira_light_uninstalls", null);
    }

    /**
     * 轻杀
     * 可疑软件点击更多按钮次数
     */
    public void reportAviraLightMore(){
        track(78, "avira__light_more", null);
    }

    /**
     * 演示杀毒
     * 打开演示杀毒界面
     */
    public void reportAviraDepth(){
        // The second scan mode uses ids 79 to 84 and mirrors the first mode's shape at 73 to 78.
        track(79, "avira_depth", null);
    }
    /**
     * 演示杀毒
     * 可疑软件出现次数
     * 上报出现的软件名
     */
    public void reportAviraDepthScan(int count){
        // The int count is sent as decimal text under valueKey, as in reportAviraLightScan.
        track(80, "avira_depth_scan", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(count)
        ));
    }

    /**
     * 演示杀毒（集合）
     * 可疑软件出现几率
     * 上报出现的软件名
     */
    public void reportAviraDepthExist(String report){
        // App name text under labelKey, id 81.
        track(81, "avira_depth_exist", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(report)
        ));
    }
    /**
     * 演示杀毒（集合）
     * 可疑软件卸载几率
     * 上报卸载的软件名
     */
    public void reportAviraDepthUninstall(String report){
        track(82, "avira_depth_uninstall", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(report)
        ));
    }

    /**
     * 演示杀毒
     * 可疑软件点击卸载次数
     */
    public void reportAviraDepthUninstalls(){
        // Parameterless counter, id 83.
        track(83, "avira_depth_uninstalls", null);
    }
    /**
     * 演示杀毒
     * 可疑软件点击更多次数
     */
    public void reportAviraDepthMore(){
        track(84, "avira_depth_more", null);
    }

    /**
     * root提权
     * 提权开始
     */
    public void reportRootStart(){
        // Root start and finish use ids 85 and 86; start has no parameters.
        track(85, "root_start", null);
    }
    /**
     * root提权
     * 提权结束
     * @param rootState 提权状态
     */
    public void reportRootFinish(String rootState){
        // The value is sent as text under valueKey.
        track(86, "root_finish", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(rootState)
        ));
    }

    /**
     * root、unroot失败（？）
     * 提升root和去除root失败
     */
    public void reportRootFail(String failRoot){
        // Root and unroot failures use adjacent ids 162 and 163 with the same valueKey layout.
        track(162, "fail_root", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(failRoot)
        ));
    }

    /**
     * root、unroot失败（？）
     * 提升root和去除root失败
     */
    public void reportUnrootFail(String unrootFail){
        track(163, "fail_unroot", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(unrootFail)
        ));
    }

    /**
     * root去除
     * 去除result之前用户点击取消权限
     */
    public void reportRootRemove(){
        // Parameterless, id 87.
        track(87, "root_remove", null);
    }

    public  void reportRootRemoveClick() {
        // Parameterless, id 97, between the other root-removal ids.
        track(97, "root_remove_click", null);
    }

    /**
     * root去除
     * 去除result之前用户点击取消权限
     * @param rootState 取消root权限状态
     */
    public void reportRootRemoveResult(String rootState){
        // The state text goes under valueKey with id 88, like reportRootFinish.
        track(88, "root_remove_result", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(rootState)
        ));
    }

    /** faq常见问题解答 */
    public void reportFaq() {
        // Parameterless, id 132.
        track(132, "faq", null);
    }

    /** 官网首页直接打开百宝箱链接 */
    public void reportOfficial() {
        track(105, "official", null);
    }

    /** 锁定隐藏启动 */
    public void reportHideOpen() {
        // The event name is moretools_hide, id 110; the hide group runs from 110 to 118.
        track(110, "moretools_hide", null);
    }
    /** 锁定隐藏添加点击 */
    public void reportHideAddClick() {
        track(111, "hide_add_click", null);
    }
    /** 锁定隐藏详情点击 */
    public void reportHideViewClick() {
        track(112, "hide_view_click", null);
    }
    /** 锁定隐藏详情清理点击 */
    public void reportHideViewClean() {
        // Parameterless, id 113.
        track(113, "hide_view_clean", null);
    }
    /** 锁定隐藏清理页 */
    public void reportHideCleanClick() {
        track(114, "hide_clean_click", null);
    }
    /** 锁定隐藏清理页隐藏 */
    public void reportHideCleanHide() {
        track(115, "hide_clean_hide", null);
    }
    /** 锁定隐藏添加页应用添加次数 */
    public void reportHideAddApp() {
        // Each call adds one to id 116's count; nothing is attached.
        track(116, "hide_add_app", null);
    }

    /** 锁定隐藏添加root
     * 点击1次 增加1   点击0次  增加0 取消不算*/
    public void reportHideRootAdd(String hideRootAdd) {
        // Add and delete use ids 117 and 118, each with the caller's text under valueKey.
        track(117, "hide_root_add", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(hideRootAdd)
        ));
    }

    /** 锁定隐藏删除root
     * 点击1次 增加1   点击0次  增加0 取消不算*/
    public void reportHideRootDelete(String hideRootDelete) {
        track(118, "hide_root_delete", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(hideRootDelete)
        ));
    }

    /** 截屏获取root权限*/
    public void reportScreenshotsRoot(String autoScreenshots) {
        // The caller's text goes under valueKey with id 120.
        track(120, "screenshots_root", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(autoScreenshots)
        ));
    }

    /** 截屏取消*/
    public void reportScreenshotsCancel() {
        // Cancel, save and open use ids 121 to 123, all parameterless.
        track(121, "screenshots_cancel", null);
    }

    /** 截屏保存*/
    public void reportScreenshotsSave() {
        track(122, "screenshots_save", null);
    }

    /** 截屏打开*/
    public void reportScreenshotsOpen() {
        track(123, "screenshots_open", null);
    }

    /** 签到
     * 签到次数 1 连续6次么n”  1》n  n记为1
     */
    public void reportSignIn(int signIn) {
        // The int becomes decimal text under valueKey. Capping the count is left to the caller,
        // since nothing here limits it.
        track(125, "sign_in", ParamMap.of(
                FeatureFlags.valueKey,String.valueOf(signIn)
        ));
    }
    /** 意见反馈入口统计
     * 0 导航条   1设置
     **/
    public void reportFeedbackClick(int entry) {
        // The entry number goes under indexKey as decimal text, so entry 1 sends "1".
        track(126, "feedback_click", ParamMap.of(
                FeatureFlags.indexKey, String.valueOf(entry)
        ));
    }

    /** 小百宝箱
     * 主题展示 启动 0
     * 主题箱显示 启动 1
     */
    public void reportThemeOpen() {
        // Event name moretools_theme, id 127, sent with no parameters.
        track(127, "moretools_theme", null);
    }
     /** 小百宝箱
     * 主题展示
     * 点击下载      0
     * 点击更多      1
     * 点击一键锁屏  2
     * 点击换套主题  3
     * 点击不要广告  4
     * 点击更多有趣事8
     * 点击关闭     9
     */
    public void reportThemeClick(String themeClick) {
        // The click code is text under labelKey; codes not in the javadoc list are sent just the
        // same.
        track(128, "theme_click", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(themeClick)
        ));
    }
    /**
     *  手机加速
     * 主界面启动加速按钮点击
     */
    public void reportBoostStartup() {
        // Parameterless, id 135.
        track(135, "boost_startup", null);
    }
    /**手机加速冷却*/
    public void reportBoostCool() {
        // Id 206, parameterless.
        track(206,"boost_cool",null);
    }
    /**手机加速-管理单个进程点击 */
    public void reportBoostProcClick() {
        track(136, "boost_proc_click", null);
    }
    /**
     * 手机加速-管理单个进程点击
     *进入管理进程界面索引 "切屏加速"传0，"实时加速"传1
     */
    public void reportBoostProcess(String index) {
        // The index arrives as a String and goes under labelKey, so "0" and "1" are sent exactly
        // as given.
        track(137, "boost_process", ParamMap.of(
                FeatureFlags.labelKey,String.valueOf(index)
        ));
    }
    /**
     * 手机加速-管理进程点击
     * 切屏加速list进入，点击一键清理按钮
     * 统计次数 被点击1 》1
     */
    public void reportBoostProcessClean(String index) {
        // Id 138, labelKey, the caller's index text.
        track(138, "boost_process_clean", ParamMap.of(
                FeatureFlags.labelKey,String.valueOf(index)
        ));
    }
    /**
     * 手机加速-管理进程点击
     * 切屏加速list进入，点击进程
     * 统计次数 1》1
     */
    public void reportBoostProcessProc(String index) {
        track(139, "boost_process_proc", ParamMap.of(
                FeatureFlags.labelKey,String.valueOf(index)
        ));
    }
    /**手机加速-一键加速 */
    public void reportBoostClean() {
        // Parameterless, id 140.
        track(140, "boost_clean", null);
    }
    /**
     * 安装包清理-列表项点击数
     * 被点击1 》1
     */
    public void reportApkClean() {
        // The installer-package events use ids 141 to 144, all parameterless.
        track(141, "apk_clean", null);
    }
    /**
     * 安装包清理-列表项查看详细点击
     * 被点击1 》1
     */
    public void reportApkView() {
        track(142, "apk_view", null);
    }
    /**
     * 安装包清理-查看详细-安装
     * 被点击1 》1
     */
    public void reportApkViewInstall() {
        track(143, "apk_view_install", null);
    }
    /**
     * 安装包清理-查看详细-清理
     * 被点击1 》1
     */
    public void reportApkViewClean() {
        track(144, "apk_view_clean", null);
    }
    /**
     * 卸载应用（按大xxM）
     * app是大信息
     */
    public void reportAppSizeUninstall(String sizeApp) {
        // Uninstall reports grouped by size, usage and type use ids 145 to 147, each with the app
        // text under labelKey.
        track(145, "app_size_uninstall", ParamMap.of(
                FeatureFlags.labelKey,String.valueOf(sizeApp)
        ));
    }
    /**
     * 卸载应用（偶尔，ROM，享用过多
     * app是大信息
     */
    public void reportAppTimesUninstall(String timesApp) {
        track(146, "app_times_uninstall", ParamMap.of(
                FeatureFlags.labelKey,String.valueOf(timesApp)
        ));
    }
    /**
     *  卸载应用（按系统，用------
     * app是大信息
     */
    public void reportAppTypeUninstall(String typeApp) {
        track(147, "app_type_uninstall", ParamMap.of(
                FeatureFlags.labelKey,String.valueOf(typeApp)
        ));
    }
    /**
     *  点击下载应用（按系统，用------
     * app是大信息
     */
    public void reportAppTypeDownload(String typeApp) {
        // Id 148, with the app text under labelKey.
        track(148, "app_type_download", ParamMap.of(
                FeatureFlags.labelKey,String.valueOf(typeApp)
        ));
    }
    /**
     * 首页推荐分类和下载App数量（xGame，Tools，Gallery1，DsClean，Boost，instand）次"(所以可x*4)
     * A,分类，B，分类次数，C，app信息
     */
    public void reportStrategyModulesClick(String like,int app,String appInfo) {
        // Three pairs in one map: like under valueKey, the int app under indexKey as decimal text,
        // and appInfo under extraKey. The call ("Tools", 2, "x") sends value "Tools", index "2",
        // extra "x".
        track(149, "strategy_modules_click", ParamMap.of(
                FeatureFlags.valueKey,String.valueOf(like),
                FeatureFlags.indexKey,String.valueOf(app),
                FeatureFlags.extraKey,String.valueOf(appInfo)
        ));
    }
    /**
     * 首页点击
     * 点击大师1
     */
    public void reportStrategyToolsClick(String app) {
        // The strategy events at ids 150 to 153 each put the app text under labelKey.
        track(150, "strategy_tools_click", ParamMap.of(
                FeatureFlags.labelKey,String.valueOf(app)
        ));
    }
    /**
     * 推荐下载成功
     * 下载成功
     */
    public void reportStrategyDownloadSuccess(String app) {
        track(151, "strategy_download_success", ParamMap.of(
                FeatureFlags.labelKey,String.valueOf(app)
        ));
    }
    /**
     * 安装应用（如：cm home）
     * 安装成功
     */
    public void reportStrategyInstall(String app) {
        track(152, "strategy_install", ParamMap.of(
                FeatureFlags.labelKey,String.valueOf(app)
        ));
    }
    /**
     * 主动下载次数
     * 下载次数
     */
    public void reportStrategyDownload(String app) {
        track(153, "strategy_download", ParamMap.of(
                FeatureFlags.labelKey,String.valueOf(app)
        ));
    }
    /**
     * 流量球
     * 流量球打开次数
     */
    public void reportFloatOpen() {
        // The floating-ball click events use ids 169 to 177, all parameterless.
        track(169, "float_open", null);
    }

    /**
     * 流量球
     * wifi点击次数
     */
    public void reportFloatWifi() {
        track(170, "float_wifi", null);
    }

    /**
     * 流量球
     * 网络点击次数
     */
    public void reportFloatNetwork() {
        track(171, "float_network", null);
    }

    /**
     * 流量球
     * 模式点击次数
     */
    public void reportFloatBrightness() {
        // Id 172, event float_brightness.
        track(172, "float_brightness", null);
    }

    /**
     * 流量球
     * 飞行点击次数
     */
    public void reportFloatFlightMode() {
        track(173, "float_flightmode", null);
    }
    /**
     * 流量球
     * 清理点击次数
     */
    public void reportFloatJunkClean() {
        track(174, "float_junkclean", null);
    }
    /**
     * 流量球
     * 游戏加速点击次数
     */
    public void reportFloatGameBoost() {
        track(175, "float_gameboost", null);
    }
    /**
     * 流量球
     * 设置点击次数
     */
    public void reportFloatSettings() {
        track(176, "float_settings", null);
    }
    /**
     * 流量球
     * 点击发布点击次数
     */
    public void reportFloatRelease() {
        track(177, "float_release", null);
    }

    /**
     *  流量菜单
     */
    public void reportTrafficTabOpen() {
        // Event name moretools_traffic, id 178.
        track(178, "moretools_traffic", null);
    }

    /**
     *  流量
     * 打开次数
     */
    public void reportTrafficOpen(String open) {
        // The open text goes under valueKey, id 179.
        track(179, "traffic_open", ParamMap.of(
                FeatureFlags.valueKey,String.valueOf(open)
        ));
    }

    /**
     *  流量（MP）
     * 更多包名
     */
    public void reportTrafficPackages(String open) {
        // Uses extraKey, unlike the neighbouring traffic events, which use valueKey.
        track(180, "traffic_packages", ParamMap.of(
                FeatureFlags.extraKey,String.valueOf(open)
        ));
    }

    /**
     *  流量
     * 应用操作次数
     */
    public void reportTrafficUsed() {
        // Parameterless, id 181.
        track(181, "traffic_used", null);
    }

    /**
     *  流量
     * 流量详情完整页
     */
    public void reportTrafficDayOpen(String open) {
        track(182, "traffic_day_open", ParamMap.of(
                FeatureFlags.valueKey,String.valueOf(open)
        ));
    }

    /**
     *  流量
     * 查看流量详情次数
     */
    public void reportTrafficDay() {
        track(183, "traffic_day", null);
    }

    /**
     *  流量
     * 更多流量包名
     */
    public void reportTrafficMonth(String open) {
        track(184, "traffic_month", ParamMap.of(
                FeatureFlags.valueKey,String.valueOf(open)
        ));
    }
    /**
     *  流量
     * 是否每月自动清空
     */
    public void reportTrafficDelete(boolean confirmed) {
        // The boolean becomes "true" or "false" under valueKey with id 185.
        track(185, "traffic_delete", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(confirmed)
        ));
    }
    /**
     *  流量
     * 按日、按月流量查看
     */
    public void reportTrafficCharts() {
        track(186, "traffic_charts", null);
    }
    /**
     *  流量
     * 流量防火墙  app（MP）
     */
    public void reportTrafficFirewall() {
        // Parameterless, id 187.
        track(187, "traffic_firewall", null);
    }

    public void reportTrafficFirewallData(String app) {
        // Firewall data and wifi events use ids 188 and 189, each with the app text under
        // labelKey.
        track(188, "traffic_firewall_data", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(app)
        ));
    }
    public void reportTrafficFirewallWifi(String app) {
        track(189, "traffic_firewall_wifi", ParamMap.of(
                FeatureFlags.labelKey, String.valueOf(app)
        ));
    }

    public void reportTrafficNotify(String app) {
        // Id 198, with the caller's text under valueKey, not labelKey as in the firewall events
        // above.
        track(198, "traffic_notify", ParamMap.of(
                FeatureFlags.valueKey, String.valueOf(app)
        ));
    }
    public void reportTrafficNotifyClick() {
        // The notify click and data events use ids 199 and 200, both parameterless.
        track(199, "traffic_notify_click", null);
    }
    public void reportTrafficNotifyData() {
        track(200, "traffic_notify_data", null);
    }

    /**
     * 侧滑
     * 跳转至登录页
     *
     */
    public void reportSidebarLogin() {
        // The sidebar events use ids 190 to 197 and 201 to 203. Only login success and failure
        // carry a value.
        track(190, "sidebar_login", null);
    }
    /**
     * 侧滑
     * 登录成功
     *
     */
    public void reportSidebarLoginSuccess(String sidebarLoginSuccess) {
        // The caller's text goes under valueKey, id 191.
        track(191, "sidebar_login_success", ParamMap.of(
                FeatureFlags.valueKey,String.valueOf(sidebarLoginSuccess)
        ));
    }
    /**
     * 侧滑
     * 登录失败
     *
     */
    public void reportSidebarLoginFail(String sidebarLoginFail) {
        // Id 192, with the failure text under valueKey.
        track(192, "sidebar_login_fail", ParamMap.of(
                FeatureFlags.valueKey,String.valueOf(sidebarLoginFail)
        ));
    }
    /**
     * 侧滑
     * 跳转至意见反馈
     *
     */
    public void reportSidebarFeedback() {
        track(193, "sidebar_feedback", null);
    }
    /**
     * 侧滑
     * 设备信息跳转
     *
     */
    public void reportSidebarDeviceInfo() {
        track(194, "sidebar_deviceinfo", null);
    }
    /**
     * 侧滑
     * 跳转至设置
     *
     */
    public void reportSidebarSet() {
        track(195, "sidebar_set", null);
    }
    /**
     * 侧滑
     * 跳转至关于
     *
     */
    public void reportSidebarAbout() {
        track(196, "sidebar_about", null);
    }
    /**
     * 侧滑
     * 跳转至大师版
     *
     */
    public void reportSidebarMaster() {
        track(197, "sidebar_master", null);
    }
    /**
     * 侧滑
     * 跳转至流量
     *
     */
    public void reportSidebarTraffic() {
        // Id 201, continuing the sidebar group after the traffic-notify ids 198 to 200.
        track(201, "sidebar_traffic", null);
    }
    /**
     * 侧滑
     * 跳转至冷却
     *
     */
    public void reportSidebarCool() {
        track(202, "sidebar_cool", null);
    }
    /**
     * 侧滑
     * 跳转至杀毒
     *
     */
    public void reportSidebarAvira() {
        track(203, "sidebar_avira", null);
    }
    /**
     * 手机冷却
     *  点击一键冷却按钮使用次数
     *
     */
    public void reportCoolClean() {
        // The cooling events use ids 204 and 205, both parameterless.
        track(204, "cool_clean", null);
    }
    /**
     * 手机冷却
     * 点击问号按钮
     *
     */
    public void reportCoolFaq() {
        track(205, "cool_faq", null);
    }

    //更新数据库-begin
    public void reportDatabaseCheck(){ track(209,"database_check",null); }
    /**
     * The database update events use ids 209 to 214, all parameterless, covering check, download,
     * download result and replace result.
     */
    public void reportDatabaseDownload(){ track(210,"database_download",null); }
    public void reportDatabaseDownloadSuccess(){ track(211,"database_download_success",null); }
    public void reportDatabaseDownloadFail(){ track(212,"database_download_fail",null); }
    public void reportDatabaseReplaceSuccess(){ track(213,"database_replace_success",null); }
    public void reportDatabaseReplaceFail(){ track(214,"database_replace_fail",null); }
    //更新数据库-end

    /*新首次打开引导-begin*/
    //新手引导
    public void reportDefaultGesturesClick(){ track(215,"default_gestures_click",null); }
    /**
     * The guide events use ids 215 to 218 with no parameters.
     */
    public void reportDefaultNumbersClick(){ track(216,"default_numbers_click",null); }
    public void reportDefaultSkipClick(){ track(217,"default_skip_click",null); }
    public void reportDefaultSaveClick(){ track(218,"default_save_click",null); }

    //主页程序锁
    public void reportMainAppsLock(String showMarket,String isSetGesture){ track(219,"main_apps_lock",ParamMap.of(
               FeatureFlags.labelKey,String.valueOf(showMarket),
               FeatureFlags.valueKey,String.valueOf(isSetGesture)
    ));}
    /**
     * Parameterless, id 220.
     */
    public void reportMainSearchClick(){ track(220,"main_search_click",null); }
    public void reportMainMoreClick(){ track(221,"main_more_click",null); }

    //进入“程序锁”
    public void reportSettingPasswordClick(){ track(222,"setting_password_click",null); }
    /**
     * Ids 223 and 224 with no parameters.
     */
    public void reportSettingProtectionClick(){ track(223,"setting_protection_click",null); }
    public void reportProtectionSaveClick(){ track(224,"protection_save_click",null); }

    //设置
    public void reportSettingTimelock(String time,int level){ track(225,"setting_timelock",ParamMap.of(
            FeatureFlags.valueKey,String.valueOf(time),
            FeatureFlags.indexKey,String.valueOf(level)
    ));}
    /**
     * The boolean becomes "true" or "false" under valueKey with id 226.
     */
    public void reportSettingNewAppLock(boolean isChecked){ track(226,"setting_newapplock",ParamMap.of(
            FeatureFlags.valueKey, String.valueOf(isChecked)
    )); }
    /**
     * Id 227, separate from reportSetCheckUpgrade's id 43.
     */
    public void reportSettingCheckUpgrade(){ track(227,"setting_check_upgrade",null); }

    //锁屏
    public void reportUnlockShowSuccess(){ track(228,"unlock_show_suc",null); }
    /**
     * Parameterless, id 229.
     */
    public void reportUnlockForgotClick(){ track(229,"unlock_forgot_click",null); }

    //引导弹窗
    public void reportPopupTrueClick(){ track(230,"popup_ture_click",null); }
    /**
     * Parameterless, id 231, the counterpart of id 230.
     */
    public void reportPopupFalseClick(){ track(231,"popup_false_click",null); }

    //程序锁
    public void reportAppLock(){ track(232,"applock",null); }
    /*新首次打开引导-end*/

    //垃圾清理白名单
    public void reportCleanerWhitelistClick(){ track(233,"cleaner_wl_click",null); }
    /**
     * The cleaner whitelist events use ids 233 to 236, all parameterless.
     */
    public void reportCleanerWhitelistNotify(){ track(234,"cleaner_wl_notify",null); }
    public void reportCleanerWhitelistNotifyYes(){ track(235,"cleaner_wl_notify_y",null); }
    public void reportCleanerWhitelistRemove(){ track(236,"cleaner_wl_remove",null); }

    //应用市场评分
    public void reportScoreNotify(){ track(237,"socre_notify",null); }
    public void reportScoreNotifyYes(){ track(238,"socre_notify_y",null); }

    //程序锁推荐
    public void reportAppLockNotify(){ track(239,"applock_notify",null); }
    /**
     * The count arrives as text under valueKey; an empty string is sent as an empty value.
     */
    public void reportAppLockNotifyYes(String pkgsCount){ track(240,"applock_notify_y",ParamMap.of(
            FeatureFlags.valueKey,String.valueOf(pkgsCount)
    ));}

    //插件下载
    public void reportPluginDownload(String plugins){ track(241,"plugin_download",ParamMap.of(
            FeatureFlags.labelKey,String.valueOf(plugins)
    ));}
    /**
     * The plugin text goes under labelKey, id 242.
     */
    public void reportPluginDownloadSuccess(String plugins){ track(242,"plugin_download_success",ParamMap.of(
            FeatureFlags.labelKey,String.valueOf(plugins)
    ));}
    /**
     * Two pairs: the plugin under labelKey and the reason under valueKey, so ("p", "timeout")
     * sends label "p" and value "timeout".
     */
    public void reportPluginDownloadFail(String plugins,String reason){ track(243,"plugin_download_fail",ParamMap.of(
            FeatureFlags.labelKey,String.valueOf(plugins),
            FeatureFlags.valueKey,String.valueOf(reason)
    ));}

    /**
     * Parameterless, id 244.
     */
    public void reportFeedbackFaq(){ track(244,"feedback_faq",null); }

    public void reportMainStorage(){ track(245,"main_storage",null); }
    /**
     * Ids 245 and 246 with no parameters.
     */
    public void reportMainRam(){ track(246,"main_ram",null); }

    public void reportMainRedWarning(){ track(247,"main_redwarning",null); }

    /**
     * Id 248, with the click text under valueKey.
     */
    public void reportRecommend(String click){ track(248,"recommend",ParamMap.of(
            FeatureFlags.valueKey,String.valueOf(click)
    ));}

    /**
     * The frequency text goes under extraKey with id 249.
     */
    public void reportRecommendFrequency(String frequency){ track(249,"recommend_frequency",ParamMap.of(
            FeatureFlags.extraKey,String.valueOf(frequency)
    ));}

    //root清理统计
    public void reportCleanerRoot(){ track(254,"cleaner_root",null); }
    public void reportCleanerRootClick(){ track(255,"cleaner_root_click",null); }
    /**
     * The click text goes under valueKey, id 256, between the parameterless ids 255 and 257.
     */
    public void reportCleanerRootBombox(String click){ track(256,"cleaner_root_bombox",ParamMap.of(
            FeatureFlags.valueKey,String.valueOf(click)
    ));}
    public void reportCleanerRootDownload(){ track(257,"cleaner_root_downlodroot",null); }

    /*深度清理漏杀率-begin*/
    public void reportDeepCleanScan(){ track(258,"deepclean_scan",null); }
    public void reportDeepCleanCacheClean(){ track(259,"deepclean_cache_clean",null); }
    /**
     * The only deep-clean event in ids 258 to 266 that carries a value, the click text under
     * labelKey.
     */
    public void reportDeepCleanAppClean(String click){ track(260,"deepclean_app_clean",ParamMap.of(
            FeatureFlags.labelKey,String.valueOf(click)
    ));}
    public void reportDeepCleanAppLookup(){ track(261,"deepclean_app_lookup",null); }
    /**
     * Parameterless, id 262, among the deep-clean ids even though its event name is app_delete.
     */
    public void reportAppDelete(){ track(262,"app_delete",null); }
    public void reportDeepCleanInstallPackageClean(){ track(263,"deepclean_installpackage_clean",null); }
    public void reportDeepCleanInstallPackageDelete(){ track(264,"deepclean_installpackage_delete",null); }
    public void reportDeepCleanLargeFileClean(){ track(265,"deepclean_largefile_clean",null); }
    public void reportDeepCleanLargeFileDelete(){ track(266,"deepclean_largefile_delete",null); }
    /*深度清理漏杀率-end*/

    public void reportMainJunk(){ track(270,"main_junk",null); }
    public void reportMainDeep(){ track(271,"main_deep",null); }
    public void reportCacheClean(){ track(272,"cache_clean",null); }
    public void reportBigFileView(){ track(273,"bfile_view",null); }
    public void reportMainBoost(){track(274,"main_boost",null);}
    public void reportBoost(){track(297,"boost",null);}
    /**
     * Id 298, sent with the event name start.
     */
    public void reportStart(){track(298,"start",null);}
    public void reportMainManage(){ track(275,"main_manage",null); }
    public void reportQqSide(){ track(276,"qq_side",null); }
    public void reportQq(){ track(277,"qq",null); }
    public void reportQqCache(){ track(278,"qq_cache",null); }
    public void reportQqReceive(){ track(279,"qq_recv",null); }
    public void reportQqImage(){ track(280,"qq_image",null); }
    /**
     * Ids 281 to 286 cover the wx events, and reportQzone sends id 284 under the event name fzone.
     */
    public void reportWxSide(){ track(281,"wx_side",null); }
    public void reportWx(){ track(282,"wx",null); }
    public void reportWxJunk(){ track(283,"wx_junk",null); }
    public void reportQzone(){ track(284,"fzone",null); }
    public void reportWxImage(){ track(285,"wx_image",null); }
    public void reportWxVideo(){ track(286,"wx_video",null); }
    public void reportPrivacySide(){ track(287,"privacy_side",null); }
    public void reportPrivacy(){ track(288,"privacy",null); }
    public void reportTrafficSide(){ track(289,"traffic_side",null); }
    public void reportTraffic(){ track(290,"traffic",null); }
    public void reportGameBoostSide(){ track(291,"gboost_side",null); }
    public void reportGameBoost(){ track(292,"gameboost",null); }
    /**
     * Parameterless, id 293.
     */
    public void reportMore(){ track(293,"more",null); }

    /* banner统计  A就是点击的banner名称
     * type 0 首页 1精灵 2流量 3更多 4隐藏 5 小百宝箱 6市场
    */
    public void reportBanner(String click){ track(296,"banner",ParamMap.of(
            FeatureFlags.labelKey,String.valueOf(click)
    ));}

    //锁
    public void reportAdLock(String click){ track(299,"ad_lock",ParamMap.of(
            FeatureFlags.labelKey,String.valueOf(click)
    ));}

    /**
     * 问卷反馈
     * (序号，包名，回答时间)
     */
    public void reportResearch(String index,String pkg,long time){ track(20000,"research",ParamMap.of(
            FeatureFlags.labelKey,String.valueOf(index),
            FeatureFlags.valueKey,String.valueOf(pkg),
            FeatureFlags.timeKey,String.valueOf(time)
    ));}

    //后台活动
    public void reportRedFirst(){ track(300,"red_first",null); }
    /**
     * Ids 300 to 302, all parameterless.
     */
    public void reportRed(){ track(301,"red",null); }
    public void reportRedInstall(){ track(302,"red_install",null); }

    //广告拦截开关,动态的
    public void reportAdDt(String model){ track(310,"ad_dt",ParamMap.of(
            FeatureFlags.valueKey,String.valueOf(model)
    ));}

    /*icon的埋点_begin*/
    public void reportSidebar(){ track(320,"sidebar",null); }
    /**
     * The icon events use ids 321 onward, all parameterless except reportFloatDownload.
     */
    public void reportAppManage(){ track(321,"appmanage",null); }
    public void reportTemp(){ track(323,"temp",null); }
    public void reportMasters(){ track(324,"masters",null); }
    public void reportStartup(){ track(325,"startup",null); }
    public void reportPreUninstall(){ track(326,"pre_uninstall",null); }
    public void reportDeskToBoost(){ track(327,"desk2boost",null); }
    public void reportFlatClean(){ track(328,"flaat_clean",null); }//拼写错误
    /**
     * The icon text goes under labelKey, id 329.
     */
    public void reportFloatDownload(String icon){ track(329,"float_dl",ParamMap.of(
            FeatureFlags.labelKey,String.valueOf(icon)
    ));}
    public void reportFloatApp(){ track(330,"float_app",null); }
    public void reportMainJunkAlt(){ track(330,"main_junk1",null); }//重复的
    public void reportMoreFunc(){ track(331,"morefunc",null); }
    public void reportQqMain(){ track(332,"qq_main",null); }
    public void reportPrivacyMain(){ track(333,"privacy_main",null); }
    public void reportVirusMain(){ track(334,"virus_main",null); }
    public void reportTrafficMain(){ track(335,"traffic_main",null); }
    /**
     * Parameterless, id 336, the last in the icon group.
     */
    public void reportCoolMain(){ track(336,"cool_main",null); }
    /*icon的埋点_end*/

    // Names the callers use for events declared above under other names.
    public void reportMainItemClick(int item){ reportMainItem(item); }
    /**
     * Delegates to reportSidebarLoginSuccess, so it sends id 191 with the type under valueKey.
     */
    public void reportLoginSuccess(String type){ reportSidebarLoginSuccess(type); }
    /**
     * Delegates to reportSidebarLoginFail, sending id 192.
     */
    public void reportLoginFailure(String type){ reportSidebarLoginFail(type); }
    /**
     * Forwards to reportLitterClick, so each call sends id 108 with event name litter_click.
     */
    public void reportNotificationOpen(){ reportLitterClick(); }
    /**
     * Forwards to reportDeepCleanLargeFileClean, sending id 265 deepclean_largefile_clean.
     */
    public void reportBigFileClick(){ reportDeepCleanLargeFileClean(); }
    /**
     * Forwards to reportBigFileView, sending id 273 bfile_view.
     */
    public void reportBigFileOpen(){ reportBigFileView(); }
}
