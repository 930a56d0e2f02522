// Stand-in for the cast SDK's launch result (see CastApis).
package unnamed;

import com.google.android.gms.common.api.Status;

public class LaunchResult implements ApiResult {
    private final Status status;
    private final String sessionId;

    LaunchResult(Status status, String sessionId) {
        this.status = status;
        this.sessionId = sessionId;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    /**
     * Fixed text, where the cast SDK returns the receiver app's metadata.
     */
    public String getMetadata() {
        return "stand-in receiver";
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatusText() {
        return status.isSuccess() ? "launched" : "not launched";
    }

    public boolean getWasLaunched() {
        return status.isSuccess();
    }
}
