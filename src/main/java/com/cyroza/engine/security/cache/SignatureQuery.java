/*
 * Looks up a cached description for one signature path and, when no usable row exists, fetches it
 * and writes it back to the cache. run splits the path into family, type and var, queries the
 * cache with those values, and either posts the cached text or starts a fetcher with this object
 * as its listener. resolve, the SignatureListener method, inserts a new row or updates a "none"
 * row, records the value in the store under the path, and posts a ResultRunnable through the
 * request's handler. cachedValue, values and selection carry state from run to resolve, so run
 * must come first.
 */
package com.cyroza.engine.security.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;

import com.cyroza.engine.common.codec.StringCodec;
import com.cyroza.engine.data.DescriptionCache;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SignatureQuery implements SignatureListener, Runnable
{
    /**
     * Stays null when no row matched; resolve uses null versus "none" to choose between insert and
     * update.
     */
    private String                  cachedValue;
    private Context                 context;
    private DescriptionCache        cache;
    private SignatureFetcher        fetcher;
    private SignatureStore          store;
    private String                  path;
    private View                    view;
    private Handler                 handler;
    /**
     * Gets family, type and var only on a cache miss and en and zh in resolve, so an insert writes
     * all five columns while an update writes only en and zh.
     */
    private ContentValues           values;
    /**
     * Names both the cached column read in run and the field requested from the fetched
     * description in resolve.
     */
    private String                  column;
    /**
     * Kept so resolve updates exactly the row that run matched.
     */
    private String                  selection;
    private DescriptionListener     callback;
    
    public SignatureQuery(Context context, SignatureRequest request, SignatureStore store, DescriptionListener callback)
    {
        this.cachedValue = null;
        this.cache = new DescriptionCache(context);
        this.values = new ContentValues();
        this.context = context;
        this.store = store;
        this.path = request.path;
        this.view = request.view;
        this.handler = request.handler;
        this.column = request.column;
        this.callback = callback;
    }
    
    public void run()
    {
        // For "a/b.c.d[e]" this gives family "a", type "c" and var "d"; groups 2 and 5 are
        // ignored. With no match all three stay empty and the query looks for empty values.
        final Pattern pattern = Pattern.compile("^(.+?)/(.+?)\\.(.+?)\\.(.+?)\\[(.+?)\\]$");
        String family = "";
        String type = "";
        String var = "";
        final Matcher matcher = pattern.matcher(this.path);
        if (matcher.find()) {
            family = matcher.group(1);
            type = matcher.group(3);
            var = matcher.group(4);
        }
        Cursor query = null;
        try {
            // Single quotes are doubled so the path parts stay SQL literals
            final String selection = "family = '" + family.replace("'", "''") + "' and " + "type" + " = '" + type.replace("'", "''") + "' and " + "var" + " = '" + var.replace("'", "''") + "'";
            this.selection = selection;
            query = this.cache.query(selection);
            // Only the first matching row is read.
            if (query != null && query.moveToNext()) {
                this.cachedValue = query.getString(query.getColumnIndex(this.column));
                // Text is converted with false when read here and with true before being written
                // in resolve.
                this.cachedValue = StringCodec.convert(cachedValue, false);
                // "none" marks a row whose description still has to be fetched
                if ("none".equals(this.cachedValue)) {
                    this.startFetch();
                }
                else {
                    // Cache hit: the value goes into the store and the callback is posted to the
                    // handler, so it runs on that handler's thread.
                    this.store.put(this.path, this.cachedValue);
                    final ResultRunnable runnable = new ResultRunnable(this.view, this.cachedValue, this.callback);
                    this.handler.post(runnable);
                }
            }
            else {
                // Cache miss: these key columns are kept for the insert that resolve performs.
                this.values.put("family", family);
                this.values.put("type", type);
                this.values.put("var", var);
                this.startFetch();
            }
        }
        finally {
            // The cursor is closed even when reading the row throws.
            if (query != null) {
                query.close();
            }
        }
        if (this.cache != null) {
            ;
        }
    }
    
    private void startFetch() {
        (this.fetcher = new SignatureFetcher(this.context)).setListener(this);
        this.fetcher.fetch(this.path);
    }
    
    @Override
    public final void resolve()
    {
        if (this.cachedValue == null) {
            // No cached row yet: insert a new one
            this.values.put("en", StringCodec.convert(this.fetcher.description.english, true));
            this.values.put("zh", StringCodec.convert(this.fetcher.description.chinese, true));
            this.cache.insert(this.values);
            // The posted value comes from the fetched description, not from the converted strings
            // written to the cache.
            this.cachedValue = this.fetcher.description.get(this.column);
            this.store.put(this.path, this.cachedValue);
        }
        else if ("none".equals(this.cachedValue)) {
            // Placeholder row exists: update it
            this.values.put("en", StringCodec.convert(this.fetcher.description.english, true));
            this.values.put("zh", StringCodec.convert(this.fetcher.description.chinese, true));
            this.cache.update(this.values, this.selection);
            this.cachedValue = this.fetcher.description.get(this.column);
            this.store.put(this.path, this.cachedValue);
        }
        // Posted in every case; if cachedValue was neither null nor "none", the existing value is
        // posted again without touching the cache.
        final ResultRunnable runnable = new ResultRunnable(this.view, this.cachedValue, this.callback);
        this.handler.post(runnable);
    }
}
