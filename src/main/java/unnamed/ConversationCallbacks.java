package unnamed;

/**
 * Callbacks of a notification's conversation.
 */
public class ConversationCallbacks {
}
