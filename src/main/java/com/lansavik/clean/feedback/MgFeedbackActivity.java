/*
 * Shows the feedback conversation, lets the user send messages and opens an FAQ screen chosen by
 * the caller of start. onCreate calls setAdapter on replyList, which initContent assigns, so
 * initContent must have run before super.onCreate returns. Sending and refreshing both go through
 * refreshReplies, which gives the agent a FeedbackListener. That listener and FeedbackRefresher
 * reach back into the package-private handler, scrollTask, adapter and layoutManager fields to
 * rebind and scroll the list. A ReplyReceiver is registered for the "feed_back_reply" action in
 * onCreate and unregistered in onDestroy.
 */
package com.lansavik.clean.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.majorui.MajorActivity;
import com.umeng.fb.d.a_2;
import com.umeng.fb.d.m;

import java.util.List;

/**
 * Feedback conversation screen.
 */
public class MgFeedbackActivity extends MajorActivity implements View.OnClickListener{

    /**
     * Static, so the FAQ target set by the latest start call is shared by every instance and stays
     * until the next call.
     */
    private static Class<?> targetClass;

    public static void start(Context context, Class<?> target, Bundle extras) {
        targetClass = target;
        Intent intent = new Intent(context, MgFeedbackActivity.class);
        // Null or empty extras are not attached.
        if (extras != null && !extras.isEmpty()) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    private RecyclerView replyList;
    LinearLayoutManager layoutManager;
    private Button sendButton;
    private EditText inputText;
    FeedbackAdapter adapter;
    private RelativeLayout faqLayout;
    Handler handler;
    /**
     * Created at field initialization, so it exists before onCreate; the same instance is posted
     * here and removed in onDestroy.
     */
    Runnable scrollTask = new FeedbackRefresher(this);
    private a_2 feedbackAgent;

    private ReplyReceiver replyReceiver;

    /**
     * Text from the "error_msg" extra, wrapped in # marks, which onClick places above each message
     * the user sends.
     */
    private String errorMessage;

    @Override
    protected boolean isLifecycleEnabled() {
        return true;
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.cfb__activity_conversation);
        sendButton = (Button) findViewById(R.id.fb_send);
        inputText = (EditText) findViewById(R.id.fb_reply_content);
        inputText.requestFocus();
        replyList = (RecyclerView) findViewById(R.id.fb_reply_list);
        layoutManager = new LinearLayoutManager(this);
        replyList.setLayoutManager(layoutManager);
        faqLayout = (RelativeLayout) findViewById(R.id.rela_faqguid);
        bindClickListeners();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.feedback);
        handler = new Handler();
        // Builds the feedback helper from this activity and keeps the result of its b() as the
        // agent.
        feedbackAgent = new com.umeng.fb.a_2(this).b();
        List<m> replies = feedbackAgent.a();
        // A welcome entry typed "dev_reply" is added only when the list exists and is empty, so it
        // shows as a developer row; a null list skips it.
        if(null != replies && replies.isEmpty()){
            // send welcome message
            m welcomeReply = new m(getString(R.string.feedback_welcome_msg), "", "dev_reply", System.currentTimeMillis());
            feedbackAgent.a(welcomeReply);
        }
        adapter = new FeedbackAdapter(this, feedbackAgent);
        replyList.setAdapter(adapter);
        // Asks the agent to refresh at once; the listener scrolls when it gets a non-empty list.
        refreshReplies();
        replyReceiver = new ReplyReceiver(this);
        IntentFilter filter = new IntentFilter("feed_back_reply");
        registerReceiver(replyReceiver,filter);

        errorMessage = getIntent().getStringExtra("error_msg");
        if (!TextUtils.isEmpty(errorMessage)){ // mark the error message passed by the caller
            // For example, an extra "timeout" becomes "#timeout#".
            errorMessage = "#" + errorMessage + "#";
        }
    }

    private void bindClickListeners() {
        sendButton.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Refreshes before delegating, so relaunching the running activity also brings in new
        // replies.
        refreshReplies();
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            String content = inputText.getText().toString();
            // The input is cleared before the emptiness check, even when nothing was typed.
            inputText.getEditableText().clear();
            if (!TextUtils.isEmpty(content)) {
                if(!TextUtils.isEmpty(errorMessage)) {
                    // Example: with errorMessage "#timeout#" and input "hi", the sent text is
                    // "#timeout#" inside the font tag, then " <br> ", then "hi", which the adapter
                    // renders as two lines.
                    content = "<font color=\"#3F5CA8\">" + errorMessage + "</font>" + " <br> " + content;
                }
                feedbackAgent.a(content);
                // The scroll waits 100 ms so the new row can be laid out first; the listener may
                // queue another scroll after refreshReplies.
                handler.postDelayed(scrollTask, 100);
                refreshReplies();
            }
        }
        else if(v == faqLayout){
            // Without a target from start, FAQ taps do nothing and no statistic is reported.
            if (targetClass != null) {
                Intent intent = new Intent(this,targetClass);
                startActivity(intent);
                StatsReporter.getInstance().reportFeedbackFaq();
            }
        }
    }

    final void refreshReplies() {
        feedbackAgent.a(new FeedbackListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes pending scrolls so that none run against the views of a destroyed activity.
            handler.removeCallbacks(scrollTask);
        }
        // Matches the registration made in onCreate.
        unregisterReceiver(replyReceiver);
    }
}
