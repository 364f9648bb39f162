/*
 * Copies the tapped backup's id and name from listAdapter into selectedFileId and
 * selectedFileName, then calls confirmRestore.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Google_drive_list;

/**
 * A tap on a Drive backup selects it and asks whether to restore it.
 */
public class ItemClickListener7 implements AdapterView.OnItemClickListener {
    public final Google_drive_list activity;

    public ItemClickListener7(Google_drive_list activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Account2 item = activity.listAdapter.getItem(position);
        activity.selectedFileId = item.getId();
        activity.selectedFileName = item.getName();
        // Both fields already hold this row's values when confirmRestore runs, not those of an
        // earlier pick.
        activity.confirmRestore();
    }
}
