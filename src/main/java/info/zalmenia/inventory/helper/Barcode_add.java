/*
 * Links a barcode to an item chosen by name, draws the barcode as a 400×300 Code 128 image, and
 * opens a print-options dialog. A barcode value can come from three places: typing followed by
 * Enter, a ZXing scan result in onActivityResult, or intent extras read in onCreate. Every path
 * that saves first asks dataStore which item already owns the value. It writes an update to the
 * items table only if the value is free or, when printing, owned by the same item. The views bound
 * in onCreate are shared by all methods and by the listener objects built with this activity, so
 * onCreate must run before any of them.
 */
package info.zalmenia.inventory.helper;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import info.zalmenia.inventory.R;

import unnamed.BarcodeKeyListener;
import unnamed.BarcodeSubmitTask;
import unnamed.BarcodeTypeListener;
import unnamed.BarcodeSaveListener;
import unnamed.NewBarcodeClickListener;
import unnamed.BarcodeAddCloseListener;
import unnamed.PrintConfirmListener;
import unnamed.PrintCancelListener;
import unnamed.BarcodeAddClickListener;
import unnamed.ItemAdapter;
import unnamed.BarcodeItemClickListener;
import unnamed.ItemTouchListener;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import unnamed.DatabaseHelper;
import unnamed.AppFont;
import unnamed.BarcodeClearWatcher;

/**
 * Activity: Barcode_add
 *
 * Helper screen for generating and printing barcodes for items.
 * Allows user to:
 * - Search/select item
 * - Scan barcode using camera or external scanner
 * - Generate Code128 barcode image
 * - Print barcode labels (multiple configurable options)
 * - Save barcode to database
 */
public class Barcode_add extends AppCompatActivity {

    /**
     * Created in onCreate before any view setup, because prepareInput, setupItemSearch and every
     * save or lookup go through it.
     */
    public DatabaseHelper dataStore; // Helper class for database operations

    /**
     * newBarcodeButton becomes visible only when onCreate is prefilled with an empty barcode, and
     * every renderBarcode call hides it again.
     */
    public Button browseButton, saveButton, closeButton, printButton, newBarcodeButton; // UI buttons

    /**
     * The text of this field is the item name used in the where clause of every barcode update, so
     * what the user typed decides which rows change.
     */
    public AutoCompleteTextView itemNameInput = null;
    public EditText barcodeInput = null;
    /**
     * Holds the value while it is being saved; the success paths clear it, while barcodeInput
     * keeps the value for rendering.
     */
    public TextView barcodeValueView;

    public ItemAdapter itemAdapter; // Custom adapter for item search suggestions

    public String barcodeText = "";
    public int selectedIndex = 0;
    public int printColumns = 4;
    public int selectedCount = 0;

    public SQLiteDatabase database;

