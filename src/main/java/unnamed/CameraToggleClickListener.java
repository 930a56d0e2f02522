/*
 * Click handler on the board image that clears the evaluation counter and swaps back to the camera
 * view.
 */
package unnamed;

import android.view.View;

import com.alrolio.icchessapp.MainActivity;

class CameraToggleClickListener implements View.OnClickListener {
  final OpenCvLoadCallback owner;

  CameraToggleClickListener(OpenCvLoadCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    // Only when the accelerometer trigger is off is the chessboard flagged as found here.
    if(!MainActivity.accelerometerTrigger) {
      MainActivity.setChessboardFound(true);
    }
    MainActivity.setEvalCounter(0);
    MainActivity.swapViews(MainActivity.getBoardImage(), MainActivity.getCameraView());
  }
}
