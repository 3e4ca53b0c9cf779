package com.eltenix.push.data.metrics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Metric telling that a push token is to be sent.
 */
public class TokenSend {

    public static final String NAME = "TokenSend";

    private final String token;

    public TokenSend(String token) {
        this.token = token;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("name", NAME).put("token", JSONObject.wrap(token));
    }
}
