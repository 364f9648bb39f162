/*
 * Lists bonded Bluetooth devices as rows of name and address, separated by a newline, and passes
 * row clicks to DeviceClickListener, which is built with this activity. The result is set to
 * canceled up front, so leaving without a selection reports RESULT_CANCELED.
 */
package info.zalmenia.inventory.printBT;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import info.zalmenia.inventory.R;

import java.util.Set;

import unnamed.DeviceClickListener;

public class DeviceListActivity extends Activity {

    public ArrayAdapter<String> deviceAdapter;

    public BluetoothAdapter bluetoothAdapter;

    /**
     * Created during field initialization, before onCreate runs.
     */
    public AdapterView.OnItemClickListener itemClickListener = new DeviceClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // This must be called before setContentView, because window features cannot be requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.device_list);

        setResult(Activity.RESULT_CANCELED);

        deviceAdapter = new ArrayAdapter<>(this, R.layout.device_name);

        ListView pairedListView = (ListView)findViewById(R.id.paired_devices);
        pairedListView.setAdapter(deviceAdapter);
        pairedListView.setOnItemClickListener(itemClickListener);


        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Get the set of currently paired devices
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

        // Add previously paired devices to the list
        if(pairedDevices.size() > 0){
            findViewById(R.id.title_paired_devices).setVisibility(View.VISIBLE);

            for(BluetoothDevice device : pairedDevices){
                deviceAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        }else{
            deviceAdapter.add("None Paired");
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        if (bluetoothAdapter != null){
            // Stops any discovery still running when the list closes. The null check covers an
            // adapter that was never assigned.
            bluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * Returns the field as is, which is null before onCreate assigns it.
     */
    public static BluetoothAdapter getBluetoothAdapter(DeviceListActivity list)
    {
        return list.bluetoothAdapter;
    }
}
