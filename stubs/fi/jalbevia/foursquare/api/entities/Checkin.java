/*
 * Replacement for the renamed Foursquare API library's check-in entity, handing on to the real
 * library's fi.foyt.foursquare.api.entities.Checkin.
 */
package fi.jalbevia.foursquare.api.entities;

public class Checkin {

	final fi.foyt.foursquare.api.entities.Checkin checkin;

	public Checkin(fi.foyt.foursquare.api.entities.Checkin checkin) {
		this.checkin = checkin;
	}

	public CompactVenue getVenue() {
		return checkin.getVenue() == null ? null : new CompactVenue(checkin.getVenue());
	}

	public CompactUser getUser() {
		return checkin.getUser() == null ? null : new CompactUser(checkin.getUser());
	}

	public Long getCreatedAt() {
		return checkin.getCreatedAt();
	}
}
