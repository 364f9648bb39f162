/*
 * Handles a tap in the Bluetooth device list. It stops any running discovery, takes the text after
 * the row's last newline as the device address, and returns it as the activity result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.printBT.DeviceListActivity;

/**
 * A tap on a paired device returns its address (the row's last line) as "DeviceAddress".
 */
public class DeviceClickListener implements AdapterView.OnItemClickListener {
    public final DeviceListActivity activity;

    public DeviceClickListener(DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stops an ongoing discovery scan; the call is skipped when no Bluetooth adapter is
        // available.
        if (DeviceListActivity.getBluetoothAdapter(activity) != null) {
            DeviceListActivity.getBluetoothAdapter(activity).cancelDiscovery();
        }
        String row = activity.deviceAdapter.getItem(position);
        // Example: a row "Name\nCODE" has its last newline before "CODE", so "CODE" is returned.
        int newline = row.lastIndexOf('\n');
        // No result is set on this path, so the caller receives RESULT_CANCELED.
        if (newline < 0) {
            // "None Paired" row: no device to return.
            activity.finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra("DeviceAddress", row.substring(newline + 1));
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
