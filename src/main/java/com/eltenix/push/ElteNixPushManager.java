package com.eltenix.push;

/**
 * The app's one push manager: holds the listener that the game hands in.
 */
public final class ElteNixPushManager {

    private static final ElteNixPushManager INSTANCE = new ElteNixPushManager();

    private PushListener listener;

    private ElteNixPushManager() {
    }

    public static ElteNixPushManager getInstance() {
        return INSTANCE;
    }

    public PushListener getListener() {
        return listener;
    }

    public void setListener(PushListener listener) {
        this.listener = listener;
    }
}
