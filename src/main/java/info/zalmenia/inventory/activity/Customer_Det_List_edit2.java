/*
 * Keeps a debt book for one customer at a time and shows that customer's entries, each a
 * transactions row with bill_id -1. The customer named in the name field is resolved to cusId
 * through loadCustomer. reloadData then fills entries and the balance, and filterList copies the
 * visible subset into shownEntries, which the list click handlers index. performAction writes
 * through the inherited transactionId: 0 inserts a new row, while a value set by editEntry updates
 * that row. An unknown name opens showAddCustomerDialog, which blocks in a nested Looper.loop
 * until handler is messaged.
 */
package info.zalmenia.inventory.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import unnamed.ActionClickListener;
import unnamed.ClearIconTextWatcher3;
import unnamed.CustomerDateSetListener4;
import unnamed.CustomerDetListEdit2DialogListener;
import unnamed.CustomerEdit2CancelListener;
import unnamed.CustomerEdit2DialogListener;
import unnamed.CustomerGroupItemClickListener2;
import unnamed.CustomerListClickListener3;
import unnamed.CustomerListDialogListener;
import unnamed.CustomerListItemClickListener;
import unnamed.CustomerNameTouchListener;
import unnamed.CustomerSaveListener3;
import unnamed.CustomerSaveListener4;
import unnamed.CustomerSearchQueryListener;
import unnamed.CustomerTransactionDeleteListener;
import unnamed.DatabaseHelper;
import unnamed.DateSetListener3;
import unnamed.PhonePickClickListener7;
import unnamed.RadioButtonClickListener;
import unnamed.SelectAllRunnable;
import unnamed.SuggestionItemClickListener2;
import unnamed.ThrowingHandler3;

/**
 * Customer debt book, one entry at a time: pick a customer, type the amount, choose taken or
 * paid, date and remarks, then Add. The customer's entries and balance are listed below; tap an
 * entry to change it, long-press to delete it. Entries are transactions with bill_id -1.
 */
public class Customer_Det_List_edit2 extends CustomerDialogActivity {
    /**
     * database, db and dbHelper all point to the one helper created in onCreate, so any of them
     * reaches the same store.
     */
    public DatabaseHelper database;
    public DatabaseHelper db;
    public DatabaseHelper dbHelper;
    public View rootView;
    /**
     * nameEdit, inputField and searchView are all set to this same view in onCreate; nextEdit is
     * the amount field.
     */
    public AutoCompleteTextView nameField;
    public EditText nameEdit;
    public TextView nextEdit;
    public TextView inputField;
    public EditText searchView;
    public EditText amountField;
    public EditText remarksField;
    public TextView dateField;
    public TextView dateText;
    public Button addButton;
    public TextView balanceView;
    public ListView listView;
    /**
     * Every entry of the current customer, newest first. Each map holds the keys id, date, in,
     * out, amount and remarks.
     */
    public ArrayList<HashMap<String, String>> entries = new ArrayList<>();
    /**
     * The entries currently in the list, in the same order as the adapter rows, so a row position
     * indexes this list directly.
     */
    public ArrayList<HashMap<String, String>> shownEntries = new ArrayList<>();
    /**
     * Null while no known customer is selected; performAction and showSendDialog check it before
     * they act.
     */
    public String cusId = null;
    public String phone = "";
    public String newGroupName = "";
    public String pendingGroup = "";
    /**
     * Set by reloadData to the text in the name field followed by the formatted balance.
     */
    public String summary = "";
    public String smsText = "";
    /** 0 none, 1 call, 2 SMS of the balance, 3 SMS of the entries, 4 message of the entries. */
    public int sendMode = 0;
    /** 1: the customer gave (in), -1: the customer took (out). */
    public int direction = -1;
    /**
     * Set to true by the yes button of confirmGroup.
     */
    public boolean confirmed = false;
    public Filter filter = new Filter();

    /** Which entries a message covers: 0 all, 1 this month. */
    public static class Filter {
        /**
         * Defaults to 0, so a message covers all entries until this is changed.
         */
        public int selection = 0;
    }

