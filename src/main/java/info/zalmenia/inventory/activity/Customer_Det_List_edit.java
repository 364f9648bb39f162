/*
 * Runs the debt book: a list of customers with balances summed from their transactions whose
 * bill_id is -1, and under it the entries of the selected customer with a form to add or edit one.
 * refreshList loads the customers and then calls loadEntries, which reads customerId;
 * selectCustomer sets customerId, and saveEntry inserts, or updates when transactionId is nonzero,
 * and then refreshes both lists. Adding or editing a customer goes through openEntryDialog, which
 * holds the caller in a nested loop until the handler ends it and then refreshes. Checked
 * customers are edited, shared or deleted through checkedItems, and an attached picture's file
 * name stays in attachView's tag until the entry is saved.
 */
package info.zalmenia.inventory.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ContextActionListener;
import unnamed.CustomerDateSetListener3;
import unnamed.CustomerDetListClickListener;
import unnamed.CustomerDetListEditDialogListener;
import unnamed.CustomerDetListEditNoOpListener;
import unnamed.CustomerItemClickListener2;
import unnamed.CustomerListClickListener;
import unnamed.CustomerListClickListener2;
import unnamed.CustomerListDialogListener2;
import unnamed.CustomerListItemClickListener2;
import unnamed.CustomerSaveClickListener;
import unnamed.CustomerSaveClickListener7;
import unnamed.CustomerSuggestionClickListener;
import unnamed.DatabaseHelper;
import unnamed.DeleteTransactionListener2;
import unnamed.DropdownItemClickListener7;
import unnamed.ImageSourceDialogListener;
import unnamed.ImageTagClickListener;
import unnamed.Item;
import unnamed.ListEditDialogListener;
import unnamed.ListEditHandler;
import unnamed.ListEditRefreshListener;

/**
 * Customer debt book: the customers with their balances; tap one to see and add its entries
 * (amount taken or paid, date, note, picture). Long-press customers to edit, share or delete
 * them; the menu adds a customer, calls or sends the balance by SMS. Entries are transactions
 * with bill_id -1.
 */
public class Customer_Det_List_edit extends CustomerDialogActivity {
    /**
     * onCreate sets all five of these to one DatabaseHelper, so each of them reaches the same
     * database.
     */
    public DatabaseHelper db;
    public DatabaseHelper helper;
    public DatabaseHelper dbHelper;
    public DatabaseHelper dataHelper;
    public DatabaseHelper utils;
    public View rootView;
    public ListView listView;
    public CustomerAdapter adapter;
    /**
     * Each row is {id, name, phone, formatted balance}, and list positions index it, so it must
     * stay the list the current adapter was built from.
     */
    public List<String[]> customers = new ArrayList<>();
    /**
     * Maps positions in customers to their checked state; editSelected, shareSelected and
     * performDelete act only on the true entries.
     */
    public SparseBooleanArray checkedItems = new SparseBooleanArray();
    public ListView entryList;
    public TextView selectedName;
    public TextView pickerField;
    public EditText amountField;
    public TextView dateField;
    public TextView noteField;
    public Button actionButton;
    public ImageView attachView;
    public TextView balanceView;
    /**
     * While this is null no customer is selected: loadEntries shows no entries and saveEntry
     * refuses to save.
     */
    public String customerId = null;
    public String customerPhone = "";
    public String newGroupName = "", pendingGroupName = "";
    /**
     * onRowSelected copies these into the form, and it reads idTag as the direction, "1" meaning
     * in.
     */
    public String dateText = "", amountText = "", idTag = "", dateTag = "", amountTag = "", remarksTag = "";
    public String imageSource = "";
    public String smsBody = "";
    public int imageIndex = 0;
    /**
     * showMessageDialog records here which kind of call or message was chosen.
     */
    public int messageMode = 0;
    /** 1: the customer paid (in), -1: the customer took (out). */
    public int direction = -1;
    /**
     * The group question sets this, and it is true only after its yes branch has inserted the
     * group.
     */
    public boolean confirmed = false;
    /**
     * loadEntries rebuilds this from the selected name and its balance.
     */
    public Item accountInfo = new Item("", "0");
    public Summary summary = new Summary();

    /** The selected customer's balance, as text. */
    public static class Summary {
        public String total = "0";
    }

