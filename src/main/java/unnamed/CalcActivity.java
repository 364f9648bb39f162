/*
 * Holds the shared state of an amount entry page and the generic actions its Calc* listeners call
 * through the static accessors. onCreate points the helper fields at one DatabaseHelper, sets the
 * date to today and picks up the host's button listener. A picked date, or a "0" message posted to
 * handler once prepare() finishes, leads to updateDisplay(). Yes/no questions run through
 * askAndWait, which returns only after the answer is known. The answer is kept in groupConfirmed
 * for later reads.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import info.zalmenia.inventory.R;

/**
 * Base of the amount/customer entry page that the Calc* listeners work on: it keeps the page's
 * state (date, items, customer, pending group, send mode) and the generic actions (date fields,
 * camera/gallery, confirm dialog, help, filtering). The screen-specific parts (what the inputs
 * mean and how rows are built and sent) are left to the concrete page.
 */
public abstract class CalcActivity extends Fragment {
    /**
     * Request codes for startActivityForResult that tell a camera result (1) from a gallery result
     * (2) when it comes back to the fragment.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;

    // One helper, held under the names the listeners use.
    public DatabaseHelper dbHelper;
    /**
     * Null until onCreate; after it, all four fields refer to the same object, so any state held
     * by the helper is seen under every name.
     */
    public DatabaseHelper helper;
    public DatabaseHelper uiHelper;
    public DatabaseHelper Request2;

