/*
 * Contract for a notification compatibility layer. One method builds a Notification from a builder
 * and an extender. The others read fields back from a built Notification, or convert actions and
 * unread conversations to and from parcelable lists and Bundles.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;

import java.util.ArrayList;

interface NotificationCompatImpl {

    NotificationAction getAction(Notification n, int i);

    NotificationAction[] getActionsFromParcelableArrayList(ArrayList al);

    Notification build(NotificationBuilder builder, BuilderExtender extender);

    ArrayList getParcelableArrayListForActions(NotificationAction[] actions);

    String getCategory(Notification n);

    String getGroup(Notification n);

    Bundle getExtras(Notification n);

    int getActionCount(Notification n);

    UnreadConversation getUnreadConversationFromBundle(Bundle b, RemoteInputs remoteInputs, ConversationCallbacks callbacks);

    Bundle getBundleForUnreadConversation(UnreadConversation uc);

    String getSortKey(Notification n);

    boolean getLocalOnly(Notification n);

    boolean isGroupSummary(Notification n);
}
