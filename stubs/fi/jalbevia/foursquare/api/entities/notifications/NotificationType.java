/*
 * Replacement for the renamed Foursquare API library's notification types, named as the real
 * library's fi.foyt.foursquare.api.entities.notifications.NotificationType, which reads the names.
 */
package fi.jalbevia.foursquare.api.entities.notifications;

public enum NotificationType {
	Badge, Tip, TipAlert, Leaderboard, Mayorship, Message, Score;

	public static NotificationType getByName(String name) {
		fi.foyt.foursquare.api.entities.notifications.NotificationType type =
				fi.foyt.foursquare.api.entities.notifications.NotificationType.getByName(name);
		return type == null ? null : valueOf(type.name());
	}
}
