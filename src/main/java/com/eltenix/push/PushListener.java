package com.eltenix.push;

/**
 * What the game hands to {@link ElteNixPushManager} to hear of push registration.
 */
public interface PushListener {

    void onRegisteredForPushNotifications(String token);
}
