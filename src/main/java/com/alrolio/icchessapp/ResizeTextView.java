/*
 * An EditText that can scale its text to fill a given box. It also passes visibility changes to a
 * registered ResizeVisibilityListener, calling it only when the value actually changes.
 */
package com.alrolio.icchessapp;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import unnamed.ResizeVisibilityListener;

public class ResizeTextView extends EditText {
    private ResizeVisibilityListener visibilityListener = null;

    public ResizeTextView(Context context) {
        super(context);
    }

    public ResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * One Rect is reused across calls to hold the measured bounds of the text.
     */
    Rect textBounds = new Rect();
    public void setTextSizeToFit(String text, float desiredWidth, float desiredHeight) {
        Paint paint=new Paint();
        // Text is measured at size 100, large enough for whole-pixel bounds, and scaled from there.
        // For example, a text 500 px wide at size 100 needs size 40 to fill 200 px of width.
        paint.setTextSize(100);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // The smaller ratio is used so the text fits both ways. For example, bounds of 500 by 70
        // at size 100 in a 200 by 40 box give 100 * min(0.4, 0.571) = 40.
        float desiredTextSize = 100 * Math.min(desiredWidth / textBounds.width(), desiredHeight / textBounds.height());
        // The size is applied in raw pixels, matching the pixel box it was computed for.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, desiredTextSize);
    }

    public void setOnVisibilityChangeListener (ResizeVisibilityListener listener) {
        visibilityListener = listener;
    }

    @Override
    public void setVisibility (int visibility) {
        int oldVisibility = getVisibility();
        super.setVisibility(visibility);
        if (visibility != oldVisibility && visibilityListener != null)
            visibilityListener.onVisibilityChanged(visibility);
    }
}
