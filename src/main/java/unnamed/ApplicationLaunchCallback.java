package unnamed;

import com.alrolio.icchessapp.MainActivity;

import java.io.IOException;

class ApplicationLaunchCallback implements ApiResultCallback {
    final CastConnectionCallbacks callbacks;

    ApplicationLaunchCallback(CastConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * When getStatus().isSuccess() is true, it stores the session, registers callbacks and sends game
     * data. Otherwise it ends the cast session.
     */
    public void onApplicationLaunched(LaunchResult
                                              applicationResult) {
        // Got initial connection. Constructing listener and adding
        // web message channel

        if (applicationResult.getStatus().isSuccess()) {
            applicationResult.getMetadata();
            // Set the session id.
            MainActivity.setCastSessionId(callbacks.activity, applicationResult.getSessionId());

            applicationResult.getStatusText();
            applicationResult.getWasLaunched();

            // Setting session states.
            MainActivity.setCastSessionActive(callbacks.activity, true);

            // The listener must be stored first, because both it and its namespace are passed in
            // the registration below.
            MainActivity.setCastSession(callbacks.activity, new CastListener(callbacks.activity));
            try {
                CastApis.castApi.setMessageCallbacks(MainActivity.getCastClient(callbacks.activity),
                        MainActivity.getCastSession(callbacks.activity).getNamespace(),
                        MainActivity.getCastSession(callbacks.activity));

            } catch (IOException ioex) {
            } catch (NullPointerException npEx) {
                // A NullPointerException skips all sending below. An IOException falls through and
                // sending still happens.
                return;
            }

            // Sending the chess set images and game state to the cast application.

            if (MainActivity.getBlackImagePath(callbacks.activity) != null) {
                MainActivity.postImageJsonFor(callbacks.activity, MainActivity.getBlackImagePath(callbacks.activity), "black");
            }
            if (MainActivity.getWhiteImagePath(callbacks.activity) != null) {
                MainActivity.postImageJsonFor(callbacks.activity, MainActivity.getWhiteImagePath(callbacks.activity), "white");
            }

            // History is sent before the state message.
            MainActivity.sendWebMessageFor(callbacks.activity, MainActivity.game.getHistoryMessage().toString());
            MainActivity.sendWebMessageFor(callbacks.activity, MainActivity.game.getGameState().toString());
        } else {
            // Application not launched
            MainActivity.endCastSession(callbacks.activity, true);
        }
    }

    @Override
    public void onResult(ApiResult result) {
        // Results must be LaunchResult instances; any other type makes this cast throw.
        onApplicationLaunched((LaunchResult) result);

    }

}
