// Stand-in for the play services' result callback (see CastApis).
package unnamed;

public interface ApiResultCallback {
    void onResult(ApiResult result);
}
