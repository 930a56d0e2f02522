/*
 * Shows a dialog that lists one directory at a time, starting at external storage. The list holds
 * a ".." entry unless the directory is the root, then sorted subdirectory names, then sorted names
 * of files that pass the extension filter. A click goes to FilePickerItemClickListener, which
 * resolves the name against currentDir: a directory is listed in place, and a file goes to the
 * listener before the dialog closes. setListener and setExtensionFilter return the picker, so they
 * can be chained before show().
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

public class FilePicker {

    Dialog dialog;
    ListView listView;
    FileSelectListener listener;
    String extensionFilter = null;
    private final Activity activity;
    private File currentDir;

    public FilePicker(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
        this.listView = new ListView(activity);
        this.listView.setOnItemClickListener(new FilePickerItemClickListener(this));
        this.dialog.setContentView(this.listView);
        this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.listDirectory(Environment.getExternalStorageDirectory());
    }

    void listDirectory(File dir) {
        this.currentDir = dir;
        if (dir.exists()) {
            File[] dirs = dir.listFiles(new DirectoryFilter(this));
            File[] files = dir.listFiles(new FileExtensionFilter(this));
            // A directory that can't be read lists as empty, with only its parent entry.
            if (dirs == null || files == null)
                dirs = files = new File[0];
            String[] names;
            int index;
            // an entry for the parent directory comes first unless this is the root
            if (dir.getParentFile() == null) {
                // For a non-root directory with 2 subdirectories and 3 files, names has 6 slots:
                // ".." at 0, directories at 1 to 2, files at 3 to 5.
                names = new String[dirs.length + files.length];
                index = 0;
            } else {
                names = new String[dirs.length + files.length + 1];
                index = 1;
                names[0] = "..";
            }

            // File.compareTo compares pathnames; all of these entries share this directory, so
            // they sort by name, case-sensitively on Android.
            Arrays.sort(dirs);
            Arrays.sort(files);

            // directories are listed before files
            for (int i = 0; i < dirs.length; ++i, ++index) {
                names[index] = dirs[i].getName();
            }

            for (int i = 0; i < files.length; ++i, ++index) {
                names[index] = files[i].getName();
            }

            this.dialog.setTitle(this.currentDir.getPath());
            this.listView.setAdapter(new FileListAdapter(this, this.activity, android.R.layout.simple_list_item_1, names));
        }

    }

    /**
     * ".." maps to the parent of the directory shown, and any other name is taken as a child of
     * it; the root gets no ".." entry, so this path isn't offered where there is no parent.
     */
    final File resolveFile(String name) {
        return name.equals("..") ? this.currentDir.getParentFile() : new File(this.currentDir, name);
    }

    public FilePicker setListener(FileSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public FilePicker setExtensionFilter(String extension) {
        // Lowercasing here pairs with the lowercased file name in FileExtensionFilter, so matching
        // ignores case.
        this.extensionFilter = extension == null ? null : extension.toLowerCase();
        return this;
    }

    public void show() {
        this.dialog.show();
    }
}
