/*
 * Replacement for the renamed Foursquare API library's badge notification: the real library's
 * fi.foyt.foursquare.api.entities.notifications.BadgeNotification.
 */
package fi.jalbevia.foursquare.api.entities.notifications;

public class BadgeNotification extends fi.foyt.foursquare.api.entities.notifications.BadgeNotification {
}
