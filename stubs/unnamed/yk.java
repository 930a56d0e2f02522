// Stand-in for the ad service's listener (see InterstitialAd): c() is told that the ad was closed.
package unnamed;

public abstract class yk {
    public void c() {
    }
}
