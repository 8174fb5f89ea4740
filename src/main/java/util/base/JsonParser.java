package util.base;

import org.json.JSONException;

/**
 * An object that is written to JSON (toObject gives a JSONObject or JSONArray) and read back from
 * JSON text.
 */
public interface JsonParser {

	Object toObject();

	void parseJsonString(String content) throws JSONException;
}
