// Stand-in for the billing service's callback (see PurchaseHelper): told the end of a setup.
package unnamed;

public interface BillingSetupCallback
{
    void onSetupFinished(ErrorInfo errorInfo);
}
