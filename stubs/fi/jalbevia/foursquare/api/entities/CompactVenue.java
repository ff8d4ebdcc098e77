/*
 * Replacement for the renamed Foursquare API library's venue entity, handing on to the real
 * library's fi.foyt.foursquare.api.entities.CompactVenue (its location is the real library's).
 */
package fi.jalbevia.foursquare.api.entities;

import fi.foyt.foursquare.api.entities.Location;

public class CompactVenue {

	final fi.foyt.foursquare.api.entities.CompactVenue venue;

	public CompactVenue(fi.foyt.foursquare.api.entities.CompactVenue venue) {
		this.venue = venue;
	}

	public String getId() {
		return venue.getId();
	}

	public String getName() {
		return venue.getName();
	}

	public Location getLocation() {
		return venue.getLocation();
	}
}
