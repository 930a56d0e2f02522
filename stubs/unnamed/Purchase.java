// Stand-in for the billing service's purchase (see PurchaseHelper): product id, order code, payload, and
// the signed purchase data with its signature.
package unnamed;

public class Purchase
{
    private final String sku;
    private final String code;
    private final String payload;
    private final String signedData;
    private final String signature;

    public Purchase(String sku, String code, String payload, String signedData, String signature)
    {
        this.sku = sku;
        this.code = code;
        this.payload = payload;
        this.signedData = signedData;
        this.signature = signature;
    }

    public String getSku() { return sku; }
    public String getCode() { return code; }
    public String getPayload() { return payload; }
    public String getSignedData() { return signedData; }
    public String getSignature() { return signature; }
}
