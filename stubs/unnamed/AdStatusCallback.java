// Stand-in for the ad service's status callback (see AdView): status 0 means ads may be shown.
package unnamed;

public interface AdStatusCallback {
    void onStatus(int statusCode);
}
