/*
 * Asks for confirmation before deleting a file entry. setAppInfo records the target, and
 * DeleteDialogClickListener reads that entry and the dialog's listener when the delete button is
 * pressed. Texts are localized through I18nSupportHolder in initViews.
 */
package com.cyroza.engine.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.common.dialog.BaseDialog;
import com.cyroza.engine.ui.I18nSupportHolder;

public final class DeleteAppDialog extends BaseDialog {
	/** 应用数据 */
	AvAppInfo appInfo;
	/** 标题 */
	private TextView titleView;
	/** 信息 */
	private TextView infoView;

	/** 关闭按钮 */
	private Button closeButton;
	/** 删除应用按钮 */
	Button deleteButton;

	/** 点击事件 */
	View.OnClickListener clickListener;

	/**
	 * The click listener must exist before initViews runs, since initViews attaches it to both
	 * buttons.
	 */
	public DeleteAppDialog(Context context) {
		super(context, R.style.AVLCustomDialog);

		//初始化点击事件
		clickListener = new DeleteDialogClickListener(this);

		//设置布局
		setContentView(R.layout.avl_delapp_dialog);
	}

	/** @inheritDoc */
	@Override
	protected final void initViews(View rootView) {
		//标题
		titleView = (TextView) rootView.findViewById(R.id.delapp_title);
		//信息
		infoView = (TextView) rootView.findViewById(R.id.delapp_info);
		//关闭按钮 
		closeButton = (Button) rootView.findViewById(R.id.close_btn);
		//删除文件 
		deleteButton = (Button) rootView.findViewById(R.id.delapp_btn);

		//本地化文本
		titleView.setText(I18nSupportHolder.get().getString(R.string.avl_delete_file));
		infoView.setText(I18nSupportHolder.get().getString(R.string.avl_is_delete_file));
		deleteButton.setText(I18nSupportHolder.get().getString(R.string.avl_delete_file));
		closeButton.setText(I18nSupportHolder.get().getString(R.string.avl_close));
		//设置按钮事件
		deleteButton.setOnClickListener(clickListener);
		// Both buttons share one listener, which tells them apart by identity.
		closeButton.setOnClickListener(clickListener);
	}

	public  final void setAppInfo(AvAppInfo appInfo){
		// A null argument is ignored, so the previous target stays in place.
		if(appInfo!=null){
			this.appInfo = appInfo;
		}
	}
}
