/*
 * Replacement for the renamed Foursquare API library's tipalert notification: the real library's
 * fi.foyt.foursquare.api.entities.notifications.TipAlertNotification.
 */
package fi.jalbevia.foursquare.api.entities.notifications;

public class TipAlertNotification extends fi.foyt.foursquare.api.entities.notifications.TipAlertNotification {
}
