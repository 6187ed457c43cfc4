/*
 * Builds a bottom-sheet confirmation dialog from an inflated layout and shows it through a shared
 * BottomSlideHelper. The constructor binds every child view and wires ok, cancel and close to one
 * DialogClickListener, which reads okListener, cancelListener and autoDismiss back from this
 * object on each click. Setters only change text, visibility or stored listeners, and show,
 * dismiss and dismissAll hand the content view to the helper.
 */
package com.lansavik.majorui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewConfigurationCompat;
import android.text.Html;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lansavik.baseui.adapter.ViewClickListener;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.baseui.view.BottomSlideHelper;

public class BottomSlideDialog implements ViewClickListener {

    private TextView titleView;
    private TextView messageView;
    private TextView associateView;
    private Checkable checkBox;
    private Checkable ignoreCheckBox;
    View closeView;
    Button okButton;
    Button cancelButton;
    private View checkPanel;
    private View ignoreCheckPanel;

    View.OnClickListener okListener;
    View.OnClickListener cancelListener;
    boolean autoDismiss = true;
    BottomSlideHelper bottomDialog;
    private Activity activity;
    View contentView;

    private boolean keepOpen = false;
    CompoundButton.OnCheckedChangeListener checkedChangeListener = null;

    public BottomSlideDialog(Context context, BottomSlideHelper dialog) {
        // The context is cast to Activity, so passing any other Context fails here with a
        // ClassCastException.
        activity = (Activity) context;
        contentView = LayoutInflater.from(context).inflate(LayoutRes.layout_bottom_slide_dialog, null);
        bottomDialog = dialog;

        // On KITKAT and later, a device with neither a permanent menu key nor a hardware back key
        // gets BottomMarginAdjuster posted. That way the margin is decided after construction
        // rather than now.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!ViewConfigurationCompat.hasPermanentMenuKey(ViewConfiguration.get(context))
                    && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)) {
                contentView.post(new BottomMarginAdjuster(this));
            }
        }

        // Used as a view binder rather than a click. It must run in the constructor because every
        // setter and isIgnoreChecked dereference the fields it fills.
        onViewClicked(contentView);
    }

    @Override
    public void onViewClicked(View rootView) {
        titleView = (TextView) ViewFinder.findView(rootView, ResIds.title);
        messageView = (TextView )ViewFinder.findView(rootView, ResIds.message);
        associateView = (TextView) ViewFinder.findView(rootView, ResIds.assosiate_text);
        checkBox = (Checkable) ViewFinder.findView(rootView, ResIds.check);
        ignoreCheckBox = (Checkable) ViewFinder.findView(rootView, ResIds.ignore_check);
        closeView = ViewFinder.findView(rootView, ResIds.close);
        okButton = (Button) ViewFinder.findView(rootView, ResIds.ok);
        cancelButton = (Button)ViewFinder.findView(rootView, ResIds.cancel);
        checkPanel = ViewFinder.findView(rootView, ResIds.check_panel);
        ignoreCheckPanel = ViewFinder.findView(rootView, ResIds.ignore_check_panel);

        // clickListener is already set here, because Java runs field initializers before the
        // constructor body even though its declaration appears further down.
        okButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        closeView.setOnClickListener(clickListener);
    }

    /**
     * Both listeners keep a back reference to this dialog and read its fields on each event.
     * Changing okListener, cancelListener or checkedChangeListener later therefore takes effect
     * without rebinding.
     */
    private View.OnClickListener clickListener = new DialogClickListener(this);
    private CompoundButton.OnCheckedChangeListener checkListener = new CheckedChangeRelay(this);

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /**
     * A null message is replaced with an empty string so Html.fromHtml always receives text.
     */
    public void setMessageHtml(String message) {
        if (message == null)
            message = "";

        messageView.setText(Html.fromHtml(message));
    }

    public void setAssociateText(CharSequence text) {
        associateView.setText(text);
    }

    /**
     * Shows or hides the checkbox and its surrounding panel together; GONE removes them from
     * layout instead of leaving blank space.
     */
    public void setCheckPanelVisible(boolean visible) {
        setCheckVisible(visible);
        checkPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean isIgnoreChecked() {
        return ignoreCheckBox.isChecked();
    }

    public void setOkButton(CharSequence text, View.OnClickListener l) {
        okButton.setText(text);
        okListener = l;
    }

    public void setCancelButton(CharSequence text, View.OnClickListener l) {
        cancelButton.setText(text);
        cancelListener = l;
    }

    public void setCheckVisible(boolean visible) {
        ((View) checkBox).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void show() {
        bottomDialog.showView(contentView);
    }

    public void dismiss() {
        bottomDialog.dismissView(contentView);
    }

    /**
     * Removes this dialog's view first, then asks the helper to hide everything it is showing.
     */
    public void dismissAll() {
        dismiss();
        bottomDialog.hideAll();
    }

    /**
     * Reveals the ignore panel and routes checkbox changes through the relay; the ignore checkbox
     * must be a CompoundButton or the cast throws.
     */
    public void setIgnoreCheckListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        ignoreCheckPanel.setVisibility(View.VISIBLE);
        this.checkedChangeListener = checkedChangeListener;
        ((CompoundButton) ignoreCheckBox).setOnCheckedChangeListener(checkListener);
    }

    public boolean isKeepOpen() {
        return keepOpen;
    }

    public void setKeepOpen(boolean keepOpen) {
        this.keepOpen = keepOpen;
    }

}
