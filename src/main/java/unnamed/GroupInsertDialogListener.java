/*
 * Confirm handler for adding a group: it inserts spareText4 as a new groups row, marks the group
 * as confirmed on the screen, then signals the given handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class GroupInsertDialogListener
    implements DialogInterface.OnClickListener
{
	public final Handler handler;
	public final Customer_Det_List_edit5 listEdit;
	
	public GroupInsertDialogListener(Customer_Det_List_edit5 customer_det_list1, Handler handler1)
	{
		listEdit = customer_det_list1;
		handler = handler1;
	}

	// Doubles single quotes so a value can sit inside a SQL string literal.
	private static String sqlEscape(String value)
	{
		return value.replace("'", "''");
	}

	public void onClick(DialogInterface dialog, int id)
	{
		listEdit.helper.execSql("insert into groups  (name )  values( '" + sqlEscape(String.valueOf(listEdit.spareText4))  + "'  )");
		// The flag is set before the message is sent, so code run from the handler sees the group
		// as confirmed.
		Customer_Det_List_edit5.setConfirmedB(listEdit, true);
		// The message carries no what code or payload.
		handler.sendMessage(handler.obtainMessage());
		return;
	}

}
