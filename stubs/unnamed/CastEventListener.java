// Stand-in for the cast SDK's event listener (see ApiClient): told when the receiver app is gone.
package unnamed;

public abstract class CastEventListener {
    public void onDisconnected(int reason) {
    }
}
