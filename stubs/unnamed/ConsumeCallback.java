// Stand-in for the billing service's callback (see PurchaseHelper): told the end of a consumption.
package unnamed;

public interface ConsumeCallback
{
    void onConsumeFinished(Purchase purchase, ErrorInfo errorInfo);
}
