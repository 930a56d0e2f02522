package unnamed;

import android.content.DialogInterface;
import android.support.v7.media.MediaRouter;

import java.util.List;

/**
 * Selects the cast route picked from the list; CastRouteCallback then connects to its device.
 */
public class CastRouteClickListener implements DialogInterface.OnClickListener {
    final MediaRouter mediaRouter;
    final List<MediaRouter.RouteInfo> routes;

    public CastRouteClickListener(MediaRouter mediaRouter, List<MediaRouter.RouteInfo> routes) {
        this.mediaRouter = mediaRouter;
        this.routes = routes;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mediaRouter.selectRoute(routes.get(which));
    }
}
