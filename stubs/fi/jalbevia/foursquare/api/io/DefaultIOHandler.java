/*
 * Replacement for the renamed Foursquare API library's HTTP handler: the real library's
 * fi.foyt.foursquare.api.io.DefaultIOHandler (java.net.HttpURLConnection).
 */
package fi.jalbevia.foursquare.api.io;

public class DefaultIOHandler extends fi.foyt.foursquare.api.io.DefaultIOHandler {
}
