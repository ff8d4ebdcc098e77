/*
 * Replacement for the renamed Foursquare API library's user settings entity, handing on to the
 * real library's fi.foyt.foursquare.api.entities.Setting.
 */
package fi.jalbevia.foursquare.api.entities;

public class Setting {

	final fi.foyt.foursquare.api.entities.Setting setting;

	public Setting(fi.foyt.foursquare.api.entities.Setting setting) {
		this.setting = setting;
	}

	public Boolean getSendToTwitter() {
		return setting.getSendToTwitter();
	}
}
