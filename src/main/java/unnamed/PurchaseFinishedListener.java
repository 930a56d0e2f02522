/*
 * Reacts to the end of a purchase flow. A missing helper or a failed result each shows a coded
 * message. On success the purchase goes to startPurchase when a purchase code is already set.
 * Otherwise its signature is verified, and with an empty payload the purchase is recorded,
 * purchases are reloaded and ads are updated.
 */
package unnamed;

import com.alrolio.icchessapp.MainActivity;

public class PurchaseFinishedListener implements PurchaseCallback {

    final MainActivity activity;

    public PurchaseFinishedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(ErrorInfo errorInfo, Purchase purchase) {
        // if we were disposed of in the meantime, quit.
        if (activity.purchaseHelper == null) {
            activity.showMessageDialog("Error: code 3. Try to restart the app to activate the "
                    + "purchase.");
        } else if (errorInfo.isFailure()) {
            MainActivity.showErrorMessageFor(activity, "code 4: " + errorInfo);
        } else if (errorInfo.isSuccess()) {
            // With purchaseCodeSet the purchase is not verified here and goes straight to
            // startPurchase.
            if(MainActivity.purchaseCodeSet) {
                activity.startPurchase(purchase);
            } else {
                final String key = MainActivity.getBillingKey(activity);
                final boolean verified = SignatureVerifier.verify(key, purchase.getSignedData(),
                        purchase.getSignature());

                // Both checks must pass: a non-empty payload fails just as a bad signature does,
                // and both lead to the code 11 dialog.
                if(purchase.getPayload().isEmpty() && verified) {
                    // The purchase code is set before recordPurchase and before getPurchaseCode is
                    // read again for loadPurchases.
                    MainActivity.setPurchaseCodeFor(activity, purchase.getCode());
                    activity.recordPurchase(purchase.getSku(), true);
                    activity.showMessageDialog("Upgrade complete! The first purchase will remain tied to your "
                            + "Google account. You can transfer/reinstall the app without losing it." );

                    if(MainActivity.getPurchaseCode(activity) != null) {
                        activity.loadPurchases(MainActivity.getPurchaseCode(activity));
                    }
                    activity.updateAds();
                } else {
                    activity.showMessageDialog("Error: Code 11. Authenticity verification failed. Please contact "
                            + "support.");
                }
            }
        } else {
            MainActivity.showErrorMessageFor(activity, "Code 6. " + errorInfo);
        }
    }
}
