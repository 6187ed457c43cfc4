/*
 * Handles the update dialog's two buttons. Cancel stops any running update through AVLEngine and
 * dismisses the dialog. Update hides cancel and, if a network is available, starts the download
 * with the dialog's update callback; otherwise it shows a no-network toast.
 */
package com.cyroza.engine.ui.dialog;

import android.view.View;
import android.widget.Toast;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.AVLEngine;
import com.cyroza.engine.ui.I18nSupportHolder;
import com.cyroza.engine.utils.net.NetworkUtils;

final class UpdateClickListener implements android.view.View.OnClickListener {

    final UpdateDialog dialog;

    UpdateClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

	@Override
	public final void onClick(View view) {
		if (view == dialog.cancelButton) {
			AVLEngine.StopUpdate();
            dialog.dismiss();
        } else if (view == dialog.updateButton) {
            dialog.updateButton.setVisibility(View.VISIBLE);
            dialog.cancelButton.setVisibility(View.GONE);
            if (NetworkUtils.isNetworkAvailable(dialog.getContext())) {
                AVLEngine.Update(dialog.updateCallback);
			} else {
				Toast.makeText(dialog.getContext(), I18nSupportHolder.get().getString(R.string.avl_no_network), Toast.LENGTH_LONG).show();
			}
		}
	}

}
