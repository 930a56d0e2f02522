/*
 * Accepts only readable directories, which FilePicker lists as folder entries; accept never uses
 * the picker reference.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

class DirectoryFilter implements FileFilter {

    final FilePicker picker;

    DirectoryFilter(FilePicker picker) {
        this.picker = picker;
    }

    @Override
    public boolean accept(File file) {
        return file.isDirectory() && file.canRead();
    }
}
