/*
 * Replacement for the renamed Foursquare API library's venue search result, handing on to the
 * real library's fi.foyt.foursquare.api.entities.VenuesSearchResult.
 */
package fi.jalbevia.foursquare.api.entities;

public class VenuesSearchResult {

	final fi.foyt.foursquare.api.entities.VenuesSearchResult result;

	public VenuesSearchResult(fi.foyt.foursquare.api.entities.VenuesSearchResult result) {
		this.result = result;
	}

	public CompactVenue[] getVenues() {
		fi.foyt.foursquare.api.entities.CompactVenue[] found = result.getVenues();
		CompactVenue[] venues = new CompactVenue[found == null ? 0 : found.length];
		for (int i = 0; i < venues.length; i++) {
			venues[i] = new CompactVenue(found[i]);
		}
		return venues;
	}
}
