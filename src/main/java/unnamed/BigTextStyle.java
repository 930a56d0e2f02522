/*
 * Notification style that holds long body text plus an optional title and summary, each trimmed by
 * NotificationBuilder.limitCharSequenceLength; every setter returns this for chaining.
 */
package unnamed;

public class BigTextStyle extends NotificationStyle
{

    CharSequence mBigText;

    public BigTextStyle()
    {
    }

    public BigTextStyle(NotificationBuilder builder)
    {
        setBuilder(builder);
    }

    public BigTextStyle bigText(CharSequence text)
    {
        mBigText = NotificationBuilder.limitCharSequenceLength(text);
        return this;
    }

    public BigTextStyle setBigContentTitle(CharSequence title)
    {
        mBigContentTitle = NotificationBuilder.limitCharSequenceLength(title);
        return this;
    }

    public BigTextStyle setSummaryText(CharSequence text)
    {
        mSummaryText = NotificationBuilder.limitCharSequenceLength(text);
        // The flag records that a summary was set even when the text passed in is null.
        mSummaryTextSet = true;
        return this;
    }
}
