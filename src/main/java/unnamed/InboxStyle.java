/*
 * Notification style that collects lines and sets a big title and summary, each first passed
 * through NotificationBuilder.limitCharSequenceLength. Every setter returns this for chaining.
 */
package unnamed;

import java.util.ArrayList;

public class InboxStyle extends NotificationStyle {
    ArrayList mTexts = new ArrayList();

    public InboxStyle() {
    }

    public InboxStyle(NotificationBuilder builder) {
        setBuilder(builder);
    }

    public InboxStyle addLine(CharSequence cs) {
        mTexts.add(NotificationBuilder.limitCharSequenceLength(cs));
        return this;
    }

    public InboxStyle setBigContentTitle(CharSequence title) {
        mBigContentTitle = NotificationBuilder.limitCharSequenceLength(title);
        return this;
    }

    public InboxStyle setSummaryText(CharSequence cs) {
        mSummaryText = NotificationBuilder.limitCharSequenceLength(cs);
        // Records that the summary was set explicitly, separately from its value.
        mSummaryTextSet = true;
        return this;
    }

}
