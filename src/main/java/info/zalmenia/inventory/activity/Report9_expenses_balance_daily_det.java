/*
 * Shows the debit and credit rows for one day, read from the database for the "date_" extra of the
 * launching intent, with a running balance on each row and a total in the balance label. onCreate
 * sets the layout, header labels and database helper, and reads the date. It then loads ids and
 * calls reloadData. reloadData hands the query cursor to displayCursor, which rebuilds rows,
 * runningBalance and a new ItemListAdapter2 each time. Row buttons open confirmation dialogs whose
 * answers go to separate listener classes that receive this activity. A category rename goes
 * through selectedCategory and onDialogConfirmed, which reloads the list afterwards. The print
 * menu item writes the list to a PDF.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.SearchManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import java.util.List;

import unnamed.BalanceDeleteClickListener;
import unnamed.CategoryEditDialog;
import unnamed.DatabaseHelper;
import unnamed.ExpenseSearchListener;
import unnamed.ExpensesRemoveCancelListener;
import unnamed.ExpensesStartDateListener;
import unnamed.ExpensesStatusConfirmListener;
import unnamed.ItemListAdapter2;
import unnamed.ReportDateListener3;
import unnamed.ReportRow3;
import unnamed.Report9DialogClickListener;

public class Report9_expenses_balance_daily_det extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {



    /**
     * Initial date for the pickers built in onCreateDialog; nothing in this class assigns them, so
     * they start at 0.
     */
    public int year;
    public int month;
    public int day;
    public int pendingValue;

    /**
     * Month names only until loadIds runs in onCreate, which replaces the array with one sized to
     * the _id rows returned by getAllIds.
     */
    public String[] ids={
            "January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October","November","December"
    };
    public String[] monthNames={
            "January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October","November","December"
    };

    /**
     * Sum of f2 minus f3 over every row of the last load; displayCursor resets it to 0 first, and
     * showBalance(1) displays it.
     */
    public double runningBalance=0;
    /**
     * Date string taken from the "date_" extra and passed to getDailyExpenseDetails; it stays
     * empty when the extra is absent.
     */
    public String dateKey="";
    public DatabaseHelper dbHelper;
    public SQLiteDatabase db;
    public ListView listView=null;
    public Toolbar toolbar=null;
    public TextView debitView=null;
    public TextView creditView=null;
    public TextView balanceView=null;
    /**
     * One list reused across loads: displayCursor clears it and refills it before wrapping it in a
     * new adapter.
     */
    public List<ReportRow3> rows=new ArrayList<>();
    public ArrayAdapter<String> idAdapter;
    public ImageButton addButton=null;
    public ItemListAdapter2 reportAdapter;
    public int selectionIndex=0;
    /**
     * Old category name stored by btn_cus_edit for onDialogConfirmed; empty means no rename is
     * pending, and onDialogConfirmed empties it again.
     */
    public String selectedCategory="";
    /**
     * Ids understood by onCreateDialog; any other id gets no dialog.
     */
    static final int DIALOG_ID_START = 0;
    static final int DIALOG_ID_END = 4;

    public DatePickerDialog.OnDateSetListener startDateListener=new ExpensesStartDateListener(Report9_expenses_balance_daily_det.this);
    public DatePickerDialog.OnDateSetListener endDateListener=new ReportDateListener3(this);
    /**
     * Has an empty body, so the setLoading(true) calls in this class have no effect.
     */
    public void setLoading(boolean isLoading)
    {

    }

    /**
     * Adds debit minus credit for every row, walking from the last row to the first; the order
     * does not change the sum. Commas are stripped because the rows hold formatAmount output, e.g.
     * debit "1,200.50" and credit "200" give 1000.5. An empty list gives 0, and a non-numeric
     * amount throws NumberFormatException to the caller.
     */
    public double computeNetBalance(List<ReportRow3> itemList)
    {
        double net_bal=0;
        for (int i=itemList.size()-1;i>=0;i--) {
            net_bal += Double.parseDouble(itemList.get(i).getDebit().replaceAll(",", "")) - Double.parseDouble(itemList.get(i).getCredit().replaceAll(",",""));
            Log.d("net_bal=", itemList.get(i).getId() + ":" + itemList.size() + "");
        }
        return net_bal;
    }

    /**
     * Option 1 shows the stored runningBalance; any other value recomputes the total from the
     * adapter's displayedItems. Any exception, such as a null adapter or a bad amount, is
     * swallowed and leaves the label unchanged.
     */
    public void showBalance(int option)
    {
        try
        {
            if(option==1)
            {
                balanceView.setText(dbHelper.formatAmount(String.valueOf(runningBalance)));

            }
            else
            {
                balanceView.setText(dbHelper.formatAmount(String.valueOf(computeNetBalance(reportAdapter.displayedItems))));

            }

        }
        catch(Exception ex)
        {

        }
    }
    /**
     * The request is asynchronous and uses request code 112, so the caller carries on before the
     * user answers.
     */
    public void requestStoragePermission()
    {
        boolean permissionCheckStorage= ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if(!permissionCheckStorage)
        {
            //request for external storage access
            ActivityCompat.requestPermissions(Report9_expenses_balance_daily_det.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }
    }
    /**
     * The new name is read from field1 of the dialog. Both names are quoted with sqlEscapeString,
     * and every categ row with the old name is renamed. Without a pending name the update is
     * skipped, but the list is still reloaded.
     */
    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try
        {
            if(!selectedCategory.equals(""))
            {
                EditText txtCatName = (EditText) dialog.getDialog().findViewById(R.id.field1);
                String catName = txtCatName.getText().toString();

                dbHelper.execSql("update categ set name=" + DatabaseUtils.sqlEscapeString(catName) + " where name=" + DatabaseUtils.sqlEscapeString(selectedCategory));
            }
            selectedCategory = "";
            reloadData();

        }
        catch(Exception ex)
        {
            Log.d("cat_update_error=", ex.getMessage());
        }
    }
    /**
     * Filtering runs asynchronously through the adapter's Filter; an exception, such as no adapter
     * yet, is ignored.
     */
    public void filterList(String filterText)
    {
        try
        {
            reportAdapter.getFilter().filter(filterText);
        }
        catch(Exception ex)
        {

        }
    }
    /**
     * Reruns the daily query for dateKey and rebuilds the whole list and balance.
     */
    public void reloadData()
    {
        displayCursor(dbHelper.getDailyExpenseDetails(dateKey));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview_rep4);
        // Default title from entry 4 of titles2, the same entry that labels menu position 4 in
        // Reports_list; a date extra replaces it below.
        String[] titles3 = getResources().getStringArray(R.array.titles2);
        this.setTitle(titles3[4]);
        listView = (ListView) findViewById(R.id.list_items);
        TextView emptyText = (TextView)findViewById(R.id.emptyResults);
        listView.setEmptyView(emptyText);
        // The helper must exist before loadIds and reloadData, which both query through it.
        dbHelper=new DatabaseHelper(db,this);
        bindHeaders();
        balanceView = (TextView) findViewById(R.id.balance);
        try
        {
            if(getIntent().getStringExtra("date_")!= null)
            {
                dateKey=getIntent().getStringExtra("date_");
                this.setTitle(getIntent().getStringExtra("date_"));
            }
        }
        catch(Exception ex)
        {

        }
        loadIds();

        // Built over the ids just loaded; nothing here attaches it to a view.
        idAdapter =
                new ArrayAdapter<String>(
                        this,
                        android.R.layout.simple_dropdown_item_1line,
                        ids);
        setLoading(true);
        reloadData();
    }
    /**
     * Sizes the array to the cursor count and copies the _id column in order. An empty cursor
     * leaves a zero-length array.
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
     * Walks the cursor from the first row. On an empty cursor isAfterLast is already true, so the
     * list is empty and the balance shows 0. f2 and f3 are parsed before formatting, so no comma
     * stripping is needed here. The f4 column is not read; the running balance fills that slot in
     * ReportRow3. For example, rows (100, 30) and (0, 50) show balances 70 and 20.
     */
    public void displayCursor(Cursor res)
    {
        res.getCount();
        rows.clear();
        runningBalance=0;

        res.moveToFirst();
        while(!res.isAfterLast())
        {
            // the running balance keeps adding up over the rows
            runningBalance += Double.parseDouble(res.getString(res.getColumnIndex("f2"))) - Double.parseDouble(res.getString(res.getColumnIndex("f3")));

            rows.add(new ReportRow3(res.getString(res.getColumnIndex("_id")),res.getString(res.getColumnIndex("f1")),dbHelper.formatAmount(res.getString(res.getColumnIndex("f2"))),dbHelper.formatAmount(res.getString(res.getColumnIndex("f3"))),dbHelper.formatAmount(String.valueOf(runningBalance)),res.getString(res.getColumnIndex("f5")),res.getString(res.getColumnIndex("f6")),res.getString(res.getColumnIndex("f7")),res.getString(res.getColumnIndex("f8"))));
            res.moveToNext();
        }

        // The cursor is closed once copied; the rows hold plain strings from here on.
        res.close();

        balanceView.setText(dbHelper.formatAmount(String.valueOf(runningBalance)));
        // A fresh adapter is built on each load with selections cleared, so no earlier selection
        // carries over.
        reportAdapter = new ItemListAdapter2(Report9_expenses_balance_daily_det.this, R.layout.data_det_row_rep4, rows, 4);
        reportAdapter.selectedPositions.clear();
        reportAdapter.notifyDataSetChanged();
        listView.setAdapter(reportAdapter);
    }


    /**
     * Dialog id 0 opens the start-date picker and id 4 the end-date picker, both seeded from year,
     * month and day. Other ids return null.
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
     * Replaces the daily rows with getReportData output; dateKey is not used on this path.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        displayCursor(dbHelper.getReportData());
        setLoading(true);
    }



    @Override
    public void onBackPressed() {
        finish();
    }
    public void openDetails(String date,String total)
    {
    }
    /**
     * Hands the parent's openBillScreen type 2 and a new id from newTransactionId(3).
     */
    public void btn_add(View v)
    {
        super.openBillScreen(2,dbHelper.newTransactionId(3));
    }
    public void btn_cus_add(View v)
    {

    }
    /**
     * The clicked button must sit two levels below the row's LinearLayout, whose id view names the
     * record. The delete itself runs in BalanceDeleteClickListener if the user confirms.
     */
    public void btn_item_remove(View v)
    {
        View row = (View)v.getParent();
        LinearLayout topRow = (LinearLayout)row.getParent();
        TextView idView=(TextView)topRow.findViewById(R.id.id);

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage(this.getString(R.string.delete_msg)+"#"+idView.getText()+"?");
        builder.setPositiveButton(this.getString(R.string.confirm_yes),new BalanceDeleteClickListener(this,idView));
        builder.setNegativeButton(this.getString(R.string.confirm_no), new ExpensesRemoveCancelListener(this));
        AlertDialog dialog=builder.create();
        dialog.show();
    }
    /**
     * The old name is kept in selectedCategory so that onDialogConfirmed can find the row to
     * rename.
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
     * Reads the row's f1 and f3 texts and passes them to openDetails, which has an empty body
     * here.
     */
    public void btn_more(View v)
    {

        View row = (View)v.getParent();
        LinearLayout topRow = (LinearLayout)row.getParent();
        TextView dateView=(TextView)topRow.findViewById(R.id.f1);
        TextView qtyView=(TextView)topRow.findViewById(R.id.f3);
        openDetails(dateView.getText().toString(),qtyView.getText().toString());
    }
    /**
     * The page_enable tag must hold a drawable id as a number string. If it equals
     * btn_star_big_off the prompt asks to enable, otherwise to disable. A missing or non-numeric
     * tag throws.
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
        builder.setPositiveButton(this.getString(R.string.confirm_yes),new ExpensesStatusConfirmListener(this,nameView,imgEnable));
        builder.setNegativeButton(this.getString(R.string.confirm_no), new  Report9DialogClickListener(this));
        AlertDialog dialog=builder.create();
        dialog.show();
    }
    /**
     * Only f1 to f4 get labels; f5 to f8 are looked up but keep their layout text. The local
     * debitView and creditView shadow the fields of the same names, which this method does not
     * set.
     */
    public void bindHeaders()
    {
        TextView nameView = (TextView) findViewById(R.id.f1);
        TextView debitView = (TextView) findViewById(R.id.f2);
        TextView creditView = (TextView) findViewById(R.id.f3);
        TextView netView = (TextView) findViewById(R.id.f4);
        TextView fifthView = (TextView) findViewById(R.id.f5);
        TextView sixthView = (TextView) findViewById(R.id.f6);
        TextView seventhView = (TextView) findViewById(R.id.f7);
        TextView eighthView = (TextView) findViewById(R.id.f8);


        nameView.setText(this.getString(R.string.name));

        debitView.setText(this.getString(R.string.debit));
        creditView.setText(this.getString(R.string.credit));
        netView.setText(this.getString(R.string.net_tot));

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main3, menu);

        // Search setup uses the searchable configuration registered for this component; query text
        // goes to ExpenseSearchListener.
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setQueryHint(getString(R.string.search_hint));
        // Configure the search info and add any event listeners…
        searchView.setOnQueryTextListener(new ExpenseSearchListener(this));
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // Asks for storage permission and then builds the PDF at once, named from the title,
            // with the net of displayedItems. Any failure is swallowed.
            case R.id.print:
                requestStoragePermission();
                try{
                    dbHelper.createPdf(listView, dbHelper.toFileName(this.getTitle().toString()), computeNetBalance(reportAdapter.displayedItems), getString(R.string.name));
                    dbHelper.openPdf(dbHelper.toFileName(this.getTitle().toString()) + ".pdf");
                }catch(Exception ex){}
                return true;
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
