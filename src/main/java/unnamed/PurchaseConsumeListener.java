/*
 * Finishes a consume request. While the purchase helper exists, a successful consume saves the
 * SKU, reloads purchases from the purchase code and refreshes ads, and a failure shows an error
 * message with code 7.
 */
package unnamed;

import com.alrolio.icchessapp.MainActivity;

public class PurchaseConsumeListener implements ConsumeCallback {

    final MainActivity activity;

    public PurchaseConsumeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, ErrorInfo errorInfo) {
        if (activity.purchaseHelper != null) {
            if (errorInfo.isSuccess()) {
                // record the consumed purchase
                activity.savePurchase(purchase.getSku());
                // loadPurchases runs only with a non-null purchase code.
                if(MainActivity.getPurchaseCode(activity) != null) {
                    activity.loadPurchases(MainActivity.getPurchaseCode(activity));
                }
                activity.updateAds();
            } else {
                MainActivity.showErrorMessageFor(activity, "Code 7. " + errorInfo);
            }
        }
    }
}
