/*
 * Builds an action screen for one customer group and launches the app's other screens from it.
 * onCreate reads the group id, group name and currency name from the arguments that newInstance
 * packs. onCreateView fills an expandable list with the items of group "0" through
 * populateReportList, and builds two icon menus from resource arrays, one shown in a grid and one
 * held in a list adapter. It also wires listener objects that receive this fragment and read its
 * public fields or the static getters. openScreen turns a numeric position and a title into an
 * activity launch with extras, and a group id of "0" switches the menus, buttons and
 * background-service start to the main-group variant.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.ShareActionProvider;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Account_Tree_Main;
import info.zalmenia.inventory.activity.Accounts_Total_Report;
import info.zalmenia.inventory.activity.Action_list;
import info.zalmenia.inventory.activity.Balance_Sheet_Report;
import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.Bills;
import info.zalmenia.inventory.activity.Bills2_;
import info.zalmenia.inventory.activity.Cat_Det_List_edit;
import info.zalmenia.inventory.activity.Customer_Det_List_edit2;
import info.zalmenia.inventory.activity.Customer_Det_List_edit3;
import info.zalmenia.inventory.activity.Customer_Det_List_edit4;
import info.zalmenia.inventory.activity.Daily_Trans_Report;
import info.zalmenia.inventory.activity.Frag_Report3_item_balance;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.activity.Info_edit;
import info.zalmenia.inventory.activity.Info_edit3;
import info.zalmenia.inventory.activity.Invs3;
import info.zalmenia.inventory.activity.Moves2;
import info.zalmenia.inventory.activity.Offers;
import info.zalmenia.inventory.activity.Revenue_item_Report;
import info.zalmenia.inventory.activity.Trail_Balance_Report;
import info.zalmenia.inventory.activity.currency_price_exp;
import info.zalmenia.inventory.activity.item_price_exp;
import info.zalmenia.inventory.old.BranchList_edit;
import info.zalmenia.inventory.old.CurrList_edit;
import info.zalmenia.inventory.old.GroupList_edit;
import info.zalmenia.inventory.old.UnitList_edit;
import info.zalmenia.inventory.old.Unit_item_edit;
import info.zalmenia.inventory.old.itemType_edit;
import info.zalmenia.inventory.threads.HelloService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Create instances through newInstance, because onCreate takes the group identity from the
 * argument Bundle that newInstance builds.
 */
@SuppressLint("ValidFragment")
public class ReportFragment3 extends Fragment {
    /**
     * Holds the "cus_id" argument and is sent as the g_id extra by most launches. The value "0"
     * selects the main-group menus and buttons, and it is the only value for which
     * checkServiceStart does anything.
     */
    public String customerId;
    public int selectedIndex = 0;
    /**
     * Holds the "g_name" argument, which is shown in the footer and sent as the g_name extra.
     */
    public String groupName;
    public String currencyName;
    public EditText nameField = null;
    public EditText amountField = null;
    public Button submitButton = null;
    /**
     * Receives the phone number of a contact picked in onActivityResult.
     */
    public EditText searchField;
    public boolean isVisibleFlag;
    public static int REQUEST_NONE = -1;
    public static int sharedCounter = 0;
    /**
     * Built from the database field and the host activity, once in onCreate and again in
     * onCreateView, so the later instance is the one in use once the view exists.
     */
    public DatabaseHelper dbHelper;
    public SQLiteDatabase database;
    /**
     * Set in onAttach and again in onCreateView, and cleared in onDetach.
     */
    public Activity hostActivity;
    public ImageView imgMoveTr, imgHelp, imgAddAmount;
    public String trBal, totRadio1, totRadio2;
    public ImageView moveRight;
    public ImageView moveLeft;
    public GridView gridView = null;
    public TextView emptyText = null;
    /**
     * Refilled by populateReportList and handed to the CustomerLateAdapter that it builds.
     */
    public ArrayList<GroupItem> reportItems = new ArrayList<>();
    /**
     * Holds the host activity when it implements OnButtonClickListener; onAttach leaves it null
     * otherwise.
     */
    public OnButtonClickListener callback;
    /**
     * onStart assigns it only when isCreated and isStarted are both true.
     */
    public Context appContext;
    public RoomAdapter gridAdapter;
    /**
     * Refilled by loadGroups or by loadGroupDetails, and each of them wraps the list into a new
     * groupBundle, so the method that ran last decides the contents.
     */
    public ArrayList<CurrencyRow> groupItems = new ArrayList<>();
    /**
     * Carries groupItems under the key "dataGroups" as extras for the pager screen opened at
     * position 11.
     */
    public Bundle groupBundle;
    public ActionBar actionBar = null;
    public ShareActionProvider shareProvider;
    public TextView footerText = null;
    public String footerNull, footerCusNull, footerIn, footerOut, footerFilter;

