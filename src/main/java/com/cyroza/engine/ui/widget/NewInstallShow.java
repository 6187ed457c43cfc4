/*
 * Dialog that hosts install-scan views. The constructor sets the dialog layout. initViews sets the
 * title, makes the window a system alert and wires the show-more button, and addview appends views
 * built by the caller to the scan layout.
 */
package com.cyroza.engine.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.base.dialog.BaseDialog2;
import com.cyroza.engine.ui.I18nSupportHolder;

/**
 *安装扫描结果对话框
 */
public class NewInstallShow extends BaseDialog2{
	
	protected Button moreButton;
	protected LinearLayout installScanLayout;

	public NewInstallShow(Context context) {
		super(context, R.style.AVLCustomDialog);
		
		setContentView(R.layout.avl_install_scan_dialog);

	}
	@Override
	protected final void initViews(View view) {
		    // The system alert window type lets the dialog appear above other windows rather than
		    // only inside an activity.
		    getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		    TextView title = (TextView) findViewById(R.id.install_app_dialog_title);
		    title.setText(I18nSupportHolder.get().getString(R.string.avl_open_avl));
			moreButton = (Button) view.findViewById(R.id.show_more);
			installScanLayout=(LinearLayout) view.findViewById(R.id.install_scan_dialog);
			moreButton.setOnClickListener(clickListener);
	}
	public void addview(View view){
		// Requires initViews to have run so that installScanLayout is set.
		installScanLayout.addView(view);
	}
	/**
	 * This field initializer runs after the super constructor and before the constructor body, so
	 * it is already set when setContentView is called.
	 */
	View.OnClickListener clickListener=new InstallDialogClickListener(this);


	
}
