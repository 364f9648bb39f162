/*
 * Lists item type names. Tapping one opens the daily item-movement report with the key from
 * getCategoryKey and item_status_id "%". The + button shows a dialog whose auto-complete field
 * suggests the existing names, and after show ItemTypeSaveListener takes over OK. refreshList
 * replaces the adapter that the click handler reads by position, keeping the tapped name in step
 * with the list on screen.
 */
package info.zalmenia.inventory.old;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import unnamed.DatabaseHelper;
import unnamed.DropdownTouchListener3;
import unnamed.ItemTypeSaveListener;

/**
 * Item groups (item_type): the list and a dialog to add one; a group opens the daily movement of
 * its items.
 */
public class itemType_edit extends AppCompatActivity {
    public DatabaseHelper db;
    public ListView listView;
    public ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_type_list);
        setTitle(getString(R.string.pref_item_type));
        db = new DatabaseHelper(null, this);
        listView = (ListView) findViewById(R.id.list_data);
        listView.setEmptyView(findViewById(R.id.emptyResults));
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // adapter is read when the tap happens, so the name comes from the list set by the
                // latest refreshList.
                startActivity(new android.content.Intent(itemType_edit.this, info.zalmenia.inventory.activity.Report8_item_movement_daily.class)
                        .putExtra("item_type_id", db.getCategoryKey(adapter.getItem(position))).putExtra("item_status_id", "%"));
            }
        });
        refreshList();
    }

    public void refreshList() {
        // Names are queried again on every refresh, so a type added through the dialog appears
        // once refreshList runs.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, db.getItemTypeNames());
        listView.setAdapter(adapter);
        ((TextView) findViewById(R.id.emptyResults)).setText(getString(R.string.empty_results));
    }

    public void amount_add_btn(View view) {
        AutoCompleteTextView name = new AutoCompleteTextView(this);
        name.setHint(getString(R.string.pref_item_type));
        name.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, db.getItemTypeNames()));
        name.setOnTouchListener(new DropdownTouchListener3(this, name));
        // OK gets a null listener here; its real handler is set after show().
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.add_item_type))
                .setView(name)
                .setPositiveButton(getString(R.string.save), null)
                .setNegativeButton(getString(R.string.cancel), null)
                .create();
        dialog.show();
        // getButton returns the button only after show(). A listener set directly on it keeps the
        // dialog open and leaves closing to ItemTypeSaveListener, which receives the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ItemTypeSaveListener(this, name, dialog));
    }
}
