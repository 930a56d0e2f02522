// Stand-in for the cast SDK and its receiver app, which are not rebuilt: launchApplication starts the
// receiver (any app id; one session at a time), setMessageCallbacks opens its channel on a namespace, and
// the receiver keeps every message it is sent, in order, in received.
package unnamed;

import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CastApis {
    public static final CastApis castApi = new CastApis();

    public volatile boolean online = true;
    public final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    private String sessionId;
    private String namespace;
    private int sessions;

    public static class PendingResult {
        private final ApiResult result;

        PendingResult(ApiResult result) {
            this.result = result;
        }

        public void setResultCallback(ApiResultCallback callback) {
            callback.onResult(result);
        }
    }

    public synchronized PendingResult launchApplication(ApiClient client, String appId, boolean relaunch) {
        if (!client.isConnected() || appId == null || appId.isEmpty())
            return new PendingResult(new LaunchResult(new Status(2005), null));
        sessionId = appId + "-" + (++sessions);
        return new PendingResult(new LaunchResult(new Status(0), sessionId));
    }

    public synchronized void setMessageCallbacks(ApiClient client, String namespace, CastMessageListener listener)
            throws IOException {
        if (!client.isConnected())
            throw new IOException("not connected");
        this.namespace = namespace;
    }

    public synchronized PendingResult sendMessage(ApiClient client, String namespace, String message) {
        boolean delivered = client.isConnected() && sessionId != null && namespace.equals(this.namespace);
        if (delivered)
            received.add(message);
        return new PendingResult(new Status(delivered ? 0 : 2100));
    }

    public synchronized void stopApplication(ApiClient client, String sessionId) {
        if (sessionId != null && sessionId.equals(this.sessionId)) {
            this.sessionId = null;
            namespace = null;
        }
    }
}
