package unnamed;

/**
 * An action button of a notification.
 */
public class NotificationAction {
}
