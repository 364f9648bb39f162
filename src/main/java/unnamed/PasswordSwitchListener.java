/*
 * Handles a switch that toggles password protection. Turning it on starts password action 0.
 * Turning it off starts action 2 and keeps the switch on for now.
 */
package unnamed;

import android.os.Build;
import android.preference.Preference;
import android.preference.SwitchPreference;

import info.zalmenia.inventory.activity.SettingsActivity;

public class PasswordSwitchListener implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.SecurityPreferenceFragment fragment;

    public PasswordSwitchListener(SettingsActivity.SecurityPreferenceFragment securityPreferenceFragment) {
        fragment = securityPreferenceFragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Below API 14 no check runs and the change is simply accepted.
        if (Build.VERSION.SDK_INT >= 14) {
            boolean current = ((SwitchPreference) preference).isChecked();
            boolean next = (Boolean) newValue;

            // When the value does not actually change, it is accepted without any password action.
            if (current != next) {
                boolean valueSet = next;
                String passwd = fragment.getPreference("prefPassword", "");
                if (valueSet)
                    fragment.applyPasswordAction(0, passwd);
                else {
                    fragment.applyPasswordAction(2, passwd);
                    // Stays on: the password dialog turns it off once the current password is right.
                    return false;
                }
            }
        }
        // Returning true lets the new value be saved.
        return true;
    }
}
