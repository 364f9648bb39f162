/*
 * Preference change listener that turns the incoming value into a readable summary. A list
 * preference shows the label of the chosen entry. A ringtone preference shows the ringtone's
 * title, or a silent label when the value is empty. Any other preference shows the value's string
 * form.
 */
package unnamed;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.RingtonePreference;
import android.text.TextUtils;

import info.zalmenia.inventory.R;

/**
 * Handles updating of bound summaries for easy strings.
 */
public final class SummaryUpdateListener implements Preference.OnPreferenceChangeListener {
    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        // value must not be null, because toString is called on it unconditionally.
        String stringValue = value.toString();

        if (preference instanceof ListPreference) {
            // For list preferences, look up the correct display value in
            // the preference's 'entries' list.
            ListPreference listPreference = (ListPreference) preference;
            // findIndexOfValue returns -1 for a value that is not among the entry values, which
            // clears the summary.
            int index = listPreference.findIndexOfValue(stringValue);

            // Set the summary to reflect the new value.
            preference.setSummary(
                    index >= 0 ? listPreference.getEntries()[index] : null);

        } else if (preference instanceof RingtonePreference) {
            // An empty ringtone URI string stands for no sound.
            if (TextUtils.isEmpty(stringValue)) {
                preference.setSummary(R.string.pref_ringtone_silent);
            } else {
                Ringtone ringtone = RingtoneManager.getRingtone(preference.getContext(), Uri.parse(stringValue));
                // getRingtone gives null when the URI cannot be resolved, and the summary is then
                // cleared.
                if (ringtone == null) {
                    preference.setSummary(null);
                } else {
                    String name = ringtone.getTitle(preference.getContext());
                    preference.setSummary(name);
                }
            }
        } else {
            preference.setSummary(stringValue);
        }
        // Returning true lets the preference store the new value.
        return true;
    }
}
