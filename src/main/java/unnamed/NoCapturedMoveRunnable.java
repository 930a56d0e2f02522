/*
 * Reads one string resource and routes it to both the banner and ChessImageUtils.speakIfEnabled,
 * so the shown and spoken text always match.
 */
package unnamed;

import com.alrolio.icchessapp.MainActivity;
import com.alrolio.icchessapp.R;

/**
 * Shows and speaks the message that no move was captured
 */
public class NoCapturedMoveRunnable implements Runnable {
    final MainActivity activity;

    public NoCapturedMoveRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final String noCapturedText = activity.getString(R.string.on_no_captured_move);
        MainActivity.getMessageBanner().setText(noCapturedText);
        // speakIfEnabled decides whether any speech happens.
        ChessImageUtils.speakIfEnabled(noCapturedText, activity);
    }
}
