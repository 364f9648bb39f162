/*
 * Shows seven profit-and-loss figures for a date range, taken from the repository's profit/loss
 * query. onCreate creates the repository, binds the seven summary views and the two date fields,
 * loads account names and runs the first query. refreshSummary turns the date fields into query
 * arguments, and loadSummary writes the formatted columns f1 to f7 into the views. Date pickers 0
 * and 4 start at today's date recorded in initDates. The category rename, delete-confirm and
 * favourite-toggle handlers find their row two parents above the clicked view.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.CategoryEditDialog;
import unnamed.CustomerRecord;
import unnamed.DatabaseHelper;
import unnamed.DeleteConfirmListener9;
import unnamed.ProfitDeleteCancelListener;
import unnamed.ProfitFromDateSetListener;
import unnamed.ProfitLossDateListener;
import unnamed.ProfitLossDialogListener;
import unnamed.ProfitStatusConfirmListener;
import unnamed.ProfitToDateClickListener;
import unnamed.ReportDialogClickListener3;

/**
 * Implements the list-click and category dialog callbacks itself, so they share the fields below.
 */
public class Report7_profit_loss extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener,  CategoryEditDialog.DialogListener {

	public  int spareCounter =0;
    public DatabaseHelper repository;

	public List<CustomerRecord> rows = new ArrayList<>();
    public ImageButton spareButton = null;
    public int spareTotal = 0;
    public SQLiteDatabase database;

    public ListView resultList = null;

    public Toolbar toolbarView = null;

    public ArrayAdapter<String> nameAdapter;

	public   Report7_profit_loss() {
	}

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

    public String[] accountNames={"January", "February","March", "April", "May", "June","July", "August", "September","October", "November","December"};

    public String[] monthNames={"January", "February","March", "April", "May", "June","July", "August", "September","October", "November","December"};

    public void onBackPressed() {
 		finish();
    }
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
		setContentView(R.layout.data_listview_with_inp6);
		this.setTitle(getString(R.string.report7));
		// Must exist before loadAccountNames and refreshSummary. initSummaryViews and initDates
		// must also run before refreshSummary, because loadSummary writes to the summary views and
		// refreshSummary reads the date fields.
		repository = new DatabaseHelper(database, this);
        initSummaryViews();
        initDates();

