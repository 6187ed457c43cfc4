/*
 * Adapts the list returned by conversation.a() to a ListView, re-reading it on every call so the
 * current size and contents are used. getView reuses rows through a ViewHolder kept as the view
 * tag. It then aligns and styles each bubble by whether reply.c equals "dev_reply", and prints the
 * reply's time.
 */
package com.lansavik.umeng.fb;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansavik.umeng.DrawableIds;
import com.lansavik.umeng.LayoutIds;
import com.lansavik.umeng.ViewIds;
import com.umeng.fb.d.m;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReplyAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private com.umeng.fb.d.a_2 conversation;

    public ReplyAdapter(Context context, com.umeng.fb.d.a_2 conversation) {
        this.conversation = conversation;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return conversation.a().size();
    }

    @Override
    public Object getItem(int position) {
        return conversation.a().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        m reply = conversation.a().get(position);
        ViewHolder holder;
        if(view == null ){
            // With a null parent, the row root's XML layout params are not applied. Each new row
            // gets one holder, reused later through the tag.
            view = inflater.inflate(LayoutIds.item_fb_list,null);
            holder = new ViewHolder(this);
            holder.contentLayout = (RelativeLayout) view.findViewById(ViewIds.fb_rl_content);
            holder.dateText = (TextView)view.findViewById(ViewIds.fb_reply_date);
            view.setTag(holder);
            holder.contentText =(TextView) view.findViewById(ViewIds.fb_reply_content);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // Fresh params on every call matter for recycled rows: a row that was right-aligned
        // carries no ALIGN_PARENT_RIGHT rule when reused for a "dev_reply" item.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With the literal on the left, a null c takes the else branch, right-aligned, instead of
        // throwing.
        if("dev_reply".equals(reply.c)){
            holder.contentText.setLayoutParams(lp);
            holder.contentText.setBackgroundResource(DrawableIds.umeng_fb_reply_left_bg);

        }else{
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            holder.contentText.setBackgroundResource(DrawableIds.umeng_fb_reply_right_bg);
        }
        holder.contentText.setLayoutParams(lp);
        holder.contentText.setText(Html.fromHtml(reply.a));

        Date date = new Date(reply.f);
        // A new formatter per row, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        holder.dateText.setText(sdf.format(date));
        holder.dateText.setVisibility(View.VISIBLE);
        return view;
    }


}
