/*
 * Array adapter for the picker's list of names that keeps each row on a single line.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class FileListAdapter extends ArrayAdapter {

    final FilePicker picker;

    FileListAdapter(FilePicker picker, Context context, int resource, Object[] items) {
        super(context, resource, items);
        this.picker = picker;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on the row layout's root being a TextView, as it is with the
        // simple_list_item_1 layout that the picker passes.
        View view = super.getView(position, convertView, parent);
        ((TextView) view).setSingleLine(true);
        return view;
    }
}