    public int monthIcons[] = {R.drawable.up, 1, R.drawable.down};
    public String monthNames[] = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public boolean isLoading;
    public Boolean isStarted = false, isCreated = false;
    public boolean isReady = false;
    public String deviceKey = "";
    public ArrayList<String> valueList = new ArrayList<>();
    public boolean isFirstLoad = true;

    /**
     * The host activity implements this to receive button clicks; helper classes reach it through
     * getCallback.
     */
    public interface OnButtonClickListener {

        void onButtonClicked(View view);

    }
    /**
     * Packs the row id and name, the position, the size, the table name and the currency name into
     * the arguments. onCreate reads back cus_id, g_name and curr_name.
     */
    public static ReportFragment3 newInstance(CurrencyRow currencyRow, int num, int size, String tblName, String currencyName) {
        ReportFragment3 f = new ReportFragment3();
        Bundle args = new Bundle();
        args.putString("cus_id", currencyRow.getId());
        args.putString("cus_name", currencyRow.getName());
        args.putInt("position", num);
        args.putInt("size", size);
        args.putString("g_name", tblName);
        args.putString("curr_name", currencyName);
        f.setArguments(args);
        return f;
    }
    /**
     * Returned by onCreateView, which returns null instead when building the view throws.
     */
    public View rootView = null;
    public int pendingPosition = -1;

    public ArrayList<HashMap<String, String>> dateMaps = new ArrayList<>();

    public LinearLayout buttonRow = null;

    public FloatingActionButton floatingButton = null;


    /**
     * Expandable list of group items, filled by populateReportList and wired to the listener
     * fields below in onCreateView.
     */
    public ExpandableListView reportList;
    /**
     * Titles and icons of the grid menu; the arrays used depend on whether customerId is "0".
     */
    public String[] titles;
    public TypedArray iconsArray;
    public List<ActionItem> menuItems;

    /**
     * The second menu, shown through listAdapter and chosen by the same customerId test.
     */
    public String[] titles2;
    public TypedArray iconsArray2;
    public List<ActionItem> menuItems2;
    public ListMenuAdapter listAdapter;


    /**
     * Created at construction with a reference to this fragment, and installed on reportList in
     * onCreateView.
     */
    public ExpandableListView.OnChildClickListener childClickListener =
            new ChildClickListener(this);


    public ExpandableListView.OnGroupClickListener groupClickListener =
            new ExpandableGroupClickListener(this);

    /**
     * The dialog most recently shown by showProgress(true); showProgress(false) dismisses this
     * one.
     */
    public Dialog progressDialog = null;
    public Handler handler = new ToastHandler(this);
    /**
     * Replaced each time populateReportList runs, and read by helpers through getReportAdapter.
     */
    public CustomerLateAdapter reportAdapter;

