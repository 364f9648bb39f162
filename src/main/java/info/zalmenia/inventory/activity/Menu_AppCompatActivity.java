/*
 * An Android activity base that gives its subclasses a shared options menu, an "add" dialog and
 * back handling. Choosing the add entry builds a dialog whose rows pair titles and icons from two
 * resource arrays. A click listener receives both this activity and the dialog, and openBillScreen
 * maps a row position to a screen and its extras. Every other menu entry starts a report or list
 * screen and finishes this one. Back, whether from the key or the home icon, restarts the main
 * pager screen in a cleared task.
 */
package info.zalmenia.inventory.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import info.zalmenia.inventory.lang.BaseActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import info.zalmenia.inventory.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionAdapter;
import unnamed.ActionItem;
import unnamed.TransactionTypeItemClickListener;

public class Menu_AppCompatActivity extends BaseActivity {
	
	public List<ActionItem> items;
	/**
	 * Holds this activity as a Context, so inner code and other methods can pass it where a
	 * Context is needed.
	 */
	public final Context context = this;
    public ActionAdapter adapter;
    public TypedArray icons;
    public String[] titles;

    /**
     * Rebuilds titles, icons, items and adapter on every call, so these fields describe the most
     * recently opened dialog.
     */
    public void showAddDialog(){
        final Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(this);
        titles = getResources().getStringArray(R.array.titles3);
        icons = getResources().obtainTypedArray(R.array.icons3);
        ListView listView = new ListView(this);
        items = new ArrayList<ActionItem>();
        // Titles and icons are paired by index, so both arrays must list entries in the same
        // order; an index with no icon gives -1 from getResourceId.
        for (int i = 0; i < titles.length; i++) {
            ActionItem item = new ActionItem(titles[i], icons.getResourceId(i, -1));
            items.add(item);
        }
        // Releases the typed array once all icon ids have been copied into items; the icons field
        // must not be read after this.
        icons.recycle();
        adapter = new ActionAdapter(getApplicationContext(),items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TransactionTypeItemClickListener(this, dialog));
        layout.setFocusable(true);
        listView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        listView.setDividerHeight(0);
        layout.addView(listView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
	    dialog.show();
	}

    // id is the position of the chosen entry in the add dialog's list
    public void openBillScreen(int id, String title){
        Intent i;
        // TR_TYPE is the position plus one, so position 1 sends "2" to Bill_edit and position 2
        // sends "3" to Bill_move.
        switch (id) {
            case 0:
            case 1:
                i = new Intent(context, Bill_edit.class);
                i.putExtra("TR_TYPE", String.valueOf(id+1));
                i.putExtra("title",title);
                startActivity(i);
                break;
            case 2:
                i = new Intent(this, Bill_move.class);
                i.putExtra("TR_TYPE", String.valueOf(id+1));
                i.putExtra("title", title);
                startActivity(i);
                break;
            case 3:
                i = new Intent(context, Info_edit2.class);
                // Passes action_type as an int, unlike the string extras elsewhere, so the
                // receiving screen has to read it as an int.
                i.putExtra("action_type", 1);
                i.putExtra("action_text", title);
                startActivity(i);
                break;
            case 4:
                // the expenses list, as the legacy home's drawer opens it
                i = new Intent(context, Expenses.class);
                i.putExtra("TR_TYPE", "3");
                startActivity(i);
                break;
            // Position 5 does not pass the title, and any other unlisted position starts nothing.
            case 5:
                // Uses the same TR_TYPE "1" as position 0, but adds fixed broken_type_id and
                // item_status_id values, all as strings.
                i = new Intent(context, Bill_edit.class);
                i.putExtra("TR_TYPE", String.valueOf(1));
                i.putExtra("broken_type_id", "1");
                i.putExtra("item_status_id", "1");
                startActivity(i);
                break;
        }
    }
	
	/**
	 * Starts the main screen without task flags, so any activities below this one stay on the
	 * stack; compare onBackPressed.
	 */
	public void openMainScreen(){
		Intent i;
        i = new Intent(this, FragmentStatePagerSupport_Main.class);
        startActivity(i);
        finish(); 
	}
	
	@Override
	public void onBackPressed() {
		Intent i;
		i = new Intent(this, FragmentStatePagerSupport_Main.class);
		// Clearing the task leaves the main screen as its only activity, so pressing back there
		// does not return to this screen.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		finish();
    }
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    
    @Override    
    public boolean onKeyDown(int keyCode, KeyEvent event)  {   
        // Consumes the back key and sends it through onBackPressed, so the key and the home icon
        // behave the same way.
        if (keyCode == KeyEvent.KEYCODE_BACK){    
        	onBackPressed();
            return true;   
        }   
        return super.onKeyDown(keyCode, event);   
  	}   
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	
    	// To hold a reference to the Intent
        Intent i;
    	
    	if (item.getItemId() == R.id.add){
        	showAddDialog();
            return true;
        }
       
       	else if (item.getItemId() == R.id.bills){
    	// Bills2 opens with group id "0" and the main-page label. The bills2 entry differs only in
    	// TR_TYPE "2".
    	i = new Intent(this, Bills2.class);
    	i.putExtra("TR_TYPE", "1");
    	i.putExtra("g_id", "0");
    	i.putExtra("g_name", getString(R.string.main_page));
        startActivity(i);
        finish();
   		return true;
       	}
       	else if (item.getItemId() == R.id.bills2){
       		i = new Intent(this, Bills2.class);
       	i.putExtra("TR_TYPE", "2");
       	i.putExtra("g_id", "0");
       	i.putExtra("g_name", getString(R.string.main_page));
           startActivity(i);
           finish();
      		return true;
          	}
	   	else if (item.getItemId() == R.id.expenses){
	   		i = new Intent(this, Expenses.class);        
	        startActivity(i);
	        finish();
	   		return true;
       }
	   	else if(item.getItemId() == R.id.report1){
	   			i = new Intent(this, Report8_item_movement.class);
	        	startActivity(i);
	        	finish();
	        	return true;
	    }
	   	else if(item.getItemId() == R.id.report2){
	   			i = new Intent(this, Report2_supp_balance.class);
	        	startActivity(i);
	        	finish();
	        	return true;
       }
	   	else if(item.getItemId() == R.id.report3){
	   			i = new Intent(this, Report3_expense_balance.class);
	        	startActivity(i);
	        	finish();
	        	return true;
	    }
	   	else if(item.getItemId() == R.id.report4){
   			// report4 and report5 open the same screen and are told apart only by TR_TYPE, "2"
   			// here and "1" below.
   			i = new Intent(this, Report4_purchases.class);
   			i.putExtra("TR_TYPE", "2");
        	startActivity(i);
        	finish();
        	return true;
	    }
	   	else if(item.getItemId() == R.id.report5){
   			i = new Intent(this, Report4_purchases.class);
   			i.putExtra("TR_TYPE", "1");
        	startActivity(i);
        	finish();
        	return true;
	    }
	   	else if(item.getItemId() == R.id.report6){
   			i = new Intent(this, Report6_expenses.class);
   			i.putExtra("TR_TYPE", "3");
        	startActivity(i);
        	finish();
        	return true;
	    }
	  	else if(item.getItemId() == R.id.report7){
   			i = new Intent(this, Report7_profit_loss.class);
        	startActivity(i);
        	finish();
        	return true;
	    }
	    else if (item.getItemId() == android.R.id.home)
	 	  {
	 	    // app icon in action bar clicked; go back
	 	    Log.d("Back icon=", "Yes");
	        // Falls through to the final return, which also yields true.
	        onBackPressed();
	 	  }
	   
	   	// Returns true for every item, including ids not matched above, so those ids never reach
	   	// the superclass handler.
	   	return true;
	}

}
