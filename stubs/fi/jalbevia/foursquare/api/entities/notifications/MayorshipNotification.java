/*
 * Replacement for the renamed Foursquare API library's mayorship notification: the real library's
 * fi.foyt.foursquare.api.entities.notifications.MayorshipNotification.
 */
package fi.jalbevia.foursquare.api.entities.notifications;

public class MayorshipNotification extends fi.foyt.foursquare.api.entities.notifications.MayorshipNotification {
}
