/*
 * Shows the rows of the categ table in a multi-select list and lets the user delete, enable or
 * disable, rename and search them. On create it copies the database to a timestamped backup and
 * loads page ids for a suggestion adapter. It then fills the list from dbHelper.getCategories().
 * Row buttons find their row by climbing two parents and open a confirm dialog, and the dialog's
 * listener makes the change. A rename needs btn_cus_edit to set editingName before
 * onDialogConfirmed reads it. Deletion and selection read checkedItems, which this class never
 * assigns itself.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CategoryItem;
import unnamed.StartDateListener;
import unnamed.EndDateListener2;
import unnamed.MultiChoiceListener;
import unnamed.StatusConfirmListener4;
import unnamed.DeleteConfirmListener6;
import unnamed.CatDetListEditClickListener;
import unnamed.SearchQueryListener10;
import unnamed.DatabaseHelper;
import unnamed.DatabaseBackup;
import unnamed.CategoryEditDialog;
import unnamed.CategoryAdapter;

public class Cat_Det_List_edit extends AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener
{
    /**
     * Holds the numeric id of the last checked row, set by selectLastChecked.
     */
    public int selectedId;
    public SQLiteDatabase database;
    public DatabaseHelper dbHelper;
    public int pendingCount = 0;
    public CategoryAdapter categoryAdapter;
    public ListView listView = null;
    public Toolbar toolbar = null;
    /**
     * This list backs the adapter; populateList clears it and refills it from the cursor, so it
     * always mirrors the latest query.
     */
    public List<CategoryItem> categories= new ArrayList<CategoryItem>();
    public ImageButton actionButton = null;
    /**
     * Sorted map from list position to checked state; deleteSelected and selectLastChecked read
     * it, and it starts null.
     */
    public SparseBooleanArray checkedItems=null;
    public int selectedPosition=0;
    /**
     * The month names here are only a starting value; loadPageIds replaces the whole array with
     * _id values before the suggestion adapter is built.
     */
    public String[] pageIds={ "January", "February", "March" , "April" , "May", "June", "July","August", "September", "October", "November", "December" };
    public String[] monthNames={ "January", "February", "March" , "April" , "May", "June", "July","August", "September", "October", "November", "December" };
    public ArrayAdapter<String> suggestionAdapter;
    /**
     * Original name of the row being renamed; an empty string means no rename is pending.
     */
    public  String editingName="";

    /**
     * Give the date pickers created in onCreateDialog their starting year, month and day.
     */
    public int year;
    public int month;
    public int day;
    /**
     * Dialog id 0 uses the start listener and id 4 uses the end listener.
     */
    public DatePickerDialog.OnDateSetListener startDateListener=new StartDateListener(this);
    public DatePickerDialog.OnDateSetListener endDateListener=new EndDateListener2(this);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_activity2);
        this.setTitle(getString(R.string.categ_mng));

        //get the toolbar
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        //set the toolbar as the action bar
        setSupportActionBar(toolbar);

        listView = (ListView)findViewById(R.id.list_cus_det_edit);
        TextView emptyTextView = (TextView)findViewById(R.id.emptyResults);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        dbHelper =new DatabaseHelper(this.database, this);

        DateFormat frmt=new DateFormat();
        // back up the database under a timestamped file name
        String backupname= DateFormat.format("yyyyMMddkkmmss",new Date()).toString()+"-golden.db";
        // Gives a name of fourteen date and time digits followed by -golden.db, so every onCreate,
        // including a recreation after rotation, writes a new copy.
        DatabaseBackup.backup(this, "golden.db", backupname, "info.zalmenia.inventory");

        // Has to run after dbHelper exists and before suggestionAdapter is built, or the adapter
        // would hold the month names.
        loadPageIds();

        suggestionAdapter=new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, pageIds);


        setRefreshing(true);

        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new MultiChoiceListener(this));

        refreshList();

    }

    public void loadPageIds()
    {
        Cursor result=dbHelper.getPages();
        // The array is sized to the row count so each row fills one slot; an empty cursor gives a
        // zero-length array, and the loop is skipped because moveToFirst returns false.
        pageIds = new String[result.getCount()];
        String id;
        int index=0;
        if (result.moveToFirst())
        {
            do {
                id = result.getString(result.getColumnIndex("_id"));
                pageIds[index]=id;
                index++;
            } while (result.moveToNext());
        }
        result.close();
    }

    public void deleteSelected()
    {
        // Keys are sorted positions, so walking from the end removes higher positions first; lower
        // positions still point at the same items after each removal.
        for(int i=checkedItems.size()-1;i>=0;i--)
            if(checkedItems.valueAt(i))
            {
                CategoryItem item=categoryAdapter.getItem(checkedItems.keyAt(i));
                categoryAdapter.remove(item);
                // quotes are doubled so the name stays inside the SQL literal
                dbHelper.execute("delete from categ where name='"+String.valueOf(item.getName()).replace("'", "''")+"'");
            }
        // Rebuilding from the database drops the old adapter together with its filter and
        // selection state.
        refreshList();
        setRefreshing(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main3, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Get the SearchView and set the searchable configuration
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchQueryListener10(this));
        return true;
    }
    public void filterList(String searchPattern)
    {
        // Android filters run asynchronously, so the list updates after this call returns.
        categoryAdapter.getFilter().filter(searchPattern);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Any id other than 0 or 4 gets no dialog.
        switch (id) {
            case 0:
                return new DatePickerDialog(this,
                        startDateListener, year,
                        month,
                        day);
            case 4:
                return new DatePickerDialog(this,
                        endDateListener, year,
                        month,
                        day);


        }
        return null;
    }

    public void refreshList()
    {
        populateList(dbHelper.getCategories());
    }
    public void selectLastChecked()
    {
        // Takes the entry with the highest position; if that entry is unchecked, selectedId stays
        // as it was.
        int lastCheckedPosition=checkedItems.size()-1;
        if(checkedItems.valueAt(lastCheckedPosition))
        {
            CategoryItem item=categoryAdapter.getItem(checkedItems.keyAt(lastCheckedPosition));
            setRefreshing(false);
            // The _id text must be numeric, or parseInt throws NumberFormatException.
            selectedId=Integer.parseInt(item.getId());
        }
    }

    public void populateList(Cursor cursor)
    {
        cursor.getCount();
        String pageName="";
        String pageId="";
        categories.clear();
        // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop never runs and
        // categories stays empty.
        cursor.moveToFirst();
        for (; !cursor.isAfterLast(); cursor.moveToNext())
        {
            int idx = cursor.getColumnIndex("_id");
            pageId = cursor.getString(idx);

            int idx_name  = cursor.getColumnIndex("name");
            pageName = cursor.getString(idx_name);
            int page_enable = cursor.getColumnIndex("enable");
            String pageEnable = cursor.getString(page_enable);

            // Only id, name and enable come from the query; the other three fields are empty
            // strings.
            categories.add(new CategoryItem(pageId, pageName, "", "", pageEnable, ""));
        }
        cursor.close();
        // A new adapter is made on each call, so any earlier search filter no longer applies.
        categoryAdapter =new CategoryAdapter(this, R.layout.cat_det_row3, categories);
        categoryAdapter.selectedItems.clear();
        categoryAdapter.notifyDataSetChanged();
        listView.setAdapter(categoryAdapter);
    }

    public void setRefreshing(boolean isRefreshing)
    {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Any click reloads every category from the database rather than acting on the clicked
        // row.
        populateList(dbHelper.getCategories());
        setRefreshing(true);
    }

    public void btn_cus_remove(final View v)
    {
        // The button sits inside a container whose parent is the row LinearLayout; if the row
        // layout changes this nesting, the cast fails.
        View ll=(View)v.getParent();
        LinearLayout parent=(LinearLayout)ll.getParent();
        final TextView pageName=(TextView)parent.findViewById(R.id.page_name);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // The message is the delete text, then #, the category name and a question mark.
        alertDialogBuilder.setMessage(getString(R.string.delete_msg)+"#" +pageName.getText()+ "?");
        alertDialogBuilder.setPositiveButton(getString(R.string.confirm_yes),new DeleteConfirmListener6(this, pageName));

        alertDialogBuilder.setNegativeButton(getString(R.string.confirm_no),new CatDetListEditClickListener(this));
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }
    public void btn_update_status(View v)
    {
        View ll=(View)v.getParent();
        final LinearLayout parent=(LinearLayout)ll.getParent();
        final ImageView status=(ImageView)parent.findViewById(R.id.page_enable);
        final TextView pageName=(TextView)parent.findViewById(R.id.page_name);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        String action;
        // The status icon's tag holds a drawable id as text; the off star means the category is
        // disabled now, so the prompt offers to enable it.
        if(Integer.parseInt(status.getTag().toString())== android.R.drawable.btn_star_big_off)
        {
            action=getString(R.string.enable)+"#" +pageName.getText()+ "?";
        }
        else
        {
            action=getString(R.string.disable)+"#" +pageName.getText()+ "?";
        }
        alertDialogBuilder.setMessage(action);
        // The listener gets the name and icon views so it can update both the row and the
        // database.
        alertDialogBuilder.setPositiveButton(getString(R.string.confirm_yes),new StatusConfirmListener4(this, pageName, status));
        alertDialogBuilder.setNegativeButton(getString(R.string.confirm_no),new CatDetListEditClickListener(this));
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    public void btn_cus_edit(View v)
    {
        View ll=(View)v.getParent();
        LinearLayout parent=(LinearLayout)ll.getParent();
        TextView pageName=(TextView)parent.findViewById(R.id.page_name);
        DialogFragment dialog=CategoryEditDialog.newInstance(pageName.getText().toString());
        // Saving the current name before the dialog opens lets the update's where clause find the
        // row after the user types a new name.
        editingName=pageName.getText().toString();
        dialog.show(getFragmentManager(), "Category");
    }

    @Override public void onDialogConfirmed(DialogFragment dialog) {
        try {
            // With no pending name the update is skipped, but the list is still refreshed.
            if(!editingName.equals(""))
            {
                // field1 in the dialog holds the new name the user typed.
                EditText pageName=(EditText)dialog.getDialog().findViewById(R.id.field1);
                // quotes are doubled so the names stay inside the SQL literals
                dbHelper.execute("update categ set " +
                        "name='"+pageName.getText().toString().replace("'", "''")+"'" +
                        " where name='"+editingName.replace("'", "''")+"'");
            }
            // Cleared after each confirm so a later confirm cannot rename the same row again.
            editingName="";
            refreshList();
        } catch (Exception ex) {
            // A failed update is only logged; refreshList is skipped, so the list shows what it
            // showed before.
            Log.d("cat_update_error=", ex.getMessage());
        }
    }


    public void btn_cus_save(View v)
    {
    }

    public void btn_cus_add(View v)
    {
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // No menu item is handled here; every selection goes to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
