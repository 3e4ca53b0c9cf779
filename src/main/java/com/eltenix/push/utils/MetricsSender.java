/*
 * Appends metrics to a JSON array kept as one string under KEY_METRICS in the preferences file
 * that PushStorageUtils also uses. Each call reads the whole queue, adds one entry and writes it
 * back.
 */
package com.eltenix.push.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltenix.push.data.metrics.TokenSend;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Queues metrics in the app's private storage for later sending.
 */
public final class MetricsSender {

    public static final String KEY_METRICS = "metrics";

    private MetricsSender() {
    }

    public static void saveMetricToStorage(Context context, TokenSend metric) {
        SharedPreferences preferences =
                context.getSharedPreferences(PushStorageUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        try {
            // A missing key parses as the default "[]", so the first metric starts a new one-entry
            // array.
            JSONArray queue = new JSONArray(preferences.getString(KEY_METRICS, "[]"));
            queue.put(metric.toJson());
            preferences.edit().putString(KEY_METRICS, queue.toString()).apply();
        } catch (JSONException e) {
            // A stored value that is not a JSON array ends here as an unchecked exception.
            throw new IllegalStateException("Metric queue cannot be written", e);
        }
    }
}
