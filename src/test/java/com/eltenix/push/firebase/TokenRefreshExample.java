/*
 * Runs one token refresh per comma-separated value of the tokens system property and prints each
 * token the listener hears. It then prints the stored registration id and the raw JSON of the
 * metrics queue. Each token is placed in Firebase's store before its refresh.
 */
package com.eltenix.push.firebase;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.eltenix.push.ElteNixPushManager;
import com.eltenix.push.PlayServicesStandIn;
import com.eltenix.push.utils.MetricsSender;
import com.eltenix.push.utils.PushStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part of a token refresh, once per token given as
 * {@code mvn -q test -Dtest=TokenRefreshExample -Dtokens=a,b}; with {@code -Dtokens=} empty it
 * refreshes once with no token in Firebase's store.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshExample {

    @Test
    public void refreshTokens() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        PlayServicesStandIn.startFirebase(application);
        ElteNixPushManager.getInstance().setListener(
                token -> System.out.println("heard: " + token));

        String tokens = System.getProperty("tokens", "");
        // For example, "a,b" gives two refreshes with a and then b, while an empty property gives
        // one refresh with a null token.
        for (String token : tokens.isEmpty() ? new String[] {null} : tokens.split(",")) {
            // A null token skips putToken, so that refresh runs with nothing in Firebase's store.
            if (token != null) {
                PlayServicesStandIn.putToken(application, token);
            }
            Robolectric.setupService(DTDFcmInstanceIdService.class).onTokenRefresh();
        }

        SharedPreferences pushStorage = application.getSharedPreferences(
                PushStorageUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Prints "null" when no refresh stored an id.
        System.out.println("stored registration id: "
                + pushStorage.getString(PushStorageUtils.KEY_REGISTRATION_ID, null));
        System.out.println("queued metrics: "
                + pushStorage.getString(MetricsSender.KEY_METRICS, null));
    }
}