    /**
     * Queries the items of group gId and builds one ChildItem per row from its _id and name, with
     * the other fields left blank or zero. CursorColumnCache looks up the column indexes, and the
     * cache is cleared and the cursor closed once the loop ends. Timestamps are logged at the
     * start and the end. An empty cursor gives an empty list, because isAfterLast is already true
     * after moveToFirst.
     */
    public ArrayList<ChildItem> loadReportItems(String gId) {
        ArrayList<ChildItem> arrayList = new ArrayList<>();
        Log.d("trace_S_rep_click=",gId+":"+FragmentStatePagerSupport_Main.timestamp());
        Cursor cursor = dbHelper.getItemsByGroup(gId);
        CursorColumnCache cache = new CursorColumnCache();
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            ChildItem m = new ChildItem(cursor.getString(cache.getColumnIndex(cursor,"_id")), cursor.getString(cache.getColumnIndex(cursor,"name")), "", 0, 0, 0, "");
            arrayList.add(m);
            cursor.moveToNext();
        }
        cache.clearCache();
        cursor.close();
        Log.d("trace_E_rep_click=",gId+":"+FragmentStatePagerSupport_Main.timestamp());
        return arrayList;
    }

    /**
     * Maps a menu position to a screen. Some branches start their activity themselves and return
     * early. The rest only build an Intent, which the shared tail starts, and positions 6, 7, 28
     * and 29 get their TR_TYPE and group extras there. Positions 21 and 23 to 26 leave intent null
     * in the first chain and are handled by the second chain at the end, while a position matched
     * by neither chain does nothing.
     */
    public void openScreen(int position, String title) {
        int pos = position;
        Intent intent = null;

        Context context = null;
        String trType = "";

        // trType is applied in the shared tail: "3" for 6, "4" for 7, "7" for 28 and "8" for 29.
        if (pos == 6) {
            context = this.getActivity();
            intent = new Intent(context, Moves2.class);
            trType = "3";

        } else if (pos == 7) {
            context = this.getActivity();
            // Resets the static Moves2.listPosition before the launch, for position 7 only.
            Moves2.listPosition = 0;
            intent = new Intent(context, Moves2.class);
            trType = "4";

        } else if (pos == 28) {
            context = this.getActivity();
            // Invs3.scrollTarget is reset for both 28 and 29, even though 29 opens Offers.
            Invs3.scrollTarget = 0;
            intent = new Intent(context, Invs3.class);
            trType = "7";

        } else if (pos == 29) {
            context = this.getActivity();
            Invs3.scrollTarget = 0;
            intent = new Intent(context, Offers.class);
            trType = "8";

        } else if (pos == 8) {
            context = this.getActivity();
            intent = new Intent(context, BranchList_edit.class);


        } else if (pos == 9) {
            context = this.getActivity();

            intent = new Intent(context, Customer_Det_List_edit4.class);
            intent.putExtra("g_id", customerId);
            intent.putExtra("g_name", groupName);
            getActivity().getResources().getStringArray(R.array.action_3)[5].toString();

        } else if (pos == 10) {
            context = this.getActivity();
            intent = new Intent(context, Customer_Det_List_edit3.class);


        } else if (pos == 11) {
            // groupBundle has to be built by loadGroups before putExtras reads it. loadCurrencies
            // then refills the static DatabaseHelper.customerRecords before the start. Any
            // exception is only printed, and the early return keeps the shared tail from running.
            try {
                context = this.getActivity();
                intent = new Intent(context, FragmentStatePagerSupport.class);
                intent.putExtra("title_", title);
                intent.putExtra("screen_no", "9");
                loadGroups();
                intent.putExtras(groupBundle);
                loadCurrencies();

                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else if (pos == 12) {
            context = this.getActivity();
            intent = new Intent(context, FragmentStatePagerSupport.class);
            // Opens pager screen "11" for the current account with a balance of "0", the currency
            // name for id "0" and adv_search set to 1.
            Account2 account2 = dbHelper.getCurrentAccount();

            intent.putExtra("screen_no", "11");
            intent.putExtra("CUS_ID", account2.getId());
            intent.putExtra("CUS_BAL", "0");
            intent.putExtra("CUS_GSM", account2.getGsm());
            intent.putExtra("CUS_NAME", account2.getName());

            intent.putExtra("g_id", customerId);
            intent.putExtra("g_name", groupName);
            intent.putExtra("title_", title);
            intent.putExtra("CURR_NAME", dbHelper.getCurrencyName("0"));
            intent.putExtra("adv_search", 1);

            // Writes 'now' into row id 2 of sys_conf before the screen starts.
            dbHelper.execSql("update sys_conf set value_='now' where id=2");

            // The same date is sent as both f_date and t_date, so the screen opens on a one-day
            // range.
            String date = dbHelper.getDate(0);
            intent.putExtra("f_date", date);
            intent.putExtra("t_date", date);


        } else if (pos == 13) {
            context = this.getActivity();
            intent = new Intent(context, Account_Tree_Main.class);


        } else if (pos == 14) {
           // Year closing. The method stops with a toast when any currency price is missing or
           // when a year is already closed. Otherwise it backs up the database and asks for
           // confirmation through ConfirmYearListener or CancelYearListener. Any exception is
           // shown as a short toast, and the method returns in every case without building an
           // intent.
           try {
               if (dbHelper.countMissingCurrencyPrices() >0){
                   Toast.makeText(getActivity(), getActivity().getString(R.string.alarm_curr_price), Toast.LENGTH_LONG).show();
                   return;
               }else if(dbHelper.countClosedYears() >0){
                   Toast.makeText(getActivity(), (getActivity()).getString(R.string.alreay_closed), Toast.LENGTH_LONG).show();
                   return;
               }

               String sufix="";
               Calendar cal = Calendar.getInstance();
               // The k pattern letter is the 1-24 hour, so a backup at 13:05:09 gets "130509" in
               // its name, while one made in the first hour after midnight shows the hour as "24".
               SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddkkmmss", Locale.ENGLISH);
               sufix = sdf.format(cal.getTime());
               // The backup is written before the dialog appears, so a copy exists even when the
               // user then cancels.
               DatabaseBackup.backup(getActivity(),"inv.db","yearly-"+sufix+"-inv.db","info.zalmenia.inventory");
               String invYearClosing=dbHelper.getClosingYear();



               AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
               // The title has the closing year from dbHelper appended to it.
               builder.setTitle(getString(R.string.closing_year_hdr)+invYearClosing);

               builder.setMessage(getString(R.string.closing_year_desc));

               // The dialog is cancelable, so dismissing it with Back closes it without calling
               // either button listener.
               builder.setCancelable(true).setPositiveButton(getString(R.string.closing_year),new ConfirmYearListener(this))

                       .setNegativeButton(getString(R.string.btn_cancel), new CancelYearListener(this));
               AlertDialog alertDialog = builder.create();
               alertDialog.show();
           }catch (Exception e){
               e.printStackTrace();
               Toast.makeText(getContext(), ""+e.getMessage(), Toast.LENGTH_SHORT).show();
           }
           return;



        } else if (pos == 15) {
            context = this.getActivity();
            intent = new Intent(context, Info_edit3.class);
            // action_type is sent as an int, here 1.
            intent.putExtra("action_type", 1);
            intent.putExtra("action_text", title);


        } else if (pos == 16) {
            context = this.getActivity();

            intent = new Intent(context, item_price_exp.class);
            intent.putExtra("action_id", 2);
            intent.putExtra("action_text", title);

        } else if (pos == 27) {
            context = this.getActivity();

            intent = new Intent(context, Unit_item_edit.class);
            intent.putExtra("g_id", customerId);
            intent.putExtra("g_name", groupName);
            intent.putExtra("title_", title);

        } else if ((pos == 17) || (pos == 22) ) {
            context = this.getActivity();
            intent = new Intent(context, Frag_Report3_item_balance.class);
            intent.putExtra("g_id", customerId);
            intent.putExtra("g_name", groupName);
            intent.putExtra("title_", title);


        } else if (pos == 18) {
            context = this.getActivity();
            intent = new Intent(context, Revenue_item_Report.class);
            intent.putExtra("g_id", customerId);
            intent.putExtra("g_name", groupName);
            intent.putExtra("title_", title);
            // Started right here with TR_TYPE "2", returning before the shared tail.
            intent.putExtra("TR_TYPE", "2");
            startActivity(intent);
            return;


        } else if (pos == 19) {
            context = this.getActivity();

            intent = new Intent(context, CurrList_edit.class);
            intent.putExtra("g_id", customerId);
            intent.putExtra("g_name", groupName);
            intent.putExtra("title_", title);


        } else if (pos == 20) {
            context = this.getActivity();

            intent = new Intent(context, currency_price_exp.class);
            intent.putExtra("g_id", customerId);
            intent.putExtra("g_name", groupName);
            intent.putExtra("title_", title);


        } else if (pos == 30 || pos == 35 || pos == 36) {
            // the legacy name lists of Info_edit: item types (0), currencies (5), groups (6)
            context = this.getActivity();
            intent = new Intent(context, Info_edit.class);
            intent.putExtra("action_type", pos - 30);
            intent.putExtra("action_text", title);

        } else if (pos == 31) {
            // These branches send no extras; the shared tail starts them as they are.
            intent = new Intent(this.getActivity(), itemType_edit.class);
        } else if (pos == 32) {
            intent = new Intent(this.getActivity(), UnitList_edit.class);
        } else if (pos == 33) {
            intent = new Intent(this.getActivity(), GroupList_edit.class);
        } else if (pos == 34) {
            intent = new Intent(this.getActivity(), Customer_Det_List_edit2.class);
        } else if (pos == 38) {
            intent = new Intent(this.getActivity(), Bills.class);
        } else if (pos == 39) {
            intent = new Intent(this.getActivity(), Cat_Det_List_edit.class);
        } else if (pos == 37) {
            // the paged sales list
            intent = new Intent(this.getActivity(), Bills2_.class);
            // The shared tail adds TR_TYPE only for 6, 7, 28 and 29, so position 37 sets its own
            // "1" here.
            intent.putExtra("TR_TYPE", "1");
            intent.putExtra("g_id", customerId);
            intent.putExtra("g_name", groupName);
        }



        // Transaction screens get their trType and group extras here before starting.
        if ((pos == 6) || (pos == 7) || (pos == 28) || (pos == 29)) {
            intent.putExtra("TR_TYPE", trType);
            intent.putExtra("g_id", customerId);
            intent.putExtra("g_name", groupName);
            startActivity(intent);
            return;
        }
        // Any other intent built above is started unchanged. Only positions that left intent null
        // go on to the chain below.
        if (intent != null) {
            startActivity(intent);
            return;
        }
        // Clears the "recreate_items_cost_calc" flag before opening pager screen "1"; failures are
        // only printed.
        if (pos == 21) {
            try {
                dbHelper.setFlag("recreate_items_cost_calc", false);
                Context genContext = getActivity();
                Intent genIntent = new Intent(genContext, FragmentStatePagerSupport.class);

                genIntent.putExtra("screen_no", "1");
                genIntent.putExtra("g_id", customerId);
                genIntent.putExtra("g_name", groupName);
                genIntent.putExtra("title_", title);

                startActivity(genIntent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (pos == 23) {
            // Positions 23, 24 and 25 each open one report with the group and title extras.
            context = getActivity();
            intent = new Intent(context, Trail_Balance_Report.class);
            intent.putExtra("g_id", customerId);
            intent.putExtra("g_name", groupName);
            intent.putExtra("title_", title);

            startActivity(intent);
        } else if (pos == 24) {
            context = getActivity();
            intent = new Intent(context, Accounts_Total_Report.class);
            intent.putExtra("g_id", customerId);
            intent.putExtra("g_name", groupName);
            intent.putExtra("title_", title);

            startActivity(intent);
        } else if (pos == 25) {
            context = getActivity();
            intent = new Intent(context, Balance_Sheet_Report.class);
            intent.putExtra("g_id", customerId);
            intent.putExtra("g_name", groupName);
            intent.putExtra("title_", title);

            startActivity(intent);
        } else if (pos == 26) {
            context = this.getActivity();
            intent = new Intent(context, Action_list.class);
            intent.putExtra("action_id", 3);
            intent.putExtra("action_text", title);
            intent.putExtra("g_id", customerId);
            intent.putExtra("g_name", groupName);

            startActivity(intent);

            // After Action_list starts, an ItemRemarkLoader is queued on the shared TaskExecutor.
            ItemRemarkLoader worker=new ItemRemarkLoader(14,dbHelper,getActivity());
            TaskExecutor.getInstance().execute(worker);

        }
    }


    /**
     * This method takes ownership of the cursor and closes it. reportItems is rebuilt from scratch
     * and a new CustomerLateAdapter replaces the old one each call. An empty cursor yields an empty
     * list.
     */
    public void populateReportList(Cursor cursor) {
        // Any exception is caught and ignored, and the adapter is set last, so a failure leaves
        // the list showing its previous adapter.
        try {
            int recCount=cursor.getCount();
            Log.d("c.getCount()=",recCount+":"+this.isResumed()+":"+(reportAdapter==null?"Ad_NULL":"Ad_Not_NULL"));

            reportItems.clear();

            GroupItem groupItem = null;
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                // Each row gives a GroupItem only its _id and name; the other fields are fixed at
                // "", "0", 0, "" and "".
                groupItem = new GroupItem(
                        cursor.getString(cursor.getColumnIndex("_id")),
                        cursor.getString(cursor.getColumnIndex("name")), "","0",0,"","");

                reportItems.add(groupItem);
                cursor.moveToNext();
            }
            cursor.close();
            reportAdapter = new CustomerLateAdapter(this.getActivity(), reportItems,1);

            reportList.setAdapter(reportAdapter);
        } catch (Exception e) {

        }
    }


    /**
     * Each true call builds a new dialog from R.layout.progress and keeps only the newest one in
     * progressDialog. A false call dismisses that stored dialog, and does nothing when no dialog
     * was ever shown. The layout is inflated on every call, in both branches.
     */
    public void showProgress(boolean b) {
        Log.d("mProgress=", "....start..." + b);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        final View mView = getLayoutInflater().inflate(R.layout.progress, null);
        mBuilder.setView(mView);
        if (b) {
            progressDialog = mBuilder.create();
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Static accessors let the listener helpers read this fragment's list, adapter and callback.
     */
    public static ExpandableListView getListView(ReportFragment3 activity) {
        return activity.reportList;
    }

    public static CustomerLateAdapter getReportAdapter(ReportFragment3 activity) {
        return activity.reportAdapter;
    }

    public static OnButtonClickListener getCallback(ReportFragment3 activity) {
        return activity.callback;
    }

    public void showEmptyMessage() {
        Toast.makeText(getActivity(), R.string.no_groups, Toast.LENGTH_LONG).show();
    }

    /**
     * Sets the static Bill_edit.addMode before dbHelper opens the add-amount flow for this group.
     */
    public void amount_add_btn(View view) {
        Bill_edit.addMode = true;
        dbHelper.openAddAmount(this.getActivity(), customerId, groupName);
    }

    public void openCustomerList() {
        try {
            Intent i = new Intent(this.getActivity(), Customer_Det_List_edit3.class);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Tries the YouTube app first by fixing the package. If no activity handles that, the
     * ActivityNotFoundException branch retries with a plain ACTION_VIEW for any handler of the
     * Uri. The retry itself is not wrapped.
     */
    public void openYoutube(String id) {

        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.google.android.youtube");

            intent.setData(Uri.parse(id));

            startActivity(intent);

        } catch (ActivityNotFoundException e) {

            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(id));

            startActivity(myIntent);

        }

    }
    /**
     * Shows the progress dialog on the calling thread, then runs BackgroundSyncRunnable on a new
     * thread with this fragment.
     */
    public void reloadInBackground() {
        showProgress(true);
        Thread thread = new Thread(new BackgroundSyncRunnable(this));
        thread.start();
    }

    /**
     * Acts only for the main group ("0"). From API 23 on, dbHelper schedules the service; older
     * versions start HelloService directly. Errors are ignored. customerId must not be null here,
     * which is why setUserVisibleHint checks for null first.
     */
    public final void checkServiceStart(){
        if(customerId.equals("0")){
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    dbHelper.scheduleService();
                }else {
                    Intent service = new Intent(this.getActivity(), HelloService.class);
                    getActivity().startService(service);
                }

            } catch (Exception e) {

            }
        }
        Calendar calendar =Calendar.getInstance();
        int mSEC=calendar.get(Calendar.MILLISECOND);

    }

    /**
     * Stores the first 14 characters of the telephony device id in the static
     * DatabaseHelper.deviceId, and its AesCipher form in deviceKey. A 15-character id loses its
     * last character. Any exception ends the method silently. It runs after permission request 0
     * is granted.
     */
    public void readDeviceId() {
        TelephonyManager telephonyManager = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE));
        String deviceId = telephonyManager.getDeviceId();
        try {
            DatabaseHelper.deviceId = deviceId.substring(0, 14);
            DatabaseHelper.deviceKey = AesCipher.encrypt(DatabaseHelper.deviceId);

            // With no saved id, the primary values just stored are kept and nothing else runs.
            if (dbHelper.getSavedDeviceId().equals("")) {
                return;
            }
            // When the saved id differs on API 23 or later, a two-slot phone tries slot 0 and then
            // slot 1, adopting the first one dbHelper recognises. Any other slot count returns,
            // which skips the serial fallback below.
            if (!dbHelper.getSavedDeviceId().equals(DatabaseHelper.deviceId) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // on dual-SIM phones use the slot whose id is the registered one
                int phoneCount = telephonyManager.getPhoneCount();
                switch (phoneCount) {
                    case 2:
                        if (dbHelper.isKnownDeviceId(telephonyManager.getDeviceId(0).substring(0, 14))) {
                            DatabaseHelper.deviceId = telephonyManager.getDeviceId(0).substring(0, 14);
                            DatabaseHelper.deviceKey=AesCipher.encrypt(DatabaseHelper.deviceId);
                        } else if (dbHelper.isKnownDeviceId(telephonyManager.getDeviceId(1).substring(0, 14))) {
                            DatabaseHelper.deviceId = telephonyManager.getDeviceId(1).substring(0, 14);
                            DatabaseHelper.deviceKey=AesCipher.encrypt(DatabaseHelper.deviceId);
                        }
                        break;
                    default:
                        return;
                }
            }
            // Falls back to Build.SERIAL when no id was set.
            if (DatabaseHelper.deviceId == null || DatabaseHelper.deviceId.equals("")) {

                DatabaseHelper.deviceId = Build.SERIAL;
            }

      } catch (Exception e) {

      }

    }

    /**
     * Rebuilds the static DatabaseHelper.customerRecords from getCustomerRecords, using _id, f1 to
     * f5 and three blank fields per row. The list is cleared first, so repeated calls do not add
     * duplicates.
     */
    public void loadCurrencies() {


        Cursor c = dbHelper.getCustomerRecords();
        DatabaseHelper.customerRecords.clear();
        ReportRow3 record;

        c.moveToFirst();
        while (c.isAfterLast() == false) {
            record = new ReportRow3(c.getString(c.getColumnIndex("_id")),
                    c.getString(c.getColumnIndex("f1")),
                    c.getString(c.getColumnIndex("f2")),
                    c.getString(c.getColumnIndex("f3")),
                    c.getString(c.getColumnIndex("f4")),
                    c.getString(c.getColumnIndex("f5")),
                    "", "", "");
            DatabaseHelper.customerRecords.add(record);
            c.moveToNext();
        }
        c.close();
    }

    /**
     * Fills groupItems from getGroups with a blank currency name, then wraps the list in a new
     * groupBundle.
     */
    public void loadGroups() {


        Cursor c = dbHelper.getGroups();
        CurrencyRow groupItem;
        groupItems.clear();
        c.moveToFirst();
        while (c.isAfterLast() == false) {
            groupItem = new CurrencyRow(c.getString(c.getColumnIndex("_id")),
                    c.getString(c.getColumnIndex("g_name")),
                    "",
                    c.getString(c.getColumnIndex("cus_type")));
            groupItems.add(groupItem);
            c.moveToNext();
        }
        c.close();
        groupBundle = new Bundle();
        groupBundle.putSerializable("dataGroups", groupItems);

    }

    /**
     * prepareGroupDetails runs before getGroupDetails(false) is queried. Unlike loadGroups, each
     * row here also carries curr_name.
     */
    public void loadGroupDetails() {
        Log.d("trace_S_group_type=",FragmentStatePagerSupport_Main.timestamp());
        dbHelper.prepareGroupDetails();
        Cursor c = dbHelper.getGroupDetails(false);
        Log.d("recCount_Det=",""+c.getCount());

        groupItems.clear();
        CurrencyRow groupItem;
        c.moveToFirst();
        while (c.isAfterLast() == false) {
            groupItem = new CurrencyRow(c.getString(c.getColumnIndex("_id")),
                    c.getString(c.getColumnIndex("g_name")),
                    c.getString(c.getColumnIndex("curr_name")),
                    c.getString(c.getColumnIndex("cus_type")));
            groupItems.add(groupItem);
            c.moveToNext();
      }
        c.close();
        groupBundle = new Bundle();
        groupBundle.putSerializable("dataGroups", groupItems);
        Log.d("trace_E_group_type=",FragmentStatePagerSupport_Main.timestamp());
    }

    /**
     * Opens the help channel through openYoutube and logs any exception, such as one from its
     * fallback launch.
     */
    public void help_btn(View view) {
        try {
            openYoutube("https://www.youtube.com/channel/CHANNEL_ID");
        } catch (Exception e) {
            Log.d("youtune_err", "" + e.getMessage());
            e.printStackTrace();
        }


    }

    /**
     * Uses the clicked view's context to open the daily transaction report for this group;
     * exceptions are ignored.
     */
    public void move_tr_btn(View view) {
        try {
            Intent intent = new Intent(view.getContext(), Daily_Trans_Report.class);
            intent.putExtra("g_id", customerId);
            intent.putExtra("g_name", groupName);
            intent.putExtra("title_", getActivity().getString(R.string.add_tr_account));

            startActivity(intent);
        } catch (Exception e) {

        }


    }

    /**
     * Request code 1 handles a picked contact. The number and display name are read from the
     * returned Uri, and the number goes into searchField. A result other than RESULT_OK is
     * ignored, and a null result or an empty cursor ends in the silent catch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            try {
                // check whether the result is ok
                Activity mActivity = getActivity();
                if (resultCode == Activity.RESULT_OK) {
                    // Get the Uri of the picked contact
                    Uri uri = data.getData();
                    String[] projection = new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER,ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                    ContentResolver cr = getActivity().getContentResolver();
                    Cursor cursor = cr.query(uri, projection, null, null, null);
                    cursor.moveToFirst();
                    int numberColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int contactNameColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

                    String number = cursor.getString(numberColumnIndex);
                    String name = cursor.getString(contactNameColumnIndex);
                    searchField.setText(number);
                    cursor.close();
                    Log.d("Phone=","ZZZ number : " + number + " , name : " + name);
                }
            } catch (Exception e) {

            }
        }
    }
    /**
     * Stores the host activity. If the host does not implement OnButtonClickListener, the
     * ClassCastException is printed and callback stays null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
        try {
            callback = (OnButtonClickListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

    }


    /**
     * Without arguments all three fields become "". With arguments that lack a key, getString
     * yields null for that field.
     */
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.customerId = (getArguments() != null ? getArguments().getString("cus_id") : "");

        this.groupName = (getArguments() != null ? getArguments().getString("g_name") : "");

        this.currencyName = (getArguments() != null ? getArguments().getString("curr_name") : "");

        this.dbHelper = new DatabaseHelper(database, this.getActivity());


    }

    /**
     * Clears the menu before inflating menu_main. The share provider gets dbHelper's share intent
     * built from share_content. This runs because onCreateView calls setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        Log.d("Oncreate:", "Menu_Create");
        menu.clear();

        inflater.inflate(R.menu.menu_main, menu);
        // Getting the actionprovider associated with the menu item whose id is share
        shareProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_share));
        shareProvider.setShareIntent( dbHelper.getShareIntent(getActivity().getString(R.string.share_content)));

    }


    /**
     * Any exception while building the view prints a stack trace, and the method then returns
     * null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.content_customer_main4, container, false);
            this.dbHelper = new DatabaseHelper(this.database, this.getActivity());
            hostActivity=getActivity();
            setHasOptionsMenu(true);
            Log.d("On CreateView=", customerId + ":" + isCreated + ":" + isStarted);

            buttonRow = (LinearLayout) rootView.findViewById(R.id.main_row_2);


            footerText = (TextView) rootView.findViewById(R.id.footer_sum);
            footerText.setText(this.groupName);


            this.footerNull = getActivity().getString(R.string.footer_null);
            this.footerCusNull = getActivity().getString(R.string.footer_cus_null);

            this.footerOut = getActivity().getString(R.string.footer_out);
            this.footerIn = getActivity().getString(R.string.footer_in);
            this.footerFilter = getActivity().getString(R.string.footer_filter);

            this.trBal = getActivity().getString(R.string.tr_bal);
            this.totRadio1 = getActivity().getString(R.string.tot_radio1);
            this.totRadio2 = getActivity().getString(R.string.tot_radio2);


            this.gridView = (GridView) rootView.findViewById(R.id.gridview);
            this.reportList = (ExpandableListView) rootView.findViewById(R.id.list_report);
            this.reportList.setOnChildClickListener(childClickListener);
            this.reportList.setOnGroupClickListener(groupClickListener);
            this.reportList.setOnGroupExpandListener(new GroupExpandListener(this));

            // The list always loads the items of group "0", whatever customerId is.
            populateReportList(dbHelper.getItemsByGroup("0"));

            // The main group gets the titles4 menu; other groups get titles4_ and have buttonRow
            // hidden.
            if (customerId.equals("0")) {
                this.titles = getActivity().getResources().getStringArray(R.array.titles4);
                this.iconsArray = getActivity().getResources().obtainTypedArray(R.array.icons4);

            } else {
                buttonRow.setVisibility(View.GONE);

                this.titles = getActivity().getResources().getStringArray(R.array.titles4_);
                this.iconsArray = getActivity().getResources().obtainTypedArray(R.array.icons4_);

            }


            this.menuItems = new ArrayList<ActionItem>();

            // getResourceId returns -1 for an entry that has no resource id.
            for (int i = 0; i < this.titles.length; i++) {
                final ActionItem myActionItem = new ActionItem(this.titles[i], this.iconsArray.getResourceId(i, -1));
                menuItems.add(myActionItem);


            }

            // Recycled once all the ids have been read, because a recycled TypedArray must not be
            // read again.
            this.iconsArray.recycle();
            this.gridAdapter = new RoomAdapter(getActivity(), menuItems, this.customerId, this.groupName,this.dbHelper);
            this.gridView.setAdapter(this.gridAdapter);

            ViewTreeObserver vto = gridView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new VisibilityLayoutListener(this));
            this.gridView.setOnItemClickListener(new ReportItemClickListener4(this));


            if (customerId.equals("0")) {
                titles2 = getResources().getStringArray(R.array.titles3_main);
                iconsArray2 = getResources().obtainTypedArray(R.array.icons3_main);
            } else {
                titles2 = getResources().getStringArray(R.array.titles3_);
                iconsArray2 = getResources().obtainTypedArray(R.array.icons3_);
            }


            menuItems2 = new ArrayList<ActionItem>();

            for (int i = 0; i < titles2.length; i++) {
                final ActionItem myActionItem = new ActionItem(titles2[i], iconsArray2.getResourceId(i, -1));
                menuItems2.add(myActionItem);
            }
            iconsArray2.recycle();
            listAdapter = new ListMenuAdapter(getActivity(), menuItems2);
            imgHelp = (ImageView) rootView.findViewById(R.id.img_help);
            imgMoveTr = (ImageView) rootView.findViewById(R.id.img_move_tr);
            moveRight = (ImageView) rootView.findViewById(R.id.move_right);
            moveLeft = (ImageView) rootView.findViewById(R.id.move_left);


            // All five image buttons share buttonClickListener. It is a field initializer, so it
            // already exists at construction even though it is declared last.
            imgHelp.setOnClickListener(buttonClickListener);
            imgMoveTr.setOnClickListener(buttonClickListener);
            moveRight.setOnClickListener(buttonClickListener);
            moveLeft.setOnClickListener(buttonClickListener);

            imgAddAmount = (ImageView) rootView.findViewById(R.id.img_add_amount);
            imgAddAmount.setOnClickListener(buttonClickListener);


            // The main group shows the transfer button and hides add-amount; other groups get the
            // reverse.
            if (customerId.equals("0")) {
                imgMoveTr.setVisibility(View.VISIBLE);
                imgAddAmount.setVisibility(View.GONE);
            } else {
                imgMoveTr.setVisibility(View.GONE);
                imgAddAmount.setVisibility(View.VISIBLE);
            }
            // The paging arrows are hidden when there is at most one group.
            if (FragmentStatePagerSupport_Main.groupCount <= 1) {
                moveRight.setVisibility(View.GONE);
                moveLeft.setVisibility(View.GONE);
            }


            // Has its own catch, so a failure in the service start or the font step still returns
            // the built view.
            try {
                checkServiceStart();
                AppFont.GE_TWO_MEDIUM_ALT.applyTo(getActivity(), footerText);
            } catch (Exception e) {

            }

        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("OnCreate:", "DestroyView:" + customerId);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("Oncreate:", "onDetach");
        // Cleared so the fragment holds no reference to the detached activity.
        hostActivity=null;

    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Request 0 reads the device id when exactly one result is granted. Request 112 takes no
     * action for either result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0: {
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    readDeviceId();

                }
                break;
            }
            case 112: {
                if (grantResults.length == 1) {
                    int adv = grantResults[0];
                    switch (adv) {
                        case PackageManager.PERMISSION_GRANTED:

                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        // appContext is set only when isCreated is also true.
        isStarted = true;
        Log.d("OnCreate:", "Start:" + customerId + ":" + isCreated + ":" + isStarted);
        if (isCreated && isStarted) {
            appContext = this.getActivity();

        }

    }

    /**
     * The pager calls this as pages change. The service check reruns only when this page becomes
     * visible, the fragment is resumed, and customerId is not null.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (visible == true && this.customerId != null && isResumed()) {
                checkServiceStart();
        }
    }


    /**
     * Shared by all five image buttons wired in onCreateView.
     */
    public View.OnClickListener buttonClickListener = new ButtonClickListener(this);
}
