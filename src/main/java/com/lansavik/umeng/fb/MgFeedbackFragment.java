/*
 * Shows a feedback conversation. onCreateView binds the send button, gets conversation from a new
 * a_2, attaches a ReplyAdapter over it, starts a sync and registers a receiver for
 * "feed_back_reply". Sending appends the typed text, prefixed when error_msg was given, then
 * refreshes through handler and syncs again. FeedbackHandler reads the package-private adapter and
 * handler fields.
 */
package com.lansavik.umeng.fb;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lansavik.umeng.LayoutIds;
import com.lansavik.umeng.StringIds;
import com.lansavik.umeng.ViewIds;

public class MgFeedbackFragment extends Fragment implements View.OnClickListener {


    private TextView replyContent;
    private Button sendButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.fb_activity_conversation,container,false);
        getActivity().setTitle(StringIds.umeng_fb_title);
        sendButton = (Button) view.findViewById(ViewIds.fb_send);
        replyContent = (TextView) view.findViewById(ViewIds.fb_reply_content);
        replyList = (ListView) view.findViewById(ViewIds.fb_reply_list);
        bindSendButton();
        // The order matters: the adapter needs conversation, and syncReplies runs only after the
        // adapter is attached. Its ReplyListener ends in FeedbackHandler dereferencing adapter.
        feedbackAgent = new com.umeng.fb.a_2(getActivity());
        conversation = feedbackAgent.b();
        adapter = new ReplyAdapter(getActivity(), conversation);
        replyList.setAdapter(adapter);
        syncReplies();
        // The null check stops a repeated onCreateView on the same fragment instance from
        // registering a second receiver.
        if (replyReceiver == null) {
        replyReceiver = new ReplyReceiver(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("feed_back_reply");

        getActivity().registerReceiver(replyReceiver, filter);
        }
        // Example: an error_msg of "timeout" becomes "#timeout#". An absent or empty value leaves
        // no prefix when sending.
        errorMsg = getArguments().getString("error_msg");
        if(!TextUtils.isEmpty(errorMsg)){
            errorMsg = "#"+errorMsg+"#";
        }

        return view;
    }

    private void bindSendButton(){
        sendButton.setOnClickListener(this);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(final View v) {
        if(v==sendButton){
            final String content = replyContent.getText().toString();
            // The text is read before the field is cleared. Empty input still clears the field but
            // sends nothing.
            replyContent.getEditableText().clear();
            if(!TextUtils.isEmpty(content)){

                String appendContent = content;
                if(!TextUtils.isEmpty(errorMsg)){
                    // With errorMsg "#timeout#" and content "hi", this yields <font
                    // color="#3F5CA8">#timeout#</font> <br> hi.
                    appendContent = "<font color=\"#3F5CA8\">"+errorMsg +"</font> <br> "+content;
                }
                conversation.a(appendContent);
                handler.sendEmptyMessage(1025);
                syncReplies();

            }
        }
    }
    final void syncReplies() {
        conversation.a(new ReplyListener(this));
    }
    private String errorMsg;
    private com.umeng.fb.a_2 feedbackAgent;
    private com.umeng.fb.d.a_2 conversation;
    ReplyAdapter adapter;
    Handler handler = new FeedbackHandler(this);
    private ReplyReceiver replyReceiver;
    private ListView replyList;
    @Override
    public void onDestroy() {
        if(handler!=null){
            handler.removeMessages(1025);
        }
        getActivity().unregisterReceiver(replyReceiver);
        super.onDestroy();
    }
}
