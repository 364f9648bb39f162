/*
 * Lists the customer and supplier accounts and adds, edits, shares and deletes them.
 * refreshTransactionList loads every customer, with its group and parent account names, into
 * customers, whose index i is row position i in CustomerListAdapter. A tap or Add opens
 * showEditCustomerDialog, which records customerId for the save listener and reloads the list when
 * the dialog closes. The multi-choice action mode fills checkedItems by position; the edit, share
 * and delete actions map those positions back into customers, so the list must not be reloaded
 * between selection and action.
 */
package info.zalmenia.inventory.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AutoCompleteClickListener;
import unnamed.CustomerDetListEdit3DialogListener;
import unnamed.CustomerDetListEdit3ItemClickListener;
import unnamed.CustomerEdit3ItemClickListener;
import unnamed.CustomerEditNoopListener;
import unnamed.CustomerList3ClickListener;
import unnamed.CustomerListActionModeListener;
import unnamed.CustomerRecord;
import unnamed.CustomerSaveClickListener2;
import unnamed.DatabaseHelper;
import unnamed.DropdownSelectListener;
import unnamed.ListEdit3Handler;
import unnamed.PhonePickClickListener8;

/**
 * The customer and supplier accounts: name, phone (picked from contacts), address, group and
 * parent account. Tap a row to edit it; long-press to select rows to edit, share or delete.
 */
public class Customer_Det_List_edit3 extends CustomerDialogActivity implements AdapterView.OnItemClickListener {
    public DatabaseHelper dbHelper;
    /**
     * utils is the same helper instance as dbHelper.
     */
    public DatabaseHelper utils;
    public ListView transactionList;
    public CustomerListAdapter listAdapter;
    /**
     * Row position i in the list is customers.get(i); the field indices are 0 id, 1 name, 2 phone,
     * 3 address, 4 group name and 5 parent account name.
     */
    public List<CustomerRecord> customers = new ArrayList<>();
    public SparseBooleanArray checkedItems = new SparseBooleanArray();
    public LinearLayout itemAddHeader;
    public TextView cashLabel;
    public TextView dateTextRight;
    public EditText amountInput;
    public TextView remarksInput4;
    public Button saveButton;
    /** The group name a confirm dialog asks about. */
    public String attachmentText = "";
    /**
     * "0" means a new account; otherwise it is the id of the account being edited. It is read by
     * the save listener through getCustomerId.
     */
    public String customerId = "0";
    public boolean confirmedDelete = false;

