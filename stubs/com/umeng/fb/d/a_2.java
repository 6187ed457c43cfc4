// Stands in for the Umeng feedback SDK: the conversation (Conversation), kept in the app's preferences; there is no server.
package com.umeng.fb.d;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.fb.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {

    private static final String PREFS = "umeng_fb_conversation";
    private static final String KEY = "replies";

    private final SharedPreferences prefs;
    private final List<m> replies;
    private final List<m> unsent = new ArrayList<m>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public a_2(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        List<m> saved = new Gson().fromJson(prefs.getString(KEY, "[]"), new TypeToken<List<m>>() { }.getType());
        replies = saved != null ? saved : new ArrayList<m>();
    }

    /** All messages, oldest first. */
    public synchronized List<m> a() {
        return Collections.unmodifiableList(new ArrayList<m>(replies));
    }

    /** Adds the user's message; the next sync reports it sent. */
    public synchronized void a(String content) {
        m reply = new m(content, String.valueOf(System.currentTimeMillis()), m.TYPE_USER_REPLY,
                System.currentTimeMillis());
        replies.add(reply);
        unsent.add(reply);
        save();
    }

    /** Adds a message as it is (e.g. a local welcome text). */
    public synchronized void a(m reply) {
        replies.add(reply);
        save();
    }

    /** Syncs: no developer replies can come without a server; the unsent user messages count as sent. */
    public void a(final c_2 listener) {
        final List<m> sent;
        synchronized (this) {
            sent = new ArrayList<m>(unsent);
            unsent.clear();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(new ArrayList<m>());
                    listener.b(sent);
                }
            }
        });
    }

    private void save() {
        prefs.edit().putString(KEY, new Gson().toJson(replies)).apply();
    }
}
