/*
 * Receives the result of an update check and switches the UpdateDialog from its loading state to a
 * result state. For both the virus library and the engine, the update flag picks either the
 * offered version or a localized not-updated text. The dialog's show methods then compare that
 * value against the same strings. If both flags are 0, only a close button is left. A -1 in either
 * flag, or a null result, shows the failure prompt with only the cancel button.
 */
package com.cyroza.engine.ui.dialog;

import android.graphics.Color;
import android.view.View;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.AVLCheckUpdate;
import com.cyroza.engine.AVLUpdateCheckCallBack;
import com.cyroza.engine.ui.I18nSupportHolder;

final class UpdateCheckListener implements AVLUpdateCheckCallBack {

    final UpdateDialog dialog;

    UpdateCheckListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
	public final void UpdateCheckEnd(AVLCheckUpdate checkUpdate) {
		if (checkUpdate != null) {
			int virusLib_update = checkUpdate.virusLib_update;
			int engine_update = checkUpdate.engine_update;

			String notUpdate = I18nSupportHolder.get().getString(R.string.avl_not_update);
			String engineNotUpdate = I18nSupportHolder.get().getString(R.string.avl_engine_not_update);
			// These fallbacks must be the same strings that showVirusVersion and showEngineVersion
			// compare against. For example, an engine flag of 0 passes the not-updated text, so
			// the dialog shows the installed engine version, while a flag of 1 passes the new
			// version string.
			String virusVersion = notUpdate;
			String engineVersion = engineNotUpdate;
			if (virusLib_update == 1) {
				virusVersion = checkUpdate.virusLib_version;
			}
			if (engine_update == 1) {
				engineVersion = checkUpdate.engine_version;
			}

            dialog.showEngineVersion(engineVersion);
            dialog.showVirusVersion(virusVersion);

            dialog.versionView.setVisibility(View.VISIBLE);
            dialog.versionTitleView.setVisibility(View.VISIBLE);
            dialog.engineView.setVisibility(View.VISIBLE);
            dialog.engineTitleView.setVisibility(View.VISIBLE);
            dialog.cancelButton.setVisibility(View.GONE);
            dialog.updateButton.setVisibility(View.VISIBLE);
            dialog.updateButton.setTextColor(Color.WHITE);
            dialog.updateButton.setText(I18nSupportHolder.get().getString(R.string.avl_dialog_update));

            dialog.updateButton.setBackgroundResource(R.drawable.avl_btn_clear);
            dialog.loadingLayout.setVisibility(View.INVISIBLE);
			if (virusLib_update == 0 && engine_update == 0) {
                dialog.updateButton.setVisibility(View.GONE);
                dialog.cancelButton.setVisibility(View.VISIBLE);
                dialog.cancelButton.setBackgroundResource(R.drawable.avl_btn_close);
                dialog.cancelButton.setText(I18nSupportHolder.get().getString(R.string.avl_close));
                dialog.cancelButton.setTextColor(-10196366);
            }

			// This check comes last, so it overrides the button choices made above. The version
			// rows stay visible, and a component whose flag is -1 shows the not-updated text.
			if (virusLib_update == -1 || engine_update == -1) {
                dialog.promptView.setText(I18nSupportHolder.get().getString(R.string.avl_check_update_fail));
                dialog.loadingBar.setVisibility(View.GONE);
                dialog.updateButton.setVisibility(View.GONE);
                dialog.cancelButton.setVisibility(View.VISIBLE);
            }
        } else {
            dialog.promptView.setText(I18nSupportHolder.get().getString(R.string.avl_check_update_fail));
            dialog.loadingBar.setVisibility(View.GONE);
            dialog.updateButton.setVisibility(View.GONE);
            dialog.cancelButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void UpdateCheckStart() {
    }

}
