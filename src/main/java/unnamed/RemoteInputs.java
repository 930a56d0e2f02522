package unnamed;

/**
 * The reply inputs of a notification.
 */
public class RemoteInputs {
}
