package unnamed;

import android.support.v7.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.alrolio.icchessapp.MainActivity;

public class CastRouteCallback extends MediaRouter.Callback {
    final MainActivity activity;

    private CastRouteCallback(MainActivity activity) {
        this.activity = activity;
    }

    public CastRouteCallback(MainActivity activity, AccessMarker marker) {
        this(activity);
    }

    @Override
    public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {

        // Read the cast device from the route extras.
        MainActivity.setCastDevice(activity, CastDevice.getFromBundle(route.getExtras()));
        // Stores the device from the route extras first, then initialises the cast client.
        MainActivity.initCastClientFor(activity);
    }

    @Override
    public void onRouteUnselected(MediaRouter router,
                                  MediaRouter.RouteInfo info) {
        // Ends the cast session with false before the stored device is cleared.
        MainActivity.endCastSession(activity, false);
        MainActivity.setCastDevice(activity, null);

    }
}
