/*
 * Shows a daily report of debit, credit and running balance rows read through DatabaseHelper, with
 * a total balance label. onCreate binds the views, builds the helper, sets header labels and
 * today's date, then reloadData picks a getDailyBalance query (all dates, or the from/to bounds
 * chosen in the search dialog), and populateRows turns the cursor into ReportRow3 rows shown by a
 * fresh ItemListAdapter2. The toolbar search filters the adapter, and printing exports the list
 * with the balance of the rows currently displayed. State such as searchMode, fromFilter/toFilter,
 * selectedCategory, balance and adapter14 is held in public fields, and the listener objects built
 * here all receive this activity.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.ReportSearchListener;
import unnamed.DailyBalanceDateListener;
import unnamed.BalanceDateListener;
import unnamed.ItemClickListener;
import unnamed.StatusToggleConfirmListener;
import unnamed.Report9DismissListener;
import unnamed.DeleteConfirmListener2;
import unnamed.DeleteCancelListener2;
import unnamed.ShowDialogClickListener3;
import unnamed.DatabaseHelper;
import unnamed.CategoryEditDialog;
import unnamed.ToDateClickListener14;
import unnamed.ReportRow3;
import unnamed.SearchButtonListener2;
import unnamed.ItemListAdapter2;
import unnamed.SearchCancelListener9;
import unnamed.ExpenseFilterClickListener;

public class Report9_expenses_balance_daily extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {

    public SQLiteDatabase database;
    public DatabaseHelper dataManager;


    public int selectedPosition;
    /**
     * Today's date from initDate, used as the start date of both date pickers; month is zero-based
     * as Calendar.MONTH gives it (0 is January), which DatePickerDialog also expects.
     */
    public int year;
    public int month;
    public int day;
    /**
     * Running total over the whole last query, rebuilt by populateRows; updateBalanceLabel shows
     * it when called with mode 1.
     */
    public double balance = 0;
    public ListView listView = null;
    public Toolbar toolbar = null;
    public TextView balanceView = null;
    /**
     * Reused across reloads: populateRows clears it and then hands it to a new adapter.
     */
    public List<ReportRow3> rows = new ArrayList<ReportRow3>();


    /**
     * Replaced on every populateRows call; computeBalance reads its displayedItems, so the label
     * and the printed total follow the current text filter.
     */
    public ItemListAdapter2 adapter14;


    public ImageButton actionButton = null;

    public int pageNumber = 0;
    public String[] monthNames = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public String[] monthLabels = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Category name captured by btn_cus_edit; an empty value means no rename is pending and
     * onDialogConfirmed skips the update.
     */
    public String selectedCategory = "";

    /**
     * 0 means the unfiltered query; showSearchDialog resets it to 0, and any other value makes
     * reloadData use fromFilter and toFilter.
     */
    public int searchMode = 0;

    /**
     * "%" is the wildcard passed to getDailyBalance when a bound is not set.
     */
    public String fromFilter = "%", toFilter ="%";


    public TextView fromDateView = null, toDateView = null;

    /**
     * Handlers for the two pickers built in onCreateDialog: id 0 uses the from listener, id 4 the
     * to listener.
     */
    public DatePickerDialog.OnDateSetListener fromDateListener = new DailyBalanceDateListener(this);
    public DatePickerDialog.OnDateSetListener toDateListener = new BalanceDateListener(this);

    // Sums debit minus credit over the given rows (amounts may contain thousands separators)
    public double computeBalance(List<ReportRow3> rowList){
        double bal = 0;
        // Commas are stripped before parsing, e.g. debit "1,200.50" and credit "200" add 1000.5;
        // an empty list gives 0, and a non-numeric amount throws NumberFormatException.
        for (int i = rowList.size() - 1 ; i >= 0 ; i--) {
            bal += Double.parseDouble(rowList.get(i).getDebit().replaceAll(",", ""))
                    - Double.parseDouble(rowList.get(i).getCredit().replaceAll(",", ""));

        }
        return bal;
    }
    /**
     * Mode 1 shows the stored total of the full query; any other mode sums only the rows the
     * adapter currently displays, e.g. after a search. Any exception, such as a parse failure or
     * adapter14 still being null, is swallowed and the label keeps its old text.
     */
    public void updateBalanceLabel(int mode){
        try {
            if(mode==1)
            balanceView.setText(dataManager.formatAmount(String.valueOf(balance)));
            else
                balanceView.setText(dataManager.formatAmount(String.valueOf(computeBalance(adapter14.displayedItems))));
        }
        catch (Exception e)
        {}
    }
    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try {
            String categoryName = "";

            // Only runs when btn_cus_edit picked a category; the new name comes from the dialog's
            // field1.
            if(!selectedCategory.equals("")) {
                categoryName = ((EditText) dialog.getDialog().findViewById(R.id.field1)).getText().toString();

                // Quotes are doubled so the values stay inside the SQL string literals
                dataManager.executeSql("update categ set name='" + categoryName.replace("'", "''") + "'" + " where name='" + selectedCategory.replace("'", "''") + "'");
            }
            // Cleared before reloading so a later confirm without an edit cannot rename the same
            // category again.
            selectedCategory = "";
            reloadData();

        } catch (Exception e){
            Log.d("cat_update_error=", e.getMessage());

        }

    }


    public void btn_add(View view){
        Intent intent = new Intent(view.getContext(), Customer_Det_List_edit.class);
        startActivity(intent);
    }
    public void btn_cus_add(View view){

    }
    /**
     * The button sits two levels below the row layout, so it climbs to the row, reads the
     * page_name text, opens CategoryEditDialog prefilled with it and remembers the name for
     * onDialogConfirmed.
     */
    public void btn_cus_edit(View view){
        LinearLayout parentRow = (LinearLayout) ((View) view.getParent()).getParent();

        TextView nameTextView = (TextView) parentRow.findViewById(R.id.page_name);

        DialogFragment dialog = CategoryEditDialog.newInstance(nameTextView.getText().toString());
        selectedCategory = nameTextView.getText().toString();
        dialog.show(this.getFragmentManager(), "Category");


    }
    public void btn_cus_save(View view){

    }
    /**
     * Reads the row's id text and asks for confirmation with a message like "<delete_msg>#<id>?";
     * the yes handler is given that TextView.
     */
    public void btn_item_remove(View view){
        LinearLayout parentRow = (LinearLayout) ((View) view.getParent()).getParent();
        TextView nameTextView = (TextView) parentRow.findViewById(R.id.id);
        final TextView nametv = nameTextView;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_msg) + "#" + nametv.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes), new DeleteConfirmListener2(this, nametv));
        builder.setNegativeButton(getString(R.string.confirm_no), new DeleteCancelListener2(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Passes the row's f1 and f3 texts to showDetails, using the same two-level climb to the row
     * as the other row buttons.
     */
    public void btn_more(View view){
        LinearLayout parentRow = (LinearLayout) ((View) view.getParent()).getParent();
        TextView nameTextView = (TextView) parentRow.findViewById(R.id.f1);
        TextView amountTextView = (TextView) parentRow.findViewById(R.id.f3);


        showDetails(nameTextView.getText().toString(), amountTextView.getText().toString());
    }

    /**
     * The image tag must hold a numeric drawable id: when it equals btn_star_big_off the prompt
     * asks to enable, otherwise to disable. The yes handler gets both the name view and the image
     * view.
     */
    public void btn_update_status(View view){
        LinearLayout parentRow = (LinearLayout) ((View) view.getParent()).getParent();

        ImageView imageView = (ImageView) parentRow.findViewById(R.id.page_enable);
        TextView nameTextView = (TextView) parentRow.findViewById(R.id.page_name);
        final TextView nametv = nameTextView;
        final ImageView imagev = imageView ;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage((Integer.parseInt(imageView.getTag().toString())==android.R.drawable.btn_star_big_off ? getString(R.string.enable): getString(R.string.disable)) + "#" + nametv.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes), new StatusToggleConfirmListener(this, nametv, imagev));
        builder.setNegativeButton(getString(R.string.confirm_no), new Report9DismissListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    public void showDetails(String idt, String total){


    }
    /**
     * Resets searchMode to 0 before showing, builds the dialog from content_report_input3, and
     * makes the two date fields open pickers through their click listeners. Exceptions are only
     * logged.
     */
    public void showSearchDialog(){
        try {
            this.searchMode = 0;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = this.getLayoutInflater();

            View dialogView = inflater.inflate(info.zalmenia.inventory.R.layout.content_report_input3, null);
            builder.setView(dialogView);


            fromDateView = (TextView) dialogView.findViewById(R.id.f_date);
            toDateView = (TextView) dialogView.findViewById(R.id.t_date);
            fromDateView.setOnClickListener(new ShowDialogClickListener3(this));
            toDateView.setOnClickListener(new ToDateClickListener14(this));

            builder.setPositiveButton(getString(R.string.btn_search), new SearchButtonListener2(this));
            builder.setNegativeButton(getString(R.string.btn_cancel), new SearchCancelListener9(this));

            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            dialog.show();

            // Replaces the default positive handler so the dialog is not dismissed automatically
            Button theButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            theButton.setOnClickListener(new ExpenseFilterClickListener(this, dialog));

        } catch (Exception e) {
            Log.d("adv_search_error=", e.getMessage());
        }
    }
    /**
     * Hands the keyword to the adapter's filter; the filtered rows end up in displayedItems, which
     * computeBalance and printing read.
     */
    public void filterRows(String keyword){
        adapter14.getFilter().filter(keyword);
    }
    /**
     * Each row stores the balance after adding its own debit (f2) minus credit (f3): rows (100, 0)
     * then (0, 30) show 100 and then 70, and the label ends at 70. Raw column strings are parsed
     * for the sum and only formatted for display. The cursor is closed here, so callers must not
     * reuse it.
     */
    public void populateRows(Cursor cursor){
        cursor.getCount();
        rows.clear();
        balance = 0;
        // On an empty cursor isAfterLast is true at once, so no rows are added and the balance
        // stays 0.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            balance += Double.parseDouble(cursor.getString(cursor.getColumnIndex("f2"))) - Double.parseDouble(cursor.getString(cursor.getColumnIndex("f3")));
            rows.add(new ReportRow3(
                    cursor.getString(cursor.getColumnIndex("_id")) ,
                    cursor.getString(cursor.getColumnIndex("f1")) ,
                    dataManager.formatAmount(cursor.getString(cursor.getColumnIndex("f2"))) ,
                    dataManager.formatAmount(cursor.getString(cursor.getColumnIndex("f3"))) ,
                    dataManager.formatAmount(String.valueOf(balance)) ,
                    cursor.getString(cursor.getColumnIndex("f5")) ,
                    cursor.getString(cursor.getColumnIndex("f6")) ,
                    cursor.getString(cursor.getColumnIndex("f7")),
                    cursor.getString(cursor.getColumnIndex("f8")))
            );
        }
        cursor.close();
        balanceView.setText(dataManager.formatAmount(String.valueOf(balance)));

        // A new adapter with an empty selection replaces the old one, dropping any filter applied
        // to it.
        adapter14 = new ItemListAdapter2(this, R.layout.data_det_row_rep4, rows, 4);

        adapter14.selectedPositions.clear();
        adapter14.notifyDataSetChanged();
        listView.setAdapter(adapter14);
    }


    public void setLoading(boolean isLoading){

    }
    /**
     * Must run before populateRows, which writes to balanceView bound here.
     */
    public void initDate(){

        balanceView = (TextView) findViewById(R.id.balance);
        Calendar today=Calendar.getInstance();
        new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH);
        day = today.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * Fills header cells f1 to f4 with date, debit, credit and net total, matching the order of
     * the row columns.
     */
    public void setHeaderLabels() {
        TextView textView1 = (TextView) findViewById(R.id.f1);
        TextView textView2 = (TextView) findViewById(R.id.f2);
        TextView textView3 = (TextView) findViewById(R.id.f3);
        TextView textView4 = (TextView) findViewById(R.id.f4);
        TextView textView5 = (TextView) findViewById(R.id.f5);
        TextView textView6 = (TextView) findViewById(R.id.f6);
        TextView textView7 = (TextView) findViewById(R.id.f7);
        TextView textView8 = (TextView) findViewById(R.id.f8);
        textView1.setText(getString(R.string.date));
        textView2.setText(getString(R.string.debit));
        textView3.setText(getString(R.string.credit));
        textView4.setText(getString(R.string.net_tot));
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * In filtered mode an empty bound is replaced by "%" and written back to the field, so later
     * reloads also use the wildcard for it.
     */
    public void reloadData(){
        Cursor cursor;
        if (this.searchMode == 0) {
            cursor = dataManager.getDailyBalance("%", "%");
        } else {
            this.fromFilter = this.fromFilter.isEmpty() ? "%" : this.fromFilter;
            this.toFilter = this.toFilter.isEmpty() ? "%" : this.toFilter;
            cursor = dataManager.getDailyBalance(this.fromFilter, this.toFilter);
        }
        populateRows(cursor);
        }
    /**
     * Uses request code 112; requestPermissions returns at once, and the user's answer arrives
     * later through the permission callback.
     */
    public void requestStoragePermission(){

        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean isGranted = (permissionCheck == PackageManager.PERMISSION_GRANTED);
        if (! isGranted) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }
    }

    /**
     * Order matters: the DatabaseHelper and balanceView (bound in initDate) must both exist before
     * reloadData runs, because populateRows uses them. The title is item 4 of the action_3 array.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview_with_inp12);

                setTitle(getResources().getStringArray(R.array.action_3)[4]);

                listView = (ListView) findViewById(R.id.list_items);

                TextView emptyTextView = (TextView) findViewById(R.id.emptyResults);
                listView.setEmptyView(emptyTextView);

                dataManager = new DatabaseHelper(database, this);


                setHeaderLabels();
                initDate();


                listView.setOnItemClickListener(new ItemClickListener(this));

                setLoading(true);

        reloadData();

                }


    /**
     * Both pickers open on the date stored by initDate; any id other than 0 or 4 returns null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                return new DatePickerDialog(this, fromDateListener, this.year, this.month, this.day);
            case 4:
                return new DatePickerDialog(this, toDateListener, this.year, this.month, this.day);
        }
        return null;
    }


    /**
     * The menu is cleared before inflating so repeated calls do not duplicate items; typed queries
     * go to ReportSearchListener.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        if(menu!=null)
            menu.clear();
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_main3_group, menu);

        MenuItem searchViewItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchViewItem.getActionView();

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new ReportSearchListener(this));


        return true;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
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
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The PDF file name comes from the activity title, and its total is the balance of the
        // displayed rows; the file opened afterwards is that same name plus ".pdf".
        if (id == R.id.print) {
            requestStoragePermission();

                    String topTitle = getResources().getStringArray(R.array.titles4)[4];
                    dataManager.printListToPdf(listView, dataManager.toFileName(getTitle().toString()) ,computeBalance(adapter14.displayedItems), getString(R.string.date));

                    dataManager.openPdf(dataManager.toFileName(getTitle().toString()) + ".pdf");
            return true;

        }
        else
        if (id == R.id.adv_search) {
            showSearchDialog();
            return true;
        }
        else
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Position and id are not used: every click rebuilds the list from getReportCursor, replacing
     * the rows and the adapter.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position , long id) {
        Cursor myCursor = dataManager.getReportCursor();

        this.populateRows(myCursor);
        this.setLoading(true);
    }
}
