/*
 * Reads width and height from an untyped size by casting it to Camera.Size; any other object
 * throws ClassCastException.
 */
package unnamed;

import android.hardware.Camera;

public class CameraSizeReader implements CameraSizeAccessor {

    @Override
    public int getWidth(Object size) {
        Camera.Size s = (Camera.Size) size;
        return s.width;
    }

    @Override
    public int getHeight(Object size) {
        Camera.Size s = (Camera.Size) size;
        return s.height;
    }
}
