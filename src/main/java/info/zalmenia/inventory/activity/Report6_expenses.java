/*
 * Lists payment records filtered by pay type, account name and a from/to date range, and lets the
 * user rename a category, delete a record, toggle a favourite star or open a voucher from a row.
 * onCreate builds the header columns and input views, reads TR_TYPE from the intent to pick the
 * title, fills the account suggestions and runs the first query. Changing the spinner reloads the
 * account names for the new type and runs the query again. refreshList turns the three text
 * filters into query arguments, and loadExpenses copies each cursor row into rows and rebuilds the
 * list adapter. Row buttons find their row by going up two parents from the clicked view.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.AccountItemClickListener;
import unnamed.AccountTouchListener;
import unnamed.AddAccountClickListener;
import unnamed.CategoryEditDialog;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;
import unnamed.DatabaseHelper;
import unnamed.DeleteTransactionListener5;
import unnamed.ExpenseDateSetListener;
import unnamed.ExpenseFromDateClickListener;
import unnamed.ExpenseStatusCancelListener;
import unnamed.ExpenseToDateClickListener;
import unnamed.ExpenseToDateSetListener;
import unnamed.FavoriteToggleClickListener;
import unnamed.Report6DialogClickListener;
import unnamed.TypeItemClickListener;

/**
 * Acts as its own spinner listener, list click listener and category dialog listener, so all of
 * these callbacks share the fields below.
 */
public class Report6_expenses extends Menu_AppCompatActivity  implements AdapterView.OnItemClickListener,  AdapterView.OnItemSelectedListener, CategoryEditDialog.DialogListener {

	public  int spareCounter =0;
    public DatabaseHelper repository;
    public int trType = 0;
	/**
	 * Backing list for the adapter built in loadExpenses; it is cleared and refilled on each
	 * query, so it holds only the latest result.
	 */
	public List<CustomerRecord> rows = new ArrayList<>();
    public ImageButton spareButton = null;
    public int spareTotal = 0;
    public SQLiteDatabase database;
    public DataRowAdapter adapterSet;
    public ListView listView = null;
    public TextView typeHeader=null;
    public AutoCompleteTextView accountInput=null;
    public android.widget.ArrayAdapter<String> nameAdapter;
    public  TextView spareLabel=null;
    public  Spinner payTypeSpinner=null;
    public TextView fromDateView=null;
    public TextView toDateView=null;

    public Toolbar toolbar = null;

	public   Report6_expenses() { 
	}

     public ImageView addAccountButton=null;
	@Override
    public void onStart() {  
        super.onStart();   
    } 

    @Override
    public void onStop() {  
        super.onStop();   
    } 	 
    
    public void onDestroy() {  
        super.onDestroy();    
    }

	@Override
    public void onResume() {  
        super.onResume();
    }

    /**
     * Suggestion strings for the account field and the type picker. initViews binds this initial
     * array, and loadAccountNames in onCreate then replaces it with names from the database, sized
     * to the query's row count.
     */
    public String[] accountNames={"January", "February","March", "April", "May", "June","July", "August", "September","October", "November","December"};

    public String[] monthNames={"January", "February","March", "April", "May", "June","July", "August", "September","October", "November","December"};

    public void onBackPressed() {
		finish();
    }
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
		setContentView(R.layout.data_listview_with_inp2);
        listView=(ListView)findViewById(R.id.list_items);
        View emptyView = findViewById(R.id.emptyResults);
        listView.setEmptyView(emptyView);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		// Created before initViews because initViews asks it for the pay types that fill the
		// spinner.
		repository = new DatabaseHelper(database, this);

        // styleColumns needs setContentView to have run because it looks up the header views.
        // initViews must run before loadAccountNames and refreshList, which read the spinner,
        // account field and date fields that it assigns.
        styleColumns();
        initViews();