    // "0": prepare() has finished in the background; the page shows the result.
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // The no-argument Handler runs on the looper of the thread that built the fragment, so
            // updateDisplay runs there and not on the background thread. String.valueOf turns a
            // null obj into "null", so only an obj printing as "0" triggers a refresh.
            if ("0".equals(String.valueOf(msg.obj))) updateDisplay();
        }
    };
    // A picked date becomes the page's date.
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(android.widget.DatePicker view, int y, int m, int d) {
            // The month is stored zero-based as the picker gives it (0 is January), which matches
            // Calendar.MONTH set in onCreate.
            year = y;
            month = m;
            day = d;
            updateDisplay();
        }
    };
    /**
     * The page date, set to today in onCreate and replaced by each date pick.
     */
    public int year;
    public int month;
    public int day;

    // Current customer/entry.
    public String customerId = "";
    public String id = "";
    public String code = "";
    public String title = "";
    public double amount = 0;
    public int selectedId = 0;
    public String database = "";
    public String smsText = "";
    public String entries = "";
    public String selection = "";
    public int mode = 0;
    public int zeroCounter = 0;
    public boolean resetMode = false;
    /**
     * buildItem reads form.value, so the page must write the typed amount here before building an
     * item.
     */
    public Form form = new Form();

    // Pending new group and the answer of the confirm dialog.
    public String newGroupName = "";
    public String pendingGroupName = "";
    /**
     * Written by showConfirmDialog and read by isGroupConfirmed and canProceed; false until a
     * question has been answered Yes.
     */
    public boolean groupConfirmed = false;
    public boolean dialogShown = false;
    public boolean running = false;
    public String selectedImage = "";

    // Inputs and lists of the page.
    public AutoCompleteTextView searchField;
    public AutoCompleteTextView itemInput;
    public EditText nextInput;
    public TextView activeInput;
    public ArrayList<Item> items = new ArrayList<>();
    public ArrayList<Item> itemList = new ArrayList<>();
    public ItemAdapter adapter;
    public ListAdapter resultAdapter;
    /**
     * 1 is the mode onSearchCleared restores.
     */
    public int displayMode = 1;
    /**
     * Stays null unless the host activity implements OnButtonClickListener.
     */
    public OnButtonClickListener buttonListener;

    /** The text of the amount form the send actions read. */
    public static class Form {
        /**
         * Starts empty, so an item built before any input has empty text.
         */
        public String value = "";
    }

    /** The page's list adapter; items is the list it shows. */
    public static class ItemAdapter extends ArrayAdapter<Item> {
        /**
         * The same list object handed to ArrayAdapter, not a copy.
         */
        public List<Item> items;

        public ItemAdapter(Context context, int layout, List<Item> items) {
            super(context, layout, items);
            this.items = items;
        }
    }

    /** Paging buttons are handed to the host activity through this. */
    public interface OnButtonClickListener {
        void onButtonClicked(View view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = new DatabaseHelper(null, getActivity());
        helper = dbHelper;
        uiHelper = dbHelper;
        Request2 = dbHelper;
        // Calendar.getInstance uses the default time zone and locale, so "today" is the device's
        // local date.
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH);
        day = now.get(Calendar.DAY_OF_MONTH);
        // A host that doesn't implement the interface leaves buttonListener null, and
        // getButtonListener then returns null.
        if (getActivity() instanceof OnButtonClickListener) {
            buttonListener = (OnButtonClickListener) getActivity();
        }
    }

    public static int getYear(CalcActivity f) {
        return f.year;
    }

    public static int getMonth(CalcActivity f) {
        return f.month;
    }

    public static int getDay(CalcActivity f) {
        return f.day;
    }

    /**
     * Returns the same field as getDay.
     */
    public static int getDayOfMonth(CalcActivity f) {
        return f.day;
    }

    public static String getSelection(CalcActivity f) {
        return f.selection;
    }

    public static OnButtonClickListener getButtonListener(CalcActivity f) {
        return f.buttonListener;
    }

    public static boolean isGroupConfirmed(CalcActivity f) {
        return f.groupConfirmed;
    }

    /**
     * Same flag as isGroupConfirmed: true only after the last confirm question was answered Yes.
     */
    public static boolean canProceed(CalcActivity f) {
        return f.groupConfirmed;
    }

    public static void setDialogShown(CalcActivity f, boolean shown) {
        f.dialogShown = shown;
    }

    public static void setRunning(CalcActivity f, boolean running) {
        f.running = running;
    }

    public static void setSelectedImage(CalcActivity f, String choice) {
        f.selectedImage = choice;
    }

    /** The current entry as an Item: the form's text under the entry title. */
    public static Item buildItem(CalcActivity f) {
        return new Item(f.title, f.form.value);
    }

    public static void openCamera(CalcActivity f) {
        // The photo comes back to this fragment with request code REQUEST_CAMERA.
        f.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public static void openGallery(CalcActivity f) {
        // ACTION_PICK on the external images URI lets the user choose an existing picture, which
        // comes back with REQUEST_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        f.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /** Pull-to-refresh of the first page reloads that page. */
    public static void refresh(FirstPageFragment page) {
        page.reload();
    }

    /** Amount text as a number; grouping commas are dropped and empty text is 0. */
    public double parseValue(String text) {
        // Null, empty and blank text all give 0.
        if (text == null || text.trim().length() == 0) return 0;
        // "1,250.5" becomes 1250.5. Text that is still not a number, such as "12a", throws
        // NumberFormatException to the caller.
        return Double.parseDouble(text.replaceAll(",", ""));
    }

    /**
     * Asks a yes/no question and waits for the answer in a nested message loop; the answer is
     * kept in groupConfirmed.
     */
    public boolean showConfirmDialog(String title, String message, Context context) {
        // The loop breaker is a ThrowingHandler2 bound to this page. The stored answer is what
        // canProceed and isGroupConfirmed read later.
        groupConfirmed = askAndWait(new ThrowingHandler2(this), title, message, context);
        return groupConfirmed;
    }

    /** A yes/no question answered in a nested message loop, which loopBreaker ends. */
    public static boolean askAndWait(final Handler loopBreaker, String title, String message, Context context) {
        // A one-element array lets the anonymous listener write the answer, since it can only
        // capture effectively final locals. If no button is clicked, the result stays false.
        final boolean[] answer = new boolean[1];
        DialogInterface.OnClickListener answered = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons share this listener; only the positive button counts as Yes, any
                // other button gives false.
                answer[0] = which == DialogInterface.BUTTON_POSITIVE;
                loopBreaker.sendMessage(loopBreaker.obtainMessage());
            }
        };
        info.zalmenia.inventory.activity.CustomerDialogActivity.askModal(context, title, message, answered, answered);
        // Read only after askModal returns, by which time the click has stored the answer.
        return answer[0];
    }

    public void help_btn(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        WebView webView = new WebView(getActivity());
        // JavaScript is turned on for the help page loaded from the app's own assets.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/help.html");
        builder.setView(webView);
        builder.setNegativeButton(getString(R.string.confirm_close), new CalcDialogNoOpListener(this));
        builder.show();
    }

    /** Lets the handler run its message once the dialog has closed. */
    public void dispatchHandler(Handler h) {
        // Posts an empty message; the handler decides what to do with it.
        h.sendMessage(h.obtainMessage());
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /** Filters the list shown by the page. */
    public void filterItems(String text) {
        // Does nothing before the adapter is set. Filter.filter runs the filtering off the UI
        // thread and publishes the result later, so the list is not yet updated when this returns.
        if (adapter != null) adapter.getFilter().filter(text);
    }

    /** Clearing the search field shows the whole list again. */
    public void onSearchCleared() {
        // An empty filter text matches every item, so the full list comes back.
        filterItems("");
        setDisplayMode(1);
    }

    /** Adds the typed entry to the suggestion list and puts it in the field. */
    public void addEntry(ArrayAdapter adapter, AutoCompleteTextView field, EditText next) {
        String text = field.getText().toString().trim();
        // getPosition uses equals, so "Milk" is added once but "milk" is a separate entry. Blank
        // input adds nothing.
        if (text.length() > 0 && adapter.getPosition(text) < 0) adapter.add(text);
        // The field gets the trimmed text back, so "  Milk " shows as "Milk".
        field.setText(text);
        next.requestFocus();
    }

    /** Opens the suggestion list of the field. */
    public void handleDropdownClick(ArrayAdapter adapter, AutoCompleteTextView field, EditText next) {
        // The adapter is attached on every tap, so the dropdown always lists this adapter's
        // entries, including ones just added by addEntry.
        field.setAdapter(adapter);
        field.showDropDown();
    }

    // ---- page-specific actions ----

    public abstract void calc_pick_btn(View view);

    public abstract void amount_add_btn(View view);

    public abstract void amount_fwd_btn(View view);

    public abstract void call_btn(View view);

    public abstract void empty_btn(View view);

    public abstract void handleClick(View view);

    public abstract void onToggle(View view, boolean checked);

    public abstract boolean isInputValid();

    public abstract boolean validate(int inputId);

    public abstract void applyInput();

    public abstract void confirm();

    public abstract void reset();

    /**
     * Runs after a date pick and after prepare() posts "0", so it must read year, month and day as
     * they are at that moment.
     */
    public abstract void updateDisplay();

    public abstract void sendResult();

    public abstract void refreshList();

    public abstract void recalculate();

    public abstract void prepare();

    public abstract void sendReport(int kind);

    /** The rows of the list as message text. */
    public abstract String buildRows(List<Item> rows);

    public abstract void openForm(String title, String id, String code, double amount);
}
