/*
 * Ad listener whose only action is to request a new interstitial whenever the ad it listens to is
 * closed.
 */
package unnamed;

import com.alrolio.icchessapp.MainActivity;
import com.google.android.gms.ads.AdListener;

public class ResetCallback extends AdListener {

    final MainActivity activity;

    public ResetCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        MainActivity.requestNewInterstitialFor(activity);
    }
}
