/*
 * Base class for preferences that open a DialogBuilder dialog when clicked and, on dismissal,
 * report whether the positive button closed it. showDialog builds the dialog from attributes read
 * in the constructor and lets subclasses adjust it through onBindDialogView and
 * onPrepareDialogBuilder. It also registers for activity-destroy callbacks by reflection;
 * onDismiss unregisters and calls onDialogClosed. The open dialog is the shared state: onClick,
 * onActivityDestroy and the save/restore pair all check it. A showing dialog is saved with its own
 * Bundle and reopened after recreation.
 */
package com.lansavik.clean.preference;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.model.ViewIds;
import com.lansavik.clean.model.StyleableIds;

public abstract class CustomDialogPreference extends Preference implements
        DialogInterface.OnClickListener, DialogInterface.OnDismissListener,
        PreferenceManager.OnActivityDestroyListener {
    /**
     * Holds the button that last fired. It is reset to BUTTON_NEGATIVE each time the dialog opens,
     * so closing by back key or outside touch counts as a negative result.
     */
    private int clickedButton;
    /**
     * Layout for a custom dialog body. The value 0 means no layout, so the dialog shows the plain
     * message instead.
     */
    private int layoutRes;
    /**
     * Set in showDialog before createDialogView runs, which inflates with this builder's context.
     */
    private DialogBuilder builder;
    /**
     * The dialog currently built, or null after dismissal. It keeps a second click from opening
     * another dialog.
     */
    private Dialog dialog;
    private Drawable icon;
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence negativeText;

    @SuppressWarnings("ResourceType")
    public CustomDialogPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CustomDialogPreference,
                defStyle, 0);
        title = a.getString(StyleableIds.CustomDialogPreference_android_dialogTitle);
        // Falls back to the preference's own title when no dialogTitle attribute is given.
        if (title == null) {
            title = getTitle();
        }
        message = a.getString(StyleableIds.CustomDialogPreference_android_dialogMessage);
        icon = a.getDrawable(StyleableIds.CustomDialogPreference_android_dialogIcon);
        positiveText = a.getString(StyleableIds.CustomDialogPreference_android_positiveButtonText);
        negativeText = a.getString(StyleableIds.CustomDialogPreference_android_negativeButtonText);
        // Passing the field as the default keeps 0 when the attribute is absent.
        layoutRes = a.getResourceId(StyleableIds.CustomDialogPreference_android_dialogLayout,
                layoutRes);
        // A recycled TypedArray must not be read again, so every attribute is copied into fields
        // first.
        a.recycle();
    }

    public CustomDialogPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.dialogPreferenceStyle);
    }

    public CharSequence getMessage() {
        return message;
    }

    /**
     * Hook that runs after the title, buttons and body are set and before create, so an override
     * can replace any of them.
     */
    protected void onPrepareDialogBuilder(DialogBuilder builder) {
    }

    @Override
    protected void onClick() {
        // Ignores repeated clicks while a dialog is already on screen.
        if (dialog == null || !dialog.isShowing()) {
            showDialog(null);
        }
    }

    protected void showDialog(Bundle state) {
        Context context = getContext();
        clickedButton = DialogInterface.BUTTON_NEGATIVE;
        builder = new DialogBuilder(context)
                .setTitle(title)
                .setPositiveButton(positiveText, this)
                .setNegativeButton(negativeText, this);

        // A custom view replaces the message. With no layout, only the message text is shown.
        View contentView = createDialogView();
        if (contentView != null) {
            onBindDialogView(contentView);
            builder.setCustomView(contentView);
        } else {
            builder.setMessage(message);
        }
        onPrepareDialogBuilder(builder);
        // Registering lets onActivityDestroy dismiss the dialog when the activity goes away. If
        // the reflective call fails, it only logs and returns false, and that result is ignored
        // here.
        PreferenceManagerHelper.registerActivityDestroyListener(getPreferenceManager(), this);
        Dialog dialog = this.dialog = builder.create();
        // Restoring before show brings back the dialog's saved view state, such as text typed into
        // the custom view.
        if (state != null) {
            dialog.onRestoreInstanceState(state);
        }
        // Subclasses that contain text input override needInputMethod so the soft keyboard shows
        // as soon as the dialog opens.
        if (needInputMethod()) {
            setSoftInputModeForDialog(dialog);
        }
        // onDismiss runs however the dialog closes, whether by a button, the back key or
        // dismiss().
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    protected boolean needInputMethod() {
        return false;
    }

    private void setSoftInputModeForDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    protected View createDialogView() {
        View view = null;
        if (layoutRes != 0) {
            // Needs builder to be non-null, so this may only run from showDialog after the builder
            // is created.
            LayoutInflater layoutInflater = LayoutInflater.from(builder.getContext());
            // Inflated without a parent, so layout params declared on the root element are not
            // applied here.
            view = layoutInflater.inflate(layoutRes, null);
        }
        return view;
    }

    /**
     * If the custom layout has a view with id ViewIds.message, this fills it with the message and
     * shows it. When the message is null or empty, the view is set to GONE. Layouts without that
     * id are left untouched.
     */
    protected void onBindDialogView(View view) {
        View message = view.findViewById(ViewIds.message);

        if (message != null) {
            CharSequence msg = getMessage();
            int newVisibility = View.GONE;
            if (!TextUtils.isEmpty(msg)) {
                if (message instanceof TextView) {
                    ((TextView) message).setText(msg);
                }
                newVisibility = View.VISIBLE;
            }
            if (message.getVisibility() != newVisibility) {
                message.setVisibility(newVisibility);
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only records which button fired. The result is acted on in onDismiss, once the dialog
        // closes.
        clickedButton = which;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The registration and the dialog field are cleared before onDialogClosed, so a subclass
        // reacting there sees no open dialog.
        PreferenceManagerHelper.unregisterActivityDestroyListener(getPreferenceManager(), this);
        this.dialog = null;
        // For example, the positive button sets clickedButton to BUTTON_POSITIVE, giving true. The
        // back key leaves it at BUTTON_NEGATIVE, giving false.
        onDialogClosed(clickedButton == DialogInterface.BUTTON_POSITIVE);
    }

    protected void onDialogClosed(boolean positiveResult) {
    }

    @Override
    public void onActivityDestroy() {
        if (dialog != null && dialog.isShowing()) {
            // Dismissing triggers onDismiss, which unregisters the listener and reports the
            // recorded result.
            dialog.dismiss();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // With no dialog showing, nothing extra is saved and the base state is returned unchanged.
        if (dialog == null || !dialog.isShowing()) {
            return superState;
        }

        final CustomDialogPreference$SavedState myState =
                new CustomDialogPreference$SavedState(superState);
        myState.dialogShowing = true;
        myState.dialogBundle = dialog.onSaveInstanceState();
        return myState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Null, or any class other than exactly this SavedState, goes to the base class as is.
        if (state == null || !state.getClass().equals(CustomDialogPreference$SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }

        CustomDialogPreference$SavedState myState = (CustomDialogPreference$SavedState) state;
        // The base class gets back the inner state it produced before the dialog is reopened.
        super.onRestoreInstanceState(myState.getSuperState());
        if (myState.dialogShowing) {
            // Reopens the dialog and restores its content from the saved Bundle.
            showDialog(myState.dialogBundle);
        }
    }
}
