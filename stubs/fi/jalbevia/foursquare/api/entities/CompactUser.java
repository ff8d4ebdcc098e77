/*
 * Replacement for the renamed Foursquare API library's user entity, handing on to the real
 * library's fi.foyt.foursquare.api.entities.CompactUser (its photo URL is the large photo).
 */
package fi.jalbevia.foursquare.api.entities;

public class CompactUser {

	final fi.foyt.foursquare.api.entities.CompactUser user;

	public CompactUser(fi.foyt.foursquare.api.entities.CompactUser user) {
		this.user = user;
	}

	public String getId() {
		return user.getId();
	}

	public String getFirstName() {
		return user.getFirstName();
	}

	public String getPhotoLarge() {
		return user.getPhoto();
	}
}
