/*
 * Replacement for the renamed Foursquare API library's leaderboard notification: the real library's
 * fi.foyt.foursquare.api.entities.notifications.LeaderboardNotification.
 */
package fi.jalbevia.foursquare.api.entities.notifications;

public class LeaderboardNotification extends fi.foyt.foursquare.api.entities.notifications.LeaderboardNotification {
}
