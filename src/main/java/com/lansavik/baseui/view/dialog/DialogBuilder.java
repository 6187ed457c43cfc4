/*
 * Collects dialog settings through chained setters, then in create inflates a layout, fills its
 * title, message, list, button and custom panels, and hides the panels left without content. All
 * three buttons share one ButtonClickListener. It reads the Button and Message fields here and
 * sends the clicked button's Message, then a dismiss message, to handler. create replaces handler
 * with a ButtonHandler bound to the new CustomDialog before bindButtons builds each button's
 * Message on it, so setButton relies on handler already being set.
 */
package com.lansavik.baseui.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lansavik.module.base.R;

public class DialogBuilder {

 	private Context context;

 	private float density;

	private CharSequence title;

	private CharSequence message;

	private CharSequence positiveText;

	private CharSequence negativeText;

	private CharSequence neutralText;

	private OnClickListener positiveListener;

	private OnClickListener neutralListener;

	private OnClickListener negativeListener;

	private CharSequence[] items;

	/**
	 * Row index marked checked when the list is built; set only by setSingleChoiceItems, otherwise
	 * 0.
	 */
	private int checkedItem = 0;

	private ListAdapter adapter;

	private ListView listView;

	/**
	 * Receives the dialog and clicked row position from ItemClickListener; when null, no item
	 * click listener is installed.
	 */
	OnClickListener itemListener;

	/**
	 * Set only by setSingleChoiceItems and never reset here. It picks the single-choice row layout
	 * and choice mode, and it keeps ItemClickListener from dismissing on a click.
	 */
	boolean isSingleChoice = false;

	private View customView;

	private boolean cancelable = true;

	private OnCancelListener cancelListener;

	/**
	 * One instance shared by every button of every dialog this builder creates; it tells buttons
	 * apart by comparing the clicked view with the Button fields.
	 */
	View.OnClickListener buttonClickListener;

	/**
	 * Dialog from the latest create. ButtonClickListener sends it in the dismiss message, and
	 * ItemClickListener passes it to itemListener.
	 */
	CustomDialog dialog;

	private View dialogView;

	/**
	 * 0 means create uses the default cad__custom_dialog layout.
	 */
	private int customLayoutId = 0;

	/**
	 * Null until the first create, which replaces it on every call.
	 */
	Handler handler;

	/**
	 * Sent on a click of the matching button. Each is either supplied to setButton or built there
	 * with what set to the button constant and obj set to the listener.
	 */
	Message positiveMessage;

	Message negativeMessage;

	Message neutralMessage;

	/**
	 * Assigned by setupButtons from the inflated layout; null before create.
	 */
	Button positiveButton;

	Button negativeButton;

	Button neutralButton;

	/**
	 * Applied in create through setDismissOnTouchOutside.
	 */
	private boolean canceledOnTouchOutside = true;

	public DialogBuilder(Context context) {
	 	super();
	 	buttonClickListener = new ButtonClickListener(this);
 		this.context = context;
		density = this.context.getResources().getDisplayMetrics().density;
 	}

	public  Context getContext() {
		return context;
	}

	public DialogBuilder setTitle(CharSequence title) {
		this.title = title;
		return this;
	}

	public DialogBuilder setTitle(int resId) {
		this.title = context.getString(resId);
		return this;
	}

	public DialogBuilder setMessage(CharSequence message) {
		this.message = message;
		return this;
	}

	public DialogBuilder setMessage(int resId) {
		this.message = context.getString(resId);
		return this;
	}

	public DialogBuilder setPositiveButton(CharSequence text,
			final OnClickListener listener) {
		this.positiveText = text;
		this.positiveListener = listener;
		return this;
	}

	public DialogBuilder setPositiveButton(int resId,
			final OnClickListener listener) {
		this.positiveText = context.getString(resId);
		this.positiveListener = listener;
		return this;
	}

	public DialogBuilder setNegativeButton(CharSequence text,
			final OnClickListener listener) {
		this.negativeText = text;
		this.negativeListener = listener;
		return this;
	}

	public DialogBuilder setNegativeButton(int resId,
			final OnClickListener listener) {
		this.negativeText = context.getString(resId);
		this.negativeListener = listener;
		return this;
	}

	public DialogBuilder setNeutralButton(CharSequence text,
			final OnClickListener listener) {
		this.neutralText = text;
		this.neutralListener = listener;
		return this;
	}

	public DialogBuilder setNeutralButton(int resId,
			final OnClickListener listener) {
		this.neutralText = context.getString(resId);
		this.neutralListener = listener;
		return this;
	}

