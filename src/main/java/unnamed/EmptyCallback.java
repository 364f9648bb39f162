/*
 * VolleyCallbacks error listener whose onError ignores the result; it only stores a
 * DatabaseHelper.
 */
package unnamed;

public class EmptyCallback implements VolleyCallbacks.ErrorListener {

    public final DatabaseHelper target;

    public EmptyCallback(DatabaseHelper databaseHelper) {

        this.target = databaseHelper;
    }

    @Override
    public void onError(DialogResult result) {
    }
}
