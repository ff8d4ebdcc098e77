/*
 * Replacement for the renamed Foursquare API library's full user entity, handing on to the real
 * library's fi.foyt.foursquare.api.entities.CompleteUser (its contact is the real library's).
 */
package fi.jalbevia.foursquare.api.entities;

import fi.foyt.foursquare.api.entities.Contact;

public class CompleteUser extends CompactUser {

	public CompleteUser(fi.foyt.foursquare.api.entities.CompleteUser user) {
		super(user);
	}

	public Contact getContact() {
		return ((fi.foyt.foursquare.api.entities.CompleteUser) user).getContact();
	}
}