        // A missing TR_TYPE keeps trType at 0 and the default title. A non-numeric value throws
        // inside the try and is ignored, which also leaves trType at 0. Example: TR_TYPE "1" sets
        // the report5 title, and "3" takes the sixth entry of titles2.
        try {
            if (getIntent().getStringExtra("TR_TYPE") != null) {
                trType = Integer.parseInt(getIntent().getStringExtra("TR_TYPE"));
                if (trType == 2) {
                    setTitle(getString(R.string.report4));
                } else if (trType == 1) {
                    setTitle(getString(R.string.report5));

                }else
                if (trType == 3) {
                    setTitle(getResources().getStringArray(R.array.titles2)[5]);

                }
            }
        }catch (Exception e ){}

        loadAccountNames();
        nameAdapter =new android.widget.ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, accountNames);
		setReady(true);

        refreshList();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}


	
   public void btn_add(View button){
        // Passes trType minus one, so TR_TYPE 2 opens the bill screen with 1, together with the
        // transaction type the repository returns for trType.
        super.openBillScreen(trType-1,repository.getTransactionType(trType));
    }

    public int lastSelected;

    /**
     * Today's date, set in initViews and used as the starting value of both date pickers; month is
     * zero-based as Calendar.MONTH returns it, which is the form DatePickerDialog takes.
     */
    public int year;
    public int month;
    public int day;


    // Dialog id 0 picks the from-date, id 4 the to-date.
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                 return new DatePickerDialog(Report6_expenses.this, fromDateListener, year, month,day);
            case 4:
                return new DatePickerDialog(Report6_expenses.this, toDateListener,  year, month,day);

        }
        // Any id other than 0 or 4 gets no dialog.
        return null;
    }



    /**
     * Receives the date chosen in dialog 0; the to-date dialog, id 4, reports to toDateListener
     * instead.
     */
    public DatePickerDialog.OnDateSetListener fromDateListener =new ExpenseDateSetListener(Report6_expenses.this);

    public DatePickerDialog.OnDateSetListener toDateListener =new ExpenseToDateSetListener(Report6_expenses.this);


	/**
	 * Shows accountNames in a white list inside a plain dialog titled with the current type header
	 * text; the item listener is given both this activity and the dialog.
	 */
	public void showTypePicker(   ) {
    	final Dialog  dialog = new Dialog(context);
		LinearLayout ll=new LinearLayout (this);
 
	   android.widget.ArrayAdapter<String> pickerAdapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_list_item_1, accountNames);
        
        ListView mList=new ListView (this);
        mList.setAdapter(pickerAdapter);
        
        
        mList.setOnItemClickListener(new TypeItemClickListener(Report6_expenses.this,dialog)   );
		
        ll.setFocusable(true);
		mList.setBackgroundColor(Color.parseColor("#FFFFFF"));
		
		// -1 for width and height is MATCH_PARENT, so the list fills the layout.
		ll.addView(mList,  -1,  -1);
    	dialog.setContentView(ll);
  	
    	dialog.setTitle( typeHeader.getText());
  	    dialog.show();
        
    } 
	
	// An empty filter field matches everything.
	public void refreshList( ){

        // Each empty field is replaced by "%" before being passed on, and non-empty text goes
        // through exactly as typed.
        final String  fromDate = (fromDateView.getText().toString().isEmpty())?"%": fromDateView.getText().toString()  ;
        final String  toDate =  toDateView.getText().toString().isEmpty()?"%": toDateView.getText().toString() ;
        final String  accountName = (accountInput.getText().toString().isEmpty())?"%": accountInput.getText().toString() ;


               // Spinner positions start at 0 while the repository takes pay types from 1, so the
               // first pay type is sent as 1.
               loadExpenses( repository.getPaymentReport(payTypeSpinner.getSelectedItemPosition()+1,fromDate,toDate,accountName ));

	}

	/**
	 * Reloads the suggestions for the pay type now selected and attaches a fresh adapter;
	 * threshold 1 shows suggestions after one typed character. An empty result gives an empty
	 * array, because moveToFirst returns false and the loop is skipped.
	 */
	public void loadAccountNames( ){
        Cursor cursor  = repository.getAccountNames(payTypeSpinner.getSelectedItemPosition()+1)   ;
        accountNames = new String[cursor.getCount() ];
        int cnt= 0;
        String str;
        if (cursor.moveToFirst()) {
            do {
                // Each name comes from the _id column; cnt cannot pass the array's end because the
                // array was sized from getCount.
                str = cursor.getString( cursor.getColumnIndex( "_id" ));
                accountNames[cnt] =str ;
                cnt++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        nameAdapter =new android.widget.ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, accountNames);
        accountInput.setThreshold(1);
        accountInput.setAdapter( nameAdapter);
    }


	/**
	 * Copies every row of the cursor into rows, closes the cursor, then replaces the list adapter
	 * so the view shows only this result.
	 */
	public void loadExpenses( Cursor cursor){
        cursor.getCount();
        rows.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            // The record takes the columns in the order _id, f1, f2, formatted f7, f4, f3, f6, f5,
            // f8, which is not column order, so keep it in step with the CustomerRecord
            // constructor and the row layout.
            rows.add(new CustomerRecord(  cursor.getString( cursor.getColumnIndex( "_id"  )),
                    cursor.getString( cursor.getColumnIndex( "f1"  )),
                    cursor.getString( cursor.getColumnIndex( "f2"  )),
                    repository.formatAmount( cursor.getString( cursor.getColumnIndex( "f7"  ))),
                    cursor.getString( cursor.getColumnIndex( "f4"  )),
                    cursor.getString( cursor.getColumnIndex( "f3"  )),
                    cursor.getString( cursor.getColumnIndex( "f6"  )),                            cursor.getString( cursor.getColumnIndex( "f5" )),
                    cursor.getString( cursor.getColumnIndex( "f8"  ))));


            cursor.moveToNext();
        }

		cursor.close();
        // A new adapter is made for each query with the data_det_row2 row layout; clearing
        // selectedPositions drops any checks left from the earlier result before the list is
        // rebound.
        adapterSet =new DataRowAdapter(this, R.layout.data_det_row2, rows, 3);

		adapterSet.selectedPositions.clear();
        adapterSet.notifyDataSetChanged();
		listView.setAdapter(adapterSet);
	}
 
	 	public void onItemClick(AdapterView<?> parent, View view, int position,
       long id) {
	   // A list click reloads from getTransactions rather than from the filtered report query.
	   loadExpenses( repository.getTransactions());
        setReady(true  );
	 }
	public void btn_show(View  v){
        refreshList();
    }





    /**
     * Sets up the header row: f4 and f8 are hidden, the other columns get weight 40, and titles
     * are set for date, name, amount, pay type and category, while f7's title is cleared.
     */
    public  void styleColumns(){

        LinearLayout.LayoutParams params=null;
        TextView f1 = (TextView) findViewById(R.id.f1);
        TextView f2 = (TextView) findViewById(R.id.f2);
        TextView f3 = (TextView) findViewById(R.id.f3);
        TextView f4 = (TextView) findViewById(R.id.f4);
        TextView f5 = (TextView) findViewById(R.id.f5);
        TextView f6 = (TextView) findViewById(R.id.f6);
        TextView f7 = (TextView) findViewById(R.id.f7);
        TextView f8 = (TextView) findViewById(R.id.f8);

        f4.setVisibility(View.GONE);
        f8.setVisibility(View.GONE);

        params=(LinearLayout.LayoutParams)f1.getLayoutParams();
        params.weight=40;
        f1.setLayoutParams(params);

        params=(LinearLayout.LayoutParams)f2.getLayoutParams();
        params.weight=40;
        f2.setLayoutParams(params);

        params=(LinearLayout.LayoutParams)f3.getLayoutParams();
        params.weight=40;
        f3.setLayoutParams(params);

        params=(LinearLayout.LayoutParams)f5.getLayoutParams();
        params.weight=40;
        f5.setLayoutParams(params);

        params=(LinearLayout.LayoutParams)f6.getLayoutParams();
        params.weight=40;
        f6.setLayoutParams(params);

        params=(LinearLayout.LayoutParams)f6.getLayoutParams();
        params.weight=40;
        f7.setLayoutParams(params);

        f1.setText(getString(R.string.date));
        f2.setText(getString(R.string.name));

        f5.setText(getString(R.string.pay_type_hdr));
        f7.setText(null );

        f6.setText(R.string.tr_pay_cat_hdr);
        f3.setText(getString(R.string.tr_amount));
    }
    
    public void btn_cus_add(View  v){
    }
    public String pendingCategory="";
	/**
	 * Goes up two parents from the button to the row and reads its page_name text; that name is
	 * kept in pendingCategory so onDialogConfirmed knows which category to rename.
	 */
	public  void btn_cus_edit(View  v){
        	TextView name    = (TextView)  ((LinearLayout)((View) v.getParent()).getParent()).findViewById(R.id.page_name );
        	DialogFragment cdd= CategoryEditDialog.newInstance(name.getText().toString());
        	pendingCategory=name.getText().toString();
         	cdd.show( getFragmentManager(), "Category");
    }


    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try{

            // Renames only when a category was picked through btn_cus_edit; both the old and new
            // names are quoted with sqlEscapeString before going into the update.
            if (!pendingCategory.equals("")) {
                EditText fieldVal = (EditText) dialog.getDialog().findViewById(R.id.field1);
                repository.executeSql("update categ set name=" + DatabaseUtils.sqlEscapeString(fieldVal.getText().toString()) + " where name=" + DatabaseUtils.sqlEscapeString(pendingCategory));

            }
            // Cleared after a rename or a skipped one, so a later confirm does nothing. If the
            // update throws, this line and the refresh are skipped and only a log entry is
            // written.
            pendingCategory = "";
            refreshList();
        }catch(Exception e){Log.d("cat_update_error=",e.getMessage());
        }

    }

    /**
     * Looks up the filter views, fills the pay-type spinner from the repository and registers this
     * activity as its listener. It also records today's date for the pickers and attaches the
     * click, touch and suggestion handlers.
     */
    public void initViews(){

        accountInput =(AutoCompleteTextView)findViewById(R.id.tr_name);
		typeHeader=(TextView)findViewById(R.id.tr_name_hdr);

        payTypeSpinner =(Spinner)findViewById(R.id.pay_type);
        ArrayAdapter<String> payAdapter =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, repository.getPayTypes());

        payTypeSpinner.setAdapter(payAdapter);
        payTypeSpinner.setOnItemSelectedListener(Report6_expenses.this);

        fromDateView=(TextView)findViewById(R.id.f_date);
        toDateView=(TextView)findViewById(R.id.t_date);

        addAccountButton =(ImageView)findViewById(R.id.tr_name_add);

				final Calendar calendar = Calendar.getInstance();
				SimpleDateFormat outDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
				year = calendar.get(Calendar.YEAR);
				month = calendar.get(Calendar.MONTH);
				day = calendar.get(Calendar.DAY_OF_MONTH);

				fromDateView.setOnClickListener(new ExpenseFromDateClickListener(Report6_expenses.this)
        );

				toDateView.setOnClickListener(new ExpenseToDateClickListener(Report6_expenses.this)
                );

        accountInput.setOnItemClickListener( new AccountItemClickListener(Report6_expenses.this)  );
        accountInput.setOnTouchListener(new AccountTouchListener(Report6_expenses.this)  );

        nameAdapter =new android.widget.ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, accountNames);
        accountInput.setThreshold(1);
        accountInput.setAdapter(nameAdapter);

        addAccountButton.setOnClickListener(new AddAccountClickListener(Report6_expenses.this)
                );
    }




	public void setReady( boolean ready){
	   
	}
	
    /**
     * Hands the id and this activity to the repository's openVoucher.
     */
    public void showDetails(String id,String payee){
		repository.openVoucher(id,this);

    }




    public void btn_item_remove(View View) {
 		 
		// The button sits two levels inside the row layout, so its grandparent is searched for the
		// row's id view.
		TextView id = (TextView)	 ((LinearLayout)((View) View.getParent()).getParent()).findViewById(R.id.id ) ; 
	     AlertDialog.Builder alert = new AlertDialog.Builder(Report6_expenses.this);
         
         alert.setMessage(getString(R.string.delete_msg)+"#"  +id.getText()+"?" );
 
		 // The id view itself, not its text, goes to the delete listener.
		 alert.setPositiveButton(getString(R.string.confirm_yes), new DeleteTransactionListener5(Report6_expenses.this,  id));
 	    
		 alert.setNegativeButton(getString(R.string.confirm_no), new Report6DialogClickListener( Report6_expenses.this));
		 
		 AlertDialog alertview= alert.create();  
         alertview.show();
    }



    	
    /**
     * Reads the row's id and f5 text and passes them to showDetails.
     */
    public void btn_more(View View) {
				  
 	    LinearLayout v =(LinearLayout)((View) View.getParent()).getParent(); 
				   
		TextView id = (TextView)v.findViewById(R.id.id);
		TextView  isIssue= (TextView)v.findViewById(R.id.f5);
		 
		showDetails(id.getText().toString(),isIssue.getText().toString());
	     
    }  
	
	public void btn_cus_save(View  v){

    }
	
	public void btn_update_status(View  v){
	 
		LinearLayout view =  (LinearLayout)((View) v.getParent()).getParent();
				   
	    	ImageView ivPageStatus=    (ImageView)view.findViewById(  R.id.page_enable);
		
		TextView  view1      =  (TextView)view.findViewById(R.id.page_name );
				
		     AlertDialog.Builder alert = new AlertDialog.Builder( Report6_expenses.this);
        
		 // The star image's tag must hold a drawable id as a decimal string, or parseInt throws.
		 // If it equals btn_star_big_off the prompt asks to enable, otherwise to disable, followed
		 // by "#" and the row's name.
		 alert.setMessage((Integer.parseInt(ivPageStatus.getTag().toString())==android.R.drawable.btn_star_big_off?getString(R.string.enable):getString(R.string.disable))+"#"  +view1.getText()+"?" );
 
	
		 // The confirm listener receives the row's name view and star view.
		 alert.setPositiveButton(getString(R.string.confirm_yes), new FavoriteToggleClickListener(Report6_expenses.this, view1, ivPageStatus));

		 alert.setNegativeButton(getString(R.string.confirm_no), new ExpenseStatusCancelListener(Report6_expenses.this));
		 
		 AlertDialog alertview= alert.create();  
         alertview.show();
        
        
    }
	
	
	
 	@Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

 	 	parent.getItemAtPosition(position).toString();

        // pos is the one-based pay type: 1 titles the account field with the supp string, 2 with
        // payee, and any other value with payer.
        int pos =position+1;

        Log.d("position=",String.valueOf(position));
        // Clearing the account text first means the refresh below queries every account of the new
        // type rather than a name left from the old one.
        accountInput.setText(null    ); 	typeHeader.setText((pos==1)?getString(R.string.supp):(pos==2)?getString(R.string.payee):getString(R.string.payer));
            loadAccountNames();
            refreshList();

   }

	public void onNothingSelected(AdapterView<?> parent) {

    }



    public boolean onOptionsItemSelected(MenuItem item) {

        // The add item opens the same bill screen as btn_add; other items go to the parent menu
        // handling.
        switch (item.getItemId()) {
            case  R.id.add:
                super.openBillScreen(trType-1,repository.getTransactionType(trType));
                return true;
            default:
               return  super.onOptionsItemSelected(item);
        }

    }




}
