/*
 * A FrameLayout that passes visibility changes to one registered VisibilityChangeListener;
 * setVisibility calls the listener only when the new value differs from the old one and a listener
 * has been set.
 */
package com.alrolio.icchessapp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.VisibilityChangeListener;

public class LayoutWithVisibilityListener extends FrameLayout {
    private VisibilityChangeListener visibilityListener = null;

    public LayoutWithVisibilityListener(Context context) {
        super(context);
    }

    public LayoutWithVisibilityListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutWithVisibilityListener(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnVisibilityChangeListener (VisibilityChangeListener listener) {
        visibilityListener = listener;
    }

    @Override
    public void setVisibility (int visibility) {
        // The old value must be read before the super call, because afterwards getVisibility
        // already returns the new value.
        int oldVisibility = getVisibility();
        super.setVisibility(visibility);
        if (visibility != oldVisibility && visibilityListener != null)
            visibilityListener.onVisibilityChanged(visibility);
    }
}
