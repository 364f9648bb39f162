/*
 * Builds and edits an inventory bill. The user picks a branch name and a date, then adds item
 * lines through a dialog; each line is staged in the items_temp table before it is written to
 * bills2 and bill_transactions2. onCreate binds the views, reads the intent extras (TR_ID for an
 * existing bill, TR_TYPE with a group for the bill type), refills items_temp for an existing bill
 * and loads the list. Adding, editing or deleting a line rewrites items_temp, reloads the list and
 * runs autoSave, which calls save_click_bill and records the outcome in save_state. Many listener
 * classes receive this activity and work on its public fields and static accessors, while back
 * navigation and the menu read save_state, bill_id and return_frm_edit.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import info.zalmenia.inventory.R;
import unnamed.ShowDialogClickListener;
import unnamed.DeleteItemListener;
import unnamed.BillItem;
import unnamed.RemoveItemNoListener;
import unnamed.ConfirmDialogCallback;
import unnamed.ConfirmYesListener;
import unnamed.BillInvConfirmListener;
import unnamed.NameItemClickListener;
import unnamed.StartDateSetListener;
import unnamed.BillItemAdapter;
import unnamed.BillInvDateListener;
import unnamed.ItemNameWatcher;
import unnamed.ItemAdapter;
import unnamed.SaveConfirmYesListener;
import unnamed.SaveConfirmNoListener;
import unnamed.NameTouchListener;
import unnamed.BillDeleteListener;
import unnamed.BillInvCancelListener;
import unnamed.InputKeyListener;
import unnamed.DelayedSearchRunnable;
import unnamed.BillNameWatcher;
import unnamed.TaskExecutor;
import unnamed.LookupState;
import unnamed.ItemRemarkLoader;
import unnamed.DatabaseHelper;
import unnamed.BillItemClickListener;
import unnamed.ItemSearchClickListener;
import unnamed.BillSearchTouchListener;
import unnamed.ItemSearchWatcher;
import unnamed.ItemListClickListener;
import unnamed.UnitClickListener;
import unnamed.MoreItemClickListener;
import unnamed.ItemSelectListener4;
import unnamed.EditTextValidator;
import unnamed.ItemNameTouchListener;
import unnamed.BillItemsMultiChoiceListener;
import unnamed.ClearIconTextWatcher6;
import unnamed.EditTransactionYesListener;
import unnamed.AddTransactionYesListener;
import unnamed.AddTransactionCloseListener;
import unnamed.AddTransactionCancelListener;
import unnamed.BillInvSubmitListener;
import unnamed.BillInvSaveListener;
import unnamed.BillInvNoOpListener;
import unnamed.AddItemCancelListener;
import unnamed.AddItemButtonListener;

public class Bill_inv extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemSelectedListener {
    /**
     * Static, so it is shared by every instance. A value of 1 makes the item dialog add a new
     * items_temp row; 2 makes save_item update the row whose no_ equals it_index, and show_dialog
     * offers only the edit button.
     */
    public static int edit_mode;
    public ItemAdapter adapter2;
    public LinearLayout layout;
    public LinearLayout ll_hdr3;
    public LinearLayout ll_hdr2;
    public BillItemAdapter adapter3;
    /**
     * Checked list positions. deleteSelectedItems reads the keys as adapter positions and the
     * values as the checked flags.
     */
    public SparseBooleanArray selectedBills;
    public ArrayAdapter<String> adp;
    public SQLiteDatabase db;
    public DatabaseHelper myDb;
    public String grp_id;
    public String grp_name;
    /**
     * Answer carried out of confirmDialog; it is written through setConfirmed and decides whether
     * save_click_bill goes on for a branch that is not yet known.
     */
    public boolean chk_termination;
    /**
     * year, month and day seed both date pickers in onCreateDialog; month is zero-based because it
     * comes from Calendar.MONTH, so March is 2.
     */
    public int year;
    public int month;
    public int day;
    /**
     * 0 means a bill not yet in bills2, so save_click_bill inserts; any other value is the bills2
     * id to update. It is set from the TR_ID extra or from the transaction id reserved on the
     * first save.
     */
    public int bill_id = 0;
    /**
     * Taken from the TR_TYPE extra and, for a stored bill, from its tr_type_id column;
     * save_click_bill builds SQL only when it is 7.
     */
    public int tr_type = 0;
    public int PAGE_SIZE = 2;
    public int is_edit_btn = 0;
    public int multiprint_cntr = 0;
    public int printing_cntr = 0;
    /**
     * no_ key of the items_temp row the dialog edits when edit_mode is 2.
     */
    public String it_index = "0";
    /**
     * save_name, save_qty, save_remarks, save_units and save_unit_val preload the next item dialog
     * in show_dialog; save_unit_val is the divisor of the quantity hint there, so it must parse as
     * a number.
     */
    public String save_name = null;
    public String save_qty = null;
    public String save_remarks = null;
    public String save_units = null;
    public String save_unit_val = "1";
    public ListView listIT = null;
    public Toolbar toolbar = null;
    public TextView tv_date_inv = null;
    public AutoCompleteTextView tv_name_inv = null;
    public TextView tv_tot_pa = null;
    public TextView tv_tot_hdr = null;
    public ImageView img4 = null;
    public ImageView img9 = null;
    public ImageView img0 = null;
    public ImageView img10 = null;
    public EditText tv_it_qty = null;
    public AutoCompleteTextView tv_it_name = null;
    public AutoCompleteTextView tv_add_rem = null;
    public TextView tv_unit = null;
    public ImageView img7 = null;
    /**
     * Per-item quantity rows from getTrItemsFiltered; check_qty reads the keys item_name, br_name
     * and item_qty from each map.
     */
    public ArrayList<HashMap<String, String>> contactList = new ArrayList<HashMap<String, String>>();
    public ImageView page_add = null;
    public EditText tv_bill_no = null;
    public EditText tv_bill_remarks = null;
    /**
     * Backing list of adapter3; loadBillData clears and refills it on every load.
     */
    public List<BillItem> listItems = new ArrayList<BillItem>();
    public ImageButton iv_additional = null;
    public int fillter_ext = 0;
    public String[] month_name = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public String[] month_arr = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public String titleText = "";
    public int return_frm_edit = 0;
    public int bill_editable = 0;
    public String mouVal = "";
    public String bill_a = "";
    public final Context context2 = this;
    /**
     * Set to 1 to make the next loadBillData rewrite the total label from the summed qty_pr
     * column; loadBillData resets it to 0.
     */
    public int refresh_fill = 0;
    public int branch_index = 0;
    public String single_item_name = "";
    public EditText tv_bill_added = null;
    public AutoCompleteTextView tv_it_name2 = null;
    /**
     * Origin of a pending scan: 1 for the header scan button, 2 for the scan button inside the
     * item dialog, 0 when none. The scan handlers reset it to 0 after each handled result.
     */
    public int barcode_mode = 0;
    /**
     * Read only by loadBillData: while it is 0 the total label is recomputed on every load.
     */
    public double prev_total = 0;
    public int single_item_counter = 1;
    public String bm_name = "";
    public String pref_date_format = "0";
    public DatePickerDialog.OnDateSetListener listenerFromDate = new StartDateSetListener(this);
    public DatePickerDialog.OnDateSetListener listenerToDate = new BillInvDateListener(this);
    public TextWatcher tv_name_invWatcher = new ItemNameWatcher(this);
    /**
     * Set by the submit menu item. It hides the saved message in save_click_bill and, together
     * with return_frm_edit 1, makes returnToParent flag Bill_edit for a refresh.
     */
    public boolean is_submited = false;
    public int print_mode = 0;
    /**
     * Marker that save_click_bill was started by autoSave; returnToParent clears it, reloads
     * items_temp and returns without finishing, and autoSave reads the cleared flag as success.
     */
    public boolean return_from_work = false;
    /**
     * Set to 1 when the back key asks for confirmation of a pending save.
     */
    public int action_confirm = 0;
    /**
     * 0 after a save that reached its end, 1 when autoSave's save stopped early so back must ask
     * before leaving, 2 when autoSave wrote the bill.
     */
    public int save_state = 0;

    // Accessors used by the listener classes
    public static int setDay(Bill_inv bill_inv, int day) {
        // Each static setter stores its value and returns it unchanged.
        bill_inv.day = day;
        return day;
    }

    public static AutoCompleteTextView getNameView(Bill_inv bill_inv) {
        return bill_inv.tv_name_inv;
    }

    public static boolean setConfirmed(Bill_inv bill_inv, boolean confirmed) {
        bill_inv.chk_termination = confirmed;
        return confirmed;
    }

    public static int getDay(Bill_inv bill_inv) {
        return bill_inv.day;
    }

    public static int setYear(Bill_inv bill_inv, int year) {
        bill_inv.year = year;
        return year;
    }

    public static int setMonth(Bill_inv bill_inv, int month) {
        bill_inv.month = month;
        return month;
    }

    public static TextView getDateView(Bill_inv bill_inv) {
        return bill_inv.tv_date_inv;
    }

    public static int getTrType(Bill_inv bill_inv) {
        return bill_inv.tr_type;
    }

    public static int getBillId(Bill_inv bill_inv) {
        return bill_inv.bill_id;
    }

    /**
     * showKeyboard toggles the soft input, so this can also hide a keyboard that is already up.
     */
    public static void toggleKeyboard(Bill_inv bill_inv) {
        bill_inv.showKeyboard();
    }

    public static int getYear(Bill_inv bill_inv) {
        return bill_inv.year;
    }

    public static int getMonth(Bill_inv bill_inv) {
        return bill_inv.month;
    }

    /**
     * page_mode 0 does nothing. Otherwise the visible list and header fields are handed to
     * prepare_pdf_data, and mode 1 then saves the file named after titleText plus ".pdf" while
     * mode 2 shares it. Any other nonzero mode prepares the data and stops.
     */
    public void bill_print_pdf(int page_mode) {
        if (page_mode == 0)
            return;

        myDb.prepare_pdf_data(listIT, titleText, "" + bill_id, tv_date_inv.getText().toString(), tv_name_inv.getHint().toString(), tv_name_inv.getText().toString(), tv_bill_no.getText().toString());

        if (page_mode == 1) {
            myDb.save_pdf_bill(titleText + ".pdf");
        } else if (page_mode == 2)
            myDb.share(titleText + ".pdf");
    }

    /**
     * Writes the staged items_temp lines as a bill. The print_mode and tr_type parameters shadow
     * the fields: print_mode becomes the stored tran_status (1 save, 2 submit), and the tr_type
     * parameter only fills the inserted tr_type column, while the type checks read the field.
     * Every shown caller passes the field's tr_type.
     */
    public void save_click_bill(int print_mode, int tr_type) {
        try {
            if (!validate())
                return;
            // Only type 7 requires the branch to exist. An unknown name opens a blocking yes/no
            // dialog, and the save goes on only when the user confirms.
            if (this.tr_type == 7) {

                boolean chk_src;
                // A cursor with no rows from view_rc means the typed name is not yet a known
                // record for this type.
                if (myDb.view_rc(tv_name_inv.getText().toString(), this.tr_type).getCount() == 0) {
                    tv_name_inv.setText(tv_name_inv.getText().toString().trim());
                    confirmDialog(getString(R.string.validation_add_branch), getString(R.string.validation_add_branch) + "#" + tv_name_inv.getText(),
                            Bill_inv.this, tv_name_inv.getText().toString());
                    chk_src = false;
                } else {
                    chk_src = true;
                }

                if (!(chk_src) && (!chk_termination)) {
                    return;
                }

            }

            // With no active item the save is dropped and the tr_item_add view is clicked, so its
            // click handler runs instead.
            if (myDb.is_anyItActive().getCount() == 0) {
                img9.performClick();
                return;
            }
            String query1 = "";
            String query2;
            String query3;
            if (bill_id == 0) {
                // The id is reserved before the insert so the header row and its copied lines
                // share it; it becomes bill_id only after save_new_auto succeeds.
                int tr_id = myDb.get_trans_id_and_increase();
                int bill_no_next = myDb.get_next_bill(this.tr_type, tv_name_inv.getText().toString());

                // When the bill number field is left empty, this next number is what gets stored
                // as bill_no2.
                tv_bill_no.setHint(getString(R.string.bill_no2) + bill_no_next);

                if (this.tr_type == 7) {

                    // Column order matches the values: tran_status takes print_mode, bill_type,
                    // curr_id and bill_no are 0, and br_id is looked up by branch name. The amount
                    // is the total label with commas stripped, so "1,250.5" is stored as "1250.5".
                    query1 = "insert into bills2 (id,tr_type,date_,amount,br_id,tran_status,bill_type,bill_no2,remarks,curr_id,bill_no) " +
                            "values(" + tr_id + "," + tr_type + "," + DatabaseUtils.sqlEscapeString(tv_date_inv.getText().toString()) + ","
                            + DatabaseUtils.sqlEscapeString(tv_tot_pa.getText().toString().replaceAll(",", ""))
                            + ",(select id from branches where name="
                            + DatabaseUtils.sqlEscapeString(tv_name_inv.getText().toString()) + " ),"
                            + (print_mode)
                            + ",0,"
                            + DatabaseUtils.sqlEscapeString((tv_bill_no.getText().toString().length() == 0) ? "" + bill_no_next : tv_bill_no.getText().toString())
                            + ","
                            + DatabaseUtils.sqlEscapeString(tv_bill_remarks.getText().toString())
                            + ",0,0 )";

                    // Copies every staged line under the new id; the staged price is written to
                    // cost_price.
                    query2 = "insert into bill_transactions2(bill_id,item_id,item_type_id,qty,qty_t,cost_price,curr_id,remark,unit_id,u_val,base_unit,qty_pr) " +
                            " select " + tr_id + ",b.item_id ,b.item_type_id ,b.qty,qty_t ,b.price ,b.curr_id,b.remark ,b.unit_id,b.u_val,base_unit,qty_pr " +
                            " from items_temp b ";

                } else {
                    query1 = "";
                    query2 = "";
                }

                // A zero result is reported with the alarm_bill_no message, and the method stops
                // with items_temp and bill_id unchanged.
                if (myDb.save_new_auto(query1, query2) == 0) {
                    Toast.makeText(Bill_inv.this, "" + getString(R.string.alarm_bill_no), Toast.LENGTH_LONG).show();
                    return;
                }

                // Staging is cleared only after a successful insert; setting bill_id makes every
                // later save take the update path.
                myDb.execSql("delete from items_temp");
                bill_id = tr_id;
                query3 = "";
            } else { // there is a valid bill id
                refreshBillNoHint();
                if (this.tr_type == 7) {
                    // Existing bill: the header is updated, cus_id is reset to 0, and the lines
                    // are replaced wholesale by deleting them and copying items_temp again rather
                    // than by merging.
                    query1 = "update bills2 set date_=" + DatabaseUtils.sqlEscapeString(tv_date_inv.getText().toString())
                            + ",amount=" + DatabaseUtils.sqlEscapeString(tv_tot_pa.getText().toString().replaceAll(",", "")) + ",br_id=(select id from branches where name=" + DatabaseUtils.sqlEscapeString(tv_name_inv.getText().toString()) + ")"
                            + ",cus_id=0"
                            + ",bill_no2=" + DatabaseUtils.sqlEscapeString(tv_bill_no.getText().toString()) + ",remarks=" + DatabaseUtils.sqlEscapeString(tv_bill_remarks.getText().toString())
                            + ",tran_status=" + print_mode
                            + " where id='" + bill_id + "'";
                    query2 = "delete from bill_transactions2  where bill_id='" + bill_id + "'";
                    query3 = "insert into bill_transactions2(bill_id,item_id,item_type_id,qty,qty_t,cost_price,curr_id,remark,unit_id,u_val,base_unit,qty_pr) " +
                            " select " + bill_id + ",b.item_id ,b.item_type_id ,b.qty,qty_t ,b.price ,b.curr_id,b.remark,b.unit_id,b.u_val,base_unit,qty_pr " +
                            " from items_temp b ";

                    // A zero result from save_edit_auto leaves without reloading or calling
                    // returnToParent, so save_state and items_temp stay as they were.
                    if (myDb.save_edit_auto(query1, query2, query3) == 0)
                        return;

                    // The saved message appears for a plain save only; a submit leaves quietly.
                    if (!(is_submited))
                        myDb.view_message(Bill_inv.this, getString(R.string.doc_saved), 1500);
                } else {
                    query2 = "";
                    query3 = "";
                }

            }

            Log.d("sql1=", query1);

            Log.d("sql2=", query2);
            Log.d("sql3=", query3);


            // Shared ending of both paths: rebuild the item search, mark the state saved, empty
            // staging, then let returnToParent either refill items_temp (for autoSave) or leave
            // the screen.
            reloadItemSearch();
            save_state = 0;
            myDb.execSql("delete from items_temp");
            returnToParent();

        } catch (Exception e) {
            Log.d("bill_save_error", e.getMessage());
        }
    }

    /**
     * Passes the quantity that contactList holds for the current dialog item under grp_name, the
     * group name from the intent, to view_more_item.
     */
    public void more_item(View v) {
        double qty = check_qty(tv_it_name.getText().toString(), grp_name);

        myDb.view_more_item(Bill_inv.this,
                tv_it_name.getText().toString(),
                grp_name,
                myDb.get_zero("0"),
                qty,
                false,
                0, tr_type, tv_unit.getText().toString());
    }

    /**
     * Consumes and closes the cursor. Each row becomes a BillItem, and the qty_pr column is summed
     * into the total. For a stored bill, every row also carries the header columns, so the name,
     * date, bill number, remarks and amount are written again on each pass.
     */
    public void loadBillData(Cursor res) {

        Log.d("Cursor_cnt=", String.valueOf(res.getCount()));
        setLoading(false);
        listItems.clear();

        res.moveToFirst();
        double tot_p = 0;
        // The cursor is moved to its first row before the loop, so an empty cursor skips the loop
        // and yields an empty list and a total of 0.
        while (res.isAfterLast() == false) {
            // A null or non-numeric qty_pr makes the parse below throw out of this method before
            // the adapter is replaced.
            listItems.add(new BillItem(
                    res.getString(res.getColumnIndex("_id")),
                    res.getString(res.getColumnIndex("item_name")),
                    res.getString(res.getColumnIndex("item_type")),
                    myDb.format(res.getString(res.getColumnIndex("item_total"))),
                    myDb.override_qty_formatting(res.getString(res.getColumnIndex("qty_t"))),
                    myDb.format(res.getString(res.getColumnIndex("item_price"))),
                    res.getString(res.getColumnIndex("no_")),
                    res.getString(res.getColumnIndex("tran_status")),
                    res.getString(res.getColumnIndex("item_remarks")),
                    res.getString(res.getColumnIndex("unit_name")),
                    res.getString(res.getColumnIndex("unit_val")),
                    res.getString(res.getColumnIndex("qty_pr"))
            ));

            // add to total
            tot_p = tot_p + Double.parseDouble(res.getString(res.getColumnIndex("qty_pr")));

            if (bill_id != 0) {
                // A stored bill's own type overrides the type taken from the intent.
                tr_type = res.getInt(res.getColumnIndex("tr_type_id"));
                tv_name_inv.setText(res
                        .getString(res.getColumnIndex("tr_name")));
                tv_name_inv.dismissDropDown();
                tv_date_inv.setText(res
                        .getString(res.getColumnIndex("date_")));

                myDb.setEditTextValue(tv_bill_no, res
                        .getString(res.getColumnIndex("bill_no2")));
                myDb.setEditTextValue(tv_bill_remarks, res
                        .getString(res.getColumnIndex("remarks")));
                tv_tot_pa.setText(myDb.format(res
                        .getString(res.getColumnIndex("amount"))));


                setupNameAdapter();

                Log.d("tran_status=",
                        res.getString(res.getColumnIndex("tran_status")));

                // A stored tran_status of "3" hides the page_add button, so this bill's line list
                // cannot be opened for new items from that button.
                if (res.getString(res.getColumnIndex("tran_status")).equals("3"))
                    page_add.setVisibility(View.GONE);

            }

            res.moveToNext();
        }
        res.close();

        // NumberFormat in English locale groups thousands and keeps at most three decimals; for
        // example qty_pr values 1000.25 and 234.1234 sum to 1234.3734 and are shown as
        // "1,234.373".
        if (prev_total == 0 || refresh_fill == 1) {
            NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
            tv_tot_pa.setText(nf.format(tot_p));
            refresh_fill = 0;
        }

        NumberFormat.getInstance(Locale.ENGLISH).format(0.0);

        // A fresh adapter on every load starts with no selected rows.
        adapter3 = new BillItemAdapter(Bill_inv.this, R.layout.move_item_det_row3,
                listItems);

        adapter3.selectedItems.clear();

        adapter3.notifyDataSetChanged();


        listIT.setAdapter(adapter3);


    }

    /**
     * Opens the item-add header: page_add is hidden, focus goes to the item search field, and the
     * keyboard is toggled.
     */
    public void btn_item_show(View v) {

        ll_hdr3.setVisibility(View.VISIBLE);

        page_add.setVisibility(View.GONE);
        tv_it_name2.requestFocus();
        showKeyboard();
    }

    /**
     * Closes the add header and shows the list header again; because showKeyboard toggles, this
     * usually hides the keyboard opened by btn_item_show.
     */
    public void btn_item_hide(View v) {

        ll_hdr3.setVisibility(View.GONE);
        ll_hdr2.setVisibility(View.VISIBLE);
        page_add.setVisibility(View.VISIBLE);
        showKeyboard();

    }

    /**
     * The clicked view sits two levels below the row layout, so the row's no_ label is found
     * through the grandparent. That label is passed to the delete listener and shown in the
     * confirm message, e.g. "#3?".
     */
    public void btn_item_remove(View v) {
        TextView no_ = (TextView) ((LinearLayout) ((View) v.getParent()).getParent())
                .findViewById(R.id.no_);
        AlertDialog.Builder builder = new AlertDialog.Builder(Bill_inv.this);
        builder.setMessage(getString(R.string.delete_msg) + "#" + no_.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes),
                new DeleteItemListener(Bill_inv.this, no_));
        builder.setNegativeButton(getString(R.string.confirm_no),
                new RemoveItemNoListener(Bill_inv.this));
        builder.create().show();
    }

    public void btn_cus_save(View v) {
    }

    public void btn_cus_add(View v) {
    }

    /**
     * Asks for WRITE_CONTACTS with request code 113, and only when it is not granted yet.
     */
    public void requestContactsPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{"android.permission.WRITE_CONTACTS"}, 113);
        }
    }

    /**
     * Rebuilds the name suggestions from getItems2 filtered by the current text; a threshold of 1
     * opens the dropdown after one typed character.
     */
    public void setupNameAdapter() {

        tv_name_inv.setThreshold(1);
        adp = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, myDb.getItems2(tv_name_inv.getText().toString(), ""));
        tv_name_inv.setAdapter(adp);

    }

    /**
     * Shows a yes/no dialog, then runs a nested Looper so the calling code waits until something
     * breaks out of the loop. A RuntimeException raised in the loop is swallowed, and
     * chk_termination then holds whatever the button listeners set.
     */
    public boolean confirmDialog(String title, String detail, Context c, final String col_value) {
        ConfirmDialogCallback yes_no = new ConfirmDialogCallback(Bill_inv.this);

        AlertDialog.Builder altBx = new AlertDialog.Builder(c);

        altBx.setTitle(title);
        altBx.setMessage(detail);
        altBx.setPositiveButton(getString(R.string.confirm_yes), new ConfirmYesListener(Bill_inv.this, col_value, yes_no));
        altBx.setNegativeButton(getString(R.string.confirm_no), new BillInvConfirmListener(Bill_inv.this, yes_no));

        altBx.show();
        // Runs a nested loop so the dialog behaves modally
        try {
            Looper.loop();
        } catch (RuntimeException rEX) {
        }
        return chk_termination;
    }

    /**
     * Clears the item dialog's name, quantity and remark fields and puts focus back on the name,
     * ready for the next line.
     */
    public void return_item() {
        tv_it_name.setText(null);
        tv_it_qty.setText(null);
        tv_add_rem.setText(null);
        tv_it_name.requestFocus();
    }

    /**
     * Shows the given adapter in a bare dialog. The list is stacked from the bottom with
     * transcript mode, so the last entries are visible, and the click listener gets the dialog so
     * it can act on it.
     */
    public void loadItemsList(ArrayAdapter<String> adp) {

        final Dialog d = new Dialog(Bill_inv.this);

        LinearLayout layout = new LinearLayout(this);
        final ListView lv = new ListView(this);
        lv.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        lv.setStackFromBottom(true);
        lv.setAdapter(adp);
        lv.setOnItemClickListener(new ItemListClickListener(Bill_inv.this, d));
        layout.setFocusable(true);
        lv.setBackgroundColor(Color.parseColor("#FFFFFF"));
        layout.addView(lv, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        d.setContentView(layout);

        d.show();

    }

    /**
     * Routes the Enter key of the given field to onEnterKey through InputKeyListener.
     */
    public void attachEnterListener(AutoCompleteTextView view) {
        view.setOnKeyListener(new InputKeyListener(this, view));
    }

    public void searchName(String name) {
        myDb.search_name(name, tr_type);
    }

    /**
     * Reacts only to the key-up of Enter. The text is captured now, and the search runs 200 ms
     * later on this thread's looper. Key-down and other keys return false, so they are not
     * consumed.
     */
    public boolean onEnterKey(KeyEvent event, AutoCompleteTextView view) {
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            String text = view.getText().toString();
            new Handler().postDelayed(new DelayedSearchRunnable(this, text), 200);
            return true;
        }
        return false;
    }

    /**
     * Opens the new-item dialog. The positive button's listener is replaced after show(), because
     * getButton only returns a usable button then, and AddItemButtonListener then decides whether
     * the dialog closes.
     */
    public void add_item2(View v) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Bill_inv.this);
            View view_add = getLayoutInflater().inflate(R.layout.content_item_edit2, null);
            builder.setView(view_add);
            AutoCompleteTextView et_item = (AutoCompleteTextView) view_add.findViewById(R.id.item_name);
            builder.setPositiveButton(getString(R.string.resourceID_OK), new BillInvNoOpListener(Bill_inv.this));
            builder.setNegativeButton(getString(R.string.resourceID_Cancel),
                    new AddItemCancelListener(Bill_inv.this, view_add));
            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new AddItemButtonListener(Bill_inv.this, et_item, view_add, dialog));
        } catch (Exception e) {
            Log.d("add_item2_error=", e.getMessage());
        }
    }

    /**
     * Refreshes contactList for this bill, it_index and the current branch name, then returns the
     * quantity that the list holds for the dialog's item name, or 0 when there is none.
     */
    public double refreshItemQty(int id, String index) {
        contactList = myDb.getTrItemsFiltered(String.valueOf(bill_id), it_index, tv_name_inv.getText().toString());
        return check_qty(tv_it_name.getText().toString(), tv_name_inv.getText().toString());
    }

    /**
     * Prepares an add-mode dialog for a chosen item name. The known quantity goes in as text (e.g.
     * 12.0 becomes "12.0"), and the default unit with its unit value comes from the helper, before
     * show_dialog reads the save fields.
     */
    public void itName_select(String name) {
        tv_it_name2.setText(name);
        save_name = tv_it_name2.getText().toString();
        save_units = "";
        save_unit_val = "1";
        contactList = myDb.getTrItemsFiltered(String.valueOf(bill_id), it_index, tv_name_inv.getText().toString());
        save_qty = "" + check_qty(tv_it_name2.getText().toString(), tv_name_inv.getText().toString()).doubleValue();
        save_units = myDb.getUnits(tv_it_name2.getText().toString());
        save_unit_val = String.valueOf(myDb.getUnitValue(tv_it_name2.getText().toString(), save_units));
        edit_mode = 1;
        show_dialog();
    }

    /**
     * Inclusive range check on the running API level.
     */
    public final boolean isSdkBetween(int min, int max) {
        int sdk = Build.VERSION.SDK_INT;
        return sdk >= min && sdk <= max;
    }

    /**
     * With a TR_ID extra the activity edits that bill: staging is refilled from its saved lines,
     * with the price taken as cost_price plus sls_u_price, and back_edit is read. Without TR_ID
     * the bill number hint shows the next number for the current type and name. A non-numeric
     * TR_ID is caught and printed.
     */
    public void readIntentExtras() {

        try {

            if (getIntent().getStringExtra("TR_ID") != null) {
                bill_id = Integer.parseInt(getIntent().getStringExtra("TR_ID"));

                // copy the bill items into the temp table
                myDb.execSql("delete from items_temp");
                myDb.execSql("insert into items_temp  (item_id,item_type_id  ,qty,qty_t, price,curr_id,remark,unit_id,u_val,base_unit,qty_pr )  select item_id,item_type_id,qty,qty_t,cost_price+sls_u_price,curr_id,remark,unit_id,u_val ,base_unit,qty_pr  from bill_transactions2  where bill_id="
                        + bill_id);

                // back_edit 1 marks a launch from Bill_edit; returnToParent and onBackNavigate
                // then finish back to it instead of opening Invs3.
                return_frm_edit = getIntent().getIntExtra("back_edit", 0);
            } else {
                tv_bill_no.setHint(getString(R.string.bill_no2) + myDb.get_next_bill(tr_type, tv_name_inv.getText().toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Order matters here: the helper must exist before any query, readIntentExtras must set
     * bill_id before contactList and the headers use it, and the list must be loaded before
     * selectIntentItem searches it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_bill_inv);

        myDb = new DatabaseHelper(db, this);
        // Every start begins from an empty staging table, so no lines are left from an earlier
        // screen.
        myDb.execSql("delete from items_temp");

        if (bill_id != 0) {
            setContentView(R.layout.content_inv_det);
        }
        listIT = (ListView) findViewById(R.id.list_items);
        tv_date_inv = (TextView) findViewById(R.id.tr_date);
        tv_name_inv = (AutoCompleteTextView) findViewById(R.id.tr_name);
        tv_tot_pa = (TextView) findViewById(R.id.tr_tot);
        tv_tot_hdr = (TextView) findViewById(R.id.bill_tot_hdr);

        img9 = (ImageView) findViewById(R.id.tr_item_add);
        img0 = (ImageView) findViewById(R.id.tr_item_barcode);
        // The scan button is shown only when the prefOthers_barcode preference is on.
        if (myDb.getPrefBoolean("prefOthers_barcode", false)) img0.setVisibility(View.VISIBLE);
        tv_bill_no = (EditText) findViewById(R.id.tr_bill_no);
        tv_bill_remarks = (EditText) findViewById(R.id.tr_remaks);


        // First pass: sets bill_id early, while tr_type and the name are still defaults.
        readIntentExtras();

        layout = (LinearLayout) findViewById(R.id.root_layout);
        ll_hdr3 = (LinearLayout) findViewById(R.id.item_add_hdr);
        ll_hdr2 = (LinearLayout) findViewById(R.id.bill_items_list_hdr);
        page_add = (ImageView) findViewById(R.id.page_add);
        // Quantities for this bill, with index "0" and the current branch name.
        contactList = myDb.getTrItemsFiltered(String.valueOf(bill_id), "0", tv_name_inv.getText().toString());
        if (bill_id != 0)
            ll_hdr2.setVisibility(View.VISIBLE);

        listIT.setOnItemClickListener(new BillItemClickListener(this));


        // Modal multiple choice lets a long press start a selection mode handled by
        // BillItemsMultiChoiceListener.
        listIT.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        listIT.setMultiChoiceModeListener(new BillItemsMultiChoiceListener(this));

        // Defaults the date field to today as yyyy-MM-dd, e.g. "2024-03-05", and seeds the picker
        // fields; month is zero-based, so March is 2.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String formattedDate = df.format(c.getTime());

        tv_date_inv.setText(formattedDate);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        tv_date_inv.setOnClickListener(new ShowDialogClickListener(this));

        setupNameAdapter();
        tv_name_inv.setOnItemClickListener(new NameItemClickListener(this));
        tv_name_inv.setOnTouchListener(new NameTouchListener(this));

        tv_name_inv.addTextChangedListener(new BillNameWatcher(this));
        setLoading(true);

        try {

            // TR_TYPE drives the title and type. For a new bill the group name from the intent
            // prefills the branch field and its suggestions; a non-numeric value lands in the
            // empty catch below.
            if (getIntent().getStringExtra("TR_TYPE") != null) {
                tr_type = Integer.parseInt(getIntent().getStringExtra("TR_TYPE"));
                grp_id = getIntent().getStringExtra("g_id");
                grp_name = getIntent().getStringExtra("g_name");
                if (bill_id == 0) {
                    tv_name_inv.setText(grp_name);
                    setupNameAdapter();
                    tv_name_inv.dismissDropDown();
                }

                // TR_TYPE is a 1-based index into titles_bills, e.g. type 7 uses entry 6; a bad
                // index is caught and leaves the title unset.
                this.setTitle(getResources().getStringArray(R.array.titles_bills)[tr_type - 1]);
                titleText = getResources().getStringArray(R.array.titles_bills)[tr_type - 1];
                // This clears any lines that readIntentExtras copied in, which is why
                // readIntentExtras runs a second time below.
                myDb.execSql("delete from items_temp");

            }

        } catch (Exception e) { //no extras
        }

        if (bill_id != 0)
            tv_name_inv.requestFocus();


        // A new bill opens with the keyboard shown; an existing bill opens with it hidden.
        if (bill_id == 0) {
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } else {
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        // Second pass: recopies a stored bill's lines and computes the bill number hint with the
        // final type and name. After it the list is loaded, the search is bound and an item named
        // in the intent is preselected.
        readIntentExtras();
        loadItemNames();
        reloadItemSearch();
        selectIntentItem();

    }


    /**
     * The fingerprint handler sees the result first, and super runs only when that handler does
     * not take it. The scan parsing below still runs in every case and returns null for results
     * that are not scans. An unknown code goes to fill_barcode, which may set
     * negative_sales_alarm, and then the lookup is repeated.
     */
    @Override
    public void onActivityResult(
            final int requestCode, final int resultCode, final Intent data) {
        try {
            if (!myDb.fingerprint.onResultFingerPrint(requestCode, resultCode, data))
                super.onActivityResult(requestCode, resultCode, data);

            try {
                IntentResult results = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                // Check if intent is for result from barcode scanner
                if (results != null) {

                    if (results.getContents() == null) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                    } else {

                        String item_name = myDb.getItemByBarcode(results.getContents());
                        // The static flag is reset before fill_barcode, so only a value set during
                        // this scan counts.
                        DatabaseHelper.negative_sales_alarm = false;

                        if (item_name.equals("")) {
                            myDb.fill_barcode(results.getContents(), Bill_inv.this, adapter2);
                        }


                        // Unknown code with no alarm raised: there is nothing to select.
                        if (item_name.equals("") && !DatabaseHelper.negative_sales_alarm) return;

                        if (DatabaseHelper.negative_sales_alarm)
                            item_name = myDb.getItemByBarcode(results.getContents());

                        // Mode 1 opens a new item dialog for the scanned item; mode 2 fills the
                        // dialog that is already open. Mode 0 does neither.
                        if (barcode_mode == 1) {
                            itName_select(item_name);
                        } else if (barcode_mode == 2) {
                            fill_item_name(item_name);
                        }
                        barcode_mode = 0;

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("barcode_log_error=", "results=" + e.getMessage());
            }
        } catch (Exception e) {
        }
    }

    /**
     * save_state 1 (an autoSave that did not finish) asks before leaving. save_state 2 or a stored
     * bill navigates back through onBackNavigate, and a new bill with nothing saved simply
     * finishes.
     */
    @Override
    public void onBackPressed() {

        if (save_state == 1) {
            // ask for confirm
            action_confirm = 1;
            confirm_save();
        } else if (save_state == 2 || bill_id != 0) {
            onBackNavigate();
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bill3, menu);
        return true;
    }

    /**
     * Save stores tran_status 1 and submit stores 2. Print and share remember their mode in
     * print_mode; for a new bill they only ask to save first and return. The checks are separate
     * ifs, but only one id can match.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.bill_save) {
            save_click_bill(1, tr_type);
        }
        if (item.getItemId() == R.id.bill_submit) {
            is_submited = true;
            save_click_bill(2, tr_type);
        }
        if (item.getItemId() == R.id.bill_remove) {
            confirm_delete_bill();
        }
        if (item.getItemId() == R.id.bill_prin || item.getItemId() == R.id.share) {
            if (item.getItemId() == R.id.bill_prin) {
                print_mode = 1;
            } else {
                print_mode = 2;
            }
            if (bill_id == 0) {
                confirm_save();

                return true;
            }

            bill_print_pdf(print_mode);
        }

        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Preloads the add dialog from the search text. A known item name also brings its current
     * quantity; unknown text becomes the name alone, and an empty field leaves all preloads empty.
     */
    public void add_item(View v) {

        save_name = "";
        save_qty = "";
        save_remarks = "";

        if (tv_it_name2.getText() != null && !tv_it_name2.getText().toString().equals("")) {
            if (myDb.getAutoComplete3().contains(tv_it_name2.getText().toString())) {
                save_name = tv_it_name2.getText().toString();
                contactList = myDb.getTrItemsFiltered(String.valueOf(bill_id), it_index, tv_name_inv.getText().toString());

                save_qty = "" + check_qty(tv_it_name2.getText().toString(), tv_name_inv.getText().toString()).doubleValue();

            } else {
                save_name = tv_it_name2.getText().toString();
            }
        } else {
            save_name = "";
            save_qty = "";
            save_remarks = "";
        }

        edit_mode = 1;
        show_dialog();


    }

    /**
     * Fills the open dialog with a chosen item. The quantity hint shows the known quantity, passed
     * through parseQty with unit 1.0 when prefOthers_qty_pr is on. The unit label shows only for
     * items with more than one unit, the tag resets the unit value to "1", and remarks load in the
     * background.
     */
    public void fill_item_name(String name) {
        tv_it_name.setText(name);
        tv_it_qty.requestFocus();
        double qty = refreshItemQty(bill_id, it_index);

        if (myDb.getPrefBoolean("prefOthers_qty_pr", false)) {
            qty = myDb.parseQty("" + qty, 1.0);
        }
        tv_it_qty.setHint(String.valueOf(qty));

        tv_unit.setText(myDb.getUnits(tv_it_name.getText().toString()));

        if (myDb.getAllUnits(tv_it_name.getText().toString()) > 1)
            tv_unit.setVisibility(View.VISIBLE);
        else
            tv_unit.setVisibility(View.GONE);

        tv_it_qty.setTag("1");
        tv_it_qty.selectAll();
        loadRemarks();
    }

    /**
     * Yes and No go to BillDeleteListener and BillInvCancelListener; nothing is deleted here.
     */
    public void confirm_delete_bill() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Bill_inv.this);
        builder.setMessage(getString(R.string.delete_msg));
        builder.setPositiveButton(getString(R.string.confirm_yes),
                new BillDeleteListener(Bill_inv.this));
        builder.setNegativeButton(getString(R.string.confirm_no),
                new BillInvCancelListener(Bill_inv.this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Handles a code that arrives as text. Empty codes and codes that fail checkBarcode are
     * ignored. Unless the scan came from inside the dialog, an unfocused or absent dialog name
     * field opens a new dialog, and a focused one is filled in place.
     */
    public void handleBarcode(String code) {
        if (code.equals(""))
            return;
        if (!myDb.checkBarcode(code))
            return;

        String item_name = myDb.getItemByBarcode(code);
        DatabaseHelper.negative_sales_alarm = false;
        if (item_name.equals("")) myDb.fill_barcode(code, Bill_inv.this, adapter2);

        if (item_name.equals("") && !DatabaseHelper.negative_sales_alarm) return;

        if (DatabaseHelper.negative_sales_alarm)
            item_name = myDb.getItemByBarcode(code);

        if (barcode_mode != 2) {
            if (tv_it_name == null || !tv_it_name.hasWindowFocus()) {
                itName_select(item_name);
            } else {
                fill_item_name(item_name);
            }
        } else {
            fill_item_name(item_name);
        }
        barcode_mode = 0;
    }

    /**
     * A stored bill is listed through get_all_names with its id, a new bill from the staging rows.
     * Any failure, including one thrown in loadBillData, is logged and leaves the list as it was.
     */
    public void loadItemNames() {
        try {
            Log.d("get_all_name=", "Yes" + bill_id);
            if (bill_id != 0)
                loadBillData(myDb.get_all_names(String.valueOf(bill_id)));
            else
                loadBillData(myDb.get_temp_items());


        } catch (Exception e) {
            Log.d("Fetch_error=", "" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Loads the remarks for the dialog's item on TaskExecutor, with a fresh LookupState for each
     * call, so the UI thread does not wait.
     */
    public void loadRemarks() {
        Log.d("item_remarks=", "..start...");
        LookupState state = new LookupState();
        ItemRemarkLoader task = new ItemRemarkLoader(16, myDb, tv_it_name, tv_add_rem, this, state);

        TaskExecutor.getInstance().execute(task);
    }

    /**
     * Linear scan for the first row matching both the item name and the branch name; no match
     * gives 0. For example a row {item_name "A", br_name "B", item_qty "3.5"} makes check_qty("A",
     * "B") return 3.5.
     */
    public Double check_qty(String name, String rep) {
        Log.d("check_item_qty=", name + ":" + rep);
        double actualQty = 0;
        for (int i = 0; i < contactList.size(); i++) {
            if (contactList.get(i).get("item_name").equals(name) && contactList.get(i).get("br_name").equals(rep)) {
                actualQty = Double.parseDouble(contactList.get(i).get("item_qty"));
                break;
            }
        }
        return actualQty;
    }

    /**
     * The clicked view sets barcode_mode. A pref_barcode_type of "1" launches the camera scan; any
     * other value shows a toast and focuses the matching name field, so the code can be entered
     * there.
     */
    public void barcode_click(View v) {

        if (v.getId() == R.id.tr_item_barcode) barcode_mode = 1;
        else if (v.getId() == R.id.tr_item_barcode2) barcode_mode = 2;


        if (myDb.getPrefString("pref_barcode_type", "1").equals("1"))
            myDb.barcode_scan(Bill_inv.this);
        else {
            Toast.makeText(Bill_inv.this, getString(R.string.usb_barcode), Toast.LENGTH_SHORT).show();

            if (v.getId() == R.id.tr_item_barcode) {
                tv_it_name2.requestFocus();
            } else if (v.getId() == R.id.tr_item_barcode2) {
                tv_it_name.requestFocus();
            }
        }
    }

    public void update_bill_total(View v) {
    }

    /**
     * Requires a branch name, and also a bill number once the bill exists. Any error reported by
     * the helper also fails validation after error_details runs.
     */
    public final boolean validate() {
        boolean valid = EditTextValidator.isNotEmpty(tv_name_inv);

        if (bill_id != 0 && !EditTextValidator.isNotEmpty(tv_bill_no)) {
            valid = false;
        }

        if (myDb.error_happen()) {
            error_details();
            valid = false;
        }

        return valid;
    }

    /**
     * Clears the black_list dates and resets the list when that preference is on, then requests
     * the contacts permission and runs advanced_search; failures are only logged.
     */
    public void error_details() {
        try {
            if (myDb.getPrefBoolean("black_list", false)) {
                myDb.setPrefString("black_date", "");
                myDb.setPrefString("black_date_done", "");
                myDb.reset_black_list(this);
            }
            requestContactsPermission();
            myDb.advanced_search(this);
        } catch (Exception e) {
            Log.d("adv_search_error=", e.getMessage());
        }
    }

    /**
     * Yes and No go to SaveConfirmYesListener and SaveConfirmNoListener; print_mode and
     * action_confirm tell them what prompted the question.
     */
    public void confirm_save() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Bill_inv.this);

        builder.setMessage(getString(R.string.confirm_save));
        builder.setPositiveButton(getString(R.string.confirm_yes),
                new SaveConfirmYesListener(Bill_inv.this));
        builder.setNegativeButton(getString(R.string.confirm_no),
                new SaveConfirmNoListener(Bill_inv.this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Rebinds the header search field to a fresh adapter built for the current branch name, and
     * attaches the Enter, click, touch and text listeners again on each call.
     */
    public void reloadItemSearch() {
        tv_it_name2 = (AutoCompleteTextView) findViewById(R.id.item_name);
        adapter2 = new ItemAdapter(this,
                R.layout.data_det_row_search, myDb.getAutoComplete2(tv_name_inv.getText().toString()), 4);
        adapter2.selectedPositions.clear();
        adapter2.notifyDataSetChanged();
        tv_it_name2.setThreshold(1);
        tv_it_name2.setAdapter(adapter2);
        attachEnterListener(tv_it_name2);
        tv_it_name2.setOnItemClickListener(new ItemSearchClickListener(this));
        tv_it_name2.setOnTouchListener(new BillSearchTouchListener(this));
        tv_it_name2.addTextChangedListener(new ItemSearchWatcher(this));
    }

    /**
     * Walks the selection from the highest index down, so removing a row never shifts a position
     * still to be visited. The matching items_temp rows are deleted by no_. The list is reloaded,
     * autoSave writes the bill and refills staging, and a second reload shows the saved state.
     */
    public void deleteSelectedItems() {
        for (int i = selectedBills.size() - 1; i >= 0; i--) {
            if (selectedBills.valueAt(i)) {
                BillItem item = adapter3.getItem(selectedBills.keyAt(i));
                adapter3.remove(item);
                // A deleted list row is also removed from items_temp, because the next save copies
                // whatever items_temp still holds.
                myDb.execSql("delete from items_temp where no_=" + DatabaseUtils.sqlEscapeString(item.getNo()));
            }
        }
        refresh_fill = 1;
        loadItemNames();
        autoSave();
        loadItemNames();
        setLoading(false);
    }

    /**
     * Returns false to keep the item dialog open. An empty name, an unknown name (marked "Not
     * Found") or an unparseable quantity all fail; an empty quantity throws in the parse and is
     * caught as false. Commas are stripped first, so "1,200" is read as 1200.0.
     */
    public boolean save_item() {
        boolean valid = true;
        try {
            valid = EditTextValidator.isNotEmpty(tv_it_qty);

            if (!EditTextValidator.isNotEmpty(tv_it_name))
                valid = false;
            if (tv_it_name.getText().length() == 0) return false;

            double qty_pr;
            // With prefOthers_qty_pr, parseQty reads the text with unit value 1.0; without it, the
            // text must be a plain number.
            if (myDb.getPrefBoolean("prefOthers_qty_pr", false))
                qty_pr = myDb.parseQty(tv_it_qty.getText().toString().replaceAll(",", ""), 1.0);
            else
                qty_pr = Double.parseDouble(tv_it_qty.getText().toString().replaceAll(",", ""));


            if (!myDb.getAutoComplete3().contains(tv_it_name.getText().toString()) && !(myDb.getAutoComplete3().contains(tv_it_name.getText().toString().trim()))) {
                single_item_name = tv_it_name.getText().toString();
                tv_it_name.setError("Not Found");
                tv_it_qty.setTag("1");
                tv_unit.setVisibility(View.GONE);
                tv_unit.setText(myDb.getUnits(tv_it_name.getText().toString()));

                return false;
            }
            // A name known only in its trimmed form is replaced by the trimmed text, so the SQL
            // subqueries below find the item.
            if (!(tv_it_name.getText().toString().equals(tv_it_name.getText().toString().trim()))
                    && myDb.getAutoComplete3().contains(tv_it_name.getText().toString().trim())) {
                tv_it_name.setText(tv_it_name.getText().toString().trim());
            }

            if (valid) {

                // Edit mode updates the row numbered it_index. The unit id falls back to 0 when
                // the unit code is not found, and u_val is always written as "1.0".
                if (edit_mode == 2) {

                    myDb.execSql("update items_temp set item_id=(select id from items a where a.name=" + DatabaseUtils.sqlEscapeString(tv_it_name.getText().toString())
                            + "),item_type_id=(select item_type_id from items a where a.name=" + DatabaseUtils.sqlEscapeString(tv_it_name.getText().toString())
                            + "),qty=" + DatabaseUtils.sqlEscapeString(tv_it_qty.getText().toString().replaceAll(",", "")) + ",qty_t="
                            + DatabaseUtils.sqlEscapeString(tv_it_qty.getText().toString().replaceAll(",", "")) + ",qty_pr=" + qty_pr + ",remark="
                            + DatabaseUtils.sqlEscapeString(tv_add_rem.getText().toString()) + ",curr_id=0 ,unit_id=ifnull((select id from units where code="
                            + DatabaseUtils.sqlEscapeString(tv_unit.getText().toString()) + "),0),u_val='" + String.valueOf(1.0) + "' where no_=" + DatabaseUtils.sqlEscapeString(it_index));

                } else {

                    // Add mode inserts a line with price '0', curr_id 0, u_val "1.0" and base_unit
                    // taken from the item's own unit_id. A new bill is autosaved straight away, so
                    // it gets a bill_id.
                    myDb.execSql("insert into items_temp  (item_id,item_type_id  ,qty,qty_t ,price,curr_id,remark,unit_id,u_val,base_unit,qty_pr )  values( (select id from items a where a.name="
                            + DatabaseUtils.sqlEscapeString(tv_it_name.getText().toString()) + "),(select item_type_id from items a where a.name=" + DatabaseUtils.sqlEscapeString(tv_it_name.getText().toString()) + "),"
                            + DatabaseUtils.sqlEscapeString(tv_it_qty.getText().toString().replaceAll(",", "")) + ","
                            + DatabaseUtils.sqlEscapeString(tv_it_qty.getText().toString().replaceAll(",", "")) + ",'0',0," + DatabaseUtils.sqlEscapeString(tv_add_rem.getText().toString())
                            + ",ifnull((select id from units where code=" + DatabaseUtils.sqlEscapeString(tv_unit.getText().toString()) + "),0),'"
                            + String.valueOf(1.0) + "',(select unit_id from items where name=" + DatabaseUtils.sqlEscapeString(tv_it_name.getText().toString())
                            + ")," + qty_pr + " )");
                    if (bill_id == 0) autoSave();
                }

                // After a change: rebuild the search, reload the list, autoSave, then reload
                // again, so the list shows the lines that autoSave copied back into staging.
                // Finally the quantities are refreshed with index "0".
                refresh_fill = 1;
                reloadItemSearch();
                tv_it_name2.setText("");
                setLoading(false);

                refresh_fill = 1;

                loadItemNames();
                autoSave();

                refresh_fill = 1;
                loadItemNames();

                contactList = myDb.getTrItemsFiltered(String.valueOf(bill_id)
                        , "0"
                        , tv_name_inv.getText().toString());


            }
        } catch (Exception e) {
            valid = false;
        }
        return valid;
    }

    /**
     * True only for Samsung devices on API 21 or 22, inclusive.
     */
    public final boolean isSamsungLollipop() {
        return Build.MANUFACTURER.equalsIgnoreCase("samsung") && isSdkBetween(21, 22);
    }

    /**
     * Id 0 opens the picker with listenerFromDate and id 4 with listenerToDate, both starting at
     * the stored year, month and day. Any other id returns null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                // Samsung devices on API 21-22 get the Holo dialog theme
                if (isSamsungLollipop()) {
                    ContextThemeWrapper cw = new ContextThemeWrapper(Bill_inv.this, android.R.style.Theme_Holo_Light_Dialog);
                    return new DatePickerDialog(cw,
                            listenerFromDate, year, month, day);
                } else {
                    return new DatePickerDialog(Bill_inv.this,
                            listenerFromDate, year, month, day);
                }

            case 4:

                // Same Holo-themed wrapper as case 0, for the second date listener.
                if (isSamsungLollipop()) {
                    ContextThemeWrapper cw = new ContextThemeWrapper(Bill_inv.this, android.R.style.Theme_Holo_Light_Dialog);
                    return new DatePickerDialog(cw,
                            listenerToDate, year, month, day);
                } else {
                    return new DatePickerDialog(Bill_inv.this,
                            listenerToDate, year, month, day);
                }

        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads the list from get_items_cursor whenever a row of an adapter using this activity as
     * listener is clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        loadBillData(myDb.get_items_cursor());
        setLoading(true);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        parent.getItemAtPosition(position).toString();
    }

    /**
     * Hides the keyboard so it does not stay up after leaving the screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        FragmentStatePagerSupport_Main.hideKeyboard(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    public void setLoading(boolean isLoading) {
    }

    /**
     * The back key is consumed here and routed to onBackPressed, so its save checks also apply to
     * hardware back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Preselects the line named by the intent. A row matches when its name equals item_name and
     * its quantity times its unit value equals item_qty; for example quantity "2" with unit value
     * "6" matches item_qty "12". The match is clicked with a freshly built row view, and parse
     * failures are caught.
     */
    public void selectIntentItem() {
        try {
            if (getIntent().getStringExtra("item_name") != null) {
                String item_name = getIntent().getStringExtra("item_name");
                String item_qty = getIntent().getStringExtra("item_qty");
                Bill_edit.lastSearchText = item_name;
                int position = -1;
                for (int i = 0; i < listIT.getAdapter().getCount(); i++) {
                    BillItem item = (BillItem) listIT.getAdapter().getItem(i);
                    // With prefOthers_qty_pr the quantity text is parsed against the row's unit
                    // value first, and the result is multiplied by that unit value like the plain
                    // parse.
                    double qty = (myDb.getPrefBoolean("prefOthers_qty_pr", false)
                            ? myDb.parseQty(item.getQtyText().replaceAll(",", ""), Double.parseDouble(item.getUnitVal()))
                            : Double.parseDouble(item.getQtyText().replaceAll(",", ""))) * Double.parseDouble(item.getUnitVal());
                    if (item.getItemName().equals(item_name) && qty == Double.parseDouble(item_qty.replaceAll(",", ""))) {
                        position = i;
                        break;
                    }
                }
                if (position >= 0) {
                    listIT.performItemClick(listIT.getAdapter().getView(position, null, null), position, listIT.getAdapter().getItemId(position));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a submit-style save (tran_status 2) and turns its outcome into save_state: 2 when the
     * bill was written, 1 when the save stopped early.
     */
    public void autoSave() {
        return_from_work = true;
        save_click_bill(2, tr_type);
        // returnToParent clears return_from_work only when the bill was written.
        if (return_from_work) {
            return_from_work = false;
            save_state = 1;
            return;
        }
        save_state = 2;
    }

    /**
     * Updates the next-number hint only while the bill is new.
     */
    public void refreshBillNoHint() {
        if (bill_id == 0) {
            tv_bill_no.setHint(getString(R.string.bill_no2) + myDb.get_next_bill(tr_type, tv_name_inv.getText().toString()));
        }
    }

    /**
     * Unconditional version of refreshBillNoHint.
     */
    public void setBillNoHint() {
        tv_bill_no.setHint(getString(R.string.bill_no2) + myDb.get_next_bill(tr_type, tv_name_inv.getText().toString()));
    }

    /**
     * After a save it has three outcomes. A submit from Bill_edit flags Bill_edit for a refresh
     * and finishes. An autoSave refills items_temp from the saved lines and stays open. Otherwise
     * type 7 reopens Invs3 with CLEAR_TOP and the group extras and finishes, while any other type
     * stays open.
     */
    public void returnToParent() {
        Log.d("back_edit=", "" + return_frm_edit);
        if (return_frm_edit == 1 && is_submited) {
            Bill_edit.needsRefresh = true;
            DatabaseHelper.listRefresh = false;
        } else {
            // The saved lines are copied back into staging so editing can go on against the stored
            // bill.
            if (return_from_work) {
                return_from_work = false;
                myDb.execSql("delete from items_temp");
                myDb.execSql("insert into items_temp  (item_id,item_type_id  ,qty,qty_t ,price,curr_id,remark,unit_id,u_val,base_unit,qty_pr )  select item_id,item_type_id,qty,qty_t,cost_price+sls_u_price,curr_id,remark,unit_id,u_val,base_unit,qty_pr   from bill_transactions2  where bill_id="
                        + bill_id);
                return;
            }
            if (tr_type != 7) {
                return;
            }
            Intent intent = new Intent(this, Invs3.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("TR_TYPE", "7");
            intent.putExtra("g_id", grp_id);
            intent.putExtra("g_name", grp_name);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Like returnToParent without the save cases: a Bill_edit launch records the branch name as
     * the search text and finishes; otherwise only type 7 reopens Invs3 and finishes, and other
     * types stay open.
     */
    public void onBackNavigate() {
        Log.d("back_edit=", "" + return_frm_edit);
        if (return_frm_edit == 1) {
            Bill_edit.needsRefresh = true;
            Bill_edit.lastSearchText = tv_name_inv.getText().toString();
        } else {
            if (tr_type != 7) {
                return;
            }
            Intent intent = new Intent(this, Invs3.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("TR_TYPE", "7");
            intent.putExtra("g_id", grp_id);
            intent.putExtra("g_name", grp_name);
            startActivity(intent);
        }
        finish();
    }

    /**
     * SHOW_FORCED with toggleSoftInput shows the keyboard when it is hidden and hides it when it
     * is shown.
     */
    public final void showKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Builds the item dialog and repoints tv_it_name, tv_it_qty, tv_add_rem, tv_unit, img7 and
     * img10 at its views, so those fields always mean the latest dialog. The save_* fields supply
     * its starting text, unit and unit value, and edit_mode picks the buttons.
     */
    public void show_dialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Bill_inv.this);

            View view_edit = getLayoutInflater().inflate(R.layout.content_bill_item_move_view, null);
            builder.setView(view_edit);

            tv_it_name = (AutoCompleteTextView) view_edit
                    .findViewById(R.id.item_name);
            tv_it_qty = (EditText) view_edit
                    .findViewById(R.id.item_qty);
            tv_add_rem = (AutoCompleteTextView) view_edit
                    .findViewById(R.id.item_remarks);

            myDb.view_auto_completed(Bill_inv.this, tv_add_rem);

            tv_unit = (TextView) view_edit.findViewById(R.id.item_unit);
            tv_unit.setPaintFlags(tv_unit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            img10 = (ImageView) view_edit.findViewById(R.id.tr_item_barcode2);
            if (myDb.getPrefBoolean("prefOthers_barcode", false))
                img10.setVisibility(View.VISIBLE);

            tv_unit.setOnClickListener(new UnitClickListener(Bill_inv.this));
            img7 = (ImageView) view_edit.findViewById(R.id.img_add_amount);
            img7.setOnClickListener(new MoreItemClickListener(Bill_inv.this));

            adapter2 = new ItemAdapter(this,
                    R.layout.data_det_row_search, myDb.getAutoComplete2(tv_name_inv.getText().toString()), 4);
            adapter2.selectedPositions.clear();

            adapter2.notifyDataSetChanged();

            tv_it_name.setThreshold(1);
            tv_it_name.setAdapter(adapter2);

            attachEnterListener(tv_it_name);
            tv_it_name.setOnItemClickListener(new ItemSelectListener4(Bill_inv.this));
            tv_it_name.setOnTouchListener(new ItemNameTouchListener(this));
            tv_it_name.addTextChangedListener(new ClearIconTextWatcher6(this));
            tv_it_name.setText(save_name);
            tv_it_qty.setText(save_qty);
            tv_add_rem.setText(save_remarks);

            // The unit label appears only for items that have more than one unit.
            if (myDb.getAllUnits(tv_it_name.getText().toString()) > 1)
                tv_unit.setVisibility(View.VISIBLE);
            else
                tv_unit.setVisibility(View.GONE);
            tv_unit.setText(save_units);
            tv_it_qty.setTag(save_unit_val);


            // The hint is the known quantity divided by the unit value; for example 24 in stock
            // with save_unit_val "12" gives 2.0.
            double qty = refreshItemQty(bill_id, it_index);

            tv_it_qty.setHint((myDb.getPrefBoolean("prefOthers_qty_pr", false)) ?
                    "" + myDb.formatQty(String.valueOf(qty / Double.valueOf(save_unit_val)), Double.parseDouble(save_unit_val))
                    : String.valueOf(qty / Double.valueOf(save_unit_val)));

            // Focus goes to the quantity when editing or when a name is already filled, and to the
            // name when it is empty.
            if (edit_mode == 2)
                tv_it_qty.requestFocus();
            else if (save_name.equals("")) {
                tv_it_name.requestFocus();
            } else {
                tv_it_qty.requestFocus();
            }

            tv_it_qty.selectAll();
            if (tv_it_name.getText().toString().length() > 0) {
                loadRemarks();
            }

            // Add action buttons
            if (edit_mode == 2) {
                // Edit mode offers only the edit button; add mode adds a neutral button that adds
                // the line and closes the dialog.
                builder.setPositiveButton(getString(R.string.edit_transaction),
                        new EditTransactionYesListener(Bill_inv.this));
            } else {
                builder.setPositiveButton(getString(R.string.add_transaction),
                        new AddTransactionYesListener(Bill_inv.this));
                builder.setNeutralButton(getString(R.string.btn_add_close),
                        new AddTransactionCloseListener(Bill_inv.this));
            }
            builder.setNegativeButton(getString(R.string.resourceID_Cancel),
                    new AddTransactionCancelListener(Bill_inv.this, builder));

            // The soft keyboard resizes the dialog instead of covering its fields.
            final AlertDialog d = builder.create();
            d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            d.show();

            // keep the dialog open when validation fails
            d.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new BillInvSubmitListener(Bill_inv.this, d));

            // The neutral button is also rewired after show(), so BillInvSaveListener decides
            // whether the dialog closes.
            d.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new BillInvSaveListener(Bill_inv.this, d));
        } catch (Exception e) {

            e.printStackTrace();
            Log.d("view_item_error=", ":" + e.getMessage());

        }

    }
}
