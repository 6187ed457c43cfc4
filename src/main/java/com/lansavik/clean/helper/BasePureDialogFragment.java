/*
 * Draws a dialog-like panel (title, message, optional content view, allow and deny buttons) inside
 * its host activity. Setters called before the views are bound store their values in a lazily
 * created DialogParams; onViewCreated binds the views and the button listener, and
 * onActivityCreated widens the window and applies any stored values. Button taps go through
 * DialogButtonListener, which calls the allow or deny listener and, when autoDismiss is set,
 * dismiss(), which finishes the whole host activity.
 */
package com.lansavik.clean.helper;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansavik.clean.model.ViewIds;
import com.lansavik.clean.model.LayoutIds;

/**
 * 非系统dialog风格的dialog
 */
public class BasePureDialogFragment extends Fragment {
    /**
     * When true, a tap on either button closes the host activity after its listener runs.
     */
    boolean autoDismiss = true;
    /**
     * Buttons and listeners are package-private because DialogButtonListener reads them to route
     * clicks.
     */
    Button allowButton;
    Button denyButton;
    DialogInterface.OnClickListener allowListener;
    DialogInterface.OnClickListener denyListener;

    private LinearLayout bodyView;
    private FrameLayout contentContainer;
    private TextView messageView;
    private TextView titleView;
    private View actionPanel;
    /**
     * Values set before the views are bound; created on first need by getParams and dropped in
     * onDestroyView.
     */
    private DialogParams params;
    //默认不染色
    private boolean bodyColorEnabled = false;


    /**
     * Set by onCreateView; stays null when getLayoutRes returns zero or less.
     */
    View rootView;

