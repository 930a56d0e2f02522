/*
 * Handles a tap in the picker's list. The row's name is resolved to a File: a directory is listed
 * in the same dialog, and anything else is passed to the picker's listener, if one is set, before
 * the dialog is dismissed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class FilePickerItemClickListener implements AdapterView.OnItemClickListener {

    final FilePicker picker;

    FilePickerItemClickListener(FilePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = (String) this.picker.listView.getItemAtPosition(position);
        File file = this.picker.resolveFile(name);
        if (file.isDirectory()) {
            this.picker.listDirectory(file);
        } else {
            if (this.picker.listener != null)
                this.picker.listener.onFileSelected(file);

            this.picker.dialog.dismiss();
        }

    }
}
