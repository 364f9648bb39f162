/*
 * Checks, requests and dispatches Android runtime permissions. Callers ask through
 * requestPermissions or isGranted. dispatchResult takes the system's answer and splits it into
 * granted and denied lists for PermissionCallbacks. When every permission was granted, it reruns
 * the receiver's method annotated with the same PermissionRequestCode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests: checks, the request with a short explanation, and the dispatch of
 * the answer to the callbacks and to the method marked with the request code.
 */
public class PermissionHelper {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * Every permission must be granted; an empty array returns true.
     */
    public static boolean hasPermissions(Context context, String[] perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // Camera and storage, needed to take or pick a picture.
    public static boolean isGranted(Activity activity) {
        String[] perms = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (hasPermissions(activity, perms)) return true;
        // Uses request code 1. The answer arrives later through the activity's result callback, so
        // false means the request is pending, not that it was refused.
        ActivityCompat.requestPermissions(activity, perms, 1);
        return false;
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, String[] perms) {
        for (String perm : perms) {
            // The rationale toast shows at most once, and only when some permission was refused
            // before. The request is sent either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                Toast.makeText(activity, rationale, Toast.LENGTH_LONG).show();
                break;
            }
        }
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    public static void dispatchResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        List<String> granted = new ArrayList<String>();
        List<String> denied = new ArrayList<String>();
        // Reads grantResults at the same index as permissions. Empty arrays leave both lists
        // empty, so no callback and no marked method runs.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (receiver instanceof PermissionCallbacks) {
            if (!granted.isEmpty()) ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
            if (!denied.isEmpty()) ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
        }
        // Example: with two permissions and one refused, onPermissionsGranted and
        // onPermissionsDenied each get one entry, but no marked method runs.
        if (!granted.isEmpty() && denied.isEmpty()) {
            runMarked(receiver, requestCode);
        }
    }

    // Runs the first no-argument method marked with this request code.
    public static void runMarked(Object receiver, int requestCode) {
        // getDeclaredMethods sees only the receiver's own class, so a marked method in a
        // superclass is never found. The order of the methods is not specified.
        for (Method method : receiver.getClass().getDeclaredMethods()) {
            PermissionRequestCode mark = method.getAnnotation(PermissionRequestCode.class);
            if (mark != null && mark.value() == requestCode && method.getParameterTypes().length == 0) {
                try {
                    // Allows a private marked method to be invoked.
                    method.setAccessible(true);
                    method.invoke(receiver);
                } catch (Exception e) {
                    android.util.Log.e("PermissionHelper", "" + e.getMessage());
                }
                // Returns after the first match, even if invoking it threw.
                return;
            }
        }
    }
}
