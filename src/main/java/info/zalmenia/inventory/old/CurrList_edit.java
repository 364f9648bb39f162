/*
 * Lists currency names from getCurrencyNames and opens one dialog, either to add a currency or to
 * edit the tapped one. The dialog collects the name, the fils name and a code, with code
 * suggestions from a fixed list. After the dialog is shown, OK's click handler is replaced by
 * InsertCurrencyClickListener or CurrencyUpdateListener2. GroupList_edit extends this class,
 * overriding loadNames and showNameDialog and reusing refreshList, openNameDialog and the up
 * navigation.
 */
package info.zalmenia.inventory.old;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CurrListEditDialogListener;
import unnamed.CurrencyUpdateListener2;
import unnamed.DatabaseHelper;
import unnamed.InsertCurrencyClickListener;

/** The currencies: a list of names; add with the + button, tap a currency to change it (GroupList_edit lists the groups so). */
public class CurrList_edit extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * db and dbHelper refer to the same helper object.
     */
    public DatabaseHelper db;
    public DatabaseHelper dbHelper;
    public ListView listView;
    /**
     * Backs the adapter. refreshList refills it and onItemClick reads the tapped name by position,
     * so it must match the list on screen.
     */
    public ArrayList<String> names = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_list_edit);
        // A title_ extra, when given, replaces the default currency title.
        setTitle(getIntent().getStringExtra("title_") != null ? getIntent().getStringExtra("title_") : getString(R.string.pref_curr));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        db = new DatabaseHelper(null, this);
        dbHelper = db;
        listView = (ListView) findViewById(R.id.list_data);
        listView.setEmptyView(findViewById(R.id.emptyResults));
        listView.setOnItemClickListener(this);
        refreshList();
    }

    public void refreshList() {
        names.clear();
        names.addAll(loadNames());
        // Builds a new adapter each time over the same refilled list.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    /**
     * Subclasses override this to list other names; refreshList calls it on every reload,
     * including the first one in onCreate.
     */
    public List<String> loadNames() {
        return db.getCurrencyNames();
    }

    public void amount_add_btn(View v) {
        showNameDialog(null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showNameDialog(names.get(position));
    }

    /** name null: a new currency; otherwise the named one is changed. */
    public void showNameDialog(String name) {
        View view = getLayoutInflater().inflate(R.layout.dialog_currency_edit, null);
        EditText nameField = (EditText) view.findViewById(R.id.curr_name);
        EditText filsField = (EditText) view.findViewById(R.id.curr_fils);
        AutoCompleteTextView codeField = (AutoCompleteTextView) view.findViewById(R.id.curr_code);
        codeField.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,
                Arrays.asList("USD", "EUR", "GBP", "SAR", "AED", "EGP", "JOD", "KWD", "QAR", "TRY", "YER", "IQD")));
        if (name != null) {
            // Prefills the fils name and code from the first row with that name. If no row
            // matches, only the name field is filled.
            Cursor c = db.rawQuery("select fils_name, code_name from currency where name = ?", new String[]{name});
            if (c.moveToFirst()) {
                filsField.setText(c.getString(0));
                codeField.setText(c.getString(1));
            }
            c.close();
            nameField.setText(name);
        }
        // Both buttons get a CurrListEditDialogListener; OK's is then replaced below.
        AlertDialog dialog = openNameDialog(view, name, new CurrListEditDialogListener(this), new CurrListEditDialogListener(this));
        // getButton returns the button only after show(), which openNameDialog has already called.
        // A listener set directly on the button stops the dialog from closing by itself on OK.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(name == null
                ? new InsertCurrencyClickListener(this, codeField, filsField, nameField, dialog)
                : new CurrencyUpdateListener2(this, nameField, filsField, codeField, name, dialog));
    }

    /** Shows view titled with the name (null: "add"); the save listener set on OK validates and closes it itself. */
    public AlertDialog openNameDialog(View view, String name, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setTitle(name == null ? getString(R.string.add) : name);
        builder.setPositiveButton(getString(R.string.resourceID_OK), ok);
        builder.setNegativeButton(getString(R.string.resourceID_Cancel), cancel);
        AlertDialog dialog = builder.create();
        // Shown before returning so callers can fetch its buttons.
        dialog.show();
        return dialog;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
