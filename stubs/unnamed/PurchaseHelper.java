// Stand-in for the in-app billing service, which is not rebuilt: setup succeeds, the inventory holds no
// purchase, a purchase flow ends unpaid and nothing is consumed. A test may subclass it to answer paid.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class PurchaseHelper
{
    public static final int UNPAID = 1;

    public PurchaseHelper(Context context, String publicKey)
    {
    }

    public void startSetup(BillingSetupCallback callback)
    {
        callback.onSetupFinished(new ErrorInfo(0, "Setup successful."));
    }

    public void queryInventory(InventoryCallback callback)
    {
        callback.onInventory(new ErrorInfo(0, "Inventory refreshed."), new Inventory());
    }

    public void launchPurchaseFlow(Activity activity, String sku, PurchaseCallback callback)
    {
        callback.onPurchaseFinished(new ErrorInfo(UNPAID, "Unpaid: " + sku + " was not bought."), null);
    }

    public void consume(Purchase purchase, ConsumeCallback callback)
    {
        callback.onConsumeFinished(purchase, new ErrorInfo(UNPAID, "Unpaid: nothing to consume."));
    }
}