	/**
	 * With no Message given, a Message is obtained from handler carrying whichButton and the
	 * listener, and stored for that button. A null msg with a null listener clears the button's
	 * Message, so a click then sends only the dismiss message. Any id other than the three
	 * DialogInterface button constants throws IllegalArgumentException.
	 */
	public  void setButton(int whichButton, OnClickListener listener,
			Message msg) {
		if (msg == null && listener != null) {
			msg = handler.obtainMessage(whichButton, listener);
		}

		switch (whichButton) {

		case DialogInterface.BUTTON_POSITIVE:
			positiveMessage = msg;
			break;

		case DialogInterface.BUTTON_NEGATIVE:
			negativeMessage = msg;
			break;

		case DialogInterface.BUTTON_NEUTRAL:
			neutralMessage = msg;
			break;

		default:
			throw new IllegalArgumentException("Button does not exist");
		}
	}
	
	/**
	 * Returns null for an unknown id, and for every id until create has found the buttons.
	 */
	public Button getButton(int whichButton){
		Button button = null;
		switch (whichButton) {

		case DialogInterface.BUTTON_POSITIVE:
			button = positiveButton;
			break;

		case DialogInterface.BUTTON_NEGATIVE:
			button = negativeButton;
			break;

		case DialogInterface.BUTTON_NEUTRAL:
			button = neutralButton;
			break;
		} 
		return button;
	}

	public DialogBuilder setCustomView(View customView) {
		this.customView = customView;
		return this;
	}

	public DialogBuilder setItems(int resId, final OnClickListener listener) {
		this.items = context.getResources().getStringArray(resId);
		this.itemListener = listener;
		return this;
	}

	public DialogBuilder setItems(final CharSequence[] items,
			final OnClickListener listener) {
		this.items = items;
		this.itemListener = listener;
		return this;
	}

	/**
	 * An adapter set here is used instead of any items, in both plain and single-choice mode.
	 */
	public DialogBuilder setAdapter(final ListAdapter list,
			final OnClickListener listener) {
		adapter = list;
		itemListener = listener;
		return this;
	}

	public DialogBuilder setSingleChoiceItems(CharSequence[] items,
			int checkedItem, final OnClickListener listener) {
		this.items = items;
		this.itemListener = listener;
		this.checkedItem = checkedItem;
		isSingleChoice = true;
		return this;
	}

	public DialogBuilder setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	public DialogBuilder setOnCancelListener(OnCancelListener cancelListener) {
		this.cancelListener = cancelListener;
		return this;
	}

	/**
	 * The given layout must contain the same view ids as the default one, since create looks them
	 * up and casts them.
	 */
	public void setCustomLayout(int layoutId) {
		this.customLayoutId = layoutId;
	}

	public DialogBuilder setCanceledOnTouchOutside(boolean cancel) {
		this.canceledOnTouchOutside = cancel;
		return this;
	}

	public CustomDialog create() {
		LayoutInflater inflate = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int layoutId = customLayoutId;
		if (layoutId == 0) {
			layoutId = R.layout.cad__custom_dialog;
		}

		View v = inflate.inflate(layoutId, null);
		if (v == null) {
			return null;
		}
		dialogView = v;
 		// Order matters. setupMessage hides contentPanel when there is no message, and setupList
 		// then swaps its scroll view for the list, so the hasList step below shows contentPanel
 		// again.
 		boolean hasTitle = setupTitle();
 		boolean hasMessage = setupMessage();
 		boolean hasList = setupList();
		boolean hasButtons = setupButtons();
		boolean hasCustomView = attachCustomView();

		// With a list, contentPanel takes the remaining height (setupList gave it weight 1) and
		// customPanel's weight drops to 0.
		if (hasList) {
			LinearLayout contentPanel = (LinearLayout) dialogView
					.findViewById(R.id.contentPanel);
			contentPanel.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dialogView.findViewById(R.id.customPanel)
			.getLayoutParams();
 			lp.weight = 0f;
		}

		// A custom view takes over, so contentPanel is emptied and hidden even if a message or
		// list was set. Without one, the empty customPanel is hidden.
		if (hasCustomView) {
			LinearLayout contentPanel = (LinearLayout) dialogView
					.findViewById(R.id.contentPanel);
			contentPanel.removeAllViews();
			dialogView.findViewById(R.id.contentPanel)
					.setVisibility(View.GONE);
 		} else {
 			dialogView.findViewById(R.id.customPanel)
					.setVisibility(View.GONE);
		}

		// With no button text at all, the button panel is removed from the root; this assumes it
		// is a direct child of the inflated root view.
		if (!hasButtons) {
			View buttonPanel = dialogView.findViewById(R.id.buttonPanel);
			buttonPanel.setVisibility(View.GONE);
			((ViewGroup) dialogView).removeView(buttonPanel);
		}
		CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);

