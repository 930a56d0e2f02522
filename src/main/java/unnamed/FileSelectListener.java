/*
 * Callback that receives the file chosen in a FilePicker.
 */
package unnamed;

import java.io.File;

public interface FileSelectListener {

    void onFileSelected(File file);
}
