// Stand-in for the billing service's callback (see PurchaseHelper): told the end of a purchase flow.
package unnamed;

public interface PurchaseCallback
{
    void onPurchaseFinished(ErrorInfo errorInfo, Purchase purchase);
}
