/*
 * Replacement for the renamed Foursquare API client (fi.foyt.foursquare.api.FoursquareApi of the
 * foursquare-api library on Maven Central): the calls the app makes, handed on to the real
 * library, whose results and entities come back in the renamed types.
 */
package fi.jalbevia.foursquare.api;

import fi.jalbevia.foursquare.api.entities.Checkin;
import fi.jalbevia.foursquare.api.entities.CompleteUser;
import fi.jalbevia.foursquare.api.entities.Setting;
import fi.jalbevia.foursquare.api.entities.VenuesSearchResult;
import fi.jalbevia.foursquare.api.io.DefaultIOHandler;

public class FoursquareApi {

	final fi.foyt.foursquare.api.FoursquareApi api;

	public FoursquareApi(String clientId, String clientSecret, String redirectUrl) {
		api = new fi.foyt.foursquare.api.FoursquareApi(clientId, clientSecret, redirectUrl);
	}

	public FoursquareApi(String clientId, String clientSecret, String redirectUrl, String oAuthToken, DefaultIOHandler ioHandler) {
		api = new fi.foyt.foursquare.api.FoursquareApi(clientId, clientSecret, redirectUrl, oAuthToken, ioHandler);
	}

	public void setVersion(String version) {
		api.setVersion(version);
	}

	public void authenticateCode(String code) throws FoursquareApiException {
		try {
			api.authenticateCode(code);
		} catch (fi.foyt.foursquare.api.FoursquareApiException e) {
			throw new FoursquareApiException(e);
		}
	}

	public String getOAuthToken() {
		return api.getOAuthToken();
	}

	public Result<Setting> settingsAll() throws FoursquareApiException {
		try {
			fi.foyt.foursquare.api.Result<fi.foyt.foursquare.api.entities.Setting> result = api.settingsAll();
			return new Result<Setting>(result.getMeta(), result.getResult() == null ? null : new Setting(result.getResult()));
		} catch (fi.foyt.foursquare.api.FoursquareApiException e) {
			throw new FoursquareApiException(e);
		}
	}

	public Result<Checkin> checkinsAdd(String venueId, String eventId, String shout, String broadcast, String ll,
			Double llAcc, Double alt, Double altAcc) throws FoursquareApiException {
		try {
			fi.foyt.foursquare.api.Result<fi.foyt.foursquare.api.entities.Checkin> result = api.checkinsAdd(venueId, eventId,
					shout, broadcast, ll, llAcc, alt, altAcc);
			return new Result<Checkin>(result.getMeta(), result.getResult() == null ? null : new Checkin(result.getResult()));
		} catch (fi.foyt.foursquare.api.FoursquareApiException e) {
			throw new FoursquareApiException(e);
		}
	}

	public Result<Checkin[]> checkinsRecent(String ll, Integer limit, Long afterTimestamp) throws FoursquareApiException {
		try {
			fi.foyt.foursquare.api.Result<fi.foyt.foursquare.api.entities.Checkin[]> result = api.checkinsRecent(ll, limit,
					afterTimestamp);
			Checkin[] checkins = null;
			if (result.getResult() != null) {
				checkins = new Checkin[result.getResult().length];
				for (int i = 0; i < checkins.length; i++) {
					checkins[i] = new Checkin(result.getResult()[i]);
				}
			}
			return new Result<Checkin[]>(result.getMeta(), checkins);
		} catch (fi.foyt.foursquare.api.FoursquareApiException e) {
			throw new FoursquareApiException(e);
		}
	}

	public Result<CompleteUser> user(String userId) throws FoursquareApiException {
		try {
			fi.foyt.foursquare.api.Result<fi.foyt.foursquare.api.entities.CompleteUser> result = api.user(userId);
			return new Result<CompleteUser>(result.getMeta(), result.getResult() == null ? null : new CompleteUser(result.getResult()));
		} catch (fi.foyt.foursquare.api.FoursquareApiException e) {
			throw new FoursquareApiException(e);
		}
	}

	public Result<VenuesSearchResult> venuesSearch(String ll, Double llAcc, Double alt, Double altAcc, String query,
			Integer limit, String intent, String categoryId, String url, String providerId, String linkedId,
			Integer radius, String near) throws FoursquareApiException {
		try {
			fi.foyt.foursquare.api.Result<fi.foyt.foursquare.api.entities.VenuesSearchResult> result = api.venuesSearch(ll,
					llAcc, alt, altAcc, query, limit, intent, categoryId, url, providerId, linkedId, radius, near);
			return new Result<VenuesSearchResult>(result.getMeta(),
					result.getResult() == null ? null : new VenuesSearchResult(result.getResult()));
		} catch (fi.foyt.foursquare.api.FoursquareApiException e) {
			throw new FoursquareApiException(e);
		}
	}
}