    /**
     * Static accessors for the listener classes, which receive the activity as a parameter.
     */
    public static String getCustomerId(Customer_Det_List_edit2 a) { return a.cusId; }
    public static boolean isConfirmed(Customer_Det_List_edit2 a) { return a.confirmed; }
    public static void setConfirmed(Customer_Det_List_edit2 a, boolean v) { a.confirmed = v; }
    /**
     * Re-reads the lock flag and redraws the lock icon.
     */
    public static void refreshFields(Customer_Det_List_edit2 a) { a.updateNameLock(); }

    /** The customer's entries as message lines (date, amount, remarks). */
    public static String getReport(Customer_Det_List_edit2 a) {
        // Reads entries, not shownEntries, so a search filter in the list does not narrow the
        // report, and the lines come out newest first.
        StringBuilder sb = new StringBuilder();
        for (HashMap<String, String> e : a.entries) {
            sb.append(e.get("date")).append("  ").append(e.get("amount")).append("  ").append(e.get("remarks")).append("\n");
        }
        return sb.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_det_list_edit2);
        setTitle(getString(R.string.add_tr));
        // One helper instance, shared through three field aliases.
        database = new DatabaseHelper(null, this);
        db = database;
        dbHelper = database;
        rootView = findViewById(R.id.root_layout);
        nameField = (AutoCompleteTextView) findViewById(R.id.cus_name);
        amountField = (EditText) findViewById(R.id.edit_tr_amount);
        remarksField = (EditText) findViewById(R.id.tr_remarks);
        dateField = (TextView) findViewById(R.id.tr_date);
        addButton = (Button) findViewById(R.id.btn_add);
        balanceView = (TextView) findViewById(R.id.tr_tot3);
        listView = (ListView) findViewById(R.id.list_items);
        nameEdit = nameField;
        nextEdit = amountField;
        inputField = nameField;
        searchView = nameField;
        dateText = dateField;

        // bindDateField comes from the superclass and connects the date text to a date picker.
        bindDateField(dateField);

