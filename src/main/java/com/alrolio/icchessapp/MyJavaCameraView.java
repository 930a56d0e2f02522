/*
 * Opens an android.hardware.Camera, sets its preview to NV21, and copies each preview frame into
 * one of two YUV Mats, each wrapped by a CameraFrame. A worker thread running FrameLoop reads the
 * shared state through the static accessors, while onPreviewFrame updates it inside a block
 * synchronized on this object. The shared state is newFrameAvailable, frameIndex, stopRequested
 * and yuvFrames. connectCamera opens the camera before it starts the worker. disconnectCamera sets
 * stopRequested, wakes and joins the worker, and only then calls releaseCamera to free the camera,
 * the preview texture and the Mats.
 */
package com.alrolio.icchessapp;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;

import unnamed.CameraFrame;
import unnamed.CameraSizeReader;
import unnamed.CameraViewBase;
import unnamed.CvCameraFrame;
import unnamed.FrameLoop;
import unnamed.ValueListener;

/**
 * Camera view that copies preview frames into two alternating buffers
 * which are handed to a worker thread.
 */
public class MyJavaCameraView extends CameraViewBase implements Camera.PreviewCallback {
    /**
     * Set by onPreviewFrame once a buffer holds a new frame. It is cleared on connect and on
     * disconnect, and can also be changed through setNewFrameAvailable.
     */
    private boolean newFrameAvailable = false;
    /**
     * Selects which of the two Mats (0 or 1) receives the next preview frame. It is changed from
     * outside this class through setFrameIndex.
     */
    private int frameIndex = 0;
    /**
     * Set by disconnectCamera before it wakes and joins the worker, which reads it through
     * isStopRequested.
     */
    private boolean stopRequested;
    private Thread processingThread;
    /**
     * Becomes true on the first setOnVisibilityChangeListener call and is never cleared;
     * setVisibility checks it instead of checking the listener for null.
     */
    private boolean hasVisibilityListener = false;
    private ValueListener visibilityListener;

    /**
     * The one byte buffer the camera fills for each preview callback. onPreviewFrame queues it
     * again after every frame.
     */
    private byte[] previewBuffer;
    protected Camera camera;
    /**
     * Two single-channel Mats, each frameHeight * 3 / 2 rows by frameWidth columns, holding raw
     * NV21 bytes.
     */
    private Mat[] yuvFrames;

    private boolean autoWhiteBalance = true;
    private boolean continuousFocus = false;
    private SurfaceTexture surfaceTexture;
    /**
     * CameraFrame wrappers over yuvFrames[0] and yuvFrames[1]. They are built in openCamera and
     * released in releaseCamera.
     */
    public CameraFrame[] frames;

    public MyJavaCameraView(Context context, int cameraId) {
        super(context, cameraId);
    }

    public MyJavaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int setFrameIndex (MyJavaCameraView source, int index) {
        source.frameIndex = index;
        return index;
    }

    public static void deliverAndDrawFrame (MyJavaCameraView source, CvCameraFrame frame) {
        source.deliverAndDrawFrame(frame);
    }

    public static boolean isNewFrameAvailable (MyJavaCameraView source) {
        return source.newFrameAvailable;
    }

    public static boolean setNewFrameAvailable (MyJavaCameraView source, boolean value) {
        source.newFrameAvailable = value;
        return value;
    }

    public static boolean isStopRequested (MyJavaCameraView source) {
        return source.stopRequested;
    }

    public static int getFrameIndex (MyJavaCameraView source) {
        return source.frameIndex;
    }

    public static Mat[] getYuvFrames (MyJavaCameraView source) {
        return source.yuvFrames;
    }

    protected void releaseCamera() {
        synchronized (this) {
            if (camera != null) {
                // The preview is stopped and the callback cleared before the camera is released.
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
            }
            
            camera = null;
            // openCamera makes a new preview texture each time, so this one is released here.
            if (surfaceTexture != null)
                surfaceTexture.release();
            surfaceTexture = null;
            
            // Only the native Mat data is released here; the array fields keep their references
            // until openCamera assigns new arrays.
            if (yuvFrames != null) {
                yuvFrames[0].release();
                yuvFrames[1].release();
            }

            if (frames != null){
                frames[0].release();
                frames[1].release();
            }
        }
    }

