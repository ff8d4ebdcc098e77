/*
 * Replacement for the renamed Foursquare API library's tip notification: the real library's
 * fi.foyt.foursquare.api.entities.notifications.TipNotification.
 */
package fi.jalbevia.foursquare.api.entities.notifications;

public class TipNotification extends fi.foyt.foursquare.api.entities.notifications.TipNotification {
}
