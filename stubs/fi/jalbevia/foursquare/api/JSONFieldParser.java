/*
 * Replacement for the renamed Foursquare API library's entity parser (fi.foyt.foursquare.api.
 * JSONFieldParser), handing on to the real one.
 */
package fi.jalbevia.foursquare.api;

import org.e.JsonObject;

public class JSONFieldParser {

	public static Object parseEntity(Class<?> clazz, JsonObject object, boolean skipNonExistingFields)
			throws FoursquareApiException {
		try {
			return fi.foyt.foursquare.api.JSONFieldParser.parseEntity(clazz, object.json, skipNonExistingFields);
		} catch (fi.foyt.foursquare.api.FoursquareApiException e) {
			throw new FoursquareApiException(e);
		}
	}
}
