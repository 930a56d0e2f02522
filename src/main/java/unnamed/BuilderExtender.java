package unnamed;

/**
 * Single-method interface: extend receives a NotificationBuilder and returns one.
 */
public interface BuilderExtender {
  public NotificationBuilder extend(NotificationBuilder builder);
}
