/*
 * Shows a list of reports and opens the one tapped. setupMenuList pairs each titles2 entry with
 * the icons2 resource at the same index. It hands position taps to ReportsItemClickListener, which
 * calls openReport, where the position picks the report activity and any TR_TYPE extra. Row
 * buttons open confirmation dialogs answered by separate listener classes that receive this
 * activity. A category rename stores the old name in selectedCategory; after the confirm dialog,
 * onDialogConfirmed writes it and rebuilds the menu. displayCursor copies report query columns
 * into seven TextView fields.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import java.util.List;

import unnamed.ActionAdapter;
import unnamed.ActionItem;
import unnamed.CategoryEditDialog;
import unnamed.DatabaseHelper;
import unnamed.DeleteTransactionClickListener;
import unnamed.ReportRow3;
import unnamed.ReportsEndDateListener;
import unnamed.ReportsRemoveCancelListener;
import unnamed.ReportsStartDateListener;
import unnamed.ReportsStatusCancelListener;
import unnamed.ReportsStatusConfirmListener;

public class Reports_list extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {



    public int year;
    public int month;
    public int day;
    public int pendingValue;

    /**
     * Tap positions are passed straight to openReport rather than kept here.
     */
    public int index=0;
    static final int DIALOG_ID_START = 0;
    static final int DIALOG_ID_END = 4;
    /**
     * Replaced in onCreate by loadIds with the _id values from getAllIds.
     */
    public String[] ids={
            "January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October","November","December"
    };

    public String[] monthNames={
            "January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October","November","December"
    };

    public String[] titles3;
    public TypedArray icons2;
    public CharSequence subtitle;
    public CharSequence title;
    public ListView menuListView;
    public List<ActionItem> menuItems;
    public ActionAdapter menuAdapter;

    /**
     * Old category name set by btn_cus_edit; empty means onDialogConfirmed has nothing to rename.
     */
    public String selectedCategory="";
    public DatabaseHelper dbHelper;
    public SQLiteDatabase db;
    public ListView listView=null;
    public Toolbar toolbar=null;
    public TextView titleView=null;
    public TextView subtitleView=null;
    /**
     * Targets written by displayCursor; this class never looks them up, so they hold whatever is
     * assigned to them.
     */
    public TextView nameView;
    public TextView debitView;
    public TextView creditView;
    public TextView fourthView;
    public TextView fifthView;
    public TextView sixthView;
    public TextView seventhView;
    public List<ReportRow3> rows=new ArrayList<>();

    public ArrayAdapter<String> idAdapter;
    public ImageButton addButton=null;
    public int pageIndex=0;

    /**
     * Both receive this activity for the pickers built in onCreateDialog.
     */
    public DatePickerDialog.OnDateSetListener startDateListener=new ReportsStartDateListener(Reports_list.this);
    public DatePickerDialog.OnDateSetListener endDateListener=new ReportsEndDateListener(this);
    public void setLoading(boolean isLoading)
    {

    }

    /**
     * Positions follow the order of titles2 and icons2. Positions 2 and 3 open the same purchases
     * report with TR_TYPE "2" and "1", and 5 opens the expenses report with "3", each passed as a
     * string. Any position outside 0 to 5 returns without starting anything.
     */
    public final void openReport(int index)
    {
        Intent number = null;
        switch(index)
        {
            case 0:
            {
                number=new Intent(Reports_list.this,Report8_item_movement.class);
                break;
            }

            case 1:
                number=new Intent(Reports_list.this,Report2_supp_balance.class);
                break;
            case 2:
                number=new Intent(Reports_list.this,Report4_purchases.class);
                number.putExtra("TR_TYPE",2+"");

                break;
            case 3:
                number=new Intent(Reports_list.this,Report4_purchases.class);
                number.putExtra("TR_TYPE",1+"");

                break;
            case 4:
            {
                number=new Intent(Reports_list.this,Report9_expenses_balance_daily.class);
                break;
            }
            case 5:
            {
                number=new Intent(Reports_list.this,Report6_expenses.class);
                number.putExtra("TR_TYPE",3+"");
                break;
            }
            default:
                return;
        }
        startActivity(number);
    }
    public void setupMenuList()
    {

        // Title and subtitle both take the current activity title.
        title = subtitle = getTitle();
        titles3 = getResources().getStringArray(R.array.titles2);
        icons2 = getResources().obtainTypedArray(R.array.icons2);
        menuListView = (ListView) findViewById(R.id.list_items);
        menuItems = new ArrayList<ActionItem>();

        for (int i = 0; i < titles3.length; i++) {
            // getResourceId returns -1 when the icons2 entry at that index is not a resource, so a
            // shorter icons2 gives icon -1 instead of an error.
            ActionItem item = new ActionItem(titles3[i], icons2.getResourceId(i, -1));
            menuItems.add(item);
        }

        // The TypedArray must be recycled once read, so every icon id is copied into the items
        // first.
        icons2.recycle();
        menuAdapter = new ActionAdapter(getApplicationContext(), menuItems);
        menuListView.setAdapter(menuAdapter);
        // Taps go to the inner listener, which calls openReport, not to this activity's own
        // onItemClick.
        menuListView.setOnItemClickListener(new ReportsItemClickListener());
    }
    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try
        {
            if (!selectedCategory.equals(""))
            {
                EditText txtCatName = (EditText) dialog.getDialog().findViewById(R.id.field1);


                String catName = txtCatName.getText().toString();

                // Both names are quoted with sqlEscapeString; every categ row with the old name
                // takes the new one.
                dbHelper.execSql("update categ set name=" + DatabaseUtils.sqlEscapeString(catName) + " where name=" + DatabaseUtils.sqlEscapeString(selectedCategory));
            }
            selectedCategory="";
            // Rebuilds the report menu with a fresh adapter after any confirm, with or without a
            // rename.
            setupMenuList();

        }
        catch(Exception ex)
        {
            Log.d("cat_update_error=", ex.getMessage());
        }
    }
    /**
     * Each row overwrites the same seven views, so only the last row's values stay visible; f1 is
     * passed through formatAmount too. An empty cursor leaves the views unchanged, and the cursor
     * is always closed.
     */
    public void displayCursor(Cursor res)
    {
        int res_count = res.getCount();
        rows.clear();
        Log.d("Cursor_cnt=", res_count+"");
        res.moveToFirst();
        while(!res.isAfterLast())
        {
            nameView.setText(dbHelper.formatAmount(res.getString(res.getColumnIndex("f1"))));
            debitView.setText(dbHelper.formatAmount(res.getString(res.getColumnIndex("f2"))));
            creditView.setText(dbHelper.formatAmount(res.getString(res.getColumnIndex("f3"))));
            fourthView.setText(dbHelper.formatAmount(res.getString(res.getColumnIndex("f4"))));
            fifthView.setText(dbHelper.formatAmount(res.getString(res.getColumnIndex("f5"))));
            sixthView.setText(dbHelper.formatAmount(res.getString(res.getColumnIndex("f6"))));
            seventhView.setText(dbHelper.formatAmount(res.getString(res.getColumnIndex("f7"))));

            res.moveToNext();
        }
        res.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview3);
        // Uses the titles array, not titles2, for the screen title.
        String[] titles = getResources().getStringArray(R.array.titles);
        this.setTitle(titles[4]);

        // Created before loadIds, which queries through it.
        dbHelper = new DatabaseHelper(db, this);

        loadIds();
        idAdapter =
                new ArrayAdapter<String>(
                        this,
                        android.R.layout.simple_dropdown_item_1line,
                        ids);
        setLoading(true);
        setupMenuList();

    }

