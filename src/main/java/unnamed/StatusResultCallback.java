/*
 * Receives an API result, casts it to Status and checks isSuccess, doing nothing on either
 * outcome. A result that is not a Status throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.alrolio.icchessapp.MainActivity;

public class StatusResultCallback implements ApiResultCallback {
    final MainActivity activity;

    public StatusResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result) {
        handleStatus((Status) result);
    }

    public void handleStatus(Status status) {
        if (status.isSuccess()) {
        } else {
        }
        ;
    }
}