        ArrayAdapter<String> names = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, database.getCustomerNames());
        // With a threshold of 1, name suggestions appear after the first typed character.
        nameField.setThreshold(1);
        nameField.setAdapter(names);
        nameField.setOnItemClickListener(new CustomerListItemClickListener(this));
        nameField.setOnTouchListener(new CustomerNameTouchListener(this));
        nameField.addTextChangedListener(new ClearIconTextWatcher3(this));
        findViewById(R.id.img_class).setOnClickListener(new CustomerListClickListener3(this, names, nameField));
        findViewById(R.id.img_call).setOnClickListener(new PhonePickClickListener7(this));
        findViewById(R.id.radiobutton1).setOnClickListener(new RadioButtonClickListener(this));
        findViewById(R.id.radiobutton2).setOnClickListener(new RadioButtonClickListener(this));
        addButton.setOnClickListener(new ActionClickListener(this));
        // A tap puts the entry into the fields so that the next Add saves changes to it instead of
        // inserting a new row.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                editEntry(shownEntries.get(position));
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // editEntry is called first so that transactionId names the row that the delete
                // listener acts on.
                editEntry(shownEntries.get(position));
                new AlertDialog.Builder(Customer_Det_List_edit2.this)
                        .setMessage(getString(R.string.delete_msg) + "?")
                        .setPositiveButton(getString(R.string.confirm_yes), new CustomerTransactionDeleteListener(Customer_Det_List_edit2.this))
                        .setNegativeButton(getString(R.string.confirm_no), new CustomerDetListEdit2DialogListener(Customer_Det_List_edit2.this))
                        .show();
                return true;
            }
        });
        updateNameLock();
        // A caller can open the screen on one customer by passing the cus_name extra; the name is
        // resolved and the entries load right away.
        if (getIntent().getStringExtra("cus_name") != null) {
            nameField.setText(getIntent().getStringExtra("cus_name"));
            loadCustomer(nameField.getText().toString());
            reloadData();
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Dialog ids 0 and 4 are both date pickers seeded from the inherited year, month and day,
        // but their result listeners differ. Any other id gets no dialog.
        if (id == 0) {
            return new DatePickerDialog(this, new DateSetListener3(this), year, month, day);
        }
        if (id == 4) {
            return new DatePickerDialog(this, new CustomerDateSetListener4(this), year, month, day);
        }
        return null;
    }

    /** Looks the customer up by name; an unknown name asks to add it as a new customer. */
    public void loadCustomer(String name) {
        // Only the first match is used, and its column 0 is taken as the customer id.
        Cursor c = database.findCustomerByName(name);
        if (c.moveToFirst()) {
            cusId = c.getString(0);
            Cursor p = database.rawQuery("select ifnull(gsm, '') from customers where id = ?", new String[]{cusId});
            // A null gsm comes back as an empty string from ifnull, so phone is never null after a
            // match.
            phone = p.moveToFirst() ? p.getString(0) : "";
            p.close();
        } else {
            // A name with no match clears cusId; performAction checks for this case.
            cusId = null;
        }
        c.close();
    }

    public void onNameSelected() {
        loadCustomer(nameField.getText().toString());
        reloadData();
    }

    public void onNameCleared() {
        cusId = null;
        entries.clear();
        reloadList();
    }

    /** The lock icon at the right of the name keeps the customer for the next entries. */
    public void updateNameLock() {
        boolean locked = dbHelper.getFlag("t_name_lock", false);
        // Keeps the left drawable (index 0) and replaces only the right one, so the lock icon
        // shows the t_name_lock flag.
        nameField.setCompoundDrawablesWithIntrinsicBounds(nameField.getCompoundDrawables()[0], null,
                ContextCompat.getDrawable(this, locked ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock), null);
    }

    /** Reads the customer's entries and balance. */
    public void reloadData() {
        entries.clear();
        double balance = 0;
        // With no customer the list is emptied and the balance shows as 0.
        if (cusId != null) {
            // Only rows with bill_id -1 are read, which keeps transactions that belong to bills
            // out of this book.
            Cursor c = database.rawQuery("select id, date_, [in], out, ifnull(remarks, '') from transactions where cus_id = ? and bill_id = -1 order by id desc",
                    new String[]{cusId});
            while (c.moveToNext()) {
                HashMap<String, String> e = new HashMap<>();
                e.put("id", c.getString(0));
                e.put("date", c.getString(1));
                double in = c.getDouble(2), out = c.getDouble(3);
                e.put("in", String.valueOf(in));
                e.put("out", String.valueOf(out));
                // An entry shows in as a positive amount or out as a negative one; for example in
                // 0 and out 50 gives -50.
                e.put("amount", database.formatAmount(String.valueOf(in > 0 ? in : -out)));
                e.put("remarks", c.getString(4));
                entries.add(e);
                // The balance is the sum of in minus out; entries of in 100 and out 30 give a
                // balance of 70.
                balance += in - out;
            }
            c.close();
        }
        // The name is taken from the field as typed, not from the stored customer record.
        summary = nameField.getText().toString() + ": " + database.formatAmount(String.valueOf(balance));
        smsText = summary;
        balanceView.setText(database.formatAmount(String.valueOf(balance)));
        reloadList();
    }

    public void reloadList() {
        filterList("");
    }

    /** Shows the entries whose date, amount or remarks contain the text. */
    public void filterList(String text) {
        shownEntries.clear();
        ArrayList<String> rows = new ArrayList<>();
        for (HashMap<String, String> e : entries) {
            String row = e.get("date") + "   " + e.get("amount") + "   " + e.get("remarks");
            // The match is a case-insensitive substring check on the row text exactly as
            // displayed. An empty or null text shows every entry.
            if (text == null || text.length() == 0 || row.toLowerCase(Locale.getDefault()).contains(text.toLowerCase(Locale.getDefault()))) {
                // shownEntries and rows are appended together so that their positions stay
                // aligned.
                shownEntries.add(e);
                rows.add(row);
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    /** An entry goes into the fields; Add then becomes Save. */
    public void editEntry(HashMap<String, String> e) {
        // A nonzero transactionId switches performAction from insert to update.
        transactionId = Integer.parseInt(e.get("id"));
        // in greater than 0 means the customer gave. Otherwise the out value is loaded and the
        // taken button is checked.
        boolean in = Double.parseDouble(e.get("in")) > 0;
        amountField.setText(database.formatAmount(in ? e.get("in") : e.get("out")));
        direction = in ? 1 : -1;
        ((RadioButton) findViewById(in ? R.id.radiobutton1 : R.id.radiobutton2)).setChecked(true);
        dateField.setText(e.get("date"));
        remarksField.setText(e.get("remarks"));
        addButton.setText(getString(R.string.btn_save));
    }

    /** Add (or save the edited) entry for the customer in the name field. */
    public void performAction() {
        // Thousands separators are removed first, so "1,250.5" is stored as "1250.5".
        String amount = amountField.getText().toString().replaceAll(",", "");
        // Only an empty value or a lone dot is rejected here; any other text is passed to the
        // database unchanged.
        if (amount.length() == 0 || amount.equals(".")) {
            amountField.setError(getString(R.string.not_valid));
            return;
        }
        if (cusId == null) {
            // The name may have been typed rather than picked from the suggestions, so it is
            // resolved again.
            loadCustomer(nameField.getText().toString());
        }
        if (cusId == null) {
            if (nameField.getText().toString().trim().length() == 0) {
                nameField.setError(getString(R.string.not_valid));
                return;
            }
            // Blocks until the add-customer dialog closes. The lookup that follows then finds the
            // new customer after a save, and finds nothing after a cancel, in which case nothing
            // is written.
            showAddCustomerDialog(nameField.getText().toString().trim());
            loadCustomer(nameField.getText().toString().trim());
            if (cusId == null) return;
        }
        // direction decides which column receives the amount; the other column gets "0".
        String in = direction > 0 ? amount : "0";
        String out = direction > 0 ? "0" : amount;
        if (transactionId == 0) {
            database.execSql("insert into transactions (bill_id, cus_id, [in], out, date_, remarks) values (-1, ?, ?, ?, ?, ?)",
                    new Object[]{cusId, in, out, dateField.getText().toString(), remarksField.getText().toString()});
        } else {
            database.execSql("update transactions set [in] = ?, out = ?, date_ = ?, remarks = ? where id = ?",
                    new Object[]{in, out, dateField.getText().toString(), remarksField.getText().toString(), transactionId});
            // After an update the form returns to add mode, so the next Add inserts a new row.
            transactionId = 0;
            addButton.setText(getString(R.string.btn_add));
        }
        amountField.setText(null);
        remarksField.setText(null);
        reloadData();
        // Without the lock the name is cleared for the next customer. With the lock the customer
        // stays and a posted SelectAllRunnable runs after this click has finished.
        if (!dbHelper.getFlag("t_name_lock", false)) {
            nameField.setText("");
            nameField.requestFocus();
        } else {
            new android.os.Handler().post(new SelectAllRunnable(this, 4));
        }
    }

    /** New customer for an unknown name: name, phone, address, group and parent account. */
    public void showAddCustomerDialog(String name) {
        // The same handler is given to the save listener and to the dismiss listener; a message to
        // it ends the nested loop below.
        ThrowingHandler3 handler = new ThrowingHandler3(this);
        CustomerForm form = new CustomerForm(this);
        form.name.setText(name);
        form.group.setText(database.getDefaultCustomerGroup("0"));
        form.account.setText(database.getAccountName("0"));
        // phoneField is the inherited target for a phone number picked from contacts, so a pick
        // fills this form's phone.
        phoneField = form.phone;
        ArrayAdapter<String> groups = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, database.getGroupNames());
        form.group.setAdapter(groups);
        form.group.setOnItemClickListener(new CustomerGroupItemClickListener2(this, form.group, form.address));
        form.view.findViewById(R.id.img_class).setOnClickListener(new CustomerListClickListener3(this, groups, form.group));
        ArrayAdapter<String> accounts = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, database.getParentNames());
        form.account.setAdapter(accounts);
        form.view.findViewById(R.id.img_cus_type).setOnClickListener(new CustomerListClickListener3(this, accounts, form.account));
        form.view.findViewById(R.id.img_call).setOnClickListener(new PhonePickClickListener7(this));
        AlertDialog dialog = form.show(new CustomerEdit2DialogListener(this), new CustomerEdit2CancelListener(this));
        EndWaitListener endWait = new EndWaitListener(handler);
        dialog.setOnDismissListener(endWait);
        // The positive button's listener is replaced after the dialog is shown, so the dialog does
        // not close by itself; CustomerSaveListener4 decides when to dismiss it and gets the
        // handler.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CustomerSaveListener4(this, form.name, form.group,
                form.account, "0", dialog, form.phone, form.address, handler));
        try {
            // Runs a nested message loop so that this method returns only after the dialog ends.
            // The loop is left through a RuntimeException, which the catch swallows.
            Looper.loop();
        } catch (RuntimeException e) {
        }
        // After a save the dismiss arrives once the wait is over; it must not send another message.
        endWait.done = true;
    }

    /** Call (1) or message (2, 3, 4) the customer; the phone can be corrected first. */
    public void showSendDialog(int mode) {
        // Nothing happens unless a known customer is selected.
        if (cusId == null) return;
        // The chosen mode is stored for the listener that acts when the dialog is confirmed.
        sendMode = mode;
        CustomerForm form = new CustomerForm(this).forSending(database, nameField.getText(), phone, cusId);
        phoneField = form.phone;
        form.view.findViewById(R.id.img_call).setOnClickListener(new PhonePickClickListener7(this));
        AlertDialog dialog = form.show(new CustomerEdit2DialogListener(this), new CustomerEdit2CancelListener(this));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CustomerSaveListener3(this, form.phone, form.group, form.name, dialog));
    }

    /** Start date of the entries a message covers ("%" for all). */
    public String resolveSelection(int selection) {
        if (selection == 1) {
            // month is zero-based, as DatePickerDialog uses it, so month index 2 gives "01-03-"
            // followed by the year.
            return String.format(Locale.ENGLISH, "01-%02d-%d", month + 1, year);
        }
        // "%" is a match-all value, which covers every entry.
        return "%";
    }

    /** A yes/no question that waits for the answer; yes adds the group named in newGroupName. */
    public void showConfirmDialog(String title, String message, Context context) {
        // The group name is read here, at call time, and passed on as a value, so a later change
        // to newGroupName does not change what is inserted.
        confirmGroup(title, message, context, newGroupName);
    }

    public void confirmAddGroup(String title, String message, Context context) {
        confirmGroup(title, message, context, pendingGroup);
    }

    public void confirmGroup(String title, String message, Context context, final String group) {
        final ThrowingHandler3 handler = new ThrowingHandler3(this);
        askModal(context, title, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes adds the group, marks the dialog as confirmed and messages the handler to
                // end the wait.
                database.execSql("insert into groups (name) values (?)", new Object[]{group});
                confirmed = true;
                handler.sendMessage(handler.obtainMessage());
            }
        }, new CustomerListDialogListener(this, handler));
    }

    /** The whole list of a field's choices in a dialog. */
    public void showDropdownDialog(ArrayAdapter adapter, AutoCompleteTextView field) {
        Dialog dialog = new Dialog(this);
        // A pick from the dialog goes into the field through SuggestionItemClickListener2.
        showChoices(dialog, adapter, new SuggestionItemClickListener2(this, field, dialog));
    }

    public void onRadioButtonClicked(View view) {
        // Only the button that becomes checked sets direction: radiobutton1 means gave (1) and the
        // other means took (-1).
        if (((RadioButton) view).isChecked()) {
            direction = view.getId() == R.id.radiobutton1 ? 1 : -1;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_debt_book, menu);
        SearchView sv = (SearchView) menu.findItem(R.id.search).getActionView();
        sv.setOnQueryTextListener(new CustomerSearchQueryListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The call and both SMS items all go through showSendDialog with their mode number; home
        // closes the screen.
        if (id == R.id.call) {
            showSendDialog(1);
        } else if (id == R.id.sms_balance) {
            showSendDialog(2);
        } else if (id == R.id.sms_report) {
            showSendDialog(3);
        } else if (id == android.R.id.home) {
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /** Ends the wait of showAddCustomerDialog however the dialog closes. */
    public static class EndWaitListener implements DialogInterface.OnDismissListener {
        public final android.os.Handler handler;
        /**
         * Set by showAddCustomerDialog once its wait is over, so a later dismiss sends nothing.
         */
        public boolean done = false;

        public EndWaitListener(android.os.Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // A save has already queued its message; only a cancel needs one.
            if (!done && !handler.hasMessages(0)) {
                handler.sendMessage(handler.obtainMessage());
            }
        }
    }
}
