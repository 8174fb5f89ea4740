package com.zalrerex.sdk.model.converter;

import org.json.JSONObject;

/**
 * Turns the "data" of a preloaded playback answer into the app's own object.
 */
public interface DataConverter {
    Object convert(JSONObject data) throws Exception;
}
