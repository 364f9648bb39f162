/*
 * Opens a chat with the support number, built from the whatsapp_number string resource into an
 * api.whatsapp.com send link.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

/**
 * Opens a WhatsApp chat with the support number.
 */
public class ContactWhatsAppListener implements DialogInterface.OnClickListener {
    public final FragmentStatePagerSupport_Main activity;

    public ContactWhatsAppListener(FragmentStatePagerSupport_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://api.whatsapp.com/send?phone=" + activity.getString(R.string.whatsapp_number)));
        // setPackage limits the intent to the WhatsApp app, so a browser will not take the link
        // instead.
        intent.setPackage("com.whatsapp");
        // If WhatsApp is not installed, startActivity throws ActivityNotFoundException. It is
        // caught and shown as a long toast instead of crashing the screen.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.whatsapp_missing, Toast.LENGTH_LONG).show();
        }
    }
}
