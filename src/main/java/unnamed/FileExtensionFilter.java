/*
 * Accepts readable non-directory files whose lowercased name ends with the picker's extension
 * filter, or any readable file when that filter is null.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

class FileExtensionFilter implements FileFilter {

    final FilePicker picker;

    FileExtensionFilter(FilePicker picker) {
        this.picker = picker;
    }

    @Override
    public boolean accept(File file) {
        return !file.isDirectory() && file.canRead()
                && (this.picker.extensionFilter == null || file.getName().toLowerCase().endsWith(this.picker.extensionFilter));
    }
}
