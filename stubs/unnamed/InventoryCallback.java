// Stand-in for the billing service's callback (see PurchaseHelper): told the end of a inventory query.
package unnamed;

public interface InventoryCallback
{
    void onInventory(ErrorInfo errorInfo, Inventory inventory);
}
