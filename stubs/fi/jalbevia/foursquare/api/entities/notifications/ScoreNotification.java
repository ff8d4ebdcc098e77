/*
 * Replacement for the renamed Foursquare API library's score notification: the real library's
 * fi.foyt.foursquare.api.entities.notifications.ScoreNotification.
 */
package fi.jalbevia.foursquare.api.entities.notifications;

public class ScoreNotification extends fi.foyt.foursquare.api.entities.notifications.ScoreNotification {
}
