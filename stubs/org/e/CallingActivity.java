/*
 * Replacement for the renamed org.json JSONArray (the renamed name is the one the code uses),
 * handing on to org.json, which Android provides.
 */
package org.e;

import org.json.JSONArray;
import org.json.JSONException;

public class CallingActivity {

	final JSONArray json;

	public CallingActivity(JSONArray json) {
		this.json = json;
	}

	public int length() {
		return json.length();
	}

	public JsonObject getJsonObject(int index) throws JsonException {
		try {
			return new JsonObject(json.getJSONObject(index));
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}
}