		dialog.setContentView(dialogView);
		dialog.setDismissOnTouchOutside(canceledOnTouchOutside);
		this.dialog = dialog;

		dialog.setCancelable(cancelable);

		// Dispatches the button messages for this dialog
		Handler oldHandler = handler;
		// Messages built by an earlier create still target the old handler, so they are copied
		// onto the new one.
		handler = new ButtonHandler(dialog);
		positiveMessage = retarget(positiveMessage, oldHandler);
		negativeMessage = retarget(negativeMessage, oldHandler);
		neutralMessage = retarget(neutralMessage, oldHandler);

		// Runs after handler is set because setButton obtains messages from it. A button that
		// already has a Message keeps it, and its listener is not consulted again.
		bindButtons();

		if (cancelListener != null) {
			dialog.setOnCancelListener(cancelListener);
		}

		return dialog;
	}

	private void bindButtons() {
		setButton(DialogInterface.BUTTON_POSITIVE, positiveListener, positiveMessage);
		setButton(DialogInterface.BUTTON_NEGATIVE, negativeListener, negativeMessage);
		setButton(DialogInterface.BUTTON_NEUTRAL, neutralListener, neutralMessage);
 	}

	/**
	 * Only a Message aimed at the previous handler is copied. A Message for any other handler, or
	 * any Message on the first create (oldHandler null), is returned as is. Message.obtain copies
	 * the fields, and setTarget then points the copy at the current handler.
	 */
	private Message retarget(Message msg, Handler oldHandler) {
		if (msg != null && oldHandler != null && msg.getTarget() == oldHandler) {
			Message copy = Message.obtain(msg);
			copy.setTarget(handler);
			return copy;
		}
		return msg;
	}

	private boolean attachCustomView() {
		if (customView == null) {
			return false;
		}
		FrameLayout custom = (FrameLayout) dialogView.findViewById(R.id.custom);
		// A view can have only one parent, and addView throws if it already has one, so it is
		// detached first; this also lets the same view be attached again on a later create.
		if (customView.getParent() instanceof ViewGroup) {
			((ViewGroup) customView.getParent()).removeView(customView);
		}
		custom.addView(customView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return true;
	}

	/**
	 * Shows each button whose text is non-empty and records the visible ones as bits: positive 1,
	 * negative 2, neutral 4. A lone visible button is centered, and other combinations go to
	 * updateDividers. Returns whether any button is visible.
	 */
	private boolean setupButtons() {
		int BIT_BUTTON_POSITIVE = 1;
		int BIT_BUTTON_NEGATIVE = 2;
		int BIT_BUTTON_NEUTRAL = 4;
		int whichButtons = 0;
		positiveButton = (Button) dialogView.findViewById(R.id.button1);
		positiveButton.setOnClickListener(buttonClickListener);

		if (TextUtils.isEmpty(positiveText)) {
			positiveButton.setVisibility(View.GONE);
		} else {
			positiveButton.setText(positiveText);
			positiveButton.setVisibility(View.VISIBLE);
			whichButtons = whichButtons | BIT_BUTTON_POSITIVE;
		}

		negativeButton = (Button) dialogView.findViewById(R.id.button2);
		negativeButton.setOnClickListener(buttonClickListener);
		if (TextUtils.isEmpty(negativeText)) {
			negativeButton.setVisibility(View.GONE);
		} else {
			negativeButton.setText(negativeText);
			negativeButton.setVisibility(View.VISIBLE);

			whichButtons = whichButtons | BIT_BUTTON_NEGATIVE;
		}

		neutralButton = (Button) dialogView.findViewById(R.id.button3);
		neutralButton.setOnClickListener(buttonClickListener);
		if (TextUtils.isEmpty(neutralText)) {
			neutralButton.setVisibility(View.GONE);
		} else {
			neutralButton.setText(neutralText);
			neutralButton.setVisibility(View.VISIBLE);
			whichButtons = whichButtons | BIT_BUTTON_NEUTRAL;
		}

		// Example: only negative text gives 2, so the negative button is centered; positive plus
		// neutral gives 5 and goes to updateDividers.
		if (whichButtons == BIT_BUTTON_POSITIVE) {
			centerSingleButton(positiveButton);
		} else if (whichButtons == BIT_BUTTON_NEGATIVE) {
			centerSingleButton(negativeButton);
		} else if (whichButtons == BIT_BUTTON_NEUTRAL) {
			centerSingleButton(neutralButton);
		} else {
			updateDividers(whichButtons);
		}

 		return (whichButtons != 0);
	}

	/**
	 * Gives the lone button weight 0.5 and horizontal centering, shows the leftSpacer and
	 * rightSpacer views, and hides both dividers.
	 */
	private void centerSingleButton(Button singleButton) {
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) singleButton
				.getLayoutParams();
		p.gravity = Gravity.CENTER_HORIZONTAL;
		p.weight = 0.5f;
		singleButton.setLayoutParams(p);
		View leftSpacer = dialogView.findViewById(R.id.leftSpacer);
		leftSpacer.setVisibility(View.VISIBLE);
		View rightSpacer = dialogView.findViewById(R.id.rightSpacer);
		rightSpacer.setVisibility(View.VISIBLE);

		View divider1 = dialogView.findViewById(R.id.button_divider1);
		View divider2 = dialogView.findViewById(R.id.button_divider2);
		divider1.setVisibility(View.GONE);
		divider2.setVisibility(View.GONE);
	}

	/**
	 * By mask, 3 (positive and negative) hides divider2, 5 (positive and neutral) hides divider1,
	 * and 6 (negative and neutral) hides divider2. 7 leaves both dividers visible, and 0 hides
	 * both.
	 */
	private void updateDividers(int whichButtons) {
		View divider1 = dialogView.findViewById(R.id.button_divider1);
		View divider2 = dialogView.findViewById(R.id.button_divider2);
		if (whichButtons == 0) {
			divider1.setVisibility(View.GONE);
			divider2.setVisibility(View.GONE);
		} else {
			if (whichButtons == 3) {// 1 + 2
				divider2.setVisibility(View.GONE);
			} else if (whichButtons == 5) {// 1 + 4
				divider1.setVisibility(View.GONE);
			} else if (whichButtons == 6) {// 2 + 4
				divider2.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * A supplied adapter is used first. Otherwise items are wrapped in a ChoiceAdapter with the
	 * single-choice or plain row layout. With neither, no list is built and false is returned.
	 */
	private boolean setupList() {
		int layout = isSingleChoice ? R.layout.cad__select_dialog_singlechoice
				: R.layout.cad__select_dialog_item;
		ListAdapter adapterUse = adapter;
		if (adapter == null) {
			if (items == null) {
				return false;

			}
			adapterUse = new ChoiceAdapter(this, context, layout,
					android.R.id.text1, items);
		}

		configureListView(adapterUse);
		return true;
	}

	private void configureListView(ListAdapter listAdapter) {

		LinearLayout contentPanel = (LinearLayout) dialogView
				.findViewById(R.id.contentPanel);
		// The message's scroll view is removed so the list takes its place in contentPanel.
		contentPanel.removeView(dialogView.findViewById(R.id.scrollView));

		listView = (ListView) LayoutInflater.from(context).inflate(
				R.layout.cad__custom_dialog_listview, null);

		int choice = isSingleChoice ? ListView.CHOICE_MODE_SINGLE
				: ListView.CHOICE_MODE_NONE;
		listView.setChoiceMode(choice);
		// A cache color hint of 0 makes the list redraw its background while scrolling instead of
		// filling with a solid color.
		listView.setCacheColorHint(0);

		contentPanel.addView(listView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		// Zero height with weight 1 lets contentPanel fill the space left in the vertical root.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, 0, 1f);
		contentPanel.setLayoutParams(lp);
		listView.setAdapter(listAdapter);

		// In CHOICE_MODE_NONE the list ignores this call, so the index only matters for single
		// choice.
		listView.setItemChecked(checkedItem, true);

		if (itemListener != null) {
			listView.setOnItemClickListener(new ItemClickListener(this));
		}

	}

	/**
	 * When the message is null or empty, hides contentPanel and returns false; create shows the
	 * panel again if a list was added.
	 */
	private boolean setupMessage() {
		if (!TextUtils.isEmpty(message)) {
			TextView messageView = (TextView) dialogView.findViewById(R.id.message);
			messageView.setText(message);
 			return true;
		}
 		dialogView.findViewById(R.id.contentPanel).setVisibility(
				View.GONE);
 		return false;
	}

	/**
	 * Hides the whole title panel when the title is null or empty.
	 */
	private boolean setupTitle() {
		if (!TextUtils.isEmpty(title)) {
			TextView titleView = (TextView) dialogView.findViewById(R.id.title_message);
			titleView.setText(title);
 
 			return true;
		} else {
 			dialogView.findViewById(R.id.title_panel).setVisibility(View.GONE);
			return false;
		}
	}

	/**
	 * Each call runs create again, rebuilding the view and dialog from the stored settings, then
	 * shows the result.
	 */
	public CustomDialog show() {
		CustomDialog dialog = create();
		dialog.show();
		return dialog;
	}
}
