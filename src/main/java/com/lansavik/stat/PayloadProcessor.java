/*
 * Hook that receives a stat record with its JSON payload and returns a JSON object.
 */
package com.lansavik.stat;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

public interface PayloadProcessor {
    JsonObject process(
            @NonNull StatRecord stat,
            @NonNull JsonObject payload);
}