    public static String getCustomerId(Customer_Det_List_edit a) { return a.customerId; }
    public static boolean isConfirmed(Customer_Det_List_edit a) { return a.confirmed; }
    /**
     * Returns the same flag as isConfirmed.
     */
    public static boolean isGroupConfirmed(Customer_Det_List_edit a) { return a.confirmed; }
    public static void setImageSource(Customer_Det_List_edit a, String v) { a.imageSource = v; }
    public static Item getSelectedItem(Customer_Det_List_edit a) { return a.accountInfo; }

    public static void openCamera(Customer_Det_List_edit a) {
        // Request 3 is the camera; onActivityResult takes the thumbnail Bitmap from the "data"
        // extra.
        a.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 3);
    }

    public static void openGallery(Customer_Det_List_edit a) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request 4 is the gallery; onActivityResult copies the returned URI's bytes.
        a.startActivityForResult(Intent.createChooser(intent, "Select File"), 4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_det_list_edit);
        setTitle(getString(R.string.debt_book));
        db = new DatabaseHelper(null, this);
        helper = db;
        dbHelper = db;
        dataHelper = db;
        utils = db;
        rootView = findViewById(R.id.root_layout);
        listView = (ListView) findViewById(R.id.list_data);
        entryList = (ListView) findViewById(R.id.list_items);
        selectedName = (TextView) findViewById(R.id.cus_name);
        // pickerField and selectedName are the same view.
        pickerField = selectedName;
        amountField = (EditText) findViewById(R.id.edit_tr_amount);
        dateField = (TextView) findViewById(R.id.tr_date);
        noteField = (TextView) findViewById(R.id.tr_remarks);
        actionButton = (Button) findViewById(R.id.btn_add);
        attachView = (ImageView) findViewById(R.id.btn_attach);
        balanceView = (TextView) findViewById(R.id.tr_tot3);

        bindDateField(dateField);
        // Both radio buttons share one listener class.
        findViewById(R.id.radiobutton1).setOnClickListener(new CustomerDetListClickListener(this));
        findViewById(R.id.radiobutton2).setOnClickListener(new CustomerDetListClickListener(this));
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEntry();
            }
        });
        attachView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageOptions();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes customers, which is safe because refreshList builds the
                // adapter from that same list.
                selectCustomer(customers.get(position));
            }
        });
        // A long press starts the multi-choice action mode, which ContextActionListener handles.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new ContextActionListener(this));
        entryList.setOnItemClickListener(new CustomerListItemClickListener2(this));
        entryList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap listener runs first for the same row, then the delete question is shown;
                // returning true consumes the long press, so no item click follows it.
                new CustomerListItemClickListener2(Customer_Det_List_edit.this).onItemClick(parent, view, position, id);
                new AlertDialog.Builder(Customer_Det_List_edit.this)
                        .setMessage(getString(R.string.delete_msg) + "?")
                        .setPositiveButton(getString(R.string.confirm_yes), new DeleteTransactionListener2(Customer_Det_List_edit.this))
                        .setNegativeButton(getString(R.string.confirm_no), new CustomerDetListEditDialogListener(Customer_Det_List_edit.this))
                        .show();
                return true;
            }
        });
        refreshList();
        // The home-screen widget's "add customer" opens the new-customer dialog at once.
        if ("1".equals(getIntent().getStringExtra("read_imei"))) {
            // Posted, so the screen is up before the dialog waits for its answer.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    // Id "0" opens an empty form for a new customer, with the same account and
                    // group defaults as the menu's Add.
                    openEntryDialog("0", "", "", utils.queryRecords("0"), "", utils.lookupValue("121"));
                }
            });
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        if (id == 0) {
            // Only id 0 is built, and showDialog keeps it after it is first made, so later
            // openings use the picker's own state, not the current fields.
            return new DatePickerDialog(this, new CustomerDateSetListener3(this), year, month, day);
        }
        return null;
    }

    /** Reloads the customers with their balances, then the selected customer's entries. */
    public void refreshList() {
        customers.clear();
        // A balance is in minus out summed over debt-book entries only (bill_id -1), and ifnull
        // turns "no entries" into 0; entries of 500 in and 200 out give 300.
        Cursor c = db.rawQuery("select c.id, c.name, ifnull(c.gsm, ''),"
                + " ifnull((select sum(t.[in] - t.out) from transactions t where t.cus_id = c.id and t.bill_id = -1), 0)"
                + " from customers c order by c.name", null);
        while (c.moveToNext()) {
            customers.add(new String[]{c.getString(0), c.getString(1), c.getString(2), db.formatAmount(String.valueOf(c.getDouble(3)))});
        }
        c.close();
        // A new adapter is made on each refresh, so its long-press highlights (selectedItems)
        // start empty again.
        adapter = new CustomerAdapter(this, customers);
        listView.setAdapter(adapter);
        // Entries load last, for the customerId that is still selected.
        loadEntries();
    }

    public void refreshWith(Handler handler) {
        // Refreshes, then signals the handler if one is given; a null handler only refreshes.
        refreshList();
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    public void selectCustomer(String[] customer) {
        customerId = customer[0];
        customerPhone = customer[2];
        selectedName.setText(customer[1]);
        // Choosing a customer ends any entry edit: the id goes back to 0 and the button to Add, so
        // the next save inserts.
        transactionId = 0;
        actionButton.setText(getString(R.string.btn_add));
        loadEntries();
    }

    /** The selected customer's entries (id, date, amount, note, picture) and balance. */
    public void loadEntries() {
        final List<String[]> rows = new ArrayList<>();
        double balance = 0;
        if (customerId != null) {
            // Newest entries come first, ordered by descending id.
            Cursor c = db.rawQuery("select id, date_, [in], out, ifnull(remarks, ''), ifnull(param1, '') from transactions"
                    + " where cus_id = ? and bill_id = -1 order by id desc", new String[]{customerId});
            while (c.moveToNext()) {
                double in = c.getDouble(2), out = c.getDouble(3);
                // An entry keeps its amount in either in or out; the row shows the positive one
                // and marks the direction "1" for in, else "-1", so in 0 and out 150 shows 150
                // with "-1".
                rows.add(new String[]{c.getString(0), c.getString(1), db.formatAmount(String.valueOf(in > 0 ? in : out)), c.getString(4),
                        c.getString(5), in > 0 ? "1" : "-1"});
                // The balance is computed the same way as in refreshList's query.
                balance += in - out;
            }
            c.close();
        }
        // With no customer selected the balance stays 0, so the total shows a formatted zero and
        // the entry list is emptied.
        summary.total = db.formatAmount(String.valueOf(balance));
        accountInfo = new Item(selectedName.getText().toString(), summary.total);
        // The SMS text is "name: balance".
        smsBody = selectedName.getText().toString() + ": " + summary.total;
        balanceView.setText(summary.total);
        entryList.setAdapter(new ArrayAdapter<String[]>(this, R.layout.debt_entry_row, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row view is reused when the list offers one.
                View v = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.debt_entry_row, parent, false);
                String[] r = getItem(position);
                TextView id = (TextView) v.findViewById(R.id.tr_id);
                id.setText(r[0]);
                // The row views carry the direction, the note, and whether a picture exists ("1"
                // or "0") in their tags, where a row listener can read them.
                id.setTag(r[5]);
                ((TextView) v.findViewById(R.id.tr_date)).setText(r[1]);
                TextView amount = (TextView) v.findViewById(R.id.tr_amount);
                amount.setText(r[2]);
                // Green for money in, red for money out.
                amount.setTextColor(r[5].equals("1") ? Color.rgb(0, 128, 0) : Color.RED);
                TextView remarks = (TextView) v.findViewById(R.id.tr_remarks);
                remarks.setText(r[3]);
                remarks.setTag(r[3]);
                ImageView img = (ImageView) v.findViewById(R.id.img);
                img.setTag(r[4].length() > 0 ? "1" : "0");
                // INVISIBLE keeps the icon's space, so rows stay aligned.
                img.setVisibility(r[4].length() > 0 ? View.VISIBLE : View.INVISIBLE);
                return v;
            }
        });
    }

    /** A tapped entry goes into the fields; Add becomes Save. */
    public void onRowSelected() {
        amountField.setText(amountText);
        dateField.setText(dateText);
        noteField.setText(remarksTag);
        // Any idTag but "1" counts as out.
        direction = "1".equals(idTag) ? 1 : -1;
        ((RadioButton) findViewById(direction > 0 ? R.id.radiobutton1 : R.id.radiobutton2)).setChecked(true);
        actionButton.setText(getString(R.string.btn_save));
    }

    /** Adds (or saves the edited) entry of the selected customer. */
    public void saveEntry() {
        // Without a selected customer nothing is saved and the name view shows the error.
        if (customerId == null) {
            selectedName.setError(getString(R.string.not_valid));
            return;
        }
        // Thousands commas are stripped, so "1,250.5" becomes "1250.5"; only an empty amount or a
        // lone "." is rejected here.
        String amount = amountField.getText().toString().replaceAll(",", "");
        if (amount.length() == 0 || amount.equals(".")) {
            amountField.setError(getString(R.string.not_valid));
            return;
        }
        // The amount goes to one column by direction: direction 1 with 300 gives in "300", out
        // "0".
        String in = direction > 0 ? amount : "0";
        String out = direction > 0 ? "0" : amount;
        // The tag holds the copied picture's file name from onActivityResult, or nothing, which
        // becomes "".
        String picture = attachView.getTag() == null ? "" : attachView.getTag().toString();
        if (transactionId == 0) {
            // bill_id -1 marks the row as a debt-book entry, the only kind refreshList and
            // loadEntries read.
            db.execSql("insert into transactions (bill_id, cus_id, [in], out, date_, remarks, param1) values (-1, ?, ?, ?, ?, ?, ?)",
                    new Object[]{customerId, in, out, dateField.getText().toString(), noteField.getText().toString(), picture});
        } else {
            // The update leaves cus_id and the stored picture (param1) as they were; afterwards
            // the form goes back to adding.
            db.execSql("update transactions set [in] = ?, out = ?, date_ = ?, remarks = ? where id = ?",
                    new Object[]{in, out, dateField.getText().toString(), noteField.getText().toString(), transactionId});
            transactionId = 0;
            actionButton.setText(getString(R.string.btn_add));
        }
        // The amount, note and picture are cleared so the next entry starts empty; the date stays.
        amountField.setText(null);
        noteField.setText(null);
        attachView.setTag(null);
        attachView.setImageResource(R.drawable.camera);
        refreshList();
    }

    public void onRadioButtonClicked(View view) {
        if (((RadioButton) view).isChecked()) {
            direction = view.getId() == R.id.radiobutton1 ? 1 : -1;
        }
    }

    /** Add (id "0") or edit a customer: name, phone, address, group and parent account. */
    public void openEntryDialog(String id, String name, String phone, String account, String address, String group) {
        // One handler is shared by the cancel listener, the save listener and the dismiss
        // listener, and any of them can end the wait below.
        ListEditHandler handler = new ListEditHandler(this);
        CustomerForm form = new CustomerForm(this);
        form.name.setText(name);
        form.phone.setText(phone);
        form.address.setText(address);
        // An empty group falls back to the default group.
        form.group.setText(group.length() > 0 ? group : db.getDefaultCustomerGroup("0"));
        form.account.setText(account);
        // phoneField points at this form, so a contact picked through img_call fills this phone
        // field.
        phoneField = form.phone;
        ArrayAdapter<String> groups = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, db.getGroupNames());
        form.group.setAdapter(groups);
        form.group.setOnItemClickListener(new CustomerSuggestionClickListener(this, form.group, form.address));
        form.view.findViewById(R.id.img_class).setOnClickListener(new CustomerListClickListener2(this, groups, form.group));
        ArrayAdapter<String> accounts = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, db.getParentNames());
        form.account.setAdapter(accounts);
        form.account.setOnItemClickListener(new CustomerItemClickListener2(this, form.account, form.phone));
        form.view.findViewById(R.id.img_cus_type).setOnClickListener(new CustomerListClickListener2(this, accounts, form.account));
        form.view.findViewById(R.id.img_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone_pick_btn(v);
            }
        });
        // The OK listener set here is replaced after showing, at the getButton call below.
        AlertDialog dialog = form.show(new CustomerListClickListener(this), new ListEditRefreshListener(this, handler));
        // The wait below ends on save or cancel only, so the dialog cannot be dismissed otherwise.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // A duplicate name closes the dialog without a message; the dismiss then ends the wait.
        Customer_Det_List_edit2.EndWaitListener endWait = new Customer_Det_List_edit2.EndWaitListener(handler);
        dialog.setOnDismissListener(endWait);
        // Replacing the shown button's click listener means the dialog closes only if the save
        // listener dismisses it, so a failed save keeps the form open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CustomerSaveClickListener(this, form.name, form.group,
                form.account, id, dialog, form.phone, form.address, handler));
        try {
            // The nested loop holds this method until a RuntimeException breaks it, which is
            // caught; only then do the lists refresh.
            Looper.loop();
        } catch (RuntimeException e) {
        }
        // The shared dismiss listener is flagged once the loop has returned.
        endWait.done = true;
        // The refresh shows the added or edited customer with its balance.
        refreshList();
    }

    /** Call (1) or message (2 account, 3 balance, 4 other app, else the summary) the selected customer. */
    public void showMessageDialog(int mode) {
        // Without a selected customer the menu's call and SMS items do nothing.
        if (customerId == null) return;
        messageMode = mode;
        CustomerForm form = new CustomerForm(this).forSending(db, selectedName.getText(), customerPhone, customerId);
        phoneField = form.phone;
        AlertDialog dialog = form.show(new CustomerListDialogListener2(this), new CustomerDetListEditNoOpListener(this));
        // OK's click is replaced after showing, like in openEntryDialog, so the listener decides
        // when the dialog closes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CustomerSaveClickListener7(this, form.phone, form.group, form.name, dialog));
    }

    /**
     * Commas are stripped before parsing; anything unparsable, null included, gives 0, so "1,000"
     * gives 1000.0 and "abc" gives 0.
     */
    public double parseAmount(String text) {
        try {
            return Double.parseDouble(text.replaceAll(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /** A yes/no question that waits for the answer; yes adds the group. */
    public void showConfirmDialog(String title, String message, Context context) {
        // The group to add is newGroupName, or pendingGroupName when newGroupName is empty.
        confirmGroup(title, message, context, newGroupName.length() > 0 ? newGroupName : pendingGroupName);
    }

    public void showAddGroupDialog(String title, String message, Context context) {
        confirmGroup(title, message, context, newGroupName);
    }

    /**
     * Asks through askModal, which returns only after an answer: yes inserts the group and sets
     * confirmed, no clears it, and both send the message that ends the wait, so a caller can read
     * confirmed right after this returns.
     */
    public void confirmGroup(String title, String message, Context context, final String group) {
        final ListEditHandler handler = new ListEditHandler(this);
        askModal(context, title, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                db.execSql("insert into groups (name) values (?)", new Object[]{group});
                confirmed = true;
                handler.sendMessage(handler.obtainMessage());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmed = false;
                handler.sendMessage(handler.obtainMessage());
            }
        });
    }

    /** The whole list of a field's choices in a dialog. */
    public void showDropdownDialog(ArrayAdapter adapter, AutoCompleteTextView field) {
        Dialog dialog = new Dialog(this);
        // The pick listener is wrapped so the list closes after the field takes the pick.
        showChoices(dialog, adapter, new DismissAfterPick(new DropdownItemClickListener7(this, field), dialog));
    }

    public void editSelected() {
        // The walk starts at the highest position and returns after the first checked customer, so
        // only one customer is edited: the lowest one in the list.
        for (int i = checkedItems.size() - 1; i >= 0; i--) {
            if (checkedItems.valueAt(i)) {
                String[] r = customers.get(checkedItems.keyAt(i));
                Cursor c = db.rawQuery("select ifnull(c.address, ''), ifnull(g.name, ''), ifnull(a.name, '') from customers c"
                        + " left join groups g on g.id = c.g_id left join account_tree a on a.id = c.acc_p_id where c.id = ?", new String[]{r[0]});
                if (c.moveToFirst()) {
                    // customerId points at the edited customer while its form is open, then goes
                    // back to the previous selection.
                    String previousId = customerId;
                    customerId = r[0];
                    String address = c.getString(0), group = c.getString(1), account = c.getString(2);
                    c.close();
                    openEntryDialog(r[0], r[1], r[2], account, address, group);
                    customerId = previousId;
                    // The entries reload because the refresh inside openEntryDialog ran while
                    // customerId was the edited customer.
                    loadEntries();
                } else {
                    c.close();
                }
                return;
            }
        }
    }

    public void shareSelected() {
        StringBuilder sb = new StringBuilder();
        // Checked customers are shared as "name: balance" lines, in list order.
        for (int i = 0; i < checkedItems.size(); i++) {
            if (checkedItems.valueAt(i)) {
                String[] r = customers.get(checkedItems.keyAt(i));
                sb.append(r[1]).append(": ").append(r[3]).append("\n");
            }
        }
        shareText(sb.toString());
    }

    /** Deletes the checked customers with no entries or bills, and their debt-book entries. */
    public void performDelete() {
        for (int i = checkedItems.size() - 1; i >= 0; i--) {
            if (checkedItems.valueAt(i)) {
                String id = customers.get(checkedItems.keyAt(i))[0];
                // A customer row is deleted only when its id is above 1 and no bill or non-debt
                // transaction refers to it; its debt-book entries are removed only once the row is
                // gone, so a customer that stays keeps its entries.
                db.execSql("delete from customers where id=? and id>1 and id not in (select cus_id from bills where cus_id is not null)"
                        + " and id not in (select cus_id from transactions where cus_id is not null and bill_id <> -1)", id);
                db.execSql("delete from transactions where bill_id=-1 and cus_id=? and cus_id not in (select id from customers)", id);
            }
        }
        // The selection is cleared after any delete, even when the selected customer was kept.
        if (customerId != null && customers.size() > 0) {
            customerId = null;
            selectedName.setText("");
        }
        refreshList();
    }

    public void showImageOptions() {
        // The choices offered depend on whether a picture is already attached.
        final String[] items = getResources().getStringArray(attachView.getTag() != null ? R.array.edit_image : R.array.select_image);
        new AlertDialog.Builder(this).setItems(items, new ImageSourceDialogListener(this, items)).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data changes nothing.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == 3 || requestCode == 4) {
            // The picture is copied into the attachments folder under a new name kept in the tag.
            try {
                // The file name comes from the current time in milliseconds, so repeated picks do
                // not overwrite each other.
                String name = "cus_" + System.currentTimeMillis() + ".jpg";
                File dir = new File(DatabaseHelper.imageDir);
                dir.mkdirs();
                FileOutputStream out = new FileOutputStream(new File(dir, name));
                // The camera's thumbnail is compressed to JPEG at quality 90; otherwise the bytes
                // behind the returned URI are copied.
                if (requestCode == 3 && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } else if (data.getData() != null) {
                    InputStream in = getContentResolver().openInputStream(data.getData());
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    in.close();
                }
                out.close();
                // The tag keeps only the file name, relative to DatabaseHelper.imageDir, and
                // saveEntry stores it in param1.
                attachView.setTag(name);
                attachView.setImageURI(Uri.fromFile(new File(dir, name)));
            } catch (Exception e) {
                android.util.Log.d("attach_error=", "" + e.getMessage());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_debt_book2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.add) {
            openEntryDialog("0", "", "", utils.queryRecords("0"), "", utils.lookupValue("121"));
        } else if (id == R.id.call) {
            showMessageDialog(1);
        } else if (id == R.id.sms_balance) {
            showMessageDialog(3);
        } else if (id == R.id.delete_picture && attachView.getTag() != null) {
            new AlertDialog.Builder(this).setMessage(getString(R.string.delete_msg) + "?")
                    .setPositiveButton(getString(R.string.confirm_yes), new ImageTagClickListener(this, attachView))
                    .setNegativeButton(getString(R.string.confirm_no), new ListEditDialogListener(this)).show();
        } else if (id == android.R.id.home) {
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /** Puts the pick into the field (through the given listener) and closes the list. */
    public static class DismissAfterPick implements AdapterView.OnItemClickListener {
        public final AdapterView.OnItemClickListener pick;
        public final Dialog dialog;

        public DismissAfterPick(AdapterView.OnItemClickListener pick, Dialog dialog) {
            this.pick = pick;
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The field takes the pick before the list closes.
            pick.onItemClick(parent, view, position, id);
            dialog.dismiss();
        }
    }

    /** Customers (name, balance) with long-press selection. */
    public static class CustomerAdapter extends ArrayAdapter<String[]> {
        /**
         * Positions highlighted in the list; refreshList replaces the adapter, so these are lost
         * on each reload.
         */
        public Set<Integer> selectedItems = new HashSet<>();

        public CustomerAdapter(Context context, List<String[]> rows) {
            super(context, R.layout.customer_row_edit3, rows);
        }

        public void updateSelection(int position) {
            // remove returns false when the position was absent, so one call toggles it.
            if (!selectedItems.remove(position)) selectedItems.add(position);
            notifyDataSetChanged();
        }

        public void refreshView() {
            notifyDataSetChanged();
        }

        public SparseBooleanArray getCheckedItems() {
            // Builds a new array from selectedItems, with every highlighted position set to true.
            SparseBooleanArray a = new SparseBooleanArray();
            for (int p : selectedItems) a.put(p, true);
            return a;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.customer_row_edit3, parent, false);
            String[] r = getItem(position);
            ((TextView) v.findViewById(R.id.f1)).setText(r[1]);
            ((TextView) v.findViewById(R.id.f2)).setText(r[2]);
            ((TextView) v.findViewById(R.id.f3)).setText("");
            ((TextView) v.findViewById(R.id.f4)).setText(r[3]);
            // Highlighted rows are light gray; the rest are set back to white, which recycled
            // views need.
            v.setBackgroundColor(selectedItems.contains(position) ? Color.LTGRAY : Color.WHITE);
            return v;
        }
    }
}
