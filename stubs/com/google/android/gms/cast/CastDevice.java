// Stand-in for the cast SDK's device, which is not rebuilt: a named receiver carried in a route's extras.
package com.google.android.gms.cast;

import android.os.Bundle;

public class CastDevice {
    private static final String KEY = "cast_device_name";
    private final String friendlyName;

    public CastDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public static CastDevice getFromBundle(Bundle extras) {
        return extras == null || extras.getString(KEY) == null ? null : new CastDevice(extras.getString(KEY));
    }

    public void putInBundle(Bundle extras) {
        extras.putString(KEY, friendlyName);
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
