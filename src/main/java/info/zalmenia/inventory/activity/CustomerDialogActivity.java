/*
 * Keeps the date, entry id and phone field that the customer screens share, and offers static
 * helpers that other screens call. onCreate sets year, month and day to today before any date
 * picker can open. bindDateField opens dialog 0 on a tap, and a subclass builds that dialog in
 * onCreateDialog from those fields. phoneField must point at the open form's phone before
 * phone_pick_btn starts the contacts picker, because onActivityResult writes the picked number
 * there. askModal holds the caller in a nested message loop until the answer ends it, and
 * CustomerForm inflates the customer form and shows it with OK and Cancel.
 */
package info.zalmenia.inventory.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.DatabaseHelper;

/**
 * What the customer screens (Customer_Det_List_edit, edit2, edit3) share: the picked date, the
 * entry being edited, and the customer dialog whose phone can be picked from the contacts. Its
 * static parts serve the other screens too: the customer dialog, yes/no questions that wait for
 * the answer, and lists of choices.
 */
public class CustomerDialogActivity extends AppCompatActivity {
    /**
     * Whichever form is open sets this; while it is null, a contact picked with request 1 is
     * dropped.
     */
    public EditText phoneField;
    /**
     * 0 means no entry is being edited; a subclass treats a nonzero id as the row to update.
     */
    public int transactionId = 0;
    /**
     * The month is zero-based, as Calendar.MONTH gives it, so March is 2; these three seed the
     * date picker.
     */
    public int year, month, day;

    /**
     * These static accessors let outside listener classes read and write the date and id through
     * an instance argument.
     */
    public static int getYear(CustomerDialogActivity a) { return a.year; }
    public static int getMonth(CustomerDialogActivity a) { return a.month; }
    public static int getDay(CustomerDialogActivity a) { return a.day; }
    public static void setYear(CustomerDialogActivity a, int v) { a.year = v; }
    public static void setMonth(CustomerDialogActivity a, int v) { a.month = v; }
    public static void setDay(CustomerDialogActivity a, int v) { a.day = v; }
    public static int getTransactionId(CustomerDialogActivity a) { return a.transactionId; }
    public static void setTransactionId(CustomerDialogActivity a, int v) { a.transactionId = v; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Today becomes the picker's start date, so the first showDialog(0) opens on the current
        // day.
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    /** The field shows today; a tap opens the date picker (dialog 0). */
    public void bindDateField(TextView field) {
        // The field always starts with today's date, whatever year, month and day hold; only the
        // picker's listener changes it later.
        field.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDialog is the managed-dialog call, so onCreateDialog(0) runs once and the
                // same dialog is reused afterwards.
                showDialog(0);
            }
        });
    }

    public void phone_pick_btn(View view) {
        // Request code 1 is the one onActivityResult matches; the picker returns the URI of one
        // phone data row.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
    }

    /** The number of the contact that phone_pick_btn (request 1) picked goes into the open dialog's phone. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every check must pass (request 1, confirmed, a URI, and a form open to receive the
        // number), otherwise nothing changes.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null && phoneField != null) {
            Cursor c = getContentResolver().query(data.getData(), new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (c != null) {
                // Only the first row's NUMBER column is used, and an empty cursor leaves the field
                // as it was.
                if (c.moveToFirst()) phoneField.setText(c.getString(0));
                c.close();
            }
        }
    }

    /** Shares the text through the app the user picks. */
    public void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the app list every time instead of reusing a default app.
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    /** Shows a yes/no question and waits for its answer: the answer's listener ends the wait through its handler. */
    public static void askModal(Context context, String title, String message, DialogInterface.OnClickListener yes,
                                DialogInterface.OnClickListener no) {
        // Not cancelable, so Back cannot close the question without an answer, which would leave
        // the nested loop below running.
        new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.confirm_yes), yes)
                .setNegativeButton(context.getString(R.string.confirm_no), no)
                .setCancelable(false)
                .show();
        // Looper.loop runs a nested message loop on the calling thread, so this method does not
        // return while the question is up; a RuntimeException that breaks the loop is caught and
        // ignored, and then the method returns.
        try {
            Looper.loop();
        } catch (RuntimeException e) {
        }
    }

    /** Shows the choices in the dialog; the listener takes the pick. */
    public static void showChoices(Dialog dialog, ArrayAdapter adapter, AdapterView.OnItemClickListener pick) {
        // A new list replaces the dialog's content on each call, so the same Dialog can show other
        // choices later.
        ListView lv = new ListView(dialog.getContext());
        lv.setBackgroundColor(Color.WHITE);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(pick);
        dialog.setContentView(lv);
        dialog.show();
    }

    /** The fields of the customer dialog (dialog_customer4). */
    public static class CustomerForm {
        public final View view;
        public final EditText name, phone, address;
        public final AutoCompleteTextView group, account;

        public CustomerForm(Activity activity) {
            // The view is inflated without a parent; the AlertDialog built in show() places it.
            view = activity.getLayoutInflater().inflate(R.layout.dialog_customer4, null);
            name = (EditText) view.findViewById(R.id.cus_name);
            phone = (EditText) view.findViewById(R.id.cus_phone);
            address = (EditText) view.findViewById(R.id.cus_addess);
            group = (AutoCompleteTextView) view.findViewById(R.id.cus_group);
            account = (AutoCompleteTextView) view.findViewById(R.id.account_type);
        }

        /** Before a call or message: the customer's name, phone and group, without address and parent account. */
        public CustomerForm forSending(DatabaseHelper db, CharSequence customerName, String customerPhone, String cusId) {
            // Hiding the address, the parent account and its picker button leaves only what a call
            // or message needs; the group is read fresh from the database for cusId.
            address.setVisibility(View.GONE);
            account.setVisibility(View.GONE);
            view.findViewById(R.id.img_cus_type).setVisibility(View.GONE);
            name.setText(customerName);
            phone.setText(customerPhone);
            group.setText(db.getCustomerGroup(cusId));
            return this;
        }

        /** Shows the form with OK and Cancel; the caller then sets OK's own save listener. */
        public AlertDialog show(DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
            Context context = view.getContext();
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .setPositiveButton(context.getString(R.string.resourceID_OK), ok)
                    .setNegativeButton(context.getString(R.string.resourceID_Cancel), cancel)
                    .create();
            // The dialog is shown before it is returned because getButton gives null until then; a
            // caller that replaces OK's click listener after this also skips the automatic
            // dismiss.
            dialog.show();
            return dialog;
        }
    }
}
