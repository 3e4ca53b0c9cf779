/*
 * Handles Firebase instance-ID token refreshes: it reads the current token, passes it to the push
 * manager's listener, then stores it and records a token-send metric.
 */
package com.eltenix.push.firebase;

import com.eltenix.push.ElteNixPushManager;
import com.eltenix.push.data.metrics.TokenSend;
import com.eltenix.push.utils.MetricsSender;
import com.eltenix.push.utils.PushStorageUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class DTDFcmInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The listener is notified before storage, so an exception thrown there would skip storing
        // the token and its metric.
        sendRegistrationToListener(refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToListener(String token) {
        ElteNixPushManager.getInstance().getListener().onRegisteredForPushNotifications(token);
    }

    private void sendRegistrationToServer(String token) {
        PushStorageUtils.storeRegistrationId(this, token);
        // The metric is only saved to storage here, not sent.
        MetricsSender.saveMetricToStorage(this, new TokenSend(token));
    }
}
