package unnamed;

/**
 * Single-method interface: extend receives a NotificationBuilder and returns one.
 */
public interface cg {
  public NotificationBuilder extend(NotificationBuilder builder);
}
