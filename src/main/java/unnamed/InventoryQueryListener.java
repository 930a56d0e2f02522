/*
 * Handles the result of the billing inventory query. If the helper is gone or the query failed, it
 * only logs. Otherwise it looks up one purchase per feature key, verifies and records purchases
 * with an empty payload, and collects those with a payload as pending. When the iterator runs out,
 * the pending purchases go to startPurchase and the method returns.
 */
package unnamed;

import com.alrolio.icchessapp.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class InventoryQueryListener implements InventoryCallback {
    final MainActivity activity;

    public InventoryQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventory(ErrorInfo errorInfo, Inventory inventory) {
        MainActivity.logDebug("UI-thread: IAP", "Entering onQueryInventoryFinished callback method.");
        // if we were disposed of in the meantime, quit.
        if (activity.purchaseHelper == null) {
            MainActivity.logDebug("UI-thread: IAP", "We have been disposed of! No query of inventory performed.");
        } else {
            if (errorInfo.isFailure()) {
                MainActivity.logDebug("UI-thread IAP", "Failed to query inventory: " + errorInfo);
            } else {
                // getPurchase results are added unfiltered, so the list can hold nulls, which the
                // loop skips.
                final ArrayList<Purchase> purchases = new ArrayList<>();
                for (String featureKey : MainActivity.featureKeys) {
                    purchases.add(inventory.getPurchase(featureKey));
                }
                final ArrayList<Purchase> pendingPurchases = new ArrayList<>();
                final Iterator<Purchase> iterator = purchases.iterator();
                // Keeps going only while there are pending purchases
                do {
                    // Once the iterator is exhausted, every pending purchase goes to startPurchase
                    // and the method returns before the interstitial check below.
                    if (!iterator.hasNext()) {
                        for (Purchase pendingPurchase : pendingPurchases) {
                            activity.startPurchase(pendingPurchase);
                        }
                        MainActivity.logDebug("UI-thread IAP", "Query inventory finished.");
                        return;
                    }
                    final Purchase purchase = iterator.next();
                    if (purchase != null) {
                        // An empty payload means the purchase is checked now against the billing
                        // key, using its signed data and signature; a non-empty payload is
                        // deferred as pending.
                        if (purchase.getPayload().isEmpty()) {
                            final String key = MainActivity.getBillingKey(activity);
                            final boolean verified = SignatureVerifier.verify(key, purchase.getSignedData(),
                                    purchase.getSignature());
                            if (verified) {
                                MainActivity.setPurchaseCodeFor(activity, purchase.getCode());
                                activity.recordPurchase(purchase.getSku(), true);
                                // getPurchaseCode is read again after setPurchaseCodeFor, and
                                // purchases load only if it is non-null.
                                if (MainActivity.getPurchaseCode(activity) != null) {
                                    activity.loadPurchases(MainActivity.getPurchaseCode(activity));
                                }
                                activity.updateAds();
                            } else {
                                // A failed signature check shows a dialog but records nothing.
                                activity.showMessageDialog("Purchase error: Authenticity verification failed. "
                                        + "Please contact support.");
                            }
                        } else {
                            pendingPurchases.add(purchase);
                        }
                    }
                } while (!pendingPurchases.isEmpty());
                // Reached only when the loop condition ends the loop with no purchase pending; a
                // new interstitial is requested if none is loaded.
                if (!activity.interstitialAd.isLoaded()) {
                    MainActivity.requestNewInterstitialFor(activity);
                }
                MainActivity.logDebug("UI-thread IAP", "Leaving onQueryInventoryFinished.");
            }
        }
    }
}
