/*
 * Runs DTDFcmInstanceIdService.onTokenRefresh under Robolectric with tokens placed by
 * PlayServicesStandIn, then checks three results: what the listener heard, the stored registration
 * id, and the metrics queue. setUp starts Firebase afresh and installs a listener that records
 * each token together with the registration id stored at that moment. The tests expect the
 * listener to hear each token before it is stored, and every refresh to queue one TokenSend
 * metric.
 */
package com.eltenix.push.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.eltenix.push.ElteNixPushManager;
import com.eltenix.push.PlayServicesStandIn;
import com.eltenix.push.utils.MetricsSender;
import com.eltenix.push.utils.PushStorageUtils;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DTDFcmInstanceIdServiceTest {

    private Application application;
    private SharedPreferences pushStorage;
    private final List<String> heard = new ArrayList<>();
    /**
     * Runs parallel to heard, with one entry per listener call holding the id stored at the time
     * of that call.
     */
    private final List<String> storedWhenHeard = new ArrayList<>();

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        PlayServicesStandIn.startFirebase(application);
        pushStorage = application.getSharedPreferences(
                PushStorageUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The manager is a singleton, so each setUp replaces the previous test's listener with one
        // bound to this instance's lists.
        ElteNixPushManager.getInstance().setListener(token -> {
            heard.add(token);
            storedWhenHeard.add(pushStorage.getString(PushStorageUtils.KEY_REGISTRATION_ID, null));
        });
    }

    private void refresh(String token) throws Exception {
        // A null token skips putToken, so the refresh finds no token in Firebase's store.
        if (token != null) {
            PlayServicesStandIn.putToken(application, token);
        }
        // A fresh service instance is created for each refresh.
        Robolectric.setupService(DTDFcmInstanceIdService.class).onTokenRefresh();
    }

    @Test
    public void refreshHandsEachTokenOnStoresTheLastAndQueuesAll() throws Exception {
        refresh("token-1");
        refresh("token-2");

        assertEquals(Arrays.asList("token-1", "token-2"), heard);
        assertEquals("token-2", pushStorage.getString(PushStorageUtils.KEY_REGISTRATION_ID, null));
        // Two refreshes give [{name TokenSend, token token-1}, {name TokenSend, token token-2}],
        // in the order of the refreshes.
        JSONArray queue = new JSONArray(pushStorage.getString(MetricsSender.KEY_METRICS, null));
        assertEquals(2, queue.length());
        assertEquals("TokenSend", queue.getJSONObject(0).getString("name"));
        assertEquals("token-1", queue.getJSONObject(0).getString("token"));
        assertEquals("token-2", queue.getJSONObject(1).getString("token"));
    }

    @Test
    public void listenerHearsTheNewTokenBeforeItIsStored() throws Exception {
        refresh("old");
        refresh("new");

        // The first call sees null because nothing is stored yet; the second sees "old", not
        // "new", so storing comes after the listener call.
        assertEquals(Arrays.asList(null, "old"), storedWhenHeard);
    }

    @Test
    public void refreshWithoutTokenHandsOnNull() throws Exception {
        refresh(null);

        // Even without a token the listener is called once with null, and no id is stored.
        assertEquals(Arrays.asList((String) null), heard);
        assertNull(pushStorage.getString(PushStorageUtils.KEY_REGISTRATION_ID, null));
    }
}
