/*
 * Dialog that checks for virus-library and engine updates and then downloads them. It opens in a
 * loading state with only a cancel button. checkUpdate sends a request whose result reaches
 * UpdateCheckListener, which fills in the version rows through showVirusVersion and
 * showEngineVersion. A click on update goes through UpdateClickListener to AVLEngine.Update with
 * updateCallback, and UpdateProgressHandler shows the download progress. Cancelling, or the first
 * back press, stops the update through AVLEngine.
 */
package com.cyroza.engine.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.AVLEngine;
import com.cyroza.engine.AVLUpdateCallback;
import com.cyroza.engine.AVLUpdateCheckCallBack;
import com.cyroza.engine.AVLUpdateCompleteCallback;
import com.cyroza.engine.base.dialog.BaseDialog2;
import com.cyroza.engine.core.UpdateManager;
import com.cyroza.engine.ui.I18nSupportHolder;
import com.cyroza.engine.ui.widget.NumberProgressBar;
import com.cyroza.engine.update.UpdateCheckRequest;

/**
 * 更新提示对话框。
 */
public final class UpdateDialog extends BaseDialog2 {
    /**
     * 病毒库版本信息和版本信息的标题
     */
    TextView versionView, versionTitleView;
    /**
     * 引擎版本信息和版本信息的标题
     */
    TextView engineView, engineTitleView;

    /**
     * 下载进度条
     */
    NumberProgressBar progressBar;

    /**
     * 进度条的布局
     */
    LinearLayout loadingLayout;

    /**
     * 取消和更新按钮
     */
    Button cancelButton, updateButton;

    /**
     * 进度条特效
     */
    ProgressBar loadingBar;

    /**
     * 提示信息
     */
    TextView promptView;

    /**
     * 更新事件结束回调
     */
    AVLUpdateCompleteCallback completeCallback;

    public UpdateDialog(Context context) {
        super(context, R.style.AVLCustomDialog);
        // Every listener, callback and handler field is initialized after the super constructor
        // returns and before this line. The view fields used just below must already be assigned
        // by the time setContentView returns.
        setContentView(R.layout.avl_update_dialog);
        // Touching outside cannot dismiss the dialog, so the user's ways out are the cancel button
        // and the back key, and both of them stop the update.
        setCanceledOnTouchOutside(false);
        // 检查更新完成前只显示加载布局和取消按钮
        versionView.setVisibility(View.GONE);
        versionTitleView.setVisibility(View.GONE);
        engineView.setVisibility(View.GONE);
        engineTitleView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        updateButton.setVisibility(View.GONE);
        cancelButton.setBackgroundResource(R.drawable.avl_btn_close);
        cancelButton.setText(I18nSupportHolder.get().getString(R.string.avl_dialog_cancel));
        cancelButton.setTextColor(-10196366);
    }

    @Override
	protected final void initViews(View view) {
        // Views are looked up through the dialog's own findViewById rather than through the passed
        // view.
        loadingBar = (ProgressBar) findViewById(R.id.avl_loading_progressbar);
        promptView = (TextView) findViewById(R.id.avl_text_prompt);
        versionView = (TextView) findViewById(R.id.avl_content_v);
        progressBar = (NumberProgressBar) findViewById(R.id.number_progress_bar);
        versionTitleView = (TextView) findViewById(R.id.avl_content_v_t);
        engineView = (TextView) findViewById(R.id.avl_content_e);
        engineTitleView = (TextView) findViewById(R.id.avl_content_e_t);
        loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        cancelButton = (Button) findViewById(R.id.avl_but_cancel);
        updateButton = (Button) findViewById(R.id.avl_but_update);

        promptView.setText(I18nSupportHolder.get().getString(R.string.avl_update_detection));
        TextView titleView = (TextView) findViewById(R.id.avl_title);
        titleView.setText(I18nSupportHolder.get().getString(R.string.avl_dialog_title));
        updateButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
    }

    /**
     * 取消和更新按钮的事件监听器
     */
    View.OnClickListener clickListener = new UpdateClickListener(this);

    /**
     * 设置更新事件结束回调。
     * 
     * @param call 监听器对象
     */
    public final void setCompleteCallback(AVLUpdateCompleteCallback call) {
        // There is no null check, so a null argument replaces any earlier callback.
        completeCallback = call;
    }

    /**
     * 显示病毒库版本
     * 
     * @param text 病毒库版本
     */
    public final void showVirusVersion(String text) {
        // The branch is chosen by comparing with the localized not-updated text, so callers must
        // pass exactly that string to mean no update. With that text, the title reads the
        // current-version label followed by AVLEngine's installed database version. With a version
        // string, it reads the new-version label followed by that string.
        String notUpdate = I18nSupportHolder.get().getString(R.string.avl_not_update);
        if (notUpdate.equals(text)) {
            versionView.setTextColor(-10196366);
            versionView.setText(notUpdate);
            versionTitleView.setText(I18nSupportHolder.get().getString(R.string.avl_now_version) + AVLEngine.GetVirusDatabaseVersion());
        } else {
            versionView.setText(I18nSupportHolder.get().getString(R.string.avl_dialog_v_version));
            versionTitleView.setText(I18nSupportHolder.get().getString(R.string.avl_new_version) + text);
        }
    }

    /**
     * 显示取消按钮
     */
    final void showCancelButton() {
        updateButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setBackgroundResource(R.drawable.avl_btn_close);
        cancelButton.setText(I18nSupportHolder.get().getString(R.string.avl_dialog_cancel));
        cancelButton.setTextColor(-10196366);
    }

    /**
     * 检查更新
     */
    public final int checkUpdate() {
        // The request carries checkCallback, so the check result is delivered to
        // UpdateCheckListener.
        UpdateCheckRequest request = new UpdateCheckRequest();
        request.setCallback(checkCallback);
        int res = UpdateManager.getInstance().checkUpdate(request);
        // Any result other than -2 puts the cancel button in place and hides update. With -2 the
        // buttons are left as they are. The raw code is returned to the caller either way.
        if (res != -2) {
            showCancelButton();
        }
        return res;
    }

    /**
     * 更新检查事件回调。
     */
    AVLUpdateCheckCallBack checkCallback = new UpdateCheckListener(this);

    /**
     * 显示引擎版本
     * 
     * @param text 引擎版本
     */
    public final void showEngineVersion(String text) {
        // Works like showVirusVersion, but compares with the engine not-updated text and reports
        // AVLEngine's engine version.
        String notUpdate = I18nSupportHolder.get().getString(R.string.avl_engine_not_update);
        if (notUpdate.equals(text)) {
            engineView.setTextColor(-10196366);
            engineView.setText(notUpdate);
            engineTitleView.setText(I18nSupportHolder.get().getString(R.string.avl_now_version) + AVLEngine.GetEngineVersion());
        } else {
            engineView.setText(I18nSupportHolder.get().getString(R.string.avl_dialog_e_version));
            engineTitleView.setText(I18nSupportHolder.get().getString(R.string.avl_new_version) + text);
        }
    }

    /**
     * 更新下载事件回调。
     */
    AVLUpdateCallback updateCallback = new UpdateCallbackListener(this);

    /**
     * 主线程handler，接受子线程发送的消息，并进行UI的操作。
     */
    @SuppressLint("HandlerLeak")
    Handler progressHandler = new UpdateProgressHandler(this);

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key stops the update, so key repeats do not call
        // StopUpdate again. The event is always passed on to the base class.
        if (event.getRepeatCount() == 0) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                AVLEngine.StopUpdate();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
