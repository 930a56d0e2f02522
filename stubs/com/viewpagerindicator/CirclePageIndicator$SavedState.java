// Stand-in for the page indicator library's saved state (see CirclePageIndicator): the current page.
package com.viewpagerindicator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import unnamed.SavedStateCreator;

public class CirclePageIndicator$SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new SavedStateCreator();
    int currentPage;

    CirclePageIndicator$SavedState(Parcelable superState) {
        super(superState);
    }

    public CirclePageIndicator$SavedState(Parcel in, ClassLoader loader) {
        super(in);
        currentPage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(currentPage);
    }
}
