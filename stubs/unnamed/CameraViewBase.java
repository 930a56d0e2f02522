// Stand-in for OpenCV's Android camera bridge view, which the served OpenCV jar does not hold: a SurfaceView
// that connects the camera once it is enabled, its surface exists and it is visible, and hands each frame to
// its listener, drawing what the listener returns.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Size;

import java.util.List;

public abstract class CameraViewBase extends SurfaceView implements SurfaceHolder.Callback {

    public interface Listener {
        Mat onCameraFrame(CvCameraFrame frame);
    }

    /**
     * Only keeps the resolution, while OpenCV's FpsMeter also measures and draws the frame rate.
     */
    public static class FpsMeter {
        int width;
        int height;

        public void setResolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    protected int frameWidth;
    protected int frameHeight;
    protected float scale;
    protected FpsMeter fpsMeter;
    protected int cameraId = -1;
    private Bitmap cacheBitmap;
    private Listener listener;
    private boolean enabled;
    private boolean surfaceReady;
    private boolean connected;

    public CameraViewBase(Context context, int cameraId) {
        super(context);
        this.cameraId = cameraId;
        getHolder().addCallback(this);
    }

    public CameraViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    protected abstract boolean connectCamera(int width, int height);

    protected abstract void disconnectCamera();

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCameraIndex(int cameraId) {
        this.cameraId = cameraId;
    }

    public void enableCamera() {
        enabled = true;
        updateState();
    }

    public void disableCamera() {
        enabled = false;
        updateState();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        updateState();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceReady = true;
        if (connected) {
            disconnectCamera();
            connected = false;
        }
        updateState();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        updateState();
    }

    private void updateState() {
        boolean wanted = enabled && surfaceReady && getVisibility() == VISIBLE;
        if (wanted && !connected) {
            // A failed connect just leaves the view unconnected, where OpenCV's view shows an
            // alert and finishes the activity.
            connected = connectCamera(getWidth(), getHeight());
        } else if (!wanted && connected) {
            disconnectCamera();
            connected = false;
        }
    }

    // The largest size that fits the given bounds; the first size when none fits.
    protected Size calculateCameraFrameSize(List<?> sizes, CameraSizeAccessor accessor, int maxWidth, int maxHeight) {
        int width = accessor.getWidth(sizes.get(0));
        int height = accessor.getHeight(sizes.get(0));
        int best = 0;
        for (Object size : sizes) {
            int w = accessor.getWidth(size);
            int h = accessor.getHeight(size);
            if (w <= maxWidth && h <= maxHeight && w * h > best) {
                best = w * h;
                width = w;
                height = h;
            }
        }
        return new Size(width, height);
    }

    protected void allocateCache() {
        cacheBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
    }

    protected void deliverAndDrawFrame(CvCameraFrame frame) {
        Mat shown = listener != null ? listener.onCameraFrame(frame) : frame.rgba();
        if (shown == null || cacheBitmap == null || shown.cols() != frameWidth || shown.rows() != frameHeight)
            return;
        Utils.matToBitmap(shown, cacheBitmap);
        Canvas canvas = getHolder().lockCanvas();
        if (canvas != null) {
            // Draws unscaled at the corner, ignoring scale and the meter, where OpenCV centers the
            // bitmap, scales it when scale is set, and draws the meter.
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
            getHolder().unlockCanvasAndPost(canvas);
        }
    }
}
