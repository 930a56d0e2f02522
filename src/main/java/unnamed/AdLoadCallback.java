/*
 * Reacts to a status code. On zero it loads the stored request into the ad view and, if the board
 * diagram is showing, swaps the diagram for the board image. On any other code it destroys the ad
 * view.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.alrolio.icchessapp.MainActivity;

/**
 * Loads the ad on a zero status code.
 */
public class AdLoadCallback implements AdStatusCallback {
    final MainActivity activity;
    final AdView adView;
    final AdLoadRequest adRequest;

    public AdLoadCallback(MainActivity activity, AdView adView, AdLoadRequest adRequest) {
        this.activity = activity;
        this.adView = adView;
        this.adRequest = adRequest;
    }

    @Override
    public void onStatus(int statusCode) {
        if (statusCode == 0) {
            adView.loadAd(adRequest);
            if (MainActivity.getBoardDiagram(activity).getVisibility() == View.VISIBLE) {
                MainActivity.swapViews(MainActivity.getBoardDiagram(activity), MainActivity.getBoardImage());
            }
        } else {
            adView.destroy();
        }
    }
}
