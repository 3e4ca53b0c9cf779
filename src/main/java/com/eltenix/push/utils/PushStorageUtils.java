/*
 * Writes the push registration id under KEY_REGISTRATION_ID in the same preferences file that
 * MetricsSender uses for its queue.
 */
package com.eltenix.push.utils;

import android.content.Context;

/**
 * Keeps the push state in the app's private storage.
 */
public final class PushStorageUtils {

    public static final String PREFERENCES_NAME = "com.eltenix.push";
    public static final String KEY_REGISTRATION_ID = "registrationId";

    private PushStorageUtils() {
    }

    public static void storeRegistrationId(Context context, String registrationId) {
        // apply updates the in-memory value at once, so an immediate read in this process sees the
        // new id.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_REGISTRATION_ID, registrationId)
                .apply();
    }
}
