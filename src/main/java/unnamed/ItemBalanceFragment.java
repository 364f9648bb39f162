/*
 * A pager page that lists balance rows for one item and branch over a date range, loaded in the
 * background and shown through ItemListAdapter2. The constructor the pager uses packs the item,
 * branch, dates and page count into arguments. Then onCreate unpacks them, onCreateView builds the
 * headers and footer and starts a loader, and onLoadFinished fills the list. The item name "%"
 * switches both the loader and the header captions to a per-item cost layout with two extra
 * columns. Header clicks, the print menu and the search dialog re-sort or reload the shared items
 * list, and sortOrder records which sort a toggle applies next.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@SuppressLint("ValidFragment")
public class ItemBalanceFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<ReportRow3>>, View.OnClickListener {

    public Activity activity;
    /**
     * Built in both onCreate and onCreateView from the database field and the host activity. Every
     * query, preference read, sort indicator and bill-editor call goes through it.
     */
    public DatabaseHelper repository;
    public SQLiteDatabase database;

    /**
     * Reset to 0 by loadItems before each reload.
     */
    public double total = 0.00;
    public int selectedCount = 0;
    /**
     * 0 after a balance or name sort, 1 after a date or amount sort. Each toggle reads it to
     * choose its next sort and then flips it, and the print menu sets it to 1 after its date sort.
     */
    public int sortOrder = 0;

    public AutoCompleteTextView searchField = null;
    public EditText nameInput = null;
    public EditText codeInput = null;
    public TextView footerSum = null;
    public ImageView firstIconView = null;
    public ImageView addAmountView = null;

    public ImageView secondIconView = null;

    public TextView firstLabelView = null;
    public TextView secondLabelView = null;
    public TextView thirdLabelView = null;
    public TextView fourthLabelView = null;
    public TextView fifthLabelView = null;

    public Button actionButton = null;
    public ListView listView = null;
    public TextView emptyView = null;

    public ItemListAdapter2 adapter;
    /**
     * Rows behind the list. They are replaced by the loader's list in onLoadFinished and by the
     * adapter's displayedItems on a header click, and loadItems clears and refills them, so every
     * sort works on whichever list this field last held.
     */
    public List<ReportRow3> items = new ArrayList<ReportRow3>();
    public ImageButton menuButton = null;
    public String[] monthNames = { "January", "February", "March", "April", "May",
            "June", "July", "August", "September", "October", "November",
            "December" };
    public int[] iconIds = { R.drawable.up, 1, R.drawable.down };

    public Toolbar toolbar = null;
    public String itemName, branchName;
    public ImageView moveRightView;
    public ImageView moveLeftView;
    /**
     * Page count from the arguments; 1 or less hides the paging arrows.
     */
    public int size = 0;
    public String footerNullText = "";
    public String totalRadio1Text = "", totalRadio2Text = "";
    /**
     * Static, so a single value is shared by every page. restoreScrollPosition applies it only on
     * the visible page and then resets it to 0.
     */
    public static int scrollPosition;

    /**
     * Interface for button click
     */
    public interface ButtonClickListener {
        void onButtonClicked(View button);
    }

    /**
     * The host activity as a ButtonClickListener, or null when the host does not implement that
     * interface.
     */
    public ButtonClickListener callback;
    public DatePickerDialog.OnDateSetListener fromDateListener = new DateFragmentDateListener(
            this);
    public DatePickerDialog.OnDateSetListener toDateListener = new ReportDateListener(
            this);

    public int year;
    public int month;
    public int day;

    /**
     * At 0, loadItems ignores the dates; at 1, it applies fromDate and toDate. showAdvancedSearch
     * resets it to 0 and its search button sets it to 1.
     */
    public int dialogMode = 0;
    /**
     * "%" is the bound loadItems passes when a date is open. onCreate overwrites both fields from
     * the arguments, or with "" when there are no arguments.
     */
    public String fromDate = "%", toDate = "%";
    public TextView fromDateView = null;
    public TextView toDateView = null;

    /**
     * Spinner created by onClick and torn down by a runnable 400 ms later.
     */
    public ProgressDialog progressDialog = null;
    public View.OnClickListener clickListener = new NavigationClickListener(this);
    /**
     * Built once by createLoadingDialog and shown by setProgressVisible(true) from reloadForPrint.
     */
    public Dialog loadingDialog = null;

    public AlertDialog.Builder progressBuilder;
    public View progressView;
    public Handler printHandler = new PrintResultHandler(this);

    // Empty constructor required for fragment subclasses
    public ItemBalanceFragment() {

    }

    /**
     * The pager builds a page from a row, and the static reportType decides the mapping. When it
     * is 1, the item comes from getItemName and the branch from getLabel. Any other value takes
     * the item from getLabel and the branch from the pager's static branchName. Dates come from
     * the pager's static fields. An exception, such as a null row failing at the first log line,
     * is only printed, and the fragment is left without arguments.
     */
    @SuppressLint("ValidFragment")
    public ItemBalanceFragment(ReportRow3 item, int position, int size,
                               String searchString) {
        super();
        try {
            Log.d("item_det=", "Frag_Report1_Items_Balance_Det:");
            // Supply index input as an argument.
            Bundle args = new Bundle();

            Log.d("frag_click=", FragmentStatePagerSupport.reportType + ":" + item.getLabel()
                    + ":" + item.getItemName());
            // pass name and branch for report1
            if (FragmentStatePagerSupport.reportType == 1) {
                args.putString("item_name", item.getItemName());
                args.putString("br_name", item.getLabel());
            } else {
                args.putString("item_name", item.getLabel());
                args.putString("br_name", FragmentStatePagerSupport.branchName);
            }

            args.putString("f_date", FragmentStatePagerSupport.fromDate);
            args.putString("t_date", FragmentStatePagerSupport.toDate);
            args.putInt("position", position);
            args.putInt("size", size);
            args.putString("searchString", searchString);
            setArguments(args);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // Make sure host activity implements the interface
        // callback.
        try {
            // A host that is not a ButtonClickListener throws ClassCastException here, which
            // leaves callback null.
            this.callback = (ButtonClickListener) activity;
        } catch (ClassCastException e) {
            // Ignore the exception - because we don't always need
            // the host activity to implement the callback
        }
    }

    /**
     * Shows a spinner around a header click. It first switches items to the adapter's
     * displayedItems, so a sort on the f1 header reorders the adapter's current row list.
     */
    @Override
    public void onClick(final View v) {
        progressDialog = new ProgressDialog(v.getContext());
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Processing...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // reset progress bar status
        progressDialog.setMax(10);

        // show it
        progressDialog.show();
        items = adapter.displayedItems;

        if (v.getId() == R.id.f1) {
            toggleReverseOrder(v);

        }
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                try {
                    // hide, cancel and dismiss are each tried. The catch also absorbs the case
                    // where an earlier click's runnable has already set the shared field to null.
                    progressDialog.hide();
                    progressDialog.cancel();
                    progressDialog.dismiss();
                    progressDialog = null;
                } catch (Exception e) {

                }

            }
        };
        // The sort runs synchronously above, so the spinner is removed on a 400 ms timer after the
        // click, not when the sort ends.
        handler.postDelayed(runnable, 400);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            repository = new DatabaseHelper(database, getActivity());

            // With no arguments, each string becomes "" and size becomes 0, so fromDate and toDate
            // lose their "%" defaults.
            itemName = (getArguments() != null) ? getArguments().getString(
                    "item_name") : "";
            branchName = (getArguments() != null) ? getArguments().getString(
                    "br_name") : "";
            fromDate = (getArguments() != null) ? getArguments().getString(
                    "f_date") : "";
            toDate = (getArguments() != null) ? getArguments().getString(
                    "t_date") : "";
            size = (getArguments() != null) ? getArguments().getInt("size") : 0;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public Loader<List<ReportRow3>> onCreateLoader(int arg0, Bundle bundle) {
        // Logs the start timestamp; together with the trace_E_Loader line in onLoadFinished, the
        // two timestamps bracket a load.
        Log.d("trace_S_Loader=",
                FragmentStatePagerSupport_Main.timestamp() + "#" + itemName
                        + ":" + fromDate + ":" + toDate);

        isAdded();

        // The pages of the cost report (pager screen 1, item "%") list every item of their branch with its cost.
        if ("%".equals(itemName)) {
            return new DataLoader2(getActivity(), repository.getBranchId(branchName), 0, repository, fromDate, toDate, 1);
        }
        // Any other item name loads that item's rows in the named branch between the two dates.
        return new DataLoader2(getActivity(), itemName, branchName,
                repository, 4, fromDate, toDate);
    }

    // Modify ActionBar

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Clearing removes any items already in the menu, so only this report's menu remains after
        // inflating.
        if (menu != null) {
            menu.clear();
        }

        inflater.inflate(R.menu.menu_main3_items_report, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getActivity()
                .getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));

        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(getActivity().getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        // Both submitting a query and every keystroke filter the adapter. Returning false leaves
        // the SearchView's own default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                filterItems(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterItems(newText);
                return false;
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(R.layout.data_listview_rep1_2,
                    container, false);
            // Rebuilt here as well, so the repository is bound to the activity that is current
            // when the view is created.
            repository = new DatabaseHelper(database, getActivity());

            // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this
            // fragment.
            this.setHasOptionsMenu(true);

            setupHeaders(view);
            if (listView == null) {
                listView = (ListView) view.findViewById(R.id.list_items);
                emptyView = (TextView) view.findViewById(android.R.id.empty);
                emptyView.setText(getString(R.string.wait));
                listView.setEmptyView(emptyView);
            }
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View view,
                                        int position, long id) {

                    return;
                }
            });
            // Built here so that reloadForPrint has a dialog to show; repeated calls return early.
            createLoadingDialog();

            footerSum = (TextView) view.findViewById(R.id.footer_sum);

            // Shows the page's item and branch joined by "#", for example "%#Main" on a cost page.
            footerSum.setText(itemName + "#" + branchName);

            addAmountView = (ImageView) view
                    .findViewById(R.id.img_add_amount);
            addAmountView.setOnClickListener(clickListener);
            moveRightView = (ImageView) view.findViewById(R.id.move_right);
            moveLeftView = (ImageView) view.findViewById(R.id.move_left);

            moveRightView.setOnClickListener(clickListener);
            moveLeftView.setOnClickListener(clickListener);
            // With one page, or with size 0 when no arguments arrived, the previous and next
            // arrows are hidden.
            if (size <= 1) {
                moveRightView.setVisibility(View.GONE);
                moveLeftView.setVisibility(View.GONE);
            }

            footerNullText = getActivity().getString(R.string.footer_cus_null);
            totalRadio1Text = getActivity().getString(R.string.tot_radio1);
            totalRadio2Text = getActivity().getString(R.string.tot_radio2);

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy",
                    Locale.ENGLISH);

            // Calendar.MONTH is 0-based, so January is stored as 0.
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);

            // check force over flow menu
            try {
                // Forcing sHasPermanentMenuKey to false makes the action bar show its overflow
                // button even on devices that have a hardware menu key. Any failure, such as the
                // field not existing, is ignored.
                ViewConfiguration config = ViewConfiguration.get(getActivity());
                Field menuKeyField = ViewConfiguration.class
                        .getDeclaredField("sHasPermanentMenuKey");
                if (menuKeyField != null) {
                    menuKeyField.setAccessible(true);
                    menuKeyField.setBoolean(config, false);
                }
            } catch (Exception ex) {
                // Ignore
            }
            // Initialize and start the loader.
            startItemLoader();

            return view;
        } catch (Exception e) {

            e.printStackTrace();

            Log.d("oncreateview_err=", e.getMessage());
            // On any failure the fragment supplies no view.
            return null;
        }
    }

    /**
     * Sets the captions, styles and click handlers of the list header columns.
     *
     * @param view The inflated fragment layout.
     */
    public void setupHeaders(View view) {
        TextView headerType = (TextView) view.findViewById(R.id.f1);
        TextView headerDate = (TextView) view.findViewById(R.id.f2);
        TextView headerName = (TextView) view.findViewById(R.id.f3);
        TextView headerBalanceIn = (TextView) view.findViewById(R.id.f4);
        TextView headerMove = (TextView) view.findViewById(R.id.f5);
        TextView headerBalance = (TextView) view.findViewById(R.id.f6);
        TextView header7 = (TextView) view.findViewById(R.id.f7);
        TextView header8 = (TextView) view.findViewById(R.id.f8);
        // f7 and f8 are hidden by default and shown only on the cost layout. The other six headers
        // keep the balance captions unless itemName is "%".
        header7.setVisibility(View.GONE);
        header8.setVisibility(View.GONE);
        headerType.setText(getString(R.string.inv_type));
        headerDate.setText(getString(R.string.date));
        headerName.setText(getString(R.string.name));
        headerBalanceIn.setText(getString(R.string.bal_in));
        headerMove.setText(getString(R.string.bal_move));
        headerBalance.setText(getString(R.string.balance2));
        if ("%".equals(itemName)) {
            // cost report: item, stock, its value, bought, average cost, sold, sales, sales profit
            header7.setVisibility(View.VISIBLE);
            header8.setVisibility(View.VISIBLE);
            headerType.setText(getString(R.string.item));
            headerDate.setText(getString(R.string.balance2));
            headerName.setText(getString(R.string.total_cost));
            headerBalanceIn.setText(getString(R.string.amount_in));
            headerMove.setText(getString(R.string.item_cost_avg));
            headerBalance.setText(getString(R.string.amount_out));
            header7.setText(getString(R.string.rb_pl_sales));
            header8.setText(getString(R.string.tot_revenue));
        }
        // Only the first six headers get the header style. Only f1 and f2 get a sort indicator and
        // a click handler, and both indicators reflect the current sortOrder.
        TableStyles.instance.styleHeader(getActivity(), headerType);
        TableStyles.instance.styleHeader(getActivity(), headerDate);
        TableStyles.instance.styleHeader(getActivity(), headerName);
        TableStyles.instance.styleHeader(getActivity(), headerBalanceIn);
        TableStyles.instance.styleHeader(getActivity(), headerMove);
        TableStyles.instance.styleHeader(getActivity(), headerBalance);
        repository.setSortIndicator(getActivity(), headerType, sortOrder);
        repository.setSortIndicator(getActivity(), headerDate, sortOrder);
        headerType.setOnClickListener(new TypeHeaderClickListener(this, headerType));
        headerDate.setOnClickListener(new DateHeaderClickListener(this, headerDate));
    }

    /**
     * Called when a previously created loader is being reset, thus making its
     * data unavailable.
     *
     * @param arg0
     *          The Loader that is being reset.
     */
    @Override
    public void onLoaderReset(Loader<List<ReportRow3>> arg0) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
           int id = item.getItemId();

        if (id == R.id.print) {
            requestStoragePermission();
            try {
                // When prefPrintSort is on, which is its default, the rows are put in reversed
                // date order before printing and sortOrder becomes 1. A later toggleSortOrder
                // therefore switches to balance order.
                if (repository.getBooleanPref("prefPrintSort", true)) {
                    sortByDate(items);
                    adapter.notifyDataSetChanged();

                    sortOrder = 1;
                    // mark as date wise sort
                }
                // The print title joins the screen title and the branch with "#".
                printTitle = getActivity().getTitle().toString() + "#"
                        + branchName;
                reloadForPrint(false);

            } catch (Exception e) {
            }
            // Reports the item as handled even when sorting or starting the print failed inside
            // the catch above.
            return true;
        } else if (id == R.id.print2) {
            requestStoragePermission();
            try {
                if (repository.getBooleanPref("prefPrintSort", true)) {
                    sortByDate(items);
                    adapter.notifyDataSetChanged();

                    sortOrder = 1;
                    // mark as date wise sort
                }

                printTitle = getActivity().getTitle().toString() + "#"
                        + branchName;
                reloadForPrint(true);

            } catch (Exception e) {
            }
            return true;

        } else if (id == R.id.adv_search) {
            showAdvancedSearch();

            return true;
        } else if (id == android.R.id.home) {

            // Home closes the whole host activity, not just this page.
            getActivity().finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // for adding or reloading if new customer is added

        if (Bill_edit.needsRefresh) {
            // amount_add_btn sets needsRefresh before opening the bill editor. Clearing it first
            // limits the rebuild to one pass per edit.
            Bill_edit.needsRefresh = false;

            Bill_edit.dataChanged = true;

            repository.refreshData();

            // Skipped when the fragment is no longer attached to an activity.
            if (getActivity() != null) {
                // Each fragment is removed in its own transaction, then recreate rebuilds the
                // activity and its pages.
                FragmentManager manager = getFragmentManager();
                for (int i = 0; i < manager.getFragments().size(); i++) {
                    FragmentTransaction transaction = manager
                            .beginTransaction();
                    transaction
                            .remove(manager.getFragments().get(i));
                    transaction.commit();
                }

                getActivity().recreate();
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before the fragment is created. itemName stays null until
        // onCreate, and isResumed is false until onResume, so the loader starts only for a live
        // page that has just become visible.
        if (isVisibleToUser && itemName != null && isResumed()) {
            // Refresh tab data
            startItemLoader();

        }
    }

    /**
     * Shows the loaded rows in the list.
     */
    @Override
    public void onLoadFinished(Loader<List<ReportRow3>> arg0, List<ReportRow3> data) {

        try {

            if (listView != null && emptyView != null) {
                listView.setEmptyView(emptyView);
            }

            // The loader's list becomes items, so later sorts and toggles act on it.
            items = data;

            Log.d("onloadfinish=",
                    this.isAdded() + ":" + scrollPosition + ":" + itemName);

            Log.d("trace_E_Loader=",
                    FragmentStatePagerSupport_Main.timestamp() + "#" + itemName
                            + ":" + fromDate + ":" + toDate);
            if (getActivity() != null) {

                if (adapter == null) {
                    Log.d("listviewadapter=", "null");
                    adapter = new ItemListAdapter2(getActivity(),
                            R.layout.data_det_row_rep3, items, 18);
                    // Only the first load sorts by descending balance and sets sortOrder 0. Later
                    // loads put the new list into a new adapter.
                    sortByBalance(items);

                    adapter.notifyDataSetChanged();
                    sortOrder = 0;
                    // give balance wise order
                    listView.setAdapter(adapter);
                } else {
                    Log.d("listviewadapter=", "not_null");
                    adapter = new ItemListAdapter2(getActivity(),
                            R.layout.data_det_row_rep3, items, 18);
                    listView.setAdapter(adapter);

                }
                // Runs only after an adapter is set, because setSelection needs rows to select.
                restoreScrollPosition();
                // The empty view showed the wait text from onCreateView. Switching to the
                // no-results text only now means that an empty list after loading reads as no
                // results.
                emptyView.setText(getString(R.string.no_results));

            }
        } catch (Exception e) {
            // getMessage may be null, and appending "" keeps Log.d from receiving a null message,
            // which it rejects.
            Log.d("fetch_err=", e.getMessage() + "");
        }

    }

    /**
     * Each sort reorders the given list in place using its comparator reversed, so the order is
     * the opposite of that comparator's order.
     */
    public final void sortByDate(List<ReportRow3> items2) {
        Collections.sort(items2, Collections.reverseOrder(new DateComparator(this)));
    }

    public final void sortByBalance(List<ReportRow3> items2) {
        Collections.sort(items2, Collections.reverseOrder(new BalanceComparator(this)));
    }

    /**
     * Reversing AscendingStringComparator gives the opposite of its ascending order.
     */
    public final void sortByName(List<ReportRow3> items2) {
        Collections.sort(items2, Collections.reverseOrder(new AscendingStringComparator(this)));
    }

    public final void sortByAmount(List<ReportRow3> items2) {
        Collections.sort(items2, Collections.reverseOrder(new AmountComparator(this)));
    }

    public String printTitle = "";

    /**
     * Shows the loading dialog first, then starts a new background thread for each call.
     * generatePdf is passed to the print runnable unchanged.
     */
    public void reloadForPrint(boolean generatePdf) {

        setProgressVisible(true);
        // prepare the print output in the background
        Thread thread = new Thread(new PrintReportRunnable(this, generatePdf));
        thread.start();
    }

    public void amount_add_btn(View v) {
        // Setting needsRefresh before opening the editor makes onResume rebuild the activity when
        // the user comes back.
        Bill_edit.needsRefresh = true;
        repository.openBillEditor(getActivity(), repository.getLedgerName(branchName), branchName);
    }

    public void showAdvancedSearch() {

        try {
            LayoutInflater inflater;
            android.support.v7.app.AlertDialog dialog;
            android.support.v7.app.AlertDialog.Builder builder;

            // Starts in unfiltered mode; only the search button below switches to mode 1.
            dialogMode = 0;

            builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
            inflater = getActivity().getLayoutInflater();
            View em_dia = inflater.inflate(R.layout.content_report_input3, null);
            builder.setView(em_dia);

            fromDateView = (TextView) em_dia.findViewById(R.id.f_date);
            toDateView = (TextView) em_dia.findViewById(R.id.t_date);
            DatePickerOpenClickListener dateClick = new DatePickerOpenClickListener(
                    this);
            DatePickerClickListener fromClick = new DatePickerClickListener(
                    this);
            fromDateView.setOnClickListener(fromClick);
            toDateView.setOnClickListener(dateClick);

            // The positive button's own listener is left empty because its click handling is
            // replaced after show.
            builder.setPositiveButton(
                    getActivity().getString(R.string.btn_search),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int whichButton) {

                        }
                    })
                    .setNegativeButton(

                            getActivity().getString(R.string.btn_cancel),
                            new ResetListener(this));

            dialog = builder.create();
            // show the keyboard when the dialog opens
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.show();

            // getButton returns the button only once the dialog is shown. Replacing its click
            // listener removes the automatic dismiss, so the dialog closes only after loadItems
            // returns; if loadItems throws, the dialog stays open.
            Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

            b.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        dialogMode = 1;
                        loadItems();

                        dialog.dismiss();
                    } catch (Exception e) {

                    }

                }
            });
        } catch (Exception e) {
            Log.d("adv_search_error=", e.getMessage());
        }

    }

    /**
     * Reloads the list without the date filter.
     *
     * @param view The view that triggered this.
     */
    public void onSearchClick(View view) {

        dialogMode = 0;
        loadItems();

    }

    /**
     * Before the first load the adapter is null, and the catch turns that case into a no-op.
     */
    public void filterItems(String query) {

        try {
            adapter.getFilter().filter(query);
        } catch (Exception e) {

        }
    }

    /**
     * At 0 it sorts by amount and sets 1; at 1 it sorts by name and sets 0. It shares sortOrder
     * with toggleSortOrder, so after a date sort has set 1, the next f1 click sorts by name.
     */
    public void toggleReverseOrder(View v) {

        if (sortOrder == 0) {
            sortByAmount(items);
            adapter.notifyDataSetChanged();

            sortOrder = 1;
        } else {
            sortByName(items);
            adapter.notifyDataSetChanged();

            sortOrder = 0;
        }
    }

    /**
     * At 0 it sorts by date and sets 1; otherwise it sorts by balance and sets 0. Starting from
     * the first load's balance order (0), the first toggle gives date order.
     */
    public final void toggleSortOrder(View v) {

        if (sortOrder == 0) {
            sortByDate(items);
            adapter.notifyDataSetChanged();

            sortOrder = 1;
        } else {
            sortByBalance(items);
            adapter.notifyDataSetChanged();

            sortOrder = 0;
        }
    }

    public final void startItemLoader() {
        // The id is the current millisecond, 0 to 999. restartLoader makes a new loader with this
        // page's item, branch and dates even when the id was used before. forceLoad starts it.
        int rand_number = Calendar.getInstance().get(Calendar.MILLISECOND);

        Log.d("data_loader=", rand_number + "");

        // Passing this routes loader creation to onCreateLoader and its result to onLoadFinished.
        getLoaderManager().restartLoader(rand_number, null, this).forceLoad();
    }

    /**
     * Restore scroll position after completed loading
     */
    public void restoreScrollPosition() {

        try {
            Log.d("lv_pos=", scrollPosition + ":" + getUserVisibleHint() + ":"
                    + itemName);
            // Hidden pages return before the reset, which leaves the shared value for the visible
            // page.
            if (getUserVisibleHint() == false) {
                return;
            }
            if (scrollPosition > 0) {
                // Jumps only when the saved row is off screen. With rows 0 to 10 showing, a saved
                // 25 selects row 25, while a saved 5 leaves the list where it is.
                if (listView.getFirstVisiblePosition() > scrollPosition
                        || listView.getLastVisiblePosition() < scrollPosition) {
                    listView.setSelection(scrollPosition);
                }

            } else {
                scrollPosition = 0;
            }
            // Every visible page consumes the value, so it is applied at most once.
            scrollPosition = 0;
        } catch (Exception e) {
            scrollPosition = 0;
            e.printStackTrace();
        }

    }

    public void loadItems() {

        Cursor crs = null;

        Log.d("get_all_names", "get_all_names:" + itemName + ":" + dialogMode);
        // Mode 0 passes "%" for both dates. Mode 1 passes the chosen dates, and any empty one is
        // widened to "%".
        if (dialogMode == 0) {
            crs = repository.getItemBalanceCursor(itemName, branchName, "%", "%");
        } else {

            if (fromDate.isEmpty()) {
                fromDate = "%";
            }

            if (toDate.isEmpty()) {
                toDate = "%";
            }
            // apply date filter if present
            crs = repository.getItemBalanceCursor(itemName, branchName, fromDate,
                    toDate);
        }

        // items is cleared and refilled in place, so any other holder of this same list sees the
        // new rows.
        total = 0;
        items.clear();
        // read data from cursor
        crs.moveToFirst();// important
        CursorColumnCache cur_cols = new CursorColumnCache();
        // On an empty cursor, isAfterLast is true straight away, so no rows are added.
        while (!crs.isAfterLast()) {
            // Numeric columns f4, f5, f6 and f8 to f11 are read as doubles and turned into text,
            // so a stored 5 becomes "5.0". The other columns are read as strings.
            items.add(new ReportRow3(crs.getString(cur_cols.getColumnIndex(crs, "_id")), crs
                    .getString(cur_cols.getColumnIndex(crs, "f1")), crs.getString(cur_cols.getColumnIndex(crs, "f2")), crs
                    .getString(cur_cols.getColumnIndex(crs, "f3")), "" + crs.getDouble(cur_cols.getColumnIndex(crs, "f4")),
                    "" + crs.getDouble(cur_cols.getColumnIndex(crs, "f5")), "" + crs.getDouble(cur_cols.getColumnIndex(crs, "f6")), crs
                    .getString(cur_cols.getColumnIndex(crs, "f7")), "" + crs.getDouble(cur_cols.getColumnIndex(crs, "f8")), ""
                    + crs.getDouble(cur_cols.getColumnIndex(crs, "f9")), "" + crs.getDouble(cur_cols.getColumnIndex(crs, "f10")),
                    "" + crs.getDouble(cur_cols.getColumnIndex(crs, "f11")), crs.getString(cur_cols.getColumnIndex(crs, "f12")),
                    crs.getString(cur_cols.getColumnIndex(crs, "f13"))));

            crs.moveToNext();// important
        }

        // Closed after the loop; the rows already copied into items stay valid.
        crs.close();
        // after loading data move it into adapter and use that for display

        if (getActivity() != null) {

            // The query above runs synchronously on the caller's thread, and a new adapter
            // replaces the old one, so a later filterItems call filters these rows.
            adapter = new ItemListAdapter2(getActivity(),
                    R.layout.data_det_row_rep3, items, 18);

            listView.setAdapter(adapter);
            emptyView.setText(getString(R.string.no_results));

        }


    }

    public ArrayList<String> namesList = new ArrayList<String>();

    public void createLoadingDialog() {
        // Builds the dialog at most once per fragment instance.
        if (loadingDialog != null) {
            return;
        }
        try {

            progressBuilder = new AlertDialog.Builder(getActivity());
            progressView = getLayoutInflater().inflate(R.layout.progress, null);
            progressBuilder.setView(progressView);

            loadingDialog = progressBuilder.create();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setProgressVisible(boolean visible) {
        try {
            // A null dialog, which is what a failed creation leaves, makes this a no-op.
            if (loadingDialog == null)
                return;
            // Cancel, hide and dismiss run first, so show always starts from a closed dialog.
            if (visible) {
                loadingDialog.cancel();
                loadingDialog.hide();
                loadingDialog.dismiss();
                loadingDialog.show();
            } else {

                loadingDialog.cancel();
                loadingDialog.hide();
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Request code that onRequestPermissionsResult matches against.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 112;

    /**
     * Request the WRITE_EXTERNAL_STORAGE permission.
     */
    public void requestStoragePermission() {
        // Returns at once if the permission is already granted; otherwise the system asks the user
        // asynchronously.
        int permission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean granted = permission == PackageManager.PERMISSION_GRANTED;

        // If the permission is already granted
        if (granted) {
            return;
        } else {
            // permission is not granted, request it
            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Callback method from {@link #requestStoragePermission()}.
     *
     * @param requestCode  int. Request code int sent in the request to the
     *                     callback
     * @param permissions  String. Permissions asked.
     * @param grantResults int. Results for the permissions. This parameter
     *                     contains the results for the permissions requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            // Only one permission is requested, so success means exactly one result equal to
            // PERMISSION_GRANTED. An empty array, which an interrupted request produces, shows the
            // explanation dialog instead.
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                return;
            } else {
                String message = getString(R.string.permissions_not_granted_write_storage);
                showPermissionDialog(message);
            }
        }
    }

    public final void showPermissionDialog(String message) {
        // The dialog cannot be cancelled, so it closes only through its positive button.
        new AlertDialog.Builder(getActivity())
                .setTitle("Permission Request").setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new SameListener0(this))
                .show();

    }

    public void help_btn(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        WebView webView = new WebView(getActivity());
        // JavaScript is enabled so that scripts in the bundled help page run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/help.html");
        // Setting any WebViewClient keeps link clicks inside this WebView rather than passing them
        // to another app; the empty onPageFinished adds nothing.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, final String url) {

            }

        });
        alert.setView(webView);
        final String close = getString(R.string.confirm_close);

        alert.setNegativeButton(close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

            }
        });
        alert.show();
    }

}
