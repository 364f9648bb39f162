package info.zalmenia.inventory.old;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import info.zalmenia.inventory.R;

import java.util.ArrayList;

import unnamed.DatabaseHelper;
import unnamed.GroupEditCancelListener;
import unnamed.GroupInsertListener;
import unnamed.GroupListClickListener;
import unnamed.GroupRenameConfirmListener;
import unnamed.SuggestionClickListener;

/** The customer groups: add with the + button, tap a group to rename it. */
public class GroupList_edit extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public DatabaseHelper database;
    public DatabaseHelper db;
    public ListView listView;
    public ArrayList<String> names = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_list_edit);
        setTitle(getString(R.string.cus_groups));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        database = new DatabaseHelper(null, this);
        db = database;
        listView = (ListView) findViewById(R.id.list_data);
        listView.setEmptyView(findViewById(R.id.emptyResults));
        listView.setOnItemClickListener(this);
        reloadGroups();
    }

    public void reloadGroups() {
        names.clear();
        names.addAll(db.getGroupNames());
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    public void amount_add_btn(View v) {
        showGroupDialog(null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showGroupDialog(names.get(position));
    }

    /** oldName null: a new group; otherwise that group is renamed. */
    public void showGroupDialog(String oldName) {
        AutoCompleteTextView nameField = new AutoCompleteTextView(this);
        nameField.setSingleLine(true);
        nameField.setHint(getString(R.string.group_name));
        nameField.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, names));
        nameField.setOnItemClickListener(new SuggestionClickListener(this, nameField));
        if (oldName != null) {
            nameField.setText(oldName);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(nameField);
        builder.setTitle(oldName == null ? getString(R.string.add) : oldName);
        builder.setPositiveButton(getString(R.string.resourceID_OK), new GroupListClickListener(this));
        builder.setNegativeButton(getString(R.string.resourceID_Cancel), new GroupEditCancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(oldName == null
                ? new GroupInsertListener(this, nameField, dialog)
                : new GroupRenameConfirmListener(this, nameField, oldName, dialog));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
