package com.cyroza.engine.security.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * Looks up a virus description: from this run's store, else through a SignatureQuery on a worker
 * thread (cache, then server). The listener hears the answer on the main thread.
 */
public final class VirusInfoRequester {
    private static final SignatureStore STORE = new SignatureStore();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DescriptionListener listener;

    public VirusInfoRequester(Context context) {
        this.context = context;
    }

    public void setDescriptionListener(DescriptionListener listener) {
        this.listener = listener;
    }

    public void request(String virusName) {
        String known = STORE.get(virusName);
        if (known != null) {
            handler.post(new ResultRunnable(null, known, listener));
            return;
        }
        String column = Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage()) ? "zh" : "en";
        SignatureRequest request = new SignatureRequest(virusName, null, handler, column);
        new Thread(new SignatureQuery(context, request, STORE, listener), "avl-describe").start();
    }
}