    /**
     * One listener instance serves both buttons and tells them apart by view identity.
     */
    private View.OnClickListener buttonListener = new DialogButtonListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutRes = getLayoutRes();
        // A non-positive layout id skips inflation, so the fragment returns whatever rootView
        // holds, which the code here leaves null.
        if (layoutRes > 0) {
            this.rootView = inflater.inflate(layoutRes, container, false);
        }
        return this.rootView;
    }


    /**
     * Closes by finishing the host activity, not by removing the fragment; does nothing once the
     * fragment is detached.
     */
    public void dismiss() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void bindViews() {
        // Views are looked up through the host activity, so these ids must resolve in the
        // activity's hierarchy; a missing one leaves its field null.
        titleView = (TextView) getActivity().findViewById(ViewIds.title);
        bodyView = (LinearLayout) getActivity().findViewById(ViewIds.body);
        contentContainer = (FrameLayout) getActivity().findViewById(ViewIds.content_view);
        messageView = (TextView) getActivity().findViewById(ViewIds.message);
        actionPanel = getActivity().findViewById(ViewIds.action_panel);
        denyButton = (Button) getActivity().findViewById(ViewIds.deny);
        allowButton = (Button) getActivity().findViewById(ViewIds.allow);
    }

    protected View getRootView() {
        return this.rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding happens here, so later setter calls write to the views directly instead of to
        // params.
        initButtons();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Routes visibility changes to the onShown and onHidden hooks, which do nothing unless a
        // subclass overrides them.
        if (hidden) {
            onHidden();
        } else {
            onShown();
        }
    }

    /**
     * 当被另一个fragment显示时被回调
     */
    public void onShown() {
    }

    public void onHidden() {
    }

    /**
     * Subclasses may return another layout, but it must still contain the ids that bindViews looks
     * up.
     */
    protected int getLayoutRes() {
        return LayoutIds.layout_dialog_for_fragment;
    }

    protected void initButtons() {
        bindViews();

        // A layout lacking either button id throws a NullPointerException here.
        allowButton.setOnClickListener(buttonListener);
        denyButton.setOnClickListener(buttonListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the views are bound, so stored params can now be applied; the window is
        // widened first.
        applyWindowSize();
        if (params != null) {
            // A resource id wins over text when both are present, but each setter clears one
            // whenever it sets the other.
            params.bindTextWithIcon(titleView, params.titleRes, params.titleText, params.titleIconRes);
            params.bindText(messageView, params.messageRes, params.messageText);
            params.bindText(allowButton, params.allowRes, params.allowText);
            params.bindText(denyButton, params.denyRes, params.denyText);
            // The stored color is applied only after setBodyColorEnabled(true); setBodyColor
            // called after binding colors the body regardless of the flag.
            params.bindBackground(bodyView, params.backgroundColor, bodyColorEnabled);
            if (params.contentView != null) {
                setContentView(params.contentView);
            }
            // -10 is the unset marker from DialogParams, so a visibility is changed only when a
            // setter asked for it.
            if (params.actionPanelVisibility != -10) {
                actionPanel.setVisibility(params.actionPanelVisibility);
            }
            if (params.titleVisibility != -10) {
                titleView.setVisibility(params.titleVisibility);
            }
        }
    }

    private void applyWindowSize() {
        // Copies the current window attributes and overrides only the size: full width, height
        // fitting the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getActivity().getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping params means values stored before creation are applied once; setters called
        // while the views are bound do not use it.
        if (params != null) {
            params = null;
        }
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    private DialogParams getParams() {
        // Creates the holder on first use, so a fragment configured only after binding never
        // allocates one.
        final DialogParams params = this.params;
        if (params == null) {
            this.params = new DialogParams();
            return this.params;
        }
        return params;
    }

    public void setAllowButton(int textId, DialogInterface.OnClickListener listener) {
        // Before binding, the id is stored and the text cleared so bindText uses the id;
        // afterwards the button text is set at once. The listener is kept in both cases.
        if (allowButton == null) {
            DialogParams params = getParams();
            params.allowText = null;
            params.allowRes = textId;
        } else {
            allowButton.setText(textId);
        }
        allowListener = listener;
    }

    /**
     * Same as the id overload, but stores the text and zeroes the id so the text is what gets
     * applied.
     */
    public void setAllowButton(CharSequence text, DialogInterface.OnClickListener listener) {
        if (allowButton == null) {
            DialogParams params = getParams();
            params.allowText = text;
            params.allowRes = 0;
        } else {
            allowButton.setText(text);
        }
        allowListener = listener;
    }


    /**
     * Mirrors setAllowButton for the deny side; DialogButtonListener passes -1 to this listener.
     */
    public void setDenyButton(int textId, DialogInterface.OnClickListener listener) {
        if (denyButton == null) {
            DialogParams params = getParams();
            params.denyText = null;
            params.denyRes = textId;
        } else {
            denyButton.setText(textId);
        }
        denyListener = listener;
    }

    public void setDenyButton(CharSequence text, DialogInterface.OnClickListener listener) {
        if (denyButton == null) {
            DialogParams params = getParams();
            params.denyText = text;
            params.denyRes = 0;
        } else {
            denyButton.setText(text);
        }
        denyListener = listener;
    }

    public void setTitle(CharSequence title) {
        if (titleView == null) {
            DialogParams params = getParams();
            params.titleText = title;
            params.titleRes = 0;
        } else {
            titleView.setText(title);
        }
    }

    /**
     * A stored icon is applied only when positive, on the left edge with no other drawables.
     */
    public void setTitleIcon(int icon) {
        if (titleView == null) {
            DialogParams params = getParams();
            params.titleIconRes = icon;
        } else {
            titleView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
    }

    public void setTitleRes(int titleId) {
        if (titleView == null) {
            DialogParams params = getParams();
            params.titleText = null;
            params.titleRes = titleId;
        } else {
            titleView.setText(titleId);
        }
    }

    public void setMessage(CharSequence message) {
        if (messageView == null) {
            DialogParams params = getParams();
            params.messageText = message;
            params.messageRes = 0;
        } else {
            messageView.setText(message);
        }
    }

    public void setMessageRes(int messageId) {
        if (messageView == null) {
            DialogParams params = getParams();
            params.messageText = null;
            params.messageRes = messageId;
        } else {
            messageView.setText(messageId);
        }
    }

    /**
     * A stored color also needs setBodyColorEnabled(true) to take effect in onActivityCreated.
     */
    public void setBodyColor(int color) {
        if (bodyView == null) {
            DialogParams params = getParams();
            params.backgroundColor = color;
        } else {
            bodyView.setBackgroundColor(color);
        }
    }

    public void setContentView(View contentView) {
        // A non-null view replaces all children of the container; null only clears a pending view
        // and leaves a bound container as it is.
        if (contentView != null) {
            if (contentContainer != null) {
                contentContainer.removeAllViews();
                contentContainer.addView(contentView);
            } else {
                DialogParams params = getParams();
                params.contentView = contentView;
            }
        } else if (params != null) {
            params.contentView = null;
        }
    }

    public void setTitleVisible(boolean visible) {
        // Hidden means GONE, so the title takes no layout space.
        final int visibility = visible ? View.VISIBLE : View.GONE;
        if (titleView == null) {
            DialogParams params = getParams();
            params.titleVisibility = visibility;
        } else {
            titleView.setVisibility(visibility);
        }
    }

    public void setActionPanelVisible(boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        if (actionPanel == null) {
            DialogParams params = getParams();
            params.actionPanelVisibility = visibility;
        } else {
            actionPanel.setVisibility(visibility);
        }
    }

    /**
     * Affects only the color stored before binding, so call it before onActivityCreated runs.
     */
    public void setBodyColorEnabled(boolean enabled) {
        bodyColorEnabled = enabled;
    }
}
