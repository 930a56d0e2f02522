/*
 * Worker loop for the camera view. It blocks on the view's monitor until a new frame is flagged or
 * a stop is requested, and flips the view's frame index under that lock. It then delivers the
 * frame outside the lock, and repeats until a stop is requested.
 */
package unnamed;

import com.alrolio.icchessapp.MyJavaCameraView;

public class FrameLoop implements Runnable {

    final MyJavaCameraView view;

    private FrameLoop(MyJavaCameraView view) {
        this.view = view;
    }

    public FrameLoop(MyJavaCameraView view, CameraViewHelper handler) {
        this(view);
    }

    @Override
    public void run() {
        do {
            boolean hasFrame = false;
            synchronized (view) {
                try {
                    while (!MyJavaCameraView.isNewFrameAvailable(view) && !MyJavaCameraView.isStopRequested(view)) {
                        // wait() gives up the monitor so another thread can set a flag and notify;
                        // the while loop re-checks both flags after each wakeup.
                        view.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (MyJavaCameraView.isNewFrameAvailable(view)) {
                    // After the flip, 1 - index names the buffer that was current before it: index
                    // 0 becomes 1, and buffer 0 is delivered below.
                    MyJavaCameraView.setFrameIndex(view, 1 - MyJavaCameraView.getFrameIndex(view));
                    // Cleared under the lock, so a frame arriving after it sets it again.
                    MyJavaCameraView.setNewFrameAvailable(view, false);
                    hasFrame = true;
                }
            }

            if (!MyJavaCameraView.isStopRequested(view) && hasFrame) {
                if (!MyJavaCameraView.getYuvFrames(view)[1 - MyJavaCameraView.getFrameIndex(view)].empty())
                    MyJavaCameraView.deliverAndDrawFrame(view, view.frames[1 - MyJavaCameraView.getFrameIndex(view)]);
            }
        } while (!MyJavaCameraView.isStopRequested(view));
    }
}
