// Stand-in for the ad service's full-screen ad, which is not rebuilt: a(request) loads it, b() tells whether
// one is loaded, show() uses it up and tells the listener it closed.
package com.google.android.gms.ads;

import unnamed.AdLoadRequest;
import unnamed.yk;

public class InterstitialAd {
    private boolean loaded;
    private yk listener;

    public void setAdListener(yk listener) {
        this.listener = listener;
    }

    public void a(AdLoadRequest request) {
        loaded = true;
    }

    public boolean b() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            if (listener != null)
                listener.c();
        }
    }
}
