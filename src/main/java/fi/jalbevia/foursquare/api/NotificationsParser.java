/*
 * Converts an array of notification JSON objects into typed Notification wrappers, keeping input
 * order. Each element holds a type string and an item object. The type is resolved through
 * NotificationType.getByName, and the item is parsed by JSONFieldParser.parseEntity into the
 * matching entity class, then wrapped together with its type. A JsonException from any read is
 * rethrown wrapped in FoursquareApiException, so callers handle a single exception type.
 */
package fi.jalbevia.foursquare.api;

import fi.jalbevia.foursquare.api.entities.notifications.BadgeNotification;
import fi.jalbevia.foursquare.api.entities.notifications.LeaderboardNotification;
import fi.jalbevia.foursquare.api.entities.notifications.MayorshipNotification;
import fi.jalbevia.foursquare.api.entities.notifications.MessageNotification;
import fi.jalbevia.foursquare.api.entities.notifications.Notification;
import fi.jalbevia.foursquare.api.entities.notifications.NotificationType;
import fi.jalbevia.foursquare.api.entities.notifications.ScoreNotification;
import fi.jalbevia.foursquare.api.entities.notifications.TipAlertNotification;
import fi.jalbevia.foursquare.api.entities.notifications.TipNotification;

import java.util.ArrayList;
import java.util.List;

import org.e.CallingActivity;
import org.e.JsonException;
import org.e.JsonObject;

/**
 * Parser for Notification-entities
 */
public class NotificationsParser {
  
  /**
   * The private constructor blocks instantiation, so the class is used only through its static
   * method.
   */
  private NotificationsParser() {
  }
  
  /**
   * The CallingActivity argument is read as an array via length and getJsonObject. An empty array
   * yields an empty list.
   */
  public static List<Notification<?>> parseNotifications(CallingActivity jsonArray, boolean strictMode) throws FoursquareApiException {
    List<Notification<?>> notifications = new ArrayList<Notification<?>>();
    
    try {
      int length = jsonArray.length();
      for (int i = 0, l = length; i < l; i++) {
        JsonObject json = jsonArray.getJsonObject(i);
        
        // Both type and item are read before the type is checked, so an element missing either key
        // fails with a JsonException even if its type would be skipped.
        String rawType = json.getString("type");
        JsonObject item = json.getJsonObject("item");
        
        NotificationType type = NotificationType.getByName(rawType);
        if (type != null) {
          // Every case has the same shape: parse the item into the entity class, cast it, and wrap
          // it with its type. A new notification type needs its own case here.
          switch (type) {
            case Badge:
              BadgeNotification badgeNotification = (BadgeNotification) JSONFieldParser.parseEntity(BadgeNotification.class, item, strictMode);
              notifications.add(new Notification<BadgeNotification>(type, badgeNotification));
            break;
            case Tip:
              TipNotification tipNotification = (TipNotification) JSONFieldParser.parseEntity(TipNotification.class, item, strictMode);
              notifications.add(new Notification<TipNotification>(type, tipNotification));
            break;
            case TipAlert:
              TipAlertNotification tipAlertNotification = (TipAlertNotification) JSONFieldParser.parseEntity(TipAlertNotification.class, item, strictMode);
              notifications.add(new Notification<TipAlertNotification>(type, tipAlertNotification));
            break;
            case Leaderboard:
              LeaderboardNotification leaderboardNotification = (LeaderboardNotification) JSONFieldParser.parseEntity(LeaderboardNotification.class, item, strictMode);
              notifications.add(new Notification<LeaderboardNotification>(type, leaderboardNotification));
            break;
            case Mayorship:
              MayorshipNotification mayorshipNotification = (MayorshipNotification) JSONFieldParser.parseEntity(MayorshipNotification.class, item, strictMode);
              notifications.add(new Notification<MayorshipNotification>(type, mayorshipNotification));
            break;
            case Message:
              MessageNotification messageNotification = (MessageNotification) JSONFieldParser.parseEntity(MessageNotification.class, item, strictMode);
              notifications.add(new Notification<MessageNotification>(type, messageNotification));
            break;
            case Score:
              ScoreNotification scoreNotification = (ScoreNotification) JSONFieldParser.parseEntity(ScoreNotification.class, item, strictMode);
              notifications.add(new Notification<ScoreNotification>(type, scoreNotification));
            break;
            // Reached only by an enum constant with no case above, and it aborts the whole parse.
            default:
              throw new FoursquareApiException("Unknown notification type: " + rawType);
          }
        } else {
          if (!strictMode) {
            throw new FoursquareApiException("Unknown notification type: " + rawType);
          }
        }
      }
    } catch (JsonException jsone) {
      // The exception discards any notifications already collected, so a single bad element loses
      // the whole batch.
      throw new FoursquareApiException(jsone);
    }
    
    return notifications;
  }
}
