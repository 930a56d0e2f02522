package unnamed;

/**
 * The unread messages of a conversation shown in a notification.
 */
public class UnreadConversation {
}
