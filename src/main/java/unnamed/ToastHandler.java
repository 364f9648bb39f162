/*
 * Handler for a ReportFragment3 that hides its progress indicator on every message. When the
 * message's obj reads "0" and the fragment is visible, it also collapses list group 1 and shows a
 * done toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import info.zalmenia.inventory.R;

public class ToastHandler extends Handler {
    public final ReportFragment3 owner;
    public ToastHandler (ReportFragment3 owner){
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d("msg=", msg.obj + "");

        // msg.obj must not be null, since toString is called on it.
        if (msg.obj.toString().equals("0")) {
            if (owner.isVisibleFlag) {
                ReportFragment3.getListView(owner).collapseGroup(1);
                Toast.makeText(owner.getContext(), owner.getActivity().getString(R.string.done), Toast.LENGTH_SHORT).show();
            }
        }
        owner.showProgress(false);
    }

}
