/*
 * Click handler for a currency price dialog: it validates the price field, refuses a second price
 * for the same currency and date, and otherwise inserts a currency_price row through the
 * DatabaseHelper. After a save or a duplicate it sets owner.dataChanged and posts an empty message
 * to handler, but only a save dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;

public class CurrencyPriceSaveListener2 implements View.OnClickListener {
	
	public final 		DatabaseHelper 	owner; 
	public final 		EditText        priceField        ;
	public final 		TextView        dateField		  ;
	public final       Context         context           ;
	public final       Handler         handler           ;
	public final       AutoCompleteTextView currencyField;
	public final       AlertDialog     dialog            ;
	

	public CurrencyPriceSaveListener2( 
	     final DatabaseHelper 	    owner,
	     final EditText             priceField,
			 final AutoCompleteTextView currencyField,
	     final TextView             dateField,
	     final Context              context,
	     final Handler              handler,
	     final AlertDialog          dialog
	) {
		this.owner         = owner          ;   
		this.priceField    = priceField     ;
		this.currencyField = currencyField  ;
		this.dateField     = dateField      ;
		this.context       = context        ;
		this.handler       = handler        ;
		this.dialog        = dialog         ;
	}

	// doubles single quotes so a value stays inside its SQL string literal
	private static String escapeSql(String value) {
		return value.replace("'", "''");
	}

	@Override
	public void onClick(View view) {
		boolean ret = EditTextValidator.isNotEmpty(priceField);
		// Both checks run, so ret ends false if either one fails; the duplicate lookup below still
		// runs even when validation has already failed.
		if (!EditTextValidator.isNotDot(priceField)) {
			ret = false;
		}
		// a price for this currency and date already exists
		if( owner.countCurrencyPrices(currencyField.getText().toString(), dateField.getText().toString()) >=1 ){
			Toast.makeText(context, context.getString(R.string.currency_price_alram2) ,Toast.LENGTH_LONG).show();
			// On a duplicate the dialog stays open, but the owner is still told that its data
			// changed.
			owner.dataChanged=true; handler.sendMessage(handler.obtainMessage());               ret=false;
		}
		Log.d("ret=",ret+"");
		if(ret){

			// The currency id comes from a subquery on currency.name, so a name with no match
			// gives NULL for curr_id; each text value passes through escapeSql before it is
			// concatenated.
			String sqlcmd = "insert into currency_price(curr_id,f_date,price) values (" +
					"(select a.id from currency a where a.name='"+ escapeSql(currencyField.getText().toString()) + "')," +
			        "'"+ escapeSql(dateField.getText().toString()) + "','" + escapeSql(priceField.getText().toString()) + "')";
	        owner.execSql(sqlcmd); 

			// re-save the rows that use a currency
			owner.execSql("update transactions set curr_id=curr_id where curr_id<>0");
			// As in the transactions update above, only rows with a nonzero curr_id are touched,
			// and the assignment leaves each value as it was.
			owner.execSql("update bills set curr_id=curr_id where curr_id<>0");

			owner.dataChanged = true;
			handler.sendMessage(handler.obtainMessage());

			dialog.dismiss();
		}
	}

}
