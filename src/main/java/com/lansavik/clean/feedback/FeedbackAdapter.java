/*
 * Backs a RecyclerView with the list returned by the feedback agent's a(), choosing one of two row
 * layouts per entry and filling each row with a formatted time and HTML-rendered text.
 * getItemViewType maps an entry whose c equals "dev_reply" to type 0 and every other entry to type
 * 1. onCreateViewHolder hands off to createItemView, which inflates the dev layout for type 0 and
 * the user layout otherwise. onBindViewHolder hands off to bindItem, which tints the bubble with
 * the theme's colorPrimary for entries whose c is "user_reply". The list is read from the agent on
 * every call, so counts and rows follow whatever it holds at that moment.
 */
package com.lansavik.clean.feedback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.fb.d.a_2;
import com.umeng.fb.d.m;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackViewHolder> {
    private Context context;

    /**
     * Source of the entries, read through a() on each call rather than copied, so the adapter
     * keeps no list of its own.
     */
    private a_2 feedbackAgent;

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(FeedbackViewHolder feedbackViewHolder, int position) {
        bindItem(feedbackViewHolder, position);
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public FeedbackAdapter(Context context, a_2 feedbackAgent) {
        super();
        this.context = context;
        this.feedbackAgent = feedbackAgent;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The count is the agent list's current size, so callers must notify the adapter after
        // that list changes.
        return feedbackAgent.a().size();
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids are not tied to an entry and shift when
        // entries are inserted before it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        m feedbackReply = feedbackAgent.a().get(position);
        String devReply = "dev_reply";
        // Only the exact string "dev_reply" gives type 0; any other value, including null, gives
        // 1, because equals is called on the literal.
        return devReply.equals(feedbackReply.c) ? 0 : 1;
    }

    public FeedbackViewHolder createItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView attaches the row itself.
        return viewType == 0 ? new FeedbackViewHolder(this, inflater.inflate(R.layout.cfb__item_feedback_dev, parent, false))
                : new FeedbackViewHolder(this, inflater.inflate(R.layout.cfb__item_feedback_user, parent, false));
    }

    public void bindItem(FeedbackViewHolder vh, int position) {
        final m feedbackReply = feedbackAgent.a().get(position);
        String userReply = "user_reply";
        // Only user replies are tinted; dev rows keep their layout's own background.
        if (userReply.equals(feedbackReply.c)) {
            // The current padding is captured so it can be restored after the background swap,
            // which may replace it with the new drawable's padding.
            applyBubbleStyle(vh.contentView, vh.contentView.getPaddingLeft(), vh.contentView.getPaddingTop(),
                    vh.contentView.getPaddingRight(), vh.contentView.getPaddingBottom());
        }
        // A new formatter is built on each bind, using the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // f is treated as epoch milliseconds.
        Date date = new Date(feedbackReply.f);
        String dateStr = formatter.format(date);
        vh.timeView.setText(dateStr);
        // a is rendered as HTML, so markup such as the font tag the activity prepends shows as
        // colored text and <br> as a line break.
        vh.contentView.setText(Html.fromHtml(feedbackReply.a));
    }

    private void applyBubbleStyle(View view, int left, int top, int right, int bottom){
        Drawable balloonBackground = view.getBackground();
        // With no background there is nothing to tint, and the padding is left untouched.
        if(balloonBackground != null){
            balloonBackground = tintDrawable(balloonBackground, ColorStateList.valueOf(getPrimaryColor()));
            //noinspection deprecation
            view.setBackgroundDrawable(balloonBackground);
            // Restores the padding captured before the background was replaced.
            view.setPadding(left, top, right, bottom);
        }
    }

    private int getPrimaryColor(){
        TypedValue tv = new TypedValue();
        // Resolves colorPrimary from the activity theme; with resolveRefs true, tv.data holds the
        // final color value.
        context.getTheme().resolveAttribute(R.attr.colorPrimary, tv, true);
        return tv.data;
    }

    private Drawable tintDrawable(Drawable d, ColorStateList tint){
        // Wraps the drawable so tinting works on older platform versions; the wrapped instance is
        // the one that must be set on the view.
        d = DrawableCompat.wrap(d);
        DrawableCompat.setTintList(d, tint);
        return d;
    }
}
