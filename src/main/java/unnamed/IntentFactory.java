package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * The intent that asks the camera app for a player's picture; its result comes back to the activity
 * as a small bitmap.
 */
public class IntentFactory {
    public static Intent create(Activity activity) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }
}
