package info.zalmenia.inventory.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.util.ArrayList;
import java.util.Calendar;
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
public class Customer_Det_List_edit3 extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public DatabaseHelper dbHelper;
    public DatabaseHelper utils;
    public ListView transactionList;
    public CustomerListAdapter listAdapter;
    public List<CustomerRecord> customers = new ArrayList<>();
    public SparseBooleanArray checkedItems = new SparseBooleanArray();
    public LinearLayout itemAddHeader;
    public TextView cashLabel;
    public TextView dateTextRight;
    public EditText amountInput;
    public TextView remarksInput4;
    public Button saveButton;
    public EditText phoneField;
    /** The group name a confirm dialog asks about. */
    public String attachmentText = "";
    public String customerId = "0";
    public int transactionId = 0;
    public int year, month, day;
    public boolean confirmedDelete = false;

    public static String getCustomerId(Customer_Det_List_edit3 activity) { return activity.customerId; }
    public static int getTransactionId(Customer_Det_List_edit3 activity) { return activity.transactionId; }
    public static void setTransactionId(Customer_Det_List_edit3 activity, int id) { activity.transactionId = id; }
    public static boolean isConfirmedDelete(Customer_Det_List_edit3 activity) { return activity.confirmedDelete; }
    public static int getYear(Customer_Det_List_edit3 activity) { return activity.year; }
    public static int getMonth(Customer_Det_List_edit3 activity) { return activity.month; }
    public static int getDay(Customer_Det_List_edit3 activity) { return activity.day; }
    public static void setYear(Customer_Det_List_edit3 activity, int v) { activity.year = v; }
    public static void setMonth(Customer_Det_List_edit3 activity, int v) { activity.month = v; }
    public static void setDay(Customer_Det_List_edit3 activity, int v) { activity.day = v; }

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
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        refreshTransactionList();
    }

    /** Reloads the accounts (customers with their group and parent account). */
    public void refreshTransactionList() {
        customers.clear();
        Cursor c = dbHelper.rawQuery("select c.id, c.name, ifnull(c.gsm, ''), ifnull(c.address, ''), ifnull(g.name, ''), ifnull(a.name, '')"
                + " from customers c left join groups g on g.id = c.g_id left join account_tree a on a.id = c.acc_p_id order by c.name", null);
        while (c.moveToNext()) {
            customers.add(new CustomerRecord(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
        }
        c.close();
        cashLabel.setText(dbHelper.getDefaultCash().name);
        listAdapter = new CustomerListAdapter(this, customers);
        transactionList.setAdapter(listAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CustomerRecord r = customers.get(position);
        showEditCustomerDialog(r.fields[0], r.fields[1], r.fields[2], r.fields[5], r.fields[3], r.fields[4]);
    }

    public void amount_add_btn(View v) {
        showEditCustomerDialog("0", "", "", dbHelper.getAccountName("0"), "", dbHelper.getDefaultCustomerGroup("0"));
    }

    /** Add (id "0") or edit a customer: name, phone, address, group and parent account. */
    public void showEditCustomerDialog(String id, String name, String phone, String account, String address, String group) {
        customerId = id;
        View view = getLayoutInflater().inflate(R.layout.dialog_customer4, null);
        EditText nameField = (EditText) view.findViewById(R.id.cus_name);
        EditText phoneInput = (EditText) view.findViewById(R.id.cus_phone);
        EditText addressField = (EditText) view.findViewById(R.id.cus_addess);
        AutoCompleteTextView groupField = (AutoCompleteTextView) view.findViewById(R.id.cus_group);
        AutoCompleteTextView accountField = (AutoCompleteTextView) view.findViewById(R.id.account_type);
        ImageView callButton = (ImageView) view.findViewById(R.id.img_call);
        ImageView groupButton = (ImageView) view.findViewById(R.id.img_class);
        ImageView accountButton = (ImageView) view.findViewById(R.id.img_cus_type);
        nameField.setText(name);
        phoneInput.setText(phone);
        addressField.setText(address);
        groupField.setText(group);
        accountField.setText(account);
        phoneField = phoneInput;
        ArrayAdapter<String> groupAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dbHelper.getGroupNames());
        groupField.setThreshold(1);
        groupField.setAdapter(groupAdapter);
        groupField.setOnItemClickListener(new CustomerEdit3ItemClickListener(this, groupField, addressField));
        ArrayAdapter<String> accountAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dbHelper.getParentNames());
        accountField.setThreshold(1);
        accountField.setAdapter(accountAdapter);
        accountField.setOnItemClickListener(new DropdownSelectListener(this, accountField, phoneInput));
        callButton.setOnClickListener(new PhonePickClickListener8(this));
        groupButton.setOnClickListener(new AutoCompleteClickListener(this, groupAdapter, groupField, addressField));
        accountButton.setOnClickListener(new AutoCompleteClickListener(this, accountAdapter, accountField, phoneInput));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setPositiveButton(getString(R.string.resourceID_OK), new CustomerList3ClickListener(this));
        builder.setNegativeButton(getString(R.string.resourceID_Cancel), new CustomerEditNoopListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CustomerSaveClickListener2(this, nameField,
                groupField, accountField, id, phoneInput, addressField, dialog));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                refreshTransactionList();
            }
        });
    }

    /** The whole list of a field's choices in a dialog; the pick goes into the field, then next. */
    public void bindAutoComplete(ArrayAdapter adapter, AutoCompleteTextView field, EditText next) {
        Dialog dialog = new Dialog(this);
        ListView lv = new ListView(this);
        lv.setAdapter(adapter);
        lv.setBackgroundColor(Color.WHITE);
        lv.setOnItemClickListener(new CustomerDetListEdit3ItemClickListener(this, field, dialog, next));
        dialog.setContentView(lv);
        dialog.show();
    }

    /** A yes/no question that waits for the answer (the handler ends the wait). */
    public boolean confirmSaveDialog(String title, String message, Context context) {
        final ListEdit3Handler handler = new ListEdit3Handler(this);
        new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.confirm_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The new group is added before the save goes on.
                        dbHelper.execSql("insert into groups (name) values (?)", attachmentText);
                        confirmedDelete = true;
                        handler.sendMessage(handler.obtainMessage());
                    }
                })
                .setNegativeButton(getString(R.string.confirm_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmedDelete = false;
                        handler.sendMessage(handler.obtainMessage());
                    }
                })
                .show();
        try {
            Looper.loop();
        } catch (RuntimeException e) {
        }
        return confirmedDelete;
    }

    public void editSelectedTransaction() {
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
        for (int i = 0; i < checkedItems.size(); i++) {
            if (checkedItems.valueAt(i)) {
                CustomerRecord r = customers.get(checkedItems.keyAt(i));
                sb.append(r.fields[1]).append("  ").append(r.fields[2]).append("  ").append(r.fields[3]).append("\n");
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    /** Deletes the checked accounts that have no bills or transactions. */
    public void deleteSelected() {
        for (int i = checkedItems.size() - 1; i >= 0; i--) {
            if (checkedItems.valueAt(i)) {
                String id = customers.get(checkedItems.keyAt(i)).fields[0];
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
        view.setSelected(true);
    }

    public void phone_pick_btn(View view) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null && phoneField != null) {
            Uri uri = data.getData();
            Cursor c = getContentResolver().query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    phoneField.setText(c.getString(0));
                }
                c.close();
            }
        }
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
        public Set<Integer> selectedItems = new HashSet<>();

        public CustomerListAdapter(Context context, List<CustomerRecord> items) {
            super(context, R.layout.customer_row_edit3, items);
        }

        public void toggleItem(int position) {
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
            SparseBooleanArray a = new SparseBooleanArray();
            for (int p : selectedItems) {
                a.put(p, true);
            }
            return a;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.customer_row_edit3, parent, false);
            }
            CustomerRecord r = getItem(position);
            ((TextView) convertView.findViewById(R.id.f1)).setText(r.fields[1]);
            ((TextView) convertView.findViewById(R.id.f2)).setText(r.fields[2]);
            ((TextView) convertView.findViewById(R.id.f3)).setText(r.fields[4]);
            ((TextView) convertView.findViewById(R.id.f4)).setText(r.fields[5]);
            convertView.setBackgroundColor(selectedItems.contains(position) ? Color.LTGRAY : Color.WHITE);
            return convertView;
        }
    }
}
