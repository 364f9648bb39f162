/*
 * Saves a dialog's customer form into the customers table. onClick checks that the name, group and
 * account fields are filled and that the account exists, and asks for confirmation when the typed
 * group is unknown. It then inserts a row when id is "0" and otherwise updates the row keyed by
 * clickHandler.customerId. After a write it posts an empty message to mHandler and dismisses the
 * dialog.
 */
package unnamed;

import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class CustomerSaveClickListener5
    implements android.view.View.OnClickListener
{

    public final ClickHandler clickHandler;
    public final EditText edittext_name;
    public final AutoCompleteTextView spinner1;
    public final AutoCompleteTextView spinner2;
    public final String id;
    public final AlertDialog alertDialog;
    public final EditText edittext_gsm;
    public final EditText edittext_address;
    public final Handler mHandler;

    @Override
    public void onClick(View view)
    {
        int i;
        // flag1 gathers the result of every check instead of returning early, so each field is
        // examined on every click.
        boolean flag1 = EditTextValidator.isNotEmpty(edittext_name);
        if(!EditTextValidator.isNotEmpty(spinner1))
        {
            flag1 = false;
        }
        if(!EditTextValidator.isNotEmpty(spinner2))
        {
            flag1 = false;
        }
        if(clickHandler.dBManager.findAccount(spinner2.getText().toString()).getCount() == 0)
        {
            spinner2.setError(clickHandler.getString(R.string.not_exists));
            flag1 = false;
        }
        // At first i records whether the group is known (1) or still needs confirmation (0). Later
        // it is reused to hold the account id.
        i = 1;
        // An unknown group has to be confirmed before saving
        if(clickHandler.dBManager.findGroup(spinner1.getText().toString()).getCount() == 0 && !spinner1.getText().toString().equals(""))
        {
            clickHandler.newGroupName = spinner1.getText().toString();
            // The new name is kept in clickHandler.newGroupName, which the confirmation flow
            // shares. The message is the prompt text, then '#', then the name.
            clickHandler.showConfirmDialog(clickHandler.getString(R.string.validation_add_group), (new StringBuilder()).append(clickHandler.getString(R.string.validation_add_group)).append("#").append(clickHandler.newGroupName).toString(), clickHandler.getActivity());
            i = 0;
        }
        // An unknown group that ClickHandler.isConfirmed does not report as confirmed stops the
        // save and leaves the form dialog open. A known or empty group skips this check.
        if(i == 0 && !ClickHandler.isConfirmed(clickHandler))
        {
            return;
        }
        if(flag1)
        {
            i = clickHandler.dBManager.getAccountId(spinner2.getText().toString());
            // The id string "0" marks a new customer. A duplicate trimmed name shows the
            // name-exists notice and closes the form without inserting anything.
            if(id.equals("0"))
            {
                if(clickHandler.dBManager.findCustomer(edittext_name.getText().toString().trim()).getCount() > 0)
                {
                    FragmentStatePagerSupport_Main.showNameExists(clickHandler.getActivity());
                    alertDialog.dismiss();
                    return;
                } else
                {
                    // Single quotes are doubled so typed text stays inside the SQL string
                    // literals. g_id is looked up by a subquery on the group name rather than
                    // passed in.
                    clickHandler.dBManager.execSql((new StringBuilder()).append("insert into customers (name,gsm,address,acc_p_id,g_id) values('").append(edittext_name.getText().toString().trim().replace("'", "''")).append("','").append(edittext_gsm.getText().toString().replace("'", "''")).append("','").append(edittext_address.getText().toString().replace("'", "''")).append("','").append(i).append("',(select b.id from groups b where b.name='").append(spinner1.getText().toString().replace("'", "''")).append("') ) ").toString());
                    mHandler.sendMessage(mHandler.obtainMessage());
                }
            } else
            if(id != null)
            {
                // The row is chosen by clickHandler.customerId, not by the id field. The id>0
                // clause leaves rows with non-positive ids unchanged.
                clickHandler.dBManager.execSql((new StringBuilder()).append("update customers set name='").append(edittext_name.getText().toString().trim().replace("'", "''")).append("',gsm='").append(edittext_gsm.getText().toString().replace("'", "''")).append("',address='").append(edittext_address.getText().toString().replace("'", "''")).append("',acc_p_id='").append(i).append("',g_id=(select b.id from groups b where b.name='").append(spinner1.getText().toString().replace("'", "''")).append("') where id='").append(clickHandler.customerId).append("' and id>0 ").toString());
                mHandler.sendMessage(mHandler.obtainMessage());
            }
            alertDialog.dismiss();
        }
    }

    public CustomerSaveClickListener5(ClickHandler clickhandler, EditText edittext, AutoCompleteTextView autocompletetextview, AutoCompleteTextView autocompletetextview1, String s,
            AlertDialog alertdialog, EditText edittext1, EditText edittext2, Handler handler)
    {
        clickHandler = clickhandler;
        edittext_name = edittext;
        spinner1 = autocompletetextview;
        spinner2 = autocompletetextview1;
        id = s;
        alertDialog = alertdialog;
        edittext_gsm = edittext1;
        edittext_address = edittext2;
        mHandler = handler;
    }
}
