/*
 * Robolectric tests of what the cast receiver is sent. Each test starts a MainActivity and buys
 * the "cast" feature through a billing helper whose purchases it signs itself, so the cast button
 * lists routes instead of opening the purchase dialog. pickTheReceiver selects the first route,
 * and the messages then sent are read back from CastApis.castApi.received as JSON, in the order
 * they were sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.media.MediaRouter;

import com.alrolio.icchessapp.MainActivity;
import com.alrolio.icchessapp.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CastJobsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void unlockCast() throws Exception {
        // The received list and the online flag are static, so they are reset before the activity
        // starts; otherwise messages from an earlier test would shift the indexes that
        // received(index) reads.
        CastApis.castApi.received.clear();
        CastApis.castApi.online = true;
        MediaRouter.getInstance(null).unselect(); // the router outlives each test's activity
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The cast feature is bought with the test's own signed purchase, so the billing key must
        // be that helper's public key before purchaseFeatureFor runs; FeatureUnlockTest shows that
        // another key unlocks nothing.
        FeatureUnlockTest.PaidPurchaseHelper paid = new FeatureUnlockTest.PaidPurchaseHelper(activity);
        activity.purchaseHelper = paid;
        MainActivity.setBillingKey(activity, paid.publicKey());
        MainActivity.purchaseFeatureFor(activity, "cast");
    }

    @After
    public void close() {
        // Ends each test's activity before the next test builds a new one.
        controller.pause().stop().destroy();
    }

    private void pickTheReceiver() {
        activity.findViewById(R.id.castButton).performClick();
        // Picks the first route in the dialog; idling the main looper runs the work posted after
        // the route is selected, which sends the first messages.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
    }

    private JSONObject received(int index) throws Exception {
        return new JSONObject(CastApis.castApi.received.get(index));
    }

    @Test
    public void theReceiverGetsTheGameAndEachMove() throws Exception {
        pickTheReceiver();
        // The history comes first, then a gamestate whose fen matches the game.
        assertEquals("history", received(0).getString("type"));
        assertEquals("gamestate", received(1).getString("type"));
        assertEquals(MainActivity.game.getFen(), received(1).getString("fen"));

        new MoveAction(activity, "d2", "d4").execute();
        JSONObject state = received(CastApis.castApi.received.size() - 1);
        assertEquals("gamestate", state.getString("type"));
        assertEquals(MainActivity.game.getFen(), state.getString("fen"));
        // After White's d2-d4 the latest gamestate carries the new fen and a toPlay of 1.
        assertEquals(1, state.getInt("toPlay"));
    }

    @Test
    public void theReceiverGetsThePlayersPicture() throws Exception {
        activity.findViewById(R.id.whitePlayerImage).performLongClick();
        // The long click starts the camera intent; the 8x8 bitmap handed back under "data" stands
        // for the camera's result, and it is sent as an image before the history once a receiver
        // is picked.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        pickTheReceiver();
        assertEquals("image", received(0).getString("type"));
        assertEquals("white", received(0).getString("player"));
        assertEquals("history", received(1).getString("type"));
    }

    @Test
    public void unselectingTheRouteEndsTheSession() {
        pickTheReceiver();
        // A second click while a route is selected ends the session: the client is cleared and a
        // later move adds no message.
        activity.findViewById(R.id.castButton).performClick();
        assertNull(MainActivity.getCastClient(activity));
        int sent = CastApis.castApi.received.size();
        new MoveAction(activity, "d2", "d4").execute();
        assertEquals(sent, CastApis.castApi.received.size());
    }

    @Test
    public void aFailedConnectionEndsTheSession() {
        // With the receiver offline, the connection fails, leaving no client, no session and
        // nothing sent.
        CastApis.castApi.online = false;
        pickTheReceiver();
        assertNull(MainActivity.getCastClient(activity));
        assertNull(MainActivity.getCastSession(activity));
        assertTrue(CastApis.castApi.received.isEmpty());
    }
}
