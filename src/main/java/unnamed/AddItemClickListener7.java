/*
 * On OK, it requires a type name, checks whether item_type already has that name, and inserts the
 * item under that type's id; no item_type row is created here. For an unknown type it stores the
 * name in database.pendingItemType and has the database show a confirm dialog, and the insert goes
 * on only if the database's confirmation flag is already true. After an insert the flag is left
 * true and an empty message goes to the handler, so later unknown types on the same database no
 * longer stop at the check.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/**
 * Adds an item under a named item type. An unknown type first raises a confirmation dialog.
 */
public class AddItemClickListener7 implements View.OnClickListener {

    public final DatabaseHelper database;
    public final AutoCompleteTextView input;
    public final Context context;
    public final AlertDialog dialog;
    /**
     * itemType only gates the insert; the type name used in the SQL always comes from input.
     */
    public final String itemType;
    public final EditText nameInput;
    public final Handler handler;

    public AddItemClickListener7(DatabaseHelper database,
                                AutoCompleteTextView input,
                                Context context,
                                AlertDialog dialog,
                                String itemType,
                                EditText nameInput,
                                Handler handler) {

        this.database = database;
        this.input = input;
        this.context = context;
        this.dialog = dialog;
        this.itemType = itemType;
        this.nameInput = nameInput;
        this.handler = handler;
    }

    // Doubles single quotes so a value can sit inside an SQL string literal.
    private static String escape(String value) {

        return value.replace("'", "''");
    }

    @Override
    public void onClick(View v) {

        // An empty type field skips both the lookup and the insert and leaves the dialog open,
        // because known stays true and valid is false.
        boolean valid = EditTextValidator.isNotEmpty(input);
        boolean known = true;

        // For an unknown, non-blank type, the name goes into pendingItemType. The dialog text is
        // the prompt plus "#" and that name.
        if (valid && database.queryItemType(input.getText().toString()).getCount() == 0 &&
            input.getText().toString().trim().length() > 0) {

            known = false;

            database.pendingItemType = input.getText().toString();

            database.showConfirmDialog(
                context.getString(info.zalmenia.inventory.R.string.validation_add_item),
                 context.getString(info.zalmenia.inventory.R.string.validation_add_item) + "#" +
                     database.pendingItemType,
                 dialog.getContext()
            );
        }

        // With an unknown type, nothing is inserted and the dialog stays open unless
        // isItemTypeConfirmed is already true.
        if (!known && !DatabaseHelper.isItemTypeConfirmed(database)) {
            return;
        }

        if (valid) {

            // With a null itemType, nothing is inserted but the dialog still closes.
            if (itemType != null) {

                // The type id comes from a subselect on the escaped type name. A type name with no
                // match yields a null item_type_id.
                String sql = "insert into items (name,item_type_id) values('" +
                    escape(nameInput.getText().toString()) + "',(select b.id from item_type b where b.name='" +
                    escape(input.getText().toString()) + "') )";

                // The statement is a finished string with no bound arguments, so the escaping is
                // what keeps quotes intact: a name O'Neil goes in as 'O''Neil'.
                database.execSql(sql);
                database.refreshMode = 0;
                // The confirmation flag is set after a successful insert, and refreshMode is set
                // to 0.
                DatabaseHelper.setItemTypeConfirmed(database, true);

                // An empty message tells the handler the insert is done.
                handler.sendMessage(handler.obtainMessage());
            }

            // Closing depends only on valid, so it happens whether or not itemType allowed an
            // insert.
            dialog.dismiss();
        }
    }
}
