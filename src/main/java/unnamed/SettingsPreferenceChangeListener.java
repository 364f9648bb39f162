/*
 * On any preference change, sets the static flags SettingsActivity.settingsChanged and
 * FragmentStatePagerSupport_Main.recreatePending. It then recreates the fragment's activity and
 * accepts the new value.
 */
package unnamed;

import android.preference.Preference;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.activity.SettingsActivity;

public class SettingsPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.OthersPreferenceFragment fragment;

    public SettingsPreferenceChangeListener(SettingsActivity.OthersPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        SettingsActivity.settingsChanged = true;
        FragmentStatePagerSupport_Main.recreatePending = true;
        // getActivity() must be non-null, so the fragment has to be attached when this runs; the
        // flags are set before recreate() is requested.
        fragment.getActivity().recreate();
        // Returning true lets the Preference store newValue.
        return true;
    }
}
