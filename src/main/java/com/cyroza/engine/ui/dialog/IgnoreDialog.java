/*
 * Dialog that asks whether to ignore an app, and holds the AvAppInfo it is about. The title, the
 * content and both button labels come from the localized string source. Both buttons share one
 * IgnoreButtonListener, which is given this dialog.
 */
package com.cyroza.engine.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.common.dialog.BaseDialog;
import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.ui.I18nSupportHolder;

/**
 * 忽略程序提示信息对话框。
 */
public final class IgnoreDialog extends BaseDialog {
    /**
     * 需要处理的应用信息
     */
    AvAppInfo appInfo;

    /**
     * 对话框标题
     */
    private TextView titleView;

    /**
     * 对话框内容
     */
    private TextView infoView;

    /**
     * 关闭按钮
     */
    private Button closeButton;

    /**
     * 忽略按钮
     */
    Button ignoreButton;

    public IgnoreDialog(Context context) {
        // Field initializers run after the super constructor returns and before this body, so
        // clickListener is already set when setContentView is called here.
        super(context, R.style.AVLCustomDialog);
        setContentView(R.layout.avl_ignore_dialog);
    }

    @Override
	protected final void initViews(View view) {
        // Each id must exist in the passed layout view, or the setText calls below fail on null.
        titleView = (TextView) view.findViewById(R.id.ignore_title);
        infoView = (TextView) view.findViewById(R.id.ignore_info);
        closeButton = (Button) view.findViewById(R.id.close_btn);
        ignoreButton = (Button) view.findViewById(R.id.ignore_btn);

        closeButton.setText(I18nSupportHolder.get().getString(R.string.avl_close));
        titleView.setText(I18nSupportHolder.get().getString(R.string.avl_ignore_text));
        infoView.setText(I18nSupportHolder.get().getString(R.string.avl_ignore_content));
        ignoreButton.setText(I18nSupportHolder.get().getString(R.string.avl_ignore));

        ignoreButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);

    }

    /**
     * 点击事件监听器
     */
    View.OnClickListener clickListener = new IgnoreButtonListener(this);

    /**
     * 设置应用信息。
     * 
     * @param appInfo 应用信息
     */
    public final void setAppInfo(AvAppInfo appInfo) {
        // A null argument is ignored, and the earlier app info is kept.
        if (appInfo != null) {
            this.appInfo = appInfo;
        }
    }

}
