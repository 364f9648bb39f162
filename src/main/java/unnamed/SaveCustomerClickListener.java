/*
 * Handles the save button of a customer dialog on CalcActivity. It checks the phone and group
 * fields and offers to create the group when no group has that name. When saving is allowed, it
 * updates the selected customer row and runs the follow-up action chosen by the owner's
 * zeroCounter before closing the dialog.
 */
package unnamed;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;

public class SaveCustomerClickListener implements View.OnClickListener{

    public final EditText phoneField;
    public final AutoCompleteTextView groupField;
    public final String customerId;
    public final EditText nameField;
    public final AlertDialog dialog;
    public final CalcActivity owner;

    public SaveCustomerClickListener(CalcActivity owner, EditText phoneField, AutoCompleteTextView groupField, String customerId, EditText nameField, AlertDialog dialog) {
        this.owner = owner;
        this.phoneField = phoneField;
        this.groupField = groupField;
        this.customerId = customerId;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // The phone counts as valid only when both the phone and group fields are non-empty; an
        // empty group makes it false.
        boolean phoneValid = EditTextValidator.isNotEmpty(phoneField);
        boolean groupValid = EditTextValidator.isNotEmpty(groupField);
        if(!groupValid)
            phoneValid = false;

        // if the group name does not exist, open a new window asking if we would
        // like to add a new group
        String retText = " ";
        String retRray[];
        // For a non-empty group name with no matching row, the name is stored in newGroupName and
        // a confirm dialog opens. Saving then depends on CalcActivity.canProceed.
        Cursor req1 =  owner.Request2.findGroup(groupField.getText().toString());
        if(req1.getCount() == 0 && ! groupField.getText().toString().equals("")){
            owner.newGroupName = groupField.getText().toString() ;
            owner.showConfirmDialog(owner.getActivity().getString(R.string
                    .validation_add_group),owner.getActivity().getString(R.string
                    .validation_add_group)+"#"+owner.newGroupName,owner.getActivity());
        }else{
            retText = "0@";
        }
        // "0@" splits to ["0"], which lets saving go ahead. The default " " splits to [" "], so
        // the decision falls to canProceed.
        retRray = retText.split("@");
        if((retRray[0].equals("0")) || CalcActivity.canProceed(owner)){
            boolean isValid = phoneValid;

            if(isValid) {

                // Only an existing customer with a non-null customerId is written, and the row
                // updated is owner.selectedId. With a null customerId nothing is stored, but the
                // dialog still closes.
                if (customerId != null) {
                    //update customer; quotes are doubled so the values stay inside the SQL literals
                    owner.Request2.execSql("update customers set name=" + DatabaseUtils.sqlEscapeString(nameField.getText().toString()) + ",gsm=" + DatabaseUtils.sqlEscapeString(phoneField.getText().toString()) + ",g_id=(select b.id from groups b where b.name=" + DatabaseUtils.sqlEscapeString(groupField.getText().toString()) + ") where id=" + DatabaseUtils.sqlEscapeString(String.valueOf(owner.selectedId)));

                    // The entered phone is copied into the owner's database field before the
                    // action runs.
                    owner.database = phoneField.getText().toString();
                    // zeroCounter chooses the action: 1 calls the number, 2 texts a summary, 3
                    // texts a detailed message for the selection, 4 shares that detailed text, and
                    // 5 sends report 2. Any other value texts the localized SMS header followed by
                    // smsText.
                    if (owner.zeroCounter == 1)
                        owner.Request2.callNumber(phoneField.getText().toString());
                    else if (owner.zeroCounter == 2)
                        owner.Request2.sendSms(phoneField.getText().toString(), owner.Request2.buildMessage(owner.entries, owner.title, owner.buildRows(owner.adapter.items)));
                    else if (owner.zeroCounter == 3)
                        owner.Request2.sendSms(phoneField.getText().toString(), owner.Request2.buildDetailedMessage(CalcActivity.getSelection(owner), owner.title, owner.buildRows(owner.adapter.items)));
                    else if (owner.zeroCounter == 4)
                        owner.Request2.shareText(phoneField.getText().toString(), owner.Request2.buildDetailedMessage(CalcActivity.getSelection(owner), owner.title, owner.buildRows(owner.adapter.items)));
                    else if (owner.zeroCounter == 5)
                        owner.sendReport(2);
                    else
                        owner.Request2.sendSms(phoneField.getText().toString(), (owner.getActivity().getString(R.string.sms_header)) + owner.smsText);

                }

                // The dialog closes only when the input was valid and saving was allowed;
                // otherwise it stays open for correction.
                dialog.dismiss();
            }
        }
    }
}
