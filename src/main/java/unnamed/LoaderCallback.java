package unnamed;

/**
 * Told whether OpenCV's native library has loaded.
 */
public interface LoaderCallback {
    void onLoaded();

    void onError(Throwable throwable);
}
