/*
 * Replacement for the renamed Foursquare API library's notification: its type and its item.
 */
package fi.jalbevia.foursquare.api.entities.notifications;

public class Notification<T> {

	final NotificationType type;
	final T item;

	public Notification(NotificationType type, T item) {
		this.type = type;
		this.item = item;
	}
}
