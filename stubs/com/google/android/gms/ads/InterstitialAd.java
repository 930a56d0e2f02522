// Stand-in for the ad service's full-screen ad, which is not rebuilt: loadAd(request) loads it, isLoaded() tells
// whether one is loaded, show() uses it up and tells the listener it closed.
package com.google.android.gms.ads;

import unnamed.AdLoadRequest;

public class InterstitialAd {
    private boolean loaded;
    private AdListener listener;

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            if (listener != null)
                listener.onAdClosed();
        }
    }
}
