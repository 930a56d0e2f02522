// Stand-in for the ad service's listener (see InterstitialAd): onAdClosed() is told that the ad was closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
