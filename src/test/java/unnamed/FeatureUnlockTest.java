/*
 * Robolectric tests of paid features, ads and the trial. PaidPurchaseHelper answers any purchase
 * at once as paid, with data signed by an RSA key it generates, so a test can verify the purchase
 * by setting the billing key to that helper's public key, or make it fail with a bad signature or
 * another key. buy opens the unlock dialog, picks one item and runs the posted work. The trial
 * tests play sixteen knight moves and check the end-of-trial dialog and the skipEndOfTrialMsg
 * setting it stores.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.alrolio.icchessapp.MainActivity;
import com.alrolio.icchessapp.R;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FeatureUnlockTest {
    private MainActivity activity;

    /** Billing that answers paid, with purchases signed by this test's own key. */
    static class PaidPurchaseHelper extends PurchaseHelper {
        /**
         * A fresh key pair per helper, so only a billing key set from this helper's publicKey can
         * verify its purchases.
         */
        final KeyPair keys;
        boolean goodSignature = true;

        PaidPurchaseHelper(Activity activity) throws Exception {
            super(activity, null);
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keys = generator.generateKeyPair();
        }

        String publicKey() {
            // Encodes the key's standard encoded form with the JDK's Base64, not the one in this
            // package.
            return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        }

        Purchase purchase(String sku) throws Exception {
            // The order id "order-1" is what aPaidAndVerifiedPurchaseUnlocks expects back as the
            // purchase code.
            String data = "{\"productId\":\"" + sku + "\",\"orderId\":\"order-1\"}";
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(keys.getPrivate());
            // With goodSignature false, the signature covers the data plus a trailing space, so it
            // does not match the data the Purchase carries.
            signer.update((goodSignature ? data : data + " ").getBytes("UTF-8"));
            return new Purchase(sku, "order-1", "", data, Base64.getEncoder().encodeToString(signer.sign()));
        }

        @Override
        public void launchPurchaseFlow(Activity activity, String sku, PurchaseCallback callback) {
            try {
                // Calls back at once with code 0 and the signed purchase, with no billing service
                // in between; a signing failure becomes an AssertionError and fails the test.
                callback.onPurchaseFinished(new ErrorInfo(0, "Purchase successful."), purchase(sku));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void buy(int item) {
        activity.findViewById(R.id.unlockButton).performClick();
        // Applies the dialog fragment's pending transaction so it can be found by its tag.
        activity.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("Purchase Dialog");
        shadowOf((AlertDialog) dialog.getDialog()).clickOnItem(item);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anUnpaidStartKeepsFeaturesLockedAndShowsAds() {
        // The unlock flags are static fields of MainActivity, read directly.
        assertFalse(MainActivity.premiumUnlocked);
        assertFalse(MainActivity.bluetoothUnlocked);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertTrue(activity.interstitialAd.isLoaded());
        // Unpaid, the cast button opens the purchase dialog instead of the route list.
        activity.findViewById(R.id.castButton).performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("Purchase Dialog"));
    }

    @Test
    public void aPurchaseEndsUnpaid() {
        // With the helper the activity starts with, buying ends without an unlock, a purchase code
        // or hidden ads.
        buy(0);
        assertFalse(MainActivity.premiumUnlocked);
        assertEquals(null, MainActivity.getPurchaseCode(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void aPaidAndVerifiedPurchaseUnlocks() throws Exception {
        // Buying item 0 with a verified purchase unlocks both premium and Bluetooth, stores the
        // order id and hides the ad view.
        PaidPurchaseHelper paid = new PaidPurchaseHelper(activity);
        activity.purchaseHelper = paid;
        MainActivity.setBillingKey(activity, paid.publicKey());
        buy(0);
        assertTrue(MainActivity.premiumUnlocked);
        assertTrue(MainActivity.bluetoothUnlocked);
        assertEquals("order-1", MainActivity.getPurchaseCode(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void aBadSignatureDoesNotUnlock() throws Exception {
        PaidPurchaseHelper paid = new PaidPurchaseHelper(activity);
        paid.goodSignature = false;
        activity.purchaseHelper = paid;
        MainActivity.setBillingKey(activity, paid.publicKey());
        // A signature that does not match leaves everything locked and shows an alert dialog.
        buy(2);
        assertFalse(MainActivity.premiumUnlocked);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());

        // the app's own key verifies nothing
        MainActivity.setBillingKey(activity, MainActivity.getBillingKey(Robolectric.buildActivity(MainActivity.class).setup().get()));
        // The signature is good again, so only the key mismatch keeps the feature locked.
        paid.goodSignature = true;
        buy(2);
        assertFalse(MainActivity.premiumUnlocked);
    }

    /** Four moves there and back, four times. */
    private static void playSixteenMoves(MainActivity activity, String[][] moves) {
        // Four rounds of four moves make sixteen; each round returns both knights to their
        // squares, so every move stays legal.
        for (int i = 0; i < 4; i++)
            for (String[] move : moves)
                new MoveAction(activity, move[0], move[1]).execute();
    }

    @Test
    public void theTrialEndsAfterSixteenMovesWithASkippableMessage() {
        String[][] moves = {{"g1", "f3"}, {"g8", "f6"}, {"f3", "g1"}, {"f6", "g8"}};
        playSixteenMoves(activity, moves);
        AlertDialog trial = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.end_of_trial), shadowOf(trial).getMessage().toString());
        // The skip checkbox is the first child of the dialog's custom frame.
        CheckBox skip = (CheckBox) ((FrameLayout) trial.findViewById(android.R.id.custom)).getChildAt(0);
        skip.setChecked(true);
        trial.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming with the box ticked stores "checked" under skipEndOfTrialMsg.
        assertEquals("checked", PreferenceManager.getDefaultSharedPreferences(activity).getString("skipEndOfTrialMsg", ""));

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        playSixteenMoves(next, moves);
        // A new activity plays sixteen more moves, yet the latest dialog is still the earlier one,
        // so no trial message was shown.
        assertEquals(trial, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theTrialMessageOffersTheUnlock() {
        String[][] moves = {{"b1", "c3"}, {"b8", "c6"}, {"c3", "b1"}, {"c6", "b8"}};
        playSixteenMoves(activity, moves);
        // The negative button of the trial message opens the purchase dialog, and the unticked box
        // stores "NOT checked".
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        activity.getFragmentManager().executePendingTransactions();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("Purchase Dialog"));
        assertEquals("NOT checked", PreferenceManager.getDefaultSharedPreferences(activity).getString("skipEndOfTrialMsg", ""));
    }
}
