/*
 * Callback for the OpenCV loader. On success it enables the camera, loads the native library,
 * creates the image matrices on first use, sets the board image's click handler and, once, creates
 * and starts the purchase helper. On error it shows a failure banner.
 */
package unnamed;

import com.alrolio.icchessapp.MainActivity;
import com.alrolio.icchessapp.R;

import org.opencv.core.Mat;

public class OpenCvLoadCallback implements LoaderCallback {

    final MainActivity activity;

    public OpenCvLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded() {
        MainActivity.getCameraView().enableCamera();
        System.loadLibrary("jni_part");
        // Matrices are created only when the position matrix is null, so a repeated load keeps the
        // existing ones.
        if(MainActivity.getPositionMatrix(activity) == null) {
            MainActivity.setReferenceMatrix(activity, new Mat(480, 640, 3));
            MainActivity.setPositionMatrix(activity, new Mat(1080, 1920, MatTypes.RGB));
        }
        // The string returned by showErrorMessageFor, given the matrix's text, becomes the billing
        // key after a fixed substring replacement below.
        String key = MainActivity.showErrorMessageFor(activity, MainActivity.getPositionMatrix(activity).toString());
        MainActivity.getBoardImage().setOnClickListener(new CameraToggleClickListener(this));
        // A null helper means billing setup has not started; once setup succeeds,
        // BillingSetupListener queries the inventory.
        if (activity.purchaseHelper == null) {
            key = key.replace("DBjMGIjsYJqGx6V1/56tDB", "E1BhmslVRMIFm9Nu0MW0DB");
            activity.purchaseHelper = new PurchaseHelper(activity, key);
            MainActivity.setBillingKey(activity, key);
            activity.purchaseHelper.startSetup(new BillingSetupListener(this));
        }
        if(MainActivity.drawChessboardCorners) {
            MainActivity.setChessboardCornerDrawing(1);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        MainActivity.showBanner(activity.getString(R.string.msg_opencv_failure), false);
    }
}
