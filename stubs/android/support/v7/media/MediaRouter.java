// Stand-in for the support library's media router, which is not served as a jar: it offers one route, the
// stand-in cast receiver on this machine (see unnamed.CastApis), and tells its callbacks when a route is
// selected or unselected.
package android.support.v7.media;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaRouter {
    private static MediaRouter instance;
    private final List<Callback> callbacks = new ArrayList<Callback>();
    private final List<RouteInfo> routes;
    private RouteInfo selected;

    public static abstract class Callback {
        public void onRouteSelected(MediaRouter router, RouteInfo route) {
        }

        public void onRouteUnselected(MediaRouter router, RouteInfo route) {
        }
    }

    public static class RouteInfo {
        private final String name;
        private final Bundle extras;

        RouteInfo(String name, Bundle extras) {
            this.name = name;
            this.extras = extras;
        }

        public String getName() {
            return name;
        }

        public Bundle getExtras() {
            return extras;
        }
    }

    private MediaRouter() {
        CastDevice device = new CastDevice("Receiver on this machine");
        Bundle extras = new Bundle();
        device.putInBundle(extras);
        routes = Collections.singletonList(new RouteInfo(device.getFriendlyName(), extras));
    }

    public static synchronized MediaRouter getInstance(Context context) {
        if (instance == null)
            instance = new MediaRouter();
        return instance;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public List<RouteInfo> getRoutes() {
        return routes;
    }

    public RouteInfo getSelectedRoute() {
        return selected;
    }

    public void selectRoute(RouteInfo route) {
        unselect();
        selected = route;
        for (Callback callback : new ArrayList<Callback>(callbacks))
            callback.onRouteSelected(this, route);
    }

    public void unselect() {
        RouteInfo route = selected;
        selected = null;
        if (route != null)
            for (Callback callback : new ArrayList<Callback>(callbacks))
                callback.onRouteUnselected(this, route);
    }
}
