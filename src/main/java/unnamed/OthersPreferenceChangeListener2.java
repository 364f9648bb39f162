/*
 * Preference change handler that writes the new value into sys_conf row 1, saves it under
 * pref_cash_id, then refreshes that preference's summary.
 */
package unnamed;

import android.preference.Preference;

import info.zalmenia.inventory.activity.SettingsActivity;

public class OthersPreferenceChangeListener2 implements android.preference.Preference.OnPreferenceChangeListener {
    public OthersPreferenceChangeListener2(SettingsActivity.OthersPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // quotes are doubled so the value cannot break out of the SQL literal
        fragment.dbHelper.execSql("update sys_conf set value_='" + newValue.toString().replace("'", "''") + "' where id=1");
        fragment.dbHelper.savePreference("pref_cash_id", newValue.toString());
        SettingsActivity.bindPreferenceSummary(fragment.findPreference("pref_cash_id"));
        // Returning true lets the preference keep the new value.
        return true;
    }

    public final SettingsActivity.OthersPreferenceFragment fragment;
}