        loadAccountNames();
        nameAdapter =new android.widget.ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, accountNames);
		setReady(true);
        refreshSummary();
	}


    public int lastSelected;

    /**
     * Today's date from initDates, used as the starting value of both date pickers; month is
     * zero-based.
     */
    public int year;
    public int month;
    public int day;


    // Dialog id 0 picks the from-date, id 4 the to-date.
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                 return new DatePickerDialog(Report7_profit_loss.this, fromDateListener, year, month,day);
            case 4:
                return new DatePickerDialog(Report7_profit_loss.this, toDateListener,  year, month,day);

        }
        return null;
    }


    public TextView summaryOneView;
    public TextView summaryTwoView;
    public TextView summaryThreeView;
    public TextView summaryFourView;
    public TextView summaryFiveView;
    public TextView summarySixView;
    public TextView summarySevenView;
    public TextView fromDateView = null;
    public TextView toDateView = null;


    /**
     * Dialog 0 reports its date to fromDateListener, and dialog 4 reports to toDateListener.
     */
    public DatePickerDialog.OnDateSetListener fromDateListener = new ProfitFromDateSetListener(Report7_profit_loss.this);
    public DatePickerDialog.OnDateSetListener toDateListener = new ProfitLossDateListener(Report7_profit_loss.this);


	// An empty date field matches everything.
	public void refreshSummary( ){

        // An empty field is sent as "%", and typed text is passed on unchanged.
        final String  fromDate = (fromDateView.getText().toString().isEmpty())?"%": fromDateView.getText().toString()  ;
        final String  toDate =  toDateView.getText().toString().isEmpty()?"%": toDateView.getText().toString() ;

        loadSummary( repository.getProfitLoss(fromDate,toDate ));

	}

	/**
	 * Fills accountNames from the _id column of every account; an empty cursor leaves a
	 * zero-length array because moveToFirst returns false.
	 */
	public void loadAccountNames( ){
        Cursor cursor  = repository.getAllAccounts()   ;
        accountNames = new String[cursor.getCount() ];
        int cnt= 0;
        String str;
        if (cursor.moveToFirst()) {
            do {
                str = cursor.getString( cursor.getColumnIndex( "_id" ));
                accountNames[cnt] =str ;
                cnt++;
            } while (cursor.moveToNext());
        }
        cursor.close();

    }


	/**
	 * Each row overwrites all seven views, so with several rows the last one's figures remain.
	 * Example: two rows whose f1 is 100 and then 250 leave the formatted 250 in summaryOneView. An
	 * empty cursor leaves the views showing what they had before.
	 */
	public void loadSummary( Cursor cursor){
        int rowCount = cursor.getCount();
        rows.clear();
        Log.d("Cursor_cnt=",String.valueOf(rowCount));
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Each column f1 to f7 is passed through formatAmount before display, so the query
            // must supply all seven names.
            summaryOneView.setText(repository.formatAmount(cursor.getString( cursor.getColumnIndex("f1"))));
            summaryTwoView.setText(repository.formatAmount(cursor.getString( cursor.getColumnIndex("f2"))));

            summaryThreeView.setText(repository.formatAmount(cursor.getString( cursor.getColumnIndex("f3"))));
            summaryFourView.setText(repository.formatAmount(cursor.getString( cursor.getColumnIndex("f4"))));
            summaryFiveView.setText(repository.formatAmount(cursor.getString( cursor.getColumnIndex("f5"))));
            summarySixView.setText(repository.formatAmount(cursor.getString( cursor.getColumnIndex("f6"))));
            summarySevenView.setText(repository.formatAmount(cursor.getString( cursor.getColumnIndex("f7"))));
            cursor.moveToNext();
        }

		cursor.close();
    }
 
	 	public void onItemClick(AdapterView<?> parent, View view, int position,
       long id) {
	   // A list click sends the getTransactions cursor through the same loader, so that cursor's
	   // f1 to f7 columns end up in the summary views.
	   loadSummary( repository.getTransactions());
        setReady(true  );
	 }


    
    public void btn_cus_add(View  v){
    }
    public String pendingCategory="";
	/**
	 * Saves the row's page_name text as pendingCategory before showing the edit dialog;
	 * onDialogConfirmed then renames that category.
	 */
	public  void btn_cus_edit( View  v){
        TextView name    = (TextView)  ((LinearLayout)((View) v.getParent()).getParent()).findViewById(R.id.page_name );
        DialogFragment cdd= CategoryEditDialog.newInstance(name.getText().toString());
        pendingCategory=name.getText().toString();
        cdd.show( getFragmentManager(), "Category");
    }

	public void btn_cus_save(View  v){

    }


    @Override
    public void onDialogConfirmed(DialogFragment dialog) {

        try{

            // Skips the update when no category edit is pending; both the old and new names are
            // quoted with sqlEscapeString.
            if (!pendingCategory.equals("")) {
                EditText fieldVal = (EditText) dialog.getDialog().findViewById(R.id.field1);
                repository.executeSql("update categ set name=" + DatabaseUtils.sqlEscapeString(fieldVal.getText().toString()) + " where name=" + DatabaseUtils.sqlEscapeString(pendingCategory));

            }
            // If the update throws, the clearing and the refresh are skipped and only the error
            // message is logged.
            pendingCategory = "";
            refreshSummary();

        }catch(Exception e){Log.d("cat_update_error=",e.getMessage());
        }

    }

    /**
     * Binds the layout's f1 to f7 in order to the seven summary fields that loadSummary writes.
     */
    public void initSummaryViews(){

        summaryOneView = (TextView) findViewById(R.id.f1);
        summaryTwoView = (TextView) findViewById(R.id.f2);
        summaryThreeView = (TextView) findViewById(R.id.f3);
        summaryFourView = (TextView) findViewById(R.id.f4);
        summaryFiveView = (TextView) findViewById(R.id.f5);
        summarySixView = (TextView) findViewById(R.id.f6);
        summarySevenView = (TextView) findViewById(R.id.f7);
    }

    /**
     * Binds the date fields, records today's year, zero-based month and day for the pickers, and
     * sets the fields' click listeners.
     */
    public void initDates(){

        fromDateView=(TextView)findViewById(R.id.f_date);
        toDateView=(TextView)findViewById(R.id.t_date);

        final Calendar calendar = Calendar.getInstance();
        SimpleDateFormat outDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        fromDateView.setOnClickListener(new ReportDialogClickListener3(Report7_profit_loss.this)
        );
        toDateView.setOnClickListener(new ProfitToDateClickListener(Report7_profit_loss.this)
        );

    }

	public void setReady( boolean ready){
	   
	}
	
    public void showDetails(String id,String payee){


    }




    public void btn_item_remove(View View) {

		// The row is the button's grandparent; its id view is handed to the delete listener, which
		// runs on confirm.
		TextView id = (TextView)	 ((LinearLayout)((View) View.getParent()).getParent()).findViewById(R.id.id ) ;
	     AlertDialog.Builder alert = new AlertDialog.Builder(Report7_profit_loss.this);

         alert.setMessage(getString(R.string.delete_msg)+"#"  +id.getText()+"?" );

		 alert.setPositiveButton(getString(R.string.confirm_yes), new DeleteConfirmListener9(Report7_profit_loss.this,  id));

		 alert.setNegativeButton(getString(R.string.confirm_no), new ProfitDeleteCancelListener(Report7_profit_loss.this));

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

	
	
	public void btn_update_status(View  v){
	 
		LinearLayout view =  (LinearLayout)((View) v.getParent()).getParent();
				   
	    	ImageView ivPageStatus=    (ImageView)view.findViewById(  R.id.page_enable);
		
		TextView  view1      =  (TextView)view.findViewById(R.id.page_name );
				
		     AlertDialog.Builder alert = new AlertDialog.Builder( Report7_profit_loss.this);
        
		 // The star's tag must be a decimal drawable id: a tag equal to btn_star_big_off asks to
		 // enable, and anything else asks to disable.
		 alert.setMessage((Integer.parseInt(ivPageStatus.getTag().toString())==android.R.drawable.btn_star_big_off?getString(R.string.enable):getString(R.string.disable))+"#"  +view1.getText()+"?" );


		 alert.setPositiveButton(getString(R.string.confirm_yes), new ProfitStatusConfirmListener(Report7_profit_loss.this, view1, ivPageStatus));

		 alert.setNegativeButton(getString(R.string.confirm_no), new ProfitLossDialogListener(Report7_profit_loss.this));
			
		 AlertDialog alertview= alert.create();  
         alertview.show();
        
        
    }




}
