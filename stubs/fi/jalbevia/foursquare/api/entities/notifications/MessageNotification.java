/*
 * Replacement for the renamed Foursquare API library's message notification: the real library's
 * fi.foyt.foursquare.api.entities.notifications.MessageNotification.
 */
package fi.jalbevia.foursquare.api.entities.notifications;

public class MessageNotification extends fi.foyt.foursquare.api.entities.notifications.MessageNotification {
}