    public static String getCustomerId(Customer_Det_List_edit3 activity) { return activity.customerId; }
    public static boolean isConfirmedDelete(Customer_Det_List_edit3 activity) { return activity.confirmedDelete; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_det_list_edit3);
        setTitle(getIntent().getStringExtra("title_") != null ? getIntent().getStringExtra("title_") : getString(R.string.accounts_list));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        dbHelper = new DatabaseHelper(null, this);
        utils = dbHelper;
        itemAddHeader = (LinearLayout) findViewById(R.id.item_add_hdr);
        cashLabel = (TextView) findViewById(R.id.cash_label);
        transactionList = (ListView) findViewById(R.id.list_items);
        transactionList.setEmptyView(findViewById(R.id.emptyResults));
        transactionList.setOnItemClickListener(this);
        transactionList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        transactionList.setMultiChoiceModeListener(new CustomerListActionModeListener(this));
        refreshTransactionList();
    }

    /** Reloads the accounts (customers with their group and parent account). */
    public void refreshTransactionList() {
        customers.clear();
        // Left joins keep customers that have no group or parent account; for those, ifnull gives
        // empty names.
        Cursor c = dbHelper.rawQuery("select c.id, c.name, ifnull(c.gsm, ''), ifnull(c.address, ''), ifnull(g.name, ''), ifnull(a.name, '')"
                + " from customers c left join groups g on g.id = c.g_id left join account_tree a on a.id = c.acc_p_id order by c.name", null);
        while (c.moveToNext()) {
            customers.add(new CustomerRecord(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
        }
        c.close();
        cashLabel.setText(dbHelper.getDefaultCash().name);
        // A new adapter is built on each refresh, which also empties its selectedItems.
        listAdapter = new CustomerListAdapter(this, customers);
        transactionList.setAdapter(listAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CustomerRecord r = customers.get(position);
        // The arguments are reordered to match the parameter order id, name, phone, account,
        // address, group; account is field 5 and address is field 3.
        showEditCustomerDialog(r.fields[0], r.fields[1], r.fields[2], r.fields[5], r.fields[3], r.fields[4]);
    }

    public void amount_add_btn(View v) {
        // Id "0" opens an empty form for a new account, preset with the default parent account and
        // group.
        showEditCustomerDialog("0", "", "", dbHelper.getAccountName("0"), "", dbHelper.getDefaultCustomerGroup("0"));
    }

    /** Add (id "0") or edit a customer: name, phone, address, group and parent account. */
    public void showEditCustomerDialog(String id, String name, String phone, String account, String address, String group) {
        customerId = id;
        CustomerForm form = new CustomerForm(this);
        form.name.setText(name);
        form.phone.setText(phone);
        form.address.setText(address);
        form.group.setText(group);
        form.account.setText(account);
        // Contact picks from PhonePickClickListener8 fill this form's phone field.
        phoneField = form.phone;
        ArrayAdapter<String> groupAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dbHelper.getGroupNames());
        form.group.setThreshold(1);
        form.group.setAdapter(groupAdapter);
        form.group.setOnItemClickListener(new CustomerEdit3ItemClickListener(this, form.group, form.address));
        ArrayAdapter<String> accountAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dbHelper.getParentNames());
        form.account.setThreshold(1);
        form.account.setAdapter(accountAdapter);
        form.account.setOnItemClickListener(new DropdownSelectListener(this, form.account, form.phone));
        form.view.findViewById(R.id.img_call).setOnClickListener(new PhonePickClickListener8(this));
        form.view.findViewById(R.id.img_class).setOnClickListener(new AutoCompleteClickListener(this, groupAdapter, form.group, form.address));
        form.view.findViewById(R.id.img_cus_type).setOnClickListener(new AutoCompleteClickListener(this, accountAdapter, form.account, form.phone));
        AlertDialog dialog = form.show(new CustomerList3ClickListener(this), new CustomerEditNoopListener(this));
        // The positive button's listener is replaced after the dialog is shown, so the save
        // listener decides whether the dialog closes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CustomerSaveClickListener2(this, form.name,
                form.group, form.account, id, form.phone, form.address, dialog));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The list reloads on every close, saved or cancelled, so edits and new accounts
                // show at once.
                refreshTransactionList();
            }
        });
    }

    /** The whole list of a field's choices in a dialog; the pick goes into the field, then next. */
    public void bindAutoComplete(ArrayAdapter adapter, AutoCompleteTextView field, EditText next) {
        Dialog dialog = new Dialog(this);
        showChoices(dialog, adapter, new CustomerDetListEdit3ItemClickListener(this, field, dialog, next));
    }

    /** A yes/no question that waits for the answer (the handler ends the wait). */
    public boolean confirmSaveDialog(String title, String message, Context context) {
        // The handler ends the wait; both answers send it one message.
        final ListEdit3Handler handler = new ListEdit3Handler(this);
        askModal(context, title, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The new group is added before the save goes on.
                dbHelper.execSql("insert into groups (name) values (?)", attachmentText);
                confirmedDelete = true;
                handler.sendMessage(handler.obtainMessage());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmedDelete = false;
                handler.sendMessage(handler.obtainMessage());
            }
        });
        // The result is whatever confirmedDelete holds when askModal returns: true after yes,
        // which also added the group, and false after no.
        return confirmedDelete;
    }

    public void editSelectedTransaction() {
        // SparseBooleanArray keeps its keys in ascending order, so this reverse walk opens the
        // checked row with the highest position, and only that one.
        for (int i = checkedItems.size() - 1; i >= 0; i--) {
            if (checkedItems.valueAt(i)) {
                onItemClick(transactionList, null, checkedItems.keyAt(i), 0);
                return;
            }
        }
    }

    /** Shares the checked accounts as text: name, phone and address per line. */
    public void shareSelectedTransactions() {
        StringBuilder sb = new StringBuilder();
        // Checked rows are shared in ascending position order, one line each with two spaces
        // between the fields.
        for (int i = 0; i < checkedItems.size(); i++) {
            if (checkedItems.valueAt(i)) {
                CustomerRecord r = customers.get(checkedItems.keyAt(i));
                sb.append(r.fields[1]).append("  ").append(r.fields[2]).append("  ").append(r.fields[3]).append("\n");
            }
        }
        shareText(sb.toString());
    }

    /** Deletes the checked accounts that have no bills or transactions. */
    public void deleteSelected() {
        // Each selected row is deleted by its own id, so the order of deletion does not change
        // which rows go.
        for (int i = checkedItems.size() - 1; i >= 0; i--) {
            if (checkedItems.valueAt(i)) {
                String id = customers.get(checkedItems.keyAt(i)).fields[0];
                // Account ids 1 and below are never deleted, and neither is any account referenced
                // by a bill or a transaction; such selections are skipped without notice.
                dbHelper.execSql("delete from customers where id=? and id>1 and id not in (select cus_id from bills where cus_id is not null)"
                        + " and id not in (select cus_id from transactions where cus_id is not null)", id);
            }
        }
        refreshTransactionList();
    }

    public void onAttachFocusChanged(View view, boolean enabled) {
        if (enabled) {
            view.requestFocus();
        }
    }

    public void onRadioButtonClicked(View view) {
        // Only marks the view as selected; no activity state changes.
        view.setSelected(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Rows of accounts with long-press selection. */
    public static class CustomerListAdapter extends ArrayAdapter<CustomerRecord> {
        /**
         * Positions of the rows shown in grey; cleared by clearAll and lost when the adapter is
         * rebuilt.
         */
        public Set<Integer> selectedItems = new HashSet<>();

        public CustomerListAdapter(Context context, List<CustomerRecord> items) {
            super(context, R.layout.customer_row_edit3, items);
        }

        public void toggleItem(int position) {
            // remove returns false when the position was not selected, so one call toggles the
            // selection either way.
            if (!selectedItems.remove(position)) {
                selectedItems.add(position);
            }
            notifyDataSetChanged();
        }

        public void clearAll() {
            selectedItems.clear();
            notifyDataSetChanged();
        }

        public SparseBooleanArray getCheckedPositions() {
            // Converts the selection into a position-to-true array, the same form that
            // checkedItems uses.
            SparseBooleanArray a = new SparseBooleanArray();
            for (int p : selectedItems) {
                a.put(p, true);
            }
            return a;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused as it is; only a missing one is inflated.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.customer_row_edit3, parent, false);
            }
            CustomerRecord r = getItem(position);
            ((TextView) convertView.findViewById(R.id.f1)).setText(r.fields[1]);
            ((TextView) convertView.findViewById(R.id.f2)).setText(r.fields[2]);
            ((TextView) convertView.findViewById(R.id.f3)).setText(r.fields[4]);
            ((TextView) convertView.findViewById(R.id.f4)).setText(r.fields[5]);
            // Both colours are set explicitly, because a recycled row may still carry the grey of
            // a previously selected row.
            convertView.setBackgroundColor(selectedItems.contains(position) ? Color.LTGRAY : Color.WHITE);
            return convertView;
        }
    }
}