    /**
     * Returns true only if a camera opened, reported preview sizes, and every setup step through
     * startPreview ran without throwing. An exception is printed and the method returns false.
     */
    protected boolean openCamera(int width, int height) {
        boolean ret = false;
        synchronized (this) {
            camera = null;

            // An id of -1 accepts any camera: first Camera.open(), which opens the first
            // back-facing camera, then each index in turn.
            if (cameraId == -1) {
                try {
                    camera = Camera.open();
                } catch (Exception e){}

                if (camera == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    boolean connected = false;
                    for (int cameraIndex = 0; cameraIndex < Camera.getNumberOfCameras(); ++cameraIndex) {
                        try {
                            camera = Camera.open(cameraIndex);
                            // connected becomes true only when open returns without throwing, so
                            // the loop stops at the first camera that opens.
                            connected = true;
                        } catch (RuntimeException e) {}
                        if (connected) break;
                    }
                }
            } else {
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    int localCameraIndex = cameraId;

                    // 99 requests any back-facing camera, 98 any front-facing one
                    if (cameraId == 99) {
                        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                        for (int cameraIndex = 0; cameraIndex < Camera.getNumberOfCameras(); ++cameraIndex) {
                            Camera.getCameraInfo(cameraIndex, cameraInfo);
                            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                                localCameraIndex = cameraIndex;
                                break;
                            }
                        }
                    } else if (cameraId == 98) {
                        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                        for (int cameraIndex = 0; cameraIndex < Camera.getNumberOfCameras(); ++cameraIndex) {
                            Camera.getCameraInfo(cameraIndex, cameraInfo);
                            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                                localCameraIndex = cameraIndex;
                                break;
                            }
                        }
                    }

                    // If no camera has the requested facing, localCameraIndex still holds 99 or
                    // 98. Nothing is opened, so camera stays null and the method returns false.
                    if (localCameraIndex != 99 && localCameraIndex != 98) {
                        try {
                            camera = Camera.open(localCameraIndex);
                        } catch (RuntimeException e) {}
                    }
                }
            }

            if (camera != null) {
                try {
                    Camera.Parameters params = camera.getParameters();
                    List<Camera.Size> sizes = params.getSupportedPreviewSizes();

                    if (sizes != null) {
                        // Select the size that fits surface considering maximum size allowed
                        Size frameSize = calculateCameraFrameSize(sizes, new CameraSizeReader(), 640, height);

                        params.setPreviewFormat(ImageFormat.NV21);
                        params.setPreviewSize((int) frameSize.width, (int) frameSize.height);

                        List<String> focusModes = params.getSupportedFocusModes();
                        // The focus mode is changed only on cameras that support continuous-video
                        // focus, and to fixed focus only where the camera supports that too.
                        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                            if (continuousFocus)
                                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                            else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED))
                                params.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
                        }

                        if (autoWhiteBalance) {
                            List<String> whiteBalanceModes = params.getSupportedWhiteBalance();
                            if (whiteBalanceModes != null && whiteBalanceModes.contains(Camera.Parameters.WHITE_BALANCE_AUTO))
                                params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);

                        }

                        camera.setParameters(params);
                        // The parameters are read back so that frameWidth and frameHeight come
                        // from the preview size the camera reports after setParameters.
                        params = camera.getParameters();

                        frameWidth = params.getPreviewSize().width;
                        frameHeight = params.getPreviewSize().height;

                        // The scale is computed only when the view matches its parent in both
                        // directions; otherwise it is 0. It is the smaller of the two ratios, so
                        // the frame fits the surface. For example, a 1280x720 surface and a
                        // 640x480 frame give min(720/480, 1280/640) = min(1.5, 2.0) = 1.5.
                        if (getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT && getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT)
                            scale = Math.min((float) height / (float) frameHeight, (float) width / (float) frameWidth);
                        else
                            scale = 0;

                        if (fpsMeter != null) fpsMeter.setResolution(frameWidth, frameHeight);

                        // NV21 uses 12 bits per pixel, so a 640x480 preview needs 640 * 480 * 12 /
                        // 8 = 460800 bytes.
                        int size = frameWidth * frameHeight;
                        size = size * ImageFormat.getBitsPerPixel(params.getPreviewFormat()) / 8;
                        previewBuffer = new byte[size];

                        camera.addCallbackBuffer(previewBuffer);
                        camera.setPreviewCallbackWithBuffer(this);

                        yuvFrames = new Mat[2];
                        // NV21 stores a full-size Y plane followed by interleaved V and U samples
                        // at half height, so the Mat needs 1.5 times the frame height in rows. For
                        // 480 rows that is 720 rows of 640 bytes, which matches the 460800-byte
                        // buffer.
                        yuvFrames[0] = new Mat(frameHeight + (frameHeight / 2), frameWidth, CvType.CV_8UC1);
                        yuvFrames[1] = new Mat(frameHeight + (frameHeight / 2), frameWidth, CvType.CV_8UC1);

                        allocateCache();

                        frames = new CameraFrame[2];
                        frames[0] = new CameraFrame(this, yuvFrames[0], frameWidth, frameHeight);
                        frames[1] = new CameraFrame(this, yuvFrames[1], frameWidth, frameHeight);

                        // From Honeycomb on, the preview is sent to a new offscreen
                        // SurfaceTexture, which releaseCamera frees. Older versions pass a null
                        // display instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            surfaceTexture = new SurfaceTexture(10);
                            camera.setPreviewTexture(surfaceTexture);
                        } else
                            camera.setPreviewDisplay(null);

                        /* Finally we are ready to start the preview */
                        camera.startPreview();
                        ret = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return ret;
        }
    }

    @Override
    protected void disconnectCamera() {
        try {
            // stopRequested is set before notify, so a thread waiting on this object sees the flag
            // once it wakes. notify must be called while holding the monitor, which is why it sits
            // in a synchronized block.
            stopRequested = true;

            synchronized (this) {
                // Explicitly ask the loop to continue
                this.notify();
            }

            // The camera and Mats are released only after join returns, so the worker has finished
            // before they are freed.
            if (processingThread != null)
                processingThread.join();

        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // The reference is cleared even if join was interrupted, so the next connect starts a
            // fresh thread.
            processingThread = null;
        }

        releaseCamera();
        newFrameAvailable = false;
    }

    @Override
    protected boolean connectCamera(int width, int height) {
        boolean cameraOpened = false;

        // The flags are reset before the new worker starts; an earlier disconnect leaves
        // stopRequested true.
        if (openCamera(width, height)) {
            newFrameAvailable = false;
            stopRequested = false;
            processingThread = new Thread(new FrameLoop(this, null));
            processingThread.start();

            cameraOpened = true;
        }

        return cameraOpened;
    }

    @Override
    public void onPreviewFrame(byte[] frame, Camera arg1) {
        synchronized (this) {
            // The whole frame is copied into the current slot while holding the monitor, then the
            // flag is set and a waiting thread is woken.
            yuvFrames[frameIndex].put(0, 0, frame);
            newFrameAvailable = true;
            this.notify();
        }
        // The buffer is queued again after the copy. With setPreviewCallbackWithBuffer, the camera
        // has nothing to fill until a buffer is queued.
        if (camera != null)
            camera.addCallbackBuffer(previewBuffer);
    }

    public void setAutoWhiteBalance(boolean value) {
        autoWhiteBalance = value;
    }

    public void setContinuousFocus(boolean value) {
        continuousFocus = value;
    }

    public void setOnVisibilityChangeListener (ValueListener listener) {
        visibilityListener = listener;
        hasVisibilityListener = true;
    }

    @Override
    public void setVisibility (int visibility) {
        int oldVisibility = getVisibility();
        super.setVisibility(visibility);
        // The listener is called only when the value actually changes and a listener has been
        // registered.
        if (visibility != oldVisibility && hasVisibilityListener)
            visibilityListener.onValueChanged(visibility);
    }
}
