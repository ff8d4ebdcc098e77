/*
 * Replacement for the renamed Foursquare API library's exception (fi.foyt.foursquare.api.
 * FoursquareApiException): the renamed client wraps the real library's exceptions in it.
 */
package fi.jalbevia.foursquare.api;

public class FoursquareApiException extends Exception {

	public FoursquareApiException(String message) {
		super(message);
	}

	public FoursquareApiException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
