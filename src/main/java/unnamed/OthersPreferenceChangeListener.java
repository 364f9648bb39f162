/*
 * Change listener for a switch preference in the settings' others section. When the new value
 * differs from the switch's current state, it is stored in the static DatabaseHelper.trType and
 * the main pager is flagged for a refresh.
 */
package unnamed;

import android.os.Build;
import android.preference.Preference;
import android.preference.SwitchPreference;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.activity.SettingsActivity;

public class OthersPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.OthersPreferenceFragment fragment;
    public OthersPreferenceChangeListener(SettingsActivity.OthersPreferenceFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public boolean onPreferenceChange(Preference preference,
                                      Object value) {

        // Below API level 14 nothing is updated, yet the change is still accepted.
        if (Build.VERSION.SDK_INT >= 14) {
            if (((SwitchPreference) preference).isChecked() != (Boolean) value) {
                DatabaseHelper.trType = (Boolean) value;
                FragmentStatePagerSupport_Main.needsRefresh=true;
            }
        }

        // Returning true lets the preference keep the new value.
        return true;
    }
}
