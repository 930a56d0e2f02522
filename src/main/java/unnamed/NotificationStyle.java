package unnamed;

/**
 * A notification's expanded style: its title and summary, bound to one builder.
 */
public abstract class NotificationStyle {
    NotificationBuilder mBuilder;
    CharSequence mBigContentTitle;
    CharSequence mSummaryText;
    boolean mSummaryTextSet;

    public void setBuilder(NotificationBuilder builder) {
        mBuilder = builder;
    }
}
