package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * The intent that asks another app for a PGN file; its result comes back to the activity as a file
 * address.
 */
public class FileIntents {
    public static Intent buildIntent(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }
}
