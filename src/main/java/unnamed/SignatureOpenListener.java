/*
 * Preference-screen click listener that starts the Signature_add activity through the fragment,
 * using the fragment's host activity as the Intent's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import info.zalmenia.inventory.activity.SettingsActivity;
import info.zalmenia.inventory.helper.Signature_add;

public class SignatureOpenListener implements View.OnClickListener {
    public final SettingsActivity.GeneralPreferenceFragment fragment;

    public SignatureOpenListener(SettingsActivity.GeneralPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), Signature_add.class));
    }
}
