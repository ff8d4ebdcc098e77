/*
 * Replacement for the renamed org.json JSONObject, handing on to org.json, which Android provides.
 */
package org.e;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObject {

	public final JSONObject json;

	public JsonObject(JSONObject json) {
		this.json = json;
	}

	public String getString(String name) throws JsonException {
		try {
			return json.getString(name);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public JsonObject getJsonObject(String name) throws JsonException {
		try {
			return new JsonObject(json.getJSONObject(name));
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}
}
