package unnamed;

/**
 * Notification style that shows a large block of text. Every setter returns this so calls can be
 * chained.
 */
public class BigTextStyle extends NotificationStyle
{

    CharSequence mBigText;

    public BigTextStyle()
    {
    }

    /**
     * Attaches this style to the builder at construction.
     */
    public BigTextStyle(NotificationBuilder notificationbuilder)
    {
        setBuilder(notificationbuilder);
    }

    public BigTextStyle bigText(CharSequence charsequence)
    {
        mBigText = NotificationBuilder.limitCharSequenceLength(charsequence);
        return this;
    }

    public BigTextStyle setBigContentTitle(CharSequence charsequence)
    {
        mBigContentTitle = NotificationBuilder.limitCharSequenceLength(charsequence);
        return this;
    }

    /**
     * The flag records that a summary was set explicitly, even when the text is null.
     */
    public BigTextStyle setSummaryText(CharSequence charsequence)
    {
        mSummaryText = NotificationBuilder.limitCharSequenceLength(charsequence);
        mSummaryTextSet = true;
        return this;
    }
}
