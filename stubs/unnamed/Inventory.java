// Stand-in for the billing service's inventory (see PurchaseHelper): the purchases owned, by product id.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Inventory
{
    final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    public Purchase getPurchase(String sku)
    {
        return purchases.get(sku);
    }
}
