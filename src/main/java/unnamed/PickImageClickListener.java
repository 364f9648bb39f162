/*
 * On click, builds a PICK intent over external image media, stores it in the fragment, and starts
 * it for a result with the fragment's pick-image request code. The chosen image therefore comes
 * back to that fragment's onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import info.zalmenia.inventory.activity.SettingsActivity;

public class PickImageClickListener implements View.OnClickListener {
    public final SettingsActivity.GeneralPreferenceFragment fragment;

    public PickImageClickListener(SettingsActivity.GeneralPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pickImageIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.startActivityForResult(fragment.pickImageIntent, SettingsActivity.GeneralPreferenceFragment.getPickImageRequestCode());
    }
}
