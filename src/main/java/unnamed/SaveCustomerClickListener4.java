/*
 * Save button handler for a customer edit dialog opened from Offer_edit. It requires GSM and group
 * text, updates the existing customer's row, and texts either the offer or a single item to the
 * customer's GSM number before closing the dialog. If the group name is unknown, the confirm
 * dialog is shown on every click, and the save goes ahead only when Offer_edit.isConfirmed already
 * returns true.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Offer_edit;

public class SaveCustomerClickListener4 implements View.OnClickListener {
    public final EditText gsmField;
    public final AutoCompleteTextView groupField;
    public final EditText nameField;
    public final AlertDialog dialog;
    public final Offer_edit activity;

    public SaveCustomerClickListener4(Offer_edit activity, EditText gsmField, AutoCompleteTextView groupField, EditText nameField, AlertDialog dialog) {
        this.activity = activity;
        this.gsmField = gsmField;
        this.groupField = groupField;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // GSM and group must both pass EditTextValidator.isNotEmpty; nameField is not checked at
        // this point.
        boolean valid = true;
        if (!EditTextValidator.isNotEmpty(gsmField)) {
            valid = false;
        }
        if (!EditTextValidator.isNotEmpty(groupField)) {
            valid = false;
        }
        boolean groupExists = true;

        // The group counts as unknown when queryGroup finds no rows for the typed text; the trim
        // check skips names made only of spaces.
        if (valid && activity.helper.queryGroup(groupField.getText().toString()).getCount() == 0 &&
            groupField.getText().toString().trim().length() > 0) {
            // newGroupName is also shown after "#" in the confirm dialog's second text.
            activity.newGroupName = groupField.getText().toString();
            activity.showConfirmDialog(activity.getString(R.string.validation_add_group),
                activity.getString(R.string.validation_add_group) + "#" + activity.newGroupName,
                activity);
            groupExists = false;
        }

        // Stops before saving while an unknown group is unconfirmed; groupExists stays true when
        // the group was found or the input was invalid.
        if (!groupExists && !Offer_edit.isConfirmed(activity)) return;
        if (valid) {
            // Only an existing customer, with customerName set, is updated and messaged; with a
            // null customerName a valid click just closes the dialog.
            if (activity.customerName != null) {
                // A rename to another customer's name is refused; names are unique.
                String newName = nameField.getText().toString().trim();
                // Both sides are trimmed before comparing, so " Shop" against "Shop" is not a
                // rename.
                boolean renamed = !newName.equals(activity.customerName.trim());
                // Any customer already holding the trimmed new name blocks the save and leaves the
                // dialog open with an error on nameField.
                if (renamed && activity.helper.queryCustomerByName(newName).getCount() > 0) {
                    nameField.setError(activity.getString(R.string.exist));
                    return;
                }
                // single quotes are doubled so typed text cannot break out of the SQL literals
                activity.helper.execSql("update customers set name='" +
                    nameField.getText().toString().trim().replace("'", "''") + "',gsm='" +
                    gsmField.getText().toString().replace("'", "''") + "',g_id=(select b.id from groups b where b.name='" +
                    groupField.getText().toString().replace("'", "''") + "') where id=(select b.id from customers b where b.name='" +
                    activity.customerName.trim().replace("'", "''") + "')");
                // The offer shows and later saves its customer by name, so it follows the rename.
                if (renamed) {
                    // setText can start filtering and show suggestions, so the drop-down is closed
                    // right after.
                    activity.offerAutoComplete.setText(newName);
                    activity.offerAutoComplete.dismissDropDown();
                    // contactName is kept equal to customerName after a rename.
                    activity.customerName = activity.contactName = newName;
                }

                // customerGsm takes the untrimmed field text, and it is the number the message
                // below is sent to.
                activity.customerGsm = gsmField.getText().toString();

                // offerMode 2 with the detail box unchecked texts one item, found by customer name
                // and itemField; every other case texts the whole offer.
                if (activity.offerMode == 2 && !Offer_edit.getDetailCheckBox(activity).isChecked()) {
                    Item item = activity.helper.findItem(activity.customerName, activity.itemField.getText().toString());
                    // Commas are removed from the item's amount before parsing, so "1,250.5"
                    // becomes 1250.5; text that is still not a number throws
                    // NumberFormatException.
                    activity.helper.sendText(activity.customerGsm,
                        activity.helper.buildItemMessage(item, activity.customerName,
                            Double.parseDouble(item.getAmount().replaceAll(",", ""))));
                } else {
                    // The offer message gets "customerName#itemText" as its second argument, and
                    // price and quantity parsed after removing commas, so "2,000" is read as 2000.
                    activity.helper.sendText(activity.customerGsm,
                        activity.helper.buildOfferMessage(activity.offerItems, activity.customerName + "#" + activity.itemField.getText().toString(),
                            Double.parseDouble(Offer_edit.getPriceField(activity).getText().toString().replaceAll(",", "")),
                            Double.parseDouble(Offer_edit.getQuantityField(activity).getText().toString().replaceAll(",", "")),
                            Offer_edit.getOfferType(activity),
                            Offer_edit.getNotesField(activity).getText().toString()));
                }
            }

            // Reached after a save or when customerName is null; an exception thrown while
            // building or sending the message skips this and leaves the dialog open.
            dialog.dismiss();
        }
    }
}