    // -----------------------------------------------
    // BARCODE GENERATION: renderBarcode
    // Generates Code128 barcode image from provided text
    // -----------------------------------------------
    public Bitmap renderBarcode(String text) {
        // Any exception inside the try returns null and leaves the image view showing its previous
        // bitmap; no caller in this class reads the return value.
        try {
            // Hidden before encoding, so even a render that fails removes the new-barcode button.
            newBarcodeButton.setVisibility(View.GONE);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            ImageView imageView = (ImageView) findViewById(R.id.barcode_img);
            Bitmap bitmap = barcodeEncoder.encodeBitmap(
                    text,
                    BarcodeFormat.CODE_128,
                    400,
                    300
            );
            imageView.setImageBitmap(bitmap);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    // -----------------------------------------------
    // PRINT DIALOG: showPrintDialog
    // Shows configurable print settings dialog
    // Options: number of images, columns, price/unit display, name header
    // -----------------------------------------------
    public void showPrintDialog() {
        // Every exception is swallowed, so if anything below fails no dialog appears and nothing
        // is reported.
        try {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            View alertView = getLayoutInflater()
                    .inflate(R.layout.content_barcode_item_print, null);
            alert.setView(alertView);

            // UI components for print options
            final EditText editBarcodeImgCount = (EditText) alertView.findViewById(R.id.item_barcode_img_cnt);
            final EditText editBarcodeColCount = (EditText) alertView.findViewById(R.id.item_barcode_col_cnt);
            final SwitchCompat itemPrice = (SwitchCompat) alertView.findViewById(R.id.switch_compat);
            final SwitchCompat itemUnit = (SwitchCompat) alertView.findViewById(R.id.switch_compat2);
            final SwitchCompat nameStatus = (SwitchCompat) alertView.findViewById(R.id.switch_compat3);
            LinearLayout nameLayout = (LinearLayout) alertView.findViewById(R.id.ll_name);
            final TextView name = (TextView) alertView.findViewById(R.id.name_hdr);

            // Show or hide name based on username preference
            name.setText(dataStore.getPrefString("prefUsername", ""));
            // With no saved username, the name row is hidden and name_status is forced to false,
            // so the name switch loaded below always starts unchecked.
            if (dataStore.getPrefString("prefUsername", "").equals("")) {
                nameLayout.setVisibility(View.GONE);
                dataStore.putPrefBoolean("name_status", false);
            }

            // Load saved preferences
            int item_barcode_img_cnt = Integer.parseInt(dataStore.getPrefString("item_barcode_img_cnt", "40"));
            int item_barcode_col_cnt = Integer.parseInt(dataStore.getPrefString("item_barcode_col_cnt", "4"));
            boolean item_price_status = dataStore.getPrefBoolean("item_price_status", false);
            boolean item_unit_status = dataStore.getPrefBoolean("item_unit_status", false);
            boolean item_name_status = dataStore.getPrefBoolean("name_status", false);

            itemPrice.setChecked(item_price_status);
            itemUnit.setChecked(item_unit_status);
            nameStatus.setChecked(item_name_status);

            dataStore.setInputText(editBarcodeImgCount, "" + item_barcode_img_cnt);
            dataStore.setInputText(editBarcodeColCount, "" + item_barcode_col_cnt);

            // Selecting the loaded numbers lets the user overwrite them by typing, instead of
            // having to delete them first.
            editBarcodeImgCount.selectAll();
            editBarcodeColCount.selectAll();

            // Dialog buttons
            alert.setPositiveButton(getString(R.string.print), new PrintConfirmListener(this));
            alert.setNegativeButton(getString(R.string.resourceID_Cancel), new PrintCancelListener(this));

            AlertDialog dialog = alert.create();
            dialog.setTitle(getString(R.string.print_barcode));
            dialog.show();

            // Override positive button click handling
            Button b_activate = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            b_activate.setOnClickListener(new BarcodeAddClickListener(this, editBarcodeImgCount, editBarcodeColCount, itemPrice, itemUnit, nameStatus, dialog, name));
        } catch (Exception e) {
        }
    }

    // -----------------------------------------------
    // SCAN INPUT HANDLING: attachScanListener
    // Attach key listener for barcode input and scanner handling
    // -----------------------------------------------
    public void attachScanListener(final EditText input) {
        // A new listener is bound to this one field and receives the field so it can read its
        // text.
        input.setOnKeyListener(new BarcodeKeyListener(this, input));
    }

    /**
     * Only the release of Enter is consumed and returns true; key-down events and other keys
     * return false so normal editing continues. For example, a scanner typing 12345 and then Enter
     * posts "12345".
     */
    public boolean handleEnterKey(KeyEvent event, EditText input) {
        if (event.getAction() == KeyEvent.ACTION_UP &&
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            final String data = input.getText().toString();
            // The text is captured now, so later edits do not change what is submitted; the task
            // runs 200 ms later on the looper of the thread that created this Handler.
            new Handler().postDelayed(new BarcodeSubmitTask(this, data), 200);
            return true;
        }
        return false;
    }

    // -----------------------------------------------
    // ITEM SEARCH SETUP: setupItemSearch
    // Initializes autocomplete item search with adapter and listeners
    // -----------------------------------------------
    public void setupItemSearch() {
        // The adapter is built from the full item list fetched once here, and its selected
        // positions are cleared so that no selection carries over.
        itemAdapter = new ItemAdapter(this, R.layout.data_det_row_search,
                dataStore.getItemList(), 4);
        itemAdapter.selectedPositions.clear();
        itemAdapter.notifyDataSetChanged();

        // A threshold of 1 shows suggestions as soon as one character has been typed.
        itemNameInput.setThreshold(1);
        itemNameInput.setAdapter(itemAdapter);
        itemNameInput.setOnItemClickListener(new BarcodeItemClickListener(this));
        itemNameInput.setOnTouchListener(new ItemTouchListener(this));
        itemNameInput.addTextChangedListener(new BarcodeClearWatcher(this));
    }

    // -----------------------------------------------
    // BARCODE SAVE HANDLING: saveBarcode
    // Save barcode input to database linked with the selected item
    // -----------------------------------------------
    public void saveBarcode(String barcodeValue) {
        // An empty value returns without touching the views; a null value would throw a
        // NullPointerException here.
        if (barcodeValue.equals("")) return;

        barcodeValueView.setText(barcodeValue);
        barcodeInput.setText(barcodeValueView.getText().toString());

        // Any non-empty owner blocks the save, including the item currently selected, whereas
        // btn_print lets that same item rewrite its own barcode.
        String existingItem = dataStore.getItemNameByBarcode(barcodeValue);
        if (!existingItem.equals("")) {
            // Barcode already exists
            Toast.makeText(this, getString(R.string.barcode_used) + " " + existingItem, Toast.LENGTH_LONG).show();
        } else {
            // Save barcode to the selected item
            dataStore.execSql("update items set barcode=" + DatabaseUtils.sqlEscapeString(barcodeValueView.getText().toString()) + " where name=" + DatabaseUtils.sqlEscapeString(itemNameInput.getText().toString()));
            Toast.makeText(getApplicationContext(), getString(R.string.barcode_saved) + " " + barcodeValueView.getText().toString(), Toast.LENGTH_SHORT).show();
            // Only the value view is cleared; barcodeInput still holds the value, and
            // renderBarcode draws from it.
            barcodeValueView.setText("");

            // Render barcode image after save
            renderBarcode(barcodeInput.getText().toString());
        }
    }

    // -----------------------------------------------
    // PRINT EVENT HANDLING: btn_print
    // Called on button press: saves barcode and opens print dialog
    // -----------------------------------------------
    public void btn_print(View view) {
        // An empty barcode field makes the print button do nothing at all.
        if (barcodeInput.getText().toString().length() > 0) {
            String stored = dataStore.getItemNameByBarcode(barcodeInput.getText().toString());

            // Suppose the lookup returns "Soap". If the item field also reads "Soap", the barcode
            // is rewritten and printed; if the lookup returns "" it is saved; if the item field
            // reads "Rice", the owner is shown and nothing is written.
            if (!stored.equals(itemNameInput.getText().toString()) && !stored.equals("")) {
                // Barcode already used by another item
                Toast.makeText(this, getString(R.string.barcode_used) + " " + stored, Toast.LENGTH_LONG).show();
            } else {
                // Save barcode and print
                dataStore.execSql("update items set barcode=" + DatabaseUtils.sqlEscapeString(barcodeInput.getText().toString()) + " where name=" + DatabaseUtils.sqlEscapeString(itemNameInput.getText().toString()));
                renderBarcode(barcodeInput.getText().toString());
                // The dialog opens after the image is rendered, even if rendering returned null.
                showPrintDialog();
            }
        }
    }

    // -----------------------------------------------
    // ACTIVITY RESULT HANDLING: onActivityResult
    // Processes results from barcode scanning intent
    // -----------------------------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d("excel_log:requestCode=", requestCode + ":" + resultCode + ":");
        try {
            // parseActivityResult returns null for request codes that are not the scanner's, and
            // those results go to super in the else branch.
            IntentResult results = IntentIntegrator.parseActivityResult(
                    requestCode, resultCode, intent);

            if (results != null) {
                // Null contents means the scan ended without a code, so only the Cancelled toast
                // appears.
                if (results.getContents() == null) {
                    Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
                } else {
                    barcodeValueView.setText(results.getContents());
                    barcodeInput.setText(barcodeValueView.getText().toString());

                    // The check is the same as in saveBarcode: any existing owner, even the
                    // selected item, stops the write.
                    String stored = dataStore.getItemNameByBarcode(results.getContents());
                    if (stored.equals("")) {
                        // Barcode not used -> save to database
                        dataStore.execSql("update items set barcode=" + DatabaseUtils.sqlEscapeString(barcodeValueView.getText().toString()) + " where name=" + DatabaseUtils.sqlEscapeString(itemNameInput.getText().toString()));
                        Toast.makeText(getApplicationContext(), getString(R.string.barcode_saved) + " " + barcodeValueView.getText().toString(), Toast.LENGTH_SHORT).show();
                        barcodeValueView.setText("");

                        renderBarcode(barcodeInput.getText().toString());
                    } else {
                        Toast.makeText(this, getString(R.string.barcode_used) + " " + stored, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is only logged; the UI keeps whatever state it had reached before the
            // exception.
            Log.d("barcode_log_error=", "results=" + e.getMessage());
        }
    }

    // -----------------------------------------------
    // ON CREATE: onCreate
    // Initializes UI, lists, listeners, and pre-filled data if provided
    // -----------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_add);

        // This must come before prepareInput and setupItemSearch, which both use dataStore.
        dataStore = new DatabaseHelper(database, this);

        // UI views binding
        browseButton = (Button) findViewById(R.id.browse);
        saveButton = (Button) findViewById(R.id.save);
        closeButton = (Button) findViewById(R.id.close);
        printButton = (Button) findViewById(R.id.print);
        newBarcodeButton = (Button) findViewById(R.id.new_barcode);
        itemNameInput = (AutoCompleteTextView) findViewById(R.id.item_name);
        barcodeInput = (EditText) findViewById(R.id.item_barcode);
        barcodeValueView = (TextView) findViewById(R.id.txtBarcodeValue);

        // The field is prepared before the Enter listener is attached to it.
        dataStore.prepareInput(this, barcodeInput);
        attachScanListener(barcodeInput);

        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, browseButton);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, saveButton);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, closeButton);

        // This needs both dataStore and itemNameInput, which were assigned above.
        setupItemSearch();

        // Prefill if passed via intent
        if (getIntent().getStringExtra("item_name") != null && getIntent().getStringExtra("item_barcode") != null) {
            itemNameInput.setText(getIntent().getStringExtra("item_name"));
            barcodeInput.setText(getIntent().getStringExtra("item_barcode"));
            barcodeInput.requestFocus();

            if (barcodeInput.getText().toString().length() > 0)
                renderBarcode(barcodeInput.getText().toString());
            else
                newBarcodeButton.setVisibility(View.VISIBLE);
        }

        // Button listeners
        browseButton.setOnClickListener(new BarcodeTypeListener(this));
        saveButton.setOnClickListener(new BarcodeSaveListener(this));
        newBarcodeButton.setOnClickListener(new NewBarcodeClickListener(this));
        closeButton.setOnClickListener(new BarcodeAddCloseListener(this));
    }
    // -----------------------------------------------
    // MENU SETUP: onCreateOptionsMenu
    // No options menu items are added for this screen
    // -----------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows an empty options menu, because no items are inflated.
        return true;
    }

    // -----------------------------------------------
    // MENU EVENT HANDLING: onOptionsItemSelected
    // Handle back button press on action bar
    // -----------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The action-bar up arrow closes the screen; every other item falls through to super.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // -----------------------------------------------
    // PAUSE / RESUME
    // Standard lifecycle methods (minimal usage here)
    // -----------------------------------------------
    @Override
    public void onPause() {
        // No state is saved or released on pause or resume.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