/**
 * Sizes the array to the cursor count and fills it with _id values in cursor order; an empty
 * result gives a zero-length array.
 */
public void loadIds()
{
    Cursor res = null;
    int counter = 0;

    res = dbHelper.getAllIds();
    ids = new String[res.getCount()];
    if (res.moveToFirst())
    {
        do
        {
            ids[counter] = res.getString(res.getColumnIndex("_id"));
            counter += 1;
        } while (res.moveToNext());
    }
    res.close();
}
    /**
     * Id 0 gives the start-date picker and 4 the end-date picker, seeded from year, month and day;
     * any other id gives null.
     */
    @Override
    public Dialog onCreateDialog(int id)
    {
        switch(id)
        {
            case DIALOG_ID_START:
                DatePickerDialog dpStart=new DatePickerDialog(this,startDateListener, year,month,day);
                return dpStart;

            case DIALOG_ID_END:
                DatePickerDialog dpEnd=new DatePickerDialog(this,endDateListener, year,month,day);
                return dpEnd;
        }
        return null;
    }
    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * An inner class so that it can call openReport on this activity.
     */
    class ReportsItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View container, int position, long id) {
            openReport(position);
        }
    }

    /**
     * Loads getReportData into the header views through displayCursor.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        displayCursor(dbHelper.getReportData());
        setLoading(true);
    }




    public void openDetails(String date,String total)
    {
    }
    public void btn_cus_add(View v)
    {

    }
    /**
     * The button must be two levels below the row's LinearLayout holding the id view.
     * DeleteTransactionClickListener performs the delete when the user confirms.
     */
    public void btn_item_remove(View v)
    {
        View row = (View)v.getParent();
        LinearLayout topRow = (LinearLayout)row.getParent();
        TextView idView=(TextView)topRow.findViewById(R.id.id);

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage(this.getString(R.string.delete_msg)+"#"+idView.getText()+"?");
        builder.setPositiveButton(this.getString(R.string.confirm_yes),new DeleteTransactionClickListener(this,idView));
        builder.setNegativeButton(this.getString(R.string.confirm_no), new ReportsRemoveCancelListener(this));
        AlertDialog dialog=builder.create();
        dialog.show();
    }
    /**
     * The name is kept so that onDialogConfirmed can match it in categ.
     */
    public void btn_cus_edit(View v)
    {
        View row = (View)v.getParent();
        LinearLayout topRow = (LinearLayout)row.getParent();
        TextView catnameView=(TextView)topRow.findViewById(R.id.page_name);
        DialogFragment newFragment = CategoryEditDialog.newInstance(catnameView.getText().toString());
        selectedCategory=catnameView.getText().toString();

        newFragment.show(getFragmentManager(),"Category");
    }
    public void btn_cus_save(View v)
    {

    }
    /**
     * Passes the row's id and f5 texts to openDetails, which has an empty body.
     */
    public void btn_more(View v)
    {

        View row = (View)v.getParent();
        LinearLayout topRow = (LinearLayout)row.getParent();
        TextView idView=(TextView)topRow.findViewById(R.id.id);
        TextView qtyView=(TextView)topRow.findViewById(R.id.f5);
        openDetails(idView.getText().toString(),qtyView.getText().toString());
    }
    /**
     * The page_enable tag must be a numeric drawable id. If it matches btn_star_big_off the prompt
     * asks to enable, otherwise to disable. A missing or non-numeric tag throws.
     */
    public void btn_update_status(View v)
    {
        View row = (View)v.getParent();
        LinearLayout topRow = (LinearLayout)row.getParent();
        ImageView imgEnable=(ImageView)topRow.findViewById(R.id.page_enable);
        TextView nameView=(TextView)topRow.findViewById(R.id.page_name);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        if(Integer.parseInt(imgEnable.getTag().toString())==android.R.drawable.btn_star_big_off) builder.setMessage(getString(R.string.enable)+"#"+nameView.getText()+"?");
        else builder.setMessage(getString(R.string.disable)+"#"+nameView.getText()+"?");
        builder.setPositiveButton(this.getString(R.string.confirm_yes),new ReportsStatusConfirmListener(this,nameView,imgEnable));
        builder.setNegativeButton(this.getString(R.string.confirm_no), new  ReportsStatusCancelListener(this));
        AlertDialog dialog=builder.create();
        dialog.show();



    }



}
