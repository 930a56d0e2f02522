package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * Parcelable.Creator that rebuilds CirclePageIndicator.SavedState from a Parcel when saved view
 * state is restored.
 */
public final class SavedStateCreator
    implements Parcelable.Creator
{

    public CirclePageIndicator.SavedState newSavedState(Parcel parcel)
    {
        return new CirclePageIndicator.SavedState(parcel, null);
    }

    /**
     * Returns an array of size nulls for the framework to fill.
     */
    public CirclePageIndicator.SavedState[] newSavedStateArray(int size)
    {
        return new CirclePageIndicator.SavedState[size];
    }

    /**
     * The untyped Creator methods just forward to the typed ones.
     */
    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return newSavedState(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newSavedStateArray(size);
    }

    public SavedStateCreator()
    {
    }
}
