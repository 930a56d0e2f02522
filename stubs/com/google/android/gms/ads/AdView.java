// Stand-in for the ad service's banner view, which is not rebuilt: a loaded request shows a plain "Ad"
// strip; destroy() hides it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.AdLoadRequest;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 236, 153));
        setTextColor(Color.BLACK);
        setVisibility(GONE);
    }

    public void loadAd(AdLoadRequest request) {
        setText("Ad");
        setVisibility(VISIBLE);
    }

    public void destroy() {
        setVisibility(GONE);
    }
}
