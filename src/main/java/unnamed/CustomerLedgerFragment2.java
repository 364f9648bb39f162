/*
 * Shows one customer's ledger as a scrollable list, one page per customer, with rows loaded in the
 * background by a LoaderManager loader (DataLoader2) or synchronously from a DatabaseHelper cursor
 * in loadRows. The constructor stores customer id, name, currency and page count in the arguments
 * Bundle. onCreate reads these back, along with any date range saved in the host intent, and
 * onPause writes that range back. onCreateView binds the list and footer and starts the loader
 * when the page is visible; setUserVisibleHint and onResume restart it later. onLoadFinished puts
 * the rows in a new ItemListAdapter2, restores the saved scroll position and, on the visible page
 * only, hands the rows to App. Header taps, menu items and the search view then sort, filter,
 * print or date-filter that same rows list.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.lang.App;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Lint's ValidFragment check is suppressed because the class also has a constructor that takes
 * arguments; the platform recreates fragments only through the public no-argument one.
 */
@SuppressLint("ValidFragment")
public class CustomerLedgerFragment2 extends Fragment implements
View.OnClickListener,
LoaderManager.LoaderCallbacks<List<ReportRow3>>{
    /**
     * Shared by loading, sorting and filtering: onLoadFinished replaces it with the loader's list,
     * onClick swaps in the adapter's displayedItems, and loadRows clears and refills whichever
     * list it holds at that moment.
     */
    public List<ReportRow3> rows = new ArrayList<ReportRow3>(); //hold the list; rows , of data retrieved from the database


    public static String pendingSearch = "";
    /**
     * Static, so one value is shared by every instance; setSelectedPosition writes it and
     * restoreListPosition uses it once and resets it to 0.
     */
    public static int selectedPosition = 0;


    /**
     * Set back to 0 by loadRows before each refill.
     */
    public double total = 0d; //for total

    //loyout elements
     public ItemListAdapter2 reportAdapter;
	 public int clickCount = 0;
	 /**
	  * Chooses the next sort in toggleSortByDate and toggleSortByName: 0 runs the first branch and
	  * sets 1, 1 runs the second and sets 0. Printing with prefPrintSort enabled forces it to 1.
	  */
	 public int sortState = 0;
	 public EditText filterFromInput = null;
	 public EditText filterToInput = null;
	 public AutoCompleteTextView searchInput = null;
	 public TextView footerSum = null;
	 public TextView balanceLabel = null;
	 public ImageView headerIcon = null;
	 public ImageView addAmountButton = null;
	 public ImageView sortIcon = null;
	 public TextView debitLabel = null;
	 public TextView creditLabel = null;
	 public TextView netLabel = null;
	 public TextView totalLabel = null;
     public Button submitButton = null;
	 public ListView listView = null;
	 public Activity hostActivity;
    public TextView emptyView = null;

    public DatabaseHelper accountDb;

    public String customerName;
    public String customerId;
    public String currencyName;

    /**
     * Set in onAttach only when the host activity implements OnButtonClickListener; otherwise it
     * stays null.
     */
    public OnButtonClickListener callback;
    public interface OnButtonClickListener {
        void onButtonClicked(View view);
    }

    public ImageButton toolbarButton = null;

    public String[] monthNames = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public int[] sortIcons = {R.drawable.up, 1, R.drawable.down};

    public Toolbar toolbar = null;

    public ImageView moveRight;
    public ImageView moveLeft;

    /**
     * Read from the "size" argument. A value of 1 or less, including 0 when there are no
     * arguments, hides both page arrows.
     */
    public int pageCount = 0;

    public SQLiteDatabase database;

    public String nullCustomerText = "";
    public String totalRadioText1 = "";
    public String totalRadioText2 = "";

    /**
     * year, month and day are filled in onCreateView from the current Calendar and read through
     * the static getters; month is zero-based, as Calendar.MONTH returns it.
     */
    public int year;
    public int month;
    public int day;


    public DatePickerDialog.OnDateSetListener fromDateListener
            = new DateSetListener22(CustomerLedgerFragment2.this);

    public DatePickerDialog.OnDateSetListener toDateListener
            = new DateSetListener5(CustomerLedgerFragment2.this);

    /**
     * 0 makes loadRows fetch every row for the customer; any other value makes it fetch only rows
     * between fromDate and toDate. showAdvancedSearch and resetAndReload set it back to 0.
     */
    public int dateFilterMode = 0;

    /**
     * The date bounds start as "%", and loadRows turns an empty bound back into "%". They are
     * saved to the host intent in onPause and read again in onCreate, so all pages in the same
     * activity share the last range.
     */
    public String fromDate = "%";
    public String toDate = "%";

    public TextView fromDateView = null;
    public TextView toDateView = null;
    public ProgressDialog processingDialog = null;

    public View.OnClickListener clickListener = new FooterClickListener(this);

    public Dialog loadingDialog = null;

    public Handler uiHandler = new ReportHandler(this);

    /**
     * Set to the customer name just before printReport runs.
     */
    public String pendingTitle = "";

    public ArrayList<String> selectedItems = new ArrayList<String>();
    /**
     * Required so the platform can recreate the fragment; the values then come back from the
     * restored arguments Bundle in onCreate.
     */
    public CustomerLedgerFragment2(){
        //dummy constructor
    }
    
    /**
     * Values go into the arguments Bundle rather than into fields so they survive recreation
     * through the no-argument constructor.
     */
    public CustomerLedgerFragment2(CustomerInfo row, int position, int size, String searchString){
        //constructor
        Bundle b = new Bundle();
        b.putString("cus_id", row.getId());
        b.putString("cus_name", row.getName());
        b.putString("curr_name", row.getCurrencyName());
        b.putInt("position", position);
        b.putInt("size", size);
        b.putString("searchString", searchString);
        this.setArguments(b);
     }
     
     
    /**
     * Sets up the column header row. f6 to f8 are hidden; f1 to f4 get their texts and the app
     * font; f1 and f2 are underlined; f1 is made clickable. f5 keeps whatever the layout gives it.
     */
    public void setupHeaders(View view){

        TextView f1 = (TextView) view.findViewById(R.id.f1);

        TextView f2 = (TextView) view.findViewById(R.id.f2);

        TextView f3 = (TextView) view.findViewById(R.id.f3);

        TextView f4 = (TextView) view.findViewById(R.id.f4);

        TextView f5 = (TextView) view.findViewById(R.id.f5);
        TextView f6 = (TextView) view.findViewById(R.id.f6);
        TextView f7 = (TextView) view.findViewById(R.id.f7);
        TextView f8 = (TextView) view.findViewById(R.id.f8);

        f6.setVisibility(View.GONE);
         f7.setVisibility(View.GONE);
          f8.setVisibility(View.GONE);



        f1.setText(getString(R.string.item ) );
        f1.setPaintFlags(f1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        f2.setPaintFlags(f2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        f2.setText(getString(R.string.bal_in ) );
        f3.setText(getString(R.string.bal_move ) );
        f4.setText(getString(R.string.bal_net ) );


        AppFont.Styler.applyTo(getActivity(), f1);
        AppFont.Styler.applyTo(getActivity(), f2);
        AppFont.Styler.applyTo(getActivity(), f3);
        AppFont.Styler.applyTo(getActivity(), f4);

        f1.setOnClickListener(new HeaderClickListener(this));
    }
    
    /**
     * Non-cancelable, so the user must press the single yes button to close it. It is shown when
     * the storage permission is refused.
     */
    public final void showPermissionDialog(String message) {

        AlertDialog alert = new AlertDialog.Builder(getActivity())
                .setTitle("Permission Request")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes,new NoOpClickListener2(this))
                .show();
    }
    /**
     * Each sort helper works in place on the list it is given and reverses its comparator, so rows
     * come out in descending order. The caller must notify the adapter afterwards.
     */
    public final void sortRowsByAmount(List<ReportRow3> list) {
        Collections.sort(list, Collections.reverseOrder(new AmountComparator(this)));
    }
    public final void sortRowsByDate(List<ReportRow3> list) {
        Collections.sort(list, Collections.reverseOrder(new ValueStringComparator(this)));

    }
    public final void sortRowsByBalance(List<ReportRow3> list) {
        Collections.sort(list, Collections.reverseOrder(new BalanceComparator(this)));
    }
    
     /**
      * Called from onCreateView, setUserVisibleHint and onResume.
      */
     public final void startLoader(){

		// Ranges from 0 to 999 and goes into the loader id below.
		int milisec = Calendar.getInstance().get(Calendar.MILLISECOND);

            // Loader id is the customer id with "1" appended, times the current millisecond: id
            // "42" gives 421, and at millisecond 250 that is 105250. The fragment's own loader
            // manager and restartLoader always create a fresh loader for this page. At millisecond 0
            // every call gets id 0. A non-numeric or null customerId, or one too long for an int,
            // throws NumberFormatException, and the product can wrap past the int range.
            getLoaderManager().restartLoader(Integer.parseInt(this.customerId + "1") * milisec, null, this).forceLoad();

}
    public final void sortRowsByName(List<ReportRow3> list) {
        Collections.sort(list, Collections.reverseOrder(new ReverseComparator(this)));
    }
   
   
   /**
    * Builds a new builder on each call. With true it creates, shows and stores a new dialog; with
    * false it dismisses the stored one if there is one. Any exception is ignored, for example one
    * raised when there is no activity.
    */
   public  void showProgress(boolean flag){
   
   Log.d("mProgress=","....start..." + flag);

        try {
            AlertDialog.Builder b = new AlertDialog.Builder(getActivity());

            b.setView(getLayoutInflater().inflate(R.layout.progress, null));
       
                if(flag){
                    loadingDialog = b.create();
                    loadingDialog.show();
                }else{
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

        }catch(Exception e) {}
}
    
     @Override
     public void onAttach(Activity activity){

        super.onAttach(activity);

        hostActivity = activity;

        // A host that does not implement the interface leaves callback null, and the cast failure
        // is ignored.
        try{

            callback = (OnButtonClickListener) hostActivity;

        }catch(ClassCastException e){

         
        }
     }

     @Override
     public void onClick(View view){

         // A cancelable spinner is shown before sorting and is handed to DismissProgressRunnable,
         // which is posted 400 ms later.
         processingDialog = new ProgressDialog(view.getContext());
         processingDialog.setCancelable(true);
         processingDialog.setMessage("Processing...");
         processingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
         processingDialog.setMax(10);
         processingDialog.show();

         // Sorting works on the rows the adapter currently shows, filtered or not, so a header tap
         // reorders what is on screen. reportAdapter must already exist when a click arrives.
         this.rows = reportAdapter.displayedItems;

         if(view.getId() == R.id.f1) {
	        toggleSortByDate(view);
         }
            new Handler().postDelayed(new DismissProgressRunnable(this), 400);
        }
    
      public static int setSelectedPosition(int value) {

        selectedPosition = value;
        return value;
     }
     
    /**
     * When there are no arguments, the id, name and currency become "" and the page count becomes
     * 0. An empty id still gives a usable loader id, because startLoader parses "1" and multiplies
     * it by the current millisecond.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        try{   accountDb = new DatabaseHelper(database, this.getActivity());
               this.customerId = (getArguments() != null) ? getArguments().getString("cus_id") : "";
               customerName = (getArguments() != null) ? getArguments().getString("cus_name") : "";
               this.currencyName = (getArguments() != null) ? getArguments().getString("curr_name") : "";
               this.pageCount = (getArguments() != null) ? getArguments().getInt("size") : 0;

               // The intent's dates replace the "%" defaults only when both f_date and t_date are
               // present.
               if(getActivity() != null &&
                       getActivity().getIntent().getStringExtra("f_date") != null &&
                       getActivity().getIntent().getStringExtra("t_date") != null) {

                   this.fromDate = getActivity().getIntent().getStringExtra("f_date");

                   this.toDate = getActivity().getIntent().getStringExtra("t_date");
               }

        }catch(Exception e){ e.printStackTrace();}
    }

     public static String getCustomerName(CustomerLedgerFragment2 frag){

        return frag.customerName;
     }

     public static String getCustomerId(CustomerLedgerFragment2 frag){

        return frag.customerId;
     }

    /**
     * Ignores the id and args it is given and builds the loader from the current fields, so
     * restarting after changing fromDate or toDate loads the new range.
     */
    @Override
    public Loader<List<ReportRow3>> onCreateLoader(int i, Bundle args){

        Log.d("Loader=", "onCreateLoader:" + this.customerName + ":" + this.fromDate + ":" + this.toDate);

        Loader<List<ReportRow3>> reportLoader = new DataLoader2(getActivity(), this.customerId,
                this.currencyName, this.accountDb, this.fromDate, this.toDate, 1);

        return reportLoader;
    }
    

    /**
     * Points the list at the empty view, which now shows no_results instead of the wait text, so
     * an empty result shows that message.
     */
    @Override
    public void onLoadFinished(Loader<List<ReportRow3>> arg0,List<ReportRow3> values){

        if(this.listView != null) {

            if(this.emptyView != null) {

                listView.setEmptyView(emptyView);
                emptyView.setText(getString(R.string.no_results));
            }
        }

        this.rows = values;

        if(getActivity() != null) {

	        Log.d("listviewadapter=", "null");
	
			// A new adapter is built over the loader's list each time rather than updating the old
			// one.
			this.reportAdapter = new ItemListAdapter2(getActivity(),
			R.layout.data_det_row_rep1_, this.rows, 16);
	
			this.reportAdapter.notifyDataSetChanged();
	
			this.listView.setAdapter(this.reportAdapter);
	
			// Runs after setAdapter so the saved position refers to rows that now exist.
			restoreListPosition();
		}

	        // Only the page the user sees publishes its rows to App, so pages built off-screen do
	        // not overwrite them.
	        if(this.getUserVisibleHint() == true && getActivity() != null) {

	            ((App)getActivity().getApplication()).setCategories(this.rows);
		  }
        
    }

    @Override
    public void onLoaderReset(Loader<List<ReportRow3>> loader){

    }
    
    
     @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // Any exception while building the view is logged and null is returned, so the fragment
        // shows no view.
        try {

        View view = inflater.inflate(R.layout.data_listview_rep1_, container, false);

            this.accountDb = new DatabaseHelper(database,
                    this.getActivity());
            setHasOptionsMenu(true);

	        setupHeaders(view);

        Log.d("OnCreate:=", "onCreateView_all:" + this.customerId);

        // listView and emptyView are bound to each newly inflated view, so a later onCreateView
        // uses the new ones.
        if(view.findViewById(R.id.list_items) != this.listView) {

            listView = (ListView) view.findViewById(R.id.list_items);

            emptyView = (TextView) view.findViewById(android.R.id.empty);

            emptyView.setText(getString(R.string.wait));

            listView.setEmptyView(emptyView);
        }

	    // The item click listener is set on every call, including when the list was not rebound.
	    listView.setOnItemClickListener(new ReportItemClickListener3(this));
	    footerSum = (TextView) view.findViewById(R.id.footer_sum);

        footerSum.setText(customerName);

        moveRight =  (ImageView) view.findViewById(R.id.move_right);

       moveLeft =  (ImageView) view.findViewById(R.id.move_left);

       moveRight.setOnClickListener(clickListener);

       moveLeft.setOnClickListener(clickListener);

    if(this.pageCount <= 1) {

        moveRight.setVisibility(View.GONE);

	    moveLeft.setVisibility(View.GONE);
	  }

      addAmountButton =  (ImageView) view.findViewById(R.id.img_add_amount);

      addAmountButton.setOnClickListener(clickListener);

       this.nullCustomerText = getActivity().getString(R.string.footer_cus_null);

       this.totalRadioText1 = getActivity().getString(R.string.tot_radio1);

       this.totalRadioText2 = getActivity().getString(R.string.tot_radio2);


        final Calendar c = Calendar.getInstance();

        final SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        year = c.get(Calendar.YEAR);
     
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

            // Get handle of the ViewConfiguration class.
            try{

                // Setting the private static sHasPermanentMenuKey to false through reflection
                // makes the framework treat the device as having no hardware menu key, so the
                // action bar shows its overflow button. Any failure is ignored.
                ViewConfiguration mViewConfiguration = ViewConfiguration.get(
                        getActivity());
                Field mHasPermanentMenuKey = ViewConfiguration.class
                        .getDeclaredField("sHasPermanentMenuKey");
                if(mHasPermanentMenuKey != null) {
                    // Set permission for the field.
                    mHasPermanentMenuKey.setAccessible(true);
                    // Set field value.
                    mHasPermanentMenuKey.setBoolean(mViewConfiguration, false);
                }
            }catch(Exception e) {}

		// Only the page visible to the user loads here; other pages load in setUserVisibleHint
		// when they become visible.
		if(this.getUserVisibleHint() == true) {

               this.startLoader();
           }

          return view;

        }catch(Exception e){

            e.printStackTrace();

            Log.d("oncreateview_err=", e.getMessage());

            return null;

        }
    }
     
     @Override
     public void onDetach(){

        super.onDetach();

        // Cleared so the fragment no longer references its former activity.
        hostActivity = null;
     }

	  public static int getYear(CustomerLedgerFragment2 frag) {

        return frag.year;
    }

    public static int getMonth(CustomerLedgerFragment2 frag) {

        return frag.month;
    }
    public static int getDay(CustomerLedgerFragment2 frag) {

        return frag.day;
    }

    public static OnButtonClickListener getCallback(CustomerLedgerFragment2 frag) {

        return frag.callback;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        int id = item.getItemId();

        if (id == R.id.print){

            // The permission request is asynchronous and does not block printing; printReport runs
            // whatever the answer turns out to be.
            requestStoragePermission();

            // When prefPrintSort is on (the default), sortState becomes 1, so the next header tap
            // goes to the second branch of the toggle, which sorts by date.
            if (this.accountDb.getBooleanPref("prefPrintSort", true) == true) {

                if (this.reportAdapter != null) {
                    this.reportAdapter.notifyDataSetChanged();
                }

                this.sortState = 1;
            }

            try{

                this.pendingTitle = this.customerName;

                this.printReport();

            }catch(Exception e){   }

            return true;

        } else if (id == R.id.adv_search) {

	        showAdvancedSearch();

            return  true;

        } else if (id == android.R.id.home) {

            // The home button closes the whole host activity, not just this page.
            getActivity().finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
     }

    @Override
    public void onPause(){

        super.onPause();

        if (getActivity() != null) {

            // Stored in the activity's intent so that onCreate of a recreated or neighbouring page
            // picks up the same range.
            getActivity().getIntent().putExtra("f_date", this.fromDate);

            getActivity().getIntent().putExtra("t_date", this.toDate);
        }
    }
    
    public  void onRequestPermissionsResult(int requestCode,
    @NonNull String permissions[], @NonNull int[] grantResults) {

        switch (requestCode) {
            // 112 is the request code used by requestStoragePermission. A refusal, or a cancelled
            // request with empty arrays, shows the permission dialog.
            case 112: {
                // If request is cancelled, the result arrays are empty.
                if (!(grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    showPermissionDialog(getString(R.string.permissions_not_granted_write_storage));
                }
            }
        }
    }
    
    /**
     * Shows the bundled help.html asset in a WebView with JavaScript enabled, inside a dialog that
     * has only a close button.
     */
    public void help_btn(View view){  

		      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
              WebView wv = new WebView(getActivity());
              wv.getSettings().setJavaScriptEnabled(true);
              wv.loadUrl("file:///android_asset/help.html");
              wv.setWebViewClient(new HelpWebViewClient(this));
              builder.setView(wv);
              builder.setNegativeButton(getString(R.string.confirm_close),new DialogDismissListener2(this));
              builder.show();  
	
	}
	
  public  void amount_add_btn(View view){

    // The static flag is set before the add-amount dialog opens.
    Bill_edit.needsRefresh = true;

    this.accountDb.showAddAmount(
    getActivity(), this.customerId, this.customerName);
}
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){

        if (menu != null) {

            // Clears items added earlier, for example by another page, so inflating again does not
            // duplicate them.
            menu.clear();
        }

        inflater.inflate(R.menu.menu_main3_group_general, menu);
        MenuItem myActionMenuItem = menu.findItem( R.id.search);
        SearchView searchViewAndroidActionBar = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);
        // Links the search view to the host activity's searchable configuration; typed queries go
        // to SearchQueryListener11.
        searchViewAndroidActionBar.setSearchableInfo(((SearchManager)
        getActivity().getSystemService(Context.SEARCH_SERVICE))
        .getSearchableInfo(getActivity().getComponentName()));

        searchViewAndroidActionBar.setQueryHint(getString(R.string.search_hint));
        searchViewAndroidActionBar.setOnQueryTextListener(new SearchQueryListener11(this));

    }
   
    
    @Override
    public void setUserVisibleHint(boolean visible){

        super.setUserVisibleHint(visible);

        // Needs both a customer id and a resumed fragment. A page that becomes visible before it
        // resumes instead loads in onCreateView, which checks the same visibility hint.
        if(visible && this.customerId != null && this.isResumed()) {

            this.startLoader();
        }
    }

    /**
     * Hands the text to the adapter's Filter; exceptions are ignored, including the one raised
     * when no adapter has been built yet.
     */
    public void  filterRows(String searchText){

     try {
	    
           this.reportAdapter.getFilter().filter(searchText);

        }catch(Exception e){}

    }
    
    /**
     * Drops any date filter and reloads synchronously on the calling thread.
     */
    public void resetAndReload(View view){

        this.dateFilterMode = 0;

    loadRows();
}
    
     /**
      * Requests WRITE_EXTERNAL_STORAGE with code 112 only when it has not been granted yet;
      * otherwise does nothing.
      */
     public void requestStoragePermission(){

        boolean granted_ = (ContextCompat.checkSelfPermission(this.getActivity(),
        Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
        PackageManager.PERMISSION_GRANTED) ? true
        : false;

        if (!granted_) {

            ActivityCompat.requestPermissions(this.getActivity(),
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }
    }
  

    
    @Override
    public void onResume(){

        super.onResume();

        Log.d("onresume=", "" + Bill_edit.dataChanged+ ":" + this.fromDate);

         // Bill_edit.dataChanged is static and shared. The first page to resume clears it, so only
         // that page refreshes the database helper and reloads.
         if (Bill_edit.dataChanged == true) {

             Bill_edit.dataChanged = false;

             this.accountDb.refresh();

             this.startLoader();
         }
    }

    /**
     * Shows the loading dialog and then starts RefreshListRunnable on a new thread, so the caller
     * returns at once.
     */
    public void printReport(){

        showProgress(true);

        new Thread(new RefreshListRunnable(this)).start();
     }

    /**
     * Runs the query on the calling thread and rebuilds the list and adapter. With an empty cursor
     * the loop never runs and the empty view shows no_results.
     */
    public void loadRows(){

      Log.d("get_all_names", "get_all_names:" + this.customerId + ":" + this.dateFilterMode);

      Cursor cursor = null;

      if (this.dateFilterMode == 0) {

          cursor = this.accountDb.getCustomerRows(this.customerId);

      } else {

          // With a non-zero dateFilterMode, an empty bound becomes "%", for example fromDate ""
          // and toDate "31-12-2020" query from "%" to "31-12-2020".
          this.fromDate = this.fromDate.isEmpty() ? "%" : this.fromDate;
          this.toDate = this.toDate.isEmpty() ? "%" : this.toDate;

          cursor = this.accountDb.getCustomerRowsBetween(this.customerId, this.fromDate, this.toDate);

      }

		Log.d("recCount=", "" + cursor.getCount());

		// Before the list is refilled, total is reset and rows is cleared; the list cleared is the
		// one rows refers to right now.
		this.total = 0d;

		this.rows.clear();

        cursor.moveToFirst();

	    while (!cursor.isAfterLast()) {

		    String values = cursor.getString(cursor.getColumnIndex("_id"));

            // The column order is fixed: _id and f1 as raw strings, then f2, f4, f5, f3, f6, f7
            // and f8 read as doubles and passed through formatAmount, then an empty string, then
            // f10. A missing column makes getColumnIndex return -1, and the read then fails.
            this.rows.add(new ReportRow3(values,

                    cursor.getString(cursor.getColumnIndex("f1")),

                    accountDb.formatAmount(String.valueOf(cursor.getDouble(cursor.getColumnIndex("f2")))),

                    accountDb.formatAmount( String.valueOf(cursor.getDouble(cursor.getColumnIndex("f4")))),

                    accountDb.formatAmount(String.valueOf(cursor.getDouble(cursor.getColumnIndex("f5")))),

                    accountDb.formatAmount(String.valueOf(cursor.getDouble(cursor.getColumnIndex("f3")))),
                    accountDb.formatAmount( String.valueOf(cursor.getDouble(cursor.getColumnIndex("f6")))),
                    accountDb.formatAmount( String.valueOf(cursor.getDouble(cursor.getColumnIndex("f7")))),
                    accountDb.formatAmount( String.valueOf(cursor.getDouble(cursor.getColumnIndex("f8")))), "",

                    cursor.getString(cursor.getColumnIndex("f10")) ));

		     cursor.moveToNext();

}

        cursor.close();

        // As in onLoadFinished, a new adapter is built; listView and emptyView must already be
        // bound by onCreateView.
        reportAdapter = new ItemListAdapter2(getActivity(),
        R.layout.data_det_row_rep1_,
        this.rows, 16);

        this.listView.setAdapter(reportAdapter);

        reportAdapter.notifyDataSetChanged();

        this.emptyView.setText(getString(R.string.no_results));

        ((App)getActivity().getApplication()).setCategories(this.rows);

  }

	  /**
	   * Scrolls only when the saved position is outside the visible range; for example, with
	   * position 30 and rows 0 to 9 on screen, it calls setSelection(30). It always resets the
	   * position to 0, so each saved position is used once.
	   */
	  public void restoreListPosition() {
        try {
            Log.d("lv_pos=", "" + selectedPosition);

            // Zero and negative positions mean there is nothing to restore; a negative one is also
            // normalised to 0.
            if(selectedPosition <= 0) {

                selectedPosition = 0;
                return;
            }

            if (listView.getFirstVisiblePosition() > selectedPosition || listView.getLastVisiblePosition() < selectedPosition) {
                listView.setSelection(selectedPosition);
            }

            selectedPosition = 0;

        } catch(Exception e) {
            selectedPosition = 0;
            e.printStackTrace();
        }
     }
     /**
      * With sortState 0 it calls sortRowsByBalance and sets 1; otherwise it calls sortRowsByDate
      * and sets 0, so successive taps alternate between the two.
      */
     public void toggleSortByDate(View v){

        if(this.sortState == 0){

            sortRowsByBalance(this.rows);

            this.reportAdapter.notifyDataSetChanged();

            this.sortState = 1;

        } else {

            sortRowsByDate(this.rows);

            this.reportAdapter.notifyDataSetChanged();

            this.sortState = 0;
        }
    }
      /**
       * Same alternation, between sortRowsByName (state 0) and sortRowsByAmount (state 1).
       */
      public void toggleSortByName(View v){

        if(this.sortState == 0){

            sortRowsByName(this.rows);

            this.reportAdapter.notifyDataSetChanged();

            this.sortState = 1;

        } else {

            sortRowsByAmount(this.rows);

            this.reportAdapter.notifyDataSetChanged();

            this.sortState = 0;
        }
}

      /**
       * Opens the date range dialog. The from and to fields open date pickers, and Cancel goes to
       * DialogDismissListener2.
       */
      public void showAdvancedSearch(){


        try {

            // Reset first, so the filter is applied only after the search button is pressed.
            this.dateFilterMode = 0;
		
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
                    getActivity());

            View viewInflated = getActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.content_report_input3, null);

            builder.setView(viewInflated);

           this.fromDateView = (TextView) viewInflated.findViewById(R.id.f_date);

           this.toDateView = (TextView) viewInflated.findViewById(R.id.t_date);

           this.fromDateView.setOnClickListener(new FromDateClickListener(this));

           this.toDateView.setOnClickListener(new DatePickerOpenClickListener2(this));

            builder.setPositiveButton(getActivity()
                                    .getString(R.string.btn_search),
                            new EmptyConfirmDialogListener(this));

            builder.setNegativeButton(getActivity()
                    .getString(R.string.btn_cancel),
                            new DialogDismissListener2(this));

            android.support.v7.app.AlertDialog dialog = builder.create();

		 	// Asks for the soft keyboard to be visible when the dialog opens.
		 	dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            dialog.show();

            // getButton returns a button only after show(). A listener set there replaces the
            // builder's own, which would close the dialog automatically on every press;
            // SaveDialogClickListener is given the dialog instead.
            Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

            b.setOnClickListener(new SaveDialogClickListener(this, dialog));

        }catch(Exception e){

          Log.d("adv_search_error=",e.getMessage());

        }
    }

}
