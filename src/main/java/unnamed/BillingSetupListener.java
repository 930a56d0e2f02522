/*
 * Reacts to the end of in-app billing setup. A failed setup is only logged; a successful one asks
 * the purchase helper for the inventory, whose results go to the activity's purchase observer, not
 * to this class.
 */
package unnamed;

import com.alrolio.icchessapp.MainActivity;

class BillingSetupListener implements BillingSetupCallback {

  final OpenCvLoadCallback owner;

  BillingSetupListener(OpenCvLoadCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onSetupFinished(ErrorInfo errorInfo) {
    if (!errorInfo.isSuccess()) {
      MainActivity.logDebug("UI-thread: IAP", "Problem setting up in-app billing: " + errorInfo);
    } else {
      // if we were disposed of in the meantime, quit.
      if (owner.activity.purchaseHelper == null) {
        MainActivity.logDebug("UI-thread: IAP", "We have been disposed of! No query of inventory performed.");
      } else {
        MainActivity.logDebug("UI-thread: IAP", "Setup successful. Querying inventory.");
        // This runs only when setup succeeded and the helper has not been cleared in the meantime.
        owner.activity.purchaseHelper.queryInventory(owner.activity.purchaseObserver);
      }
    }
  }
}
