/*
 * Main screen of the inventory app. onCreate builds the toolbar, a ViewPager of groups and a
 * navigation drawer, and starts a loader whose CurrencyRow list arrives in onLoadFinished, which
 * rebuilds the pager adapter. Drawer positions select backup, restore, cloud backup, accounts,
 * settings, contact, help and exit actions. The static flags needsRefresh and recreatePending are
 * read in onRestart to choose between reloading groups, recreating the activity, or rebuilding the
 * toolbar and DatabaseHelper. The DatabaseHelper held in prefs serves as the preference and data
 * store for nearly every method, and the file selector callbacks check and perform database export
 * and import.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.backup.BackupManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.online.DeviceBootReceiver;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ActionItem;
import unnamed.AlertDialogFactory;
import unnamed.Account2;
import unnamed.AppFont;
import unnamed.BackupShareFileListener;
import unnamed.ClosedYearNoListener;
import unnamed.ClosedYearYesListener;
import unnamed.ContactWhatsAppListener;
import unnamed.CurrencyLoader;
import unnamed.CurrencyRow;
import unnamed.DatabaseBackup;
import unnamed.DatabaseHelper;
import unnamed.DatabaseSwitchListener;
import unnamed.DelayedRestartRunnable;
import unnamed.DismissDialogListener4;
import unnamed.DrawerToggle;
import unnamed.DriveConfirmYesListener;
import unnamed.DriveListLaunchListener;
import unnamed.DriveYesListener;
import unnamed.FileSaveClickListener;
import unnamed.FileSelectorDialog;
import unnamed.GroupPagerAdapter;
import unnamed.ItemListAdapter;
import unnamed.PageChangeListener2;
import unnamed.PrefAutoNotifyDisableListener;
import unnamed.ReportFragment3;
import unnamed.ReportRow3;
import unnamed.SaveFileDialogListener;
import unnamed.ScrollToPageRunnable;
import unnamed.StartupRunnable;

/**
 * Acts as its own loader callback for group rows, as the file selector's open/save listener, as
 * the file name listener and as the report fragment's button listener.
 */
public class FragmentStatePagerSupport_Main extends Menu_AppCompatActivity implements 
        LoaderManager.LoaderCallbacks<ArrayList<CurrencyRow>>, FileSelectorDialog.FileSelectorListener,
		AlertDialogFactory.FileNameListener,ReportFragment3.OnButtonClickListener{

    public static String lastState="0";
    /**
     * Only matters when needsRefresh is also true: onRestart then clears it and recreates the
     * activity instead of reloading in place.
     */
    public static boolean recreatePending=false;
    public static boolean isMainScreen=true;
    public static boolean customerDialogOpen=false;

    /**
     * Only REQUEST_ALL_PERMISSIONS is handled, so the single-permission requests made elsewhere
     * (codes 112, 113 and 0) end here without effect. It is also called directly by
     * requestAllPermissions with fabricated grants. If the permissions array is empty the loop
     * never runs and first-run setup is not shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode1, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode1 == REQUEST_ALL_PERMISSIONS) {
            // Walking backwards makes index 0 the final pass, so first-run setup runs after every
            // entry is handled; with four permissions i goes 3, 2, 1, 0.
            for (int i = permissions.length - 1; i >= 0; --i) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // Only the phone-state permission, index 0 of requiredPermissions, affects the
                    // device id.
                    if(permissions[i].equals(requiredPermissions[0]))
                        DatabaseHelper.deviceId = "PERMISSION_DEN";
                }
                else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    if(permissions[i].equals(requiredPermissions[0])){
                        prefs.loadDeviceId();
                    }
                }
                // Runs once per result, and only after all other entries were processed.
                if(i==0){
                    showFirstRunSetup();
                }
            }
        }
 }
	/**
	 * Requests just the permissions not yet held. When none are missing no system dialog appears,
	 * so the result handler is invoked by hand to keep the device id load and first-run setup on
	 * the same path.
	 */
	public void requestAllPermissions() {
		List<String> permissionsNeeded = new ArrayList<>();
		for (String permission : requiredPermissions) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				permissionsNeeded.add(permission);
			}
		}

		if (!permissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(
					this,
					permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
					REQUEST_ALL_PERMISSIONS
			);
		} else {

			// Sized to the full required list so each entry lines up index by index with
			// requiredPermissions.
			int[] grantResults = new int[requiredPermissions.length];
			Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
			onRequestPermissionsResult(REQUEST_ALL_PERMISSIONS, requiredPermissions, grantResults);
		}
	}
	/**
	 * Replaced by the loader's result in onLoadFinished; the pager adapter is always built over
	 * the list current at that moment.
	 */
	public ArrayList<CurrencyRow> groups= new ArrayList<CurrencyRow> ();
	public ArrayList<CurrencyRow> extraGroups= new ArrayList<CurrencyRow> ();
	/**
	 * Static, so it survives recreation; reloadGroups sets it and onDestroy destroys the loader
	 * with this id.
	 */
	public static int loaderId;
	private static final int REQUEST_ALL_PERMISSIONS = 1;
	/**
	 * Order matters: the result handler treats index 0 as the phone-state permission.
	 */
	public static final String[] requiredPermissions = {
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.READ_CONTACTS,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.GET_ACCOUNTS
	};
    /**
     * Exceptions from the loader manager are swallowed so super.onDestroy is always reached.
     */
    @Override
    public void onDestroy() {
        try {
            LoaderManager lm = getSupportLoaderManager();
            lm.destroyLoader(loaderId);

        }catch (Exception e){
        }
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    /**
     * Left empty, so setTitle calls do not change the toolbar title through this activity.
     */
    @Override
    public void setTitle(CharSequence title) {
    }

	/**
	 * Used only for trace logs; the pattern puts day first and uses the 24-hour clock in the
	 * default locale.
	 */
	public static String timestamp() {

		SimpleDateFormat sdf = new SimpleDateFormat(
				"dd/MM/yyyy HH:mm:ss");
		return(sdf.format(Calendar.getInstance().getTime()));
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the drawer toggle's icon follows the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

	/**
	 * A null name shows a toast and fails; a name whose file does not exist fails without a
	 * message.
	 */
	@Override
	public boolean isValidOpenFile(String folderName, String fileName) {
		if (fileName==null) {
			Toast.makeText(FragmentStatePagerSupport_Main.this, R.string.alert_choose_filename, Toast.LENGTH_LONG).show();
			return false;
		}
		File file = new File(folderName,fileName);
		if (!file.exists()) {
			return false;
		}
		return true;
	}

	/**
	 * Only the first check shows a toast; later checks run only while result is still true and
	 * fail silently. A name with no extension, with an extension hasValidExtension rejects, or
	 * naming an existing file is refused.
	 */
	@Override
	public boolean isValidSaveFile(String folderName, String fileName) {
		boolean result = true;
        // ensure folder name & file name have been supplied
        if ((folderName==null) || (folderName.length()==0)
                           || (fileName==null) || (fileName.length()==0)) {
            Toast.makeText(FragmentStatePagerSupport_Main.this, R.string.alert_supply_filename, Toast.LENGTH_LONG).show();
            result = false;
        }
        // ensure file name has a supported extension
        String fileExt = "";
        if (result) {
            fileExt = AlertDialogFactory.getExtension(fileName);
            if ((fileExt==null) || (fileExt.length()==0)) {
               result = false;
            }
        }
    
        if (result && (!AlertDialogFactory.hasValidExtension(fileName)) ) {
            result = false;
        }

        // ensure specified file doesn't already exist
        if (result && AlertDialogFactory.fileExists(folderName, fileName)) {
            result = false;
        }

        return result;
	}


	// Saves a copy of the database into the chosen folder under the given name.
	@Override
	public void onFileSave(String folderName, String fileName) {
		// The database is exported only when both folder and file name are given; otherwise
		// nothing happens.
		if (folderName != null && fileName != null) {
			requestStoragePermission();
            new DateFormat();
            DateFormat.format("yyyyMMddkkmmss",new Date()).toString();
            // Copies inv.db of this package into the chosen folder under the chosen name.
            DatabaseBackup.exportDatabaseTo(this,folderName,
            "inv.db", fileName,
            "info.zalmenia.inventory"); 
		}
	}	

	// Restores the database from the chosen file.
	@Override
	public void onFileOpen(String folderName, String fileName) {
		if (folderName != null && fileName != null) {

			// The stored upgrade date is cleared and the restore prepared before the import
			// replaces the database.
			prefs.putString("upgrad_db_date", "");
            prefs.prepareRestore();
            int rc=DatabaseBackup.importDatabase(this, "inv.db", folderName, fileName, "info.zalmenia.inventory");

			// Only a return of 0 from the import schedules the delayed restart, 5000 ms later; any
			// other code leaves the app running as is.
			if(rc==0)
				new Handler().postDelayed(new DelayedRestartRunnable(this) , 5000);
		}
    }

	// Leaving a screen closes its keyboard.
	public static void onActivityPaused(Activity activity) {
		hideKeyboard(activity);
	}

	public static void showNameExists(Context context) {
		Toast.makeText(context, R.string.name_exists, Toast.LENGTH_LONG).show();
	}

	/**
	 * Does nothing unless the input method is active and some view holds focus, since that view's
	 * window token is needed.
	 */
	public static void hideKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		//if keyboard is active and there is a focused view, obtain its window token
		if (imm.isActive() && null != activity.getCurrentFocus())
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
	}
    public Toolbar toolbar;

    /**
     * Parallel to drawerIcons: title i is paired with icon i when the drawer items are built.
     */
    public String[] drawerTitles;
    /**
     * Recycled in onCreate right after the items are built, so it must not be read afterwards.
     */
    public TypedArray drawerIcons;
    public CharSequence currentTitle;
    public CharSequence defaultTitle;
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    /**
     * Created in onCreate; onPostCreate, onConfigurationChanged and onOptionsItemSelected assume
     * it is non-null.
     */
    public ActionBarDrawerToggle drawerToggle;
    public List<ActionItem> drawerItems;
    public ItemListAdapter drawerAdapter;
	/**
	 * The drawer view that the menu key, the back key and drawer selection open and close.
	 */
	public LinearLayout drawerListLayout;


	public SQLiteDatabase db_write;
	public List<ReportRow3> items = new ArrayList <ReportRow3>();
	public List<Account2>	tabs	=	new	ArrayList<Account2>();
	
    /**
     * Static copy of the group count, refreshed on each load.
     */
    public static int groupCount;
	/**
	 * Recreated in onCreate and on the refresh path of onRestart.
	 */
	public DatabaseHelper prefs;

	public	TextView  logoTitle;

	public ViewPager pager;
	public GroupPagerAdapter pagerAdapter;
 	/**
 	 * Holds the loaded groups under "dataGroups"; rebuilt on every load.
 	 */
 	public Bundle	groupsBundle;
 	
    /**
     * Static, so the page survives activity recreation; page 0 is shown automatically only while
     * it is 0.
     */
    public static int currentPage=0;
 	public int[] pageIcons = {R.drawable.up, 1, R.drawable.down};
    /**
     * pageCount is set to 4 wherever the adapter is built with 4.
     */
    public int pageCount=0, pageWidth=0;

	public ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener2(this);

	public AutoCompleteTextView searchField	=	null;
	public EditText firstInput=null ,secondInput=null;
	public 	TextView headerText =null ,footerText=null ;  
    public Button actionButton = null;
	public LinearLayout bottomBar=null;
	public ImageButton menuButton = null;
	/**
	 * Read by onRestart: false means only a possible group reload, true means recreate or rebuild.
	 */
	public static boolean needsRefresh= false;

    /**
     * Finds the toolbar child TextView whose text equals the current title and applies the app
     * font to it, stopping at the first match; with no toolbar or no match nothing changes.
     */
    public void styleToolbarTitle() {
		if (toolbar == null) return;
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			View child = toolbar.getChildAt(i);
			if (child instanceof TextView) {
				TextView tv = (TextView) child;
				if (tv.getText().equals(toolbar.getTitle())) {
					AppFont.Companion.applyFont(this, tv);
					break;
				}
			}
		}
	}

	/**
	 * The scroll runnable is posted rather than run directly so it executes after the pager has
	 * handled setCurrentItem.
	 */
	public void showPage(int position) {
		currentPage = position;
		Log.d("trace_S_open_page=", timestamp());
		pager.setCurrentItem(currentPage);
		new Handler().post(new ScrollToPageRunnable(this));
	}

	/**
	 * All UI setup sits in one try; any exception logs its message and returns early, skipping the
	 * startup runnable and the topic subscription below.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main_tmp2);//display view

			Log.d("trace_S_oncreate=", timestamp());

			Log.d("trace_start_action_bar=",	timestamp());
			enableHomeUp();

			// Fresh creation starts with no pending refresh.
			FragmentStatePagerSupport_Main.needsRefresh = false;
			ReportFragment3.REQUEST_NONE = -1;

			// show the overflow menu even on devices with a hardware menu key
			try {
				ViewConfiguration config = ViewConfiguration.get(this);
				// The private field is reached by reflection; if it is missing the exception is
				// ignored and the default menu behaviour stays.
				Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
				if (menuKeyField != null) {
					menuKeyField.setAccessible(true);
					menuKeyField.setBoolean(config, false);
				}
			} catch (Exception e) {
			}
        // prefs must exist before requestAllPermissions, because when every permission is already
        // held the result handler runs at once and uses prefs.
        prefs=new DatabaseHelper(db_write, this);

        Log.d("Oncreate:","Main_Create");
			Log.d("trace_start_oncreate=",	timestamp());
        // This preference is set to true on every creation.
        prefs.putBoolean("prefOthers_currency", true);


			toolbar =  (Toolbar) findViewById(R.id.toolbar2);

        setSupportActionBar(toolbar);
			// Must follow setSupportActionBar so the toolbar already holds the title view being
			// searched.
			styleToolbarTitle();
        try {
            // A failure here also skips initDefaults and loadSettings, since all three share one
            // try.
            requestAllPermissions();

            prefs.initDefaults();
        		prefs.loadSettings();
        		}catch(Exception e){
        			}
        try {
        	// The loader delivers its rows later through onLoadFinished, so the adapter below
        	// starts with the list as it is now and is rebuilt then.
        	reloadGroups();			//load the list of groups

        }catch (Exception e){
        }
			try {
				pagerAdapter = new GroupPagerAdapter(getSupportFragmentManager(), groups, 4, this);
				pageCount = 4;
				pager = (ViewPager) findViewById(R.id.pager);//get the view id of the container
				pager.setAdapter(pagerAdapter);// attach the adapter the container
				pager.addOnPageChangeListener(pageChangeListener);//attach listener
				// Keeps one page on each side of the current one alive.
				pager.setOffscreenPageLimit(1);
				// Jumps to page 0 only when no other page is current and there is at least one
				// group.
				if (currentPage == 0 && groups.size() > 0) showPage(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
        
        defaultTitle = currentTitle = getTitle();
        // Initialise data for drawer navigation menu 
        drawerTitles = getResources().getStringArray(R.array.titles_drawer);
	    drawerIcons		=	getResources ()
							                .obtainTypedArray (R.array.icons_drawer);
        drawerLayout	=	(DrawerLayout)findViewById(R.id.drawer_layout);
        drawerList		=	(ListView)findViewById(R.id.slider_list);
        drawerListLayout=	(LinearLayout)findViewById(R.id.slider_list_linear);
        logoTitle		=	(TextView) 	  findViewById(R.id.logo_title);
		AppFont.Companion.applyFont(this, logoTitle);
       
        //setup slider menu with string array and icons
        drawerItems		=	new ArrayList<ActionItem>();	
        
        // Assumes the icon array is at least as long as the title array; an index without a
        // resource yields -1.
        for	( int	index=0;index<drawerTitles.length;index++) {
		        ActionItem item	= new ActionItem (drawerTitles[index],
	                						drawerIcons.getResourceId (index,-1));
		        drawerItems.add(item);
       }        
        
        drawerIcons.recycle();       
        // The adapter gets the application context, not the activity.
        drawerAdapter = new ItemListAdapter(getApplicationContext(), drawerItems);  
        drawerList.setAdapter(drawerAdapter);        
        drawerList.setOnItemClickListener(new DrawerItemClickListener());        
        // Drawer animation startup (sliding) icon 
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
		//Initialize action drawer.
		drawerToggle =	new DrawerToggle(this,//refer to current object; 
											this, //context(refer to the instance that implemented the callback), 
											drawerLayout, //refer to slider layout
											toolbar, 
						                 	R.string.app_name, //opened description
						                 	R.string.app_name); 	//close description

        // The toggle listens to drawer slides so its icon animates with them.
        drawerLayout.setDrawerListener(drawerToggle);
        
        // Only on a fresh start; position -1 does nothing except close the drawer.
        if (savedInstanceState==null)
        	onDrawerItemSelected(-1); 

		}catch(Exception e){

			Log.d("main_oncreate=", e.getMessage());

			return;
		}
        try {
        	// Posted 10 ms later on the main thread, so it runs after onCreate has returned.
        	new Handler().postDelayed(new StartupRunnable(this) , 10);
        }catch (Exception e){
        }
        try {

			prefs.putBoolean("hello_serv", false);

			Log.d("trace_E_oncreate=", timestamp());

			// The static flag limits the subscription to topic "inv_app" to once per process.
			if(DatabaseHelper.topicSubscribed==false){
				DatabaseHelper.topicSubscribed=true;
				FirebaseMessaging.getInstance().subscribeToTopic("inv_app");
			}

		}catch (Exception e){
        }
  }

    /**
     * The "first_run" flag is set to "1" before the editor opens, so later calls, from the
     * permission callback or from runStartupChecks, do not open it again.
     */
    public void showFirstRunSetup() {
        String afterFirstRun="0";
        afterFirstRun=prefs.getString( "first_run","0");
        if (afterFirstRun.equals("0")) {
			prefs.putString("first_run", "1");
			Intent myIntent = new Intent(this, Info_edit3.class);

    		myIntent.putExtra("action_type", 1);
    		myIntent.putExtra("action_text", getString(R.string.items));
			startActivity(myIntent);

		}
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
  	  // The hardware menu key toggles the drawer and consumes the event; other keys go to the
  	  // superclass.
  	  if(keyCode == KeyEvent.KEYCODE_MENU){
	    	  Log.d("onKeyDown","="+drawerLayout.isDrawerOpen(drawerListLayout));
			  if(!drawerLayout.isDrawerOpen(drawerListLayout)){
				  drawerLayout.openDrawer(drawerListLayout);
			  }
			  else if(drawerLayout.isDrawerOpen(drawerListLayout))
				  drawerLayout.closeDrawer(drawerListLayout);
  	  	      return true;
  	  }
  	 return super.onKeyDown(keyCode, event);
    }

    public final void enableHomeUp(){
			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
	}
  	
	/**
	 * The drawer toggle gets the item first; an unconsumed home item finishes the activity.
	 */
	@Override
  	public boolean onOptionsItemSelected(MenuItem item) {

  			//Toolbar selection handled here.
		             if (drawerToggle.onOptionsItemSelected(item)) {
				            return true;
				     }
					 if(item.getItemId() == android.R.id.home) {
							finish();
							return true;
						}
			return super.onOptionsItemSelected(item);
  	}	  	

	/**
	 * Positions follow the order of the drawer title array. Cases 3 and default return before the
	 * drawer is closed; every other case, including -1, ends by closing it.
	 */
	public final void	onDrawerItemSelected (int position) {

			switch	(position)	{
			case	-1:       
						break;

          case 0:
				{

					requestStoragePermission();


        		  new DateFormat();
	  			  // kk is the 1–24 hour, so the stamp is 14 digits and the backup is named stamp
	  			  // plus "-inv.db".
	  			  CharSequence strDate = DateFormat.format("yyyyMMddkkmmss",new Date());
	  			  String cs=strDate.toString();
				// Exports first, then offers to share the new file, passing the stamp, or to save
				// a copy elsewhere.
				DatabaseBackup.exportDatabase(this,
				"inv.db", cs+"-inv.db",
				"info.zalmenia.inventory");
	  			  
			AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(this);

							alertDialogBuilder2
							.setTitle(cs + "-inv.db");
							// The folder is read after the export so the message shows where the
							// file went.
							String strFolder  =DatabaseHelper.backupFolder;

							alertDialogBuilder2
							.setMessage(getString(R.string.backup_folder)+"\n\n"+ strFolder+"\n\n"+getString(R.string.backup_info))
							.setCancelable(true)
							.setPositiveButton(getString(R.string.share),new DatabaseSwitchListener(this, cs))
							.setNegativeButton(this.getString(R.string.btn_save), new FileSaveClickListener(this));

							AlertDialog alertDialog = alertDialogBuilder2.create();
							alertDialog.show(); 

					break;
		  	    }
            // The current database is exported under a fresh stamp before a file is picked to
            // replace it.
            case 1: {


				requestStoragePermission();
        		  new DateFormat();
	  			  CharSequence strDate = DateFormat.format("yyyyMMddkkmmss",new Date());
	  			  String cs=strDate.toString();
				DatabaseBackup.exportDatabase(this,
				"inv.db", cs+"-inv.db",
				"info.zalmenia.inventory");
				FileSelectorDialog lDialog = FileSelectorDialog.newInstance( FileSelectorDialog.Mode.FileSelector,
                                                       R.string.resourceID_OK,
                                                       R.string.resourceID_Cancel,
                                                       R.string.resourceID_Title,
                                                       android.R.drawable.ic_menu_set_as,
                                                       android.R.drawable.ic_menu_directions,
                                                       android.R.drawable.ic_menu_save);


              // The selector lists only .db and .db.enc files.
              ArrayList<String> validExts = new ArrayList<String> ();
                validExts.add(".db");
                validExts.add(".db.enc");
                lDialog.setFilter(FileSelectorDialog.createFilter(validExts));
                // show file selector to obtain filename
                lDialog.show(FragmentStatePagerSupport_Main.this.getFragmentManager(), "Test");

            } break;
		  		case 2:
					requestContactsPermission();
					requestStoragePermission();
					try {
						Calendar cal;
						cal = Calendar.getInstance();
						// Dates are formatted in the English locale so they match the stored
						// strings exactly.
						String strDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(cal.getTime());

						String driveDate = prefs.getString("auto_drive_date_save", "");
						// Opens the cloud list screen directly only when today's automatic save
						// already happened and "db_data_changed" is still "0"; otherwise the user
						// is asked first.
						if (driveDate.equals(strDate) && prefs.getString("db_data_changed", "0").equals("0")) {
							Intent alarmMsg = new Intent(this, Google_drive_list.class);
							alarmMsg.putExtra("bk_flag", "0");
							alarmMsg.putExtra("auto_filename", "");
							startActivityForResult(alarmMsg, 1);
						} else {

							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							builder.setMessage(getString(R.string.drive_confirm));
							builder.setCancelable(true)
									.setPositiveButton(getString(R.string.confirm_yes), new DriveYesListener(this))
									.setNegativeButton(getString(R.string.confirm_no), new DriveListLaunchListener(this));
							AlertDialog alert = builder.create();
							alert.show();
						}
					} catch (Exception e) {
					}
		    	    break;
		 	   // Returns before the drawer is closed.
		 	   case 3:
				   Intent accountPage = new Intent(this, Account_Tree_Main.class);
				   startActivity(accountPage);
						return;
  		case 4:
				requestStoragePermission();

				// Opened for result with request code 1.
				Intent settings = new Intent(this, SettingsActivity.class);
				startActivityForResult(settings, 1);


		 	    	break;

		 	   case 5:
				   AlertDialog.Builder alertDialogBuilder3 = new AlertDialog.Builder(this);
				   // get contact_layout.xml view
				   LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				   View promptsView = li.inflate(R.layout.contact_layout, null);

				   // The movement method makes links in the contact text tappable.
				   TextView result = (TextView) promptsView.findViewById(R.id.text);
				   result.setMovementMethod(LinkMovementMethod.getInstance());
				   result.setText(R.string.contact_msg);
				   result.setMovementMethod(LinkMovementMethod.getInstance());

				   alertDialogBuilder3.setView(promptsView);
				   // The title carries the app version name.
				   alertDialogBuilder3.setTitle(getString(R.string.contact_hdr) + "(Ver." + prefs.getVersionName(this) + ")");
				   alertDialogBuilder3
						   .setNegativeButton(getString(R.string.whatsapp), new ContactWhatsAppListener(this));

				   AlertDialog alertDialog3 = alertDialogBuilder3.create();
				   alertDialog3.show();

				   break;

			case 6:
				prefs.showHelp(this);
				break;

			case 7:
			    // Ends the app's own process.
			    android.os.Process.killProcess(android.os.Process.myPid());
			    System.exit(0);

			    getParent().finish();
			    break;

			default:
				return;
			  					
		 }
			drawerLayout.closeDrawer (drawerListLayout);
	}
	
	//Load list view on selecting the item of slider menu. 
	class		DrawerItemClickListener implements	AdapterView.OnItemClickListener {
	        public DrawerItemClickListener() {
	        }

	        /**
	         * The clicked position goes straight to onDrawerItemSelected through the static
	         * helper.
	         */
	        @Override
	        public	void	onItemClick (AdapterView<?> parent,View	view,
	        						   int position,long id) {

	        	FragmentStatePagerSupport_Main.showPageFor(FragmentStatePagerSupport_Main.this, position);
	        }
	}

    /**
     * These static accessors expose fields of a given instance to helper classes.
     */
    static public CharSequence getCurrentTitle(FragmentStatePagerSupport_Main mF) {
        return mF.currentTitle;
    }

	static public void showPageFor(FragmentStatePagerSupport_Main mF, int position) {
		mF.onDrawerItemSelected(position);
	}

     static public CharSequence getDefaultTitle(FragmentStatePagerSupport_Main mF) {
        return mF.defaultTitle;
    }

	static public DatabaseHelper getPreferences(FragmentStatePagerSupport_Main mF) {
		return mF.prefs;
	}

        /**
         * An open drawer is closed; otherwise the process is killed before the default back
         * handling.
         */
        @Override
  public void onBackPressed() {	
        	Log.d("Oncreate:","onBackPressed="+drawerLayout.isDrawerOpen(drawerListLayout));
          	if(drawerLayout.isDrawerOpen(drawerListLayout)){
           		drawerLayout.closeDrawer(drawerListLayout);  		
          	}
          	else{
				android.os.Process.killProcess(android.os.Process.myPid());
           	 	super.onBackPressed();
				}
	}

		/**
		 * Without a pending refresh only a reload is done, and only when on the first page or with
		 * no pager. With a refresh pending, recreatePending chooses a full recreate; otherwise the
		 * action bar and DatabaseHelper are rebuilt and groups reloaded.
		 */
		@Override
		public void onRestart() {
			super.onRestart();
        try{
			Log.d("Oncreate:","Main_onRestart:"+((pager != null)?pager.getCurrentItem() :
					":")+ needsRefresh +":"+ recreatePending +":"+ prefs.getBoolean("hello_serv", false));

			if(FragmentStatePagerSupport_Main.needsRefresh ==false){
				prefs.putBoolean("hello_serv", false);
				// A null pager also triggers the reload.
				if(pager==null || pager.getCurrentItem()==0) reloadGroups();
				return;
			}
			{
				Log.d("Oncreate:","Main_onRestart&Refresh");

				// Cleared first so the refresh runs once per request.
				FragmentStatePagerSupport_Main.needsRefresh = false;
				if(recreatePending ){
					recreatePending =false;
					prefs.putBoolean("hello_serv", false);
					recreate();
					return;
				}


				// Falls through to the reload below after rebuilding.
				setSupportActionBar(toolbar);
				prefs =new DatabaseHelper(db_write,this);
			}
		}catch (Exception e){
        }
			try {
				reloadGroups();
			}catch (Exception e){
			}
        try{
			// "hello_serv" ends false on every path through onRestart.
			prefs.putBoolean("hello_serv", false);
		}catch (Exception e){
        }
	}

    @Override
    public void onResume() {
      	super.onResume();

        Log.d("Oncreate:","onResume");
    }

		@Override
		public void onStart() 
		{						
			super.onStart();
		 }
		 	
   @Override
    public void onStop() {
		super.onStop();
        Log.d("Oncreate:","Main_onStop");
    }   
    
  	@Override
  	public void onPostResume() {
  		super.onPostResume();
        Log.d("Oncreate:","onPostResume");
    }
 

	/**
	 * Left moves back unless already on page 0. Right moves forward while the group count exceeds
	 * the current index: with 3 groups, page 2 advances to 3, and page 3 stays put.
	 */
	@Override
	public void onButtonClicked(View view) {
		int pageSelected=pager.getCurrentItem();
		switch (view.getId()) {
  	   	case R.id.move_left:
			if (pageSelected != 0)
				pager.setCurrentItem(pageSelected - 1);
				else return;
  		  break;
  	   	case R.id.move_right:
  	   		if (groups.size() >  pageSelected)
  	   			pager.setCurrentItem(pageSelected + 1);
  	   		else return;
  	   		break;
		}

    }

    /**
     * Asks only when not yet granted; code 112 does not reach the REQUEST_ALL_PERMISSIONS branch,
     * so the answer affects later checks only.
     */
    public void requestStoragePermission() {
		boolean permissionStat;
		int permissionCheck=ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		permissionStat = (permissionCheck== PackageManager.PERMISSION_GRANTED);

		if (!permissionStat) {
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					112);
		}
	}

       /**
        * Same pattern as the storage request, with code 113.
        */
       public void requestContactsPermission() {
        boolean permissionStat;

        int permissionCheck=ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS);
        permissionStat = (permissionCheck== PackageManager.PERMISSION_GRANTED);

        if (!permissionStat) ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS }, 113);

        }

	/**
	 * id and args are ignored; every loader is a CurrencyLoader over prefs with argument 1.
	 */
	@Override
	public Loader<ArrayList<CurrencyRow>> onCreateLoader(int id, Bundle args) {
        Log.d("trace_S_Loader"+"_groups=",timestamp());

			return(new CurrencyLoader(this, prefs,1));
	}

	/**
	 * Replaces groups, refreshes the static count and bundle, then builds a new adapter on the
	 * pager; errors while doing so are swallowed.
	 */
	@Override
	public void onLoadFinished(Loader<ArrayList<CurrencyRow>> loader, ArrayList<CurrencyRow> data) {
        Log.d("trace_E_Loader"+"_groups=",timestamp());
		groups=data;

		groupCount=groups.size();
		groupsBundle = new Bundle();
		groupsBundle.putSerializable("dataGroups", groups);
        try{
		pagerAdapter = new GroupPagerAdapter(getSupportFragmentManager(), groups, 4, this);
		pageCount = 4;
		pager = (ViewPager) findViewById(R.id.pager);//get the view id of the container
		pager.setAdapter(pagerAdapter);// attach the adapter the container
		pager.addOnPageChangeListener(pageChangeListener);//attach listener
		pager.setOffscreenPageLimit(1);
		if (currentPage == 0 && groups.size() > 0) showPage(0);
		} catch (Exception e) {
        }
	}

	@Override
	public void onLoaderReset(Loader<ArrayList<CurrencyRow>> loader) {

	}
	/**
	 * The id is the current millisecond, 0 to 999, so successive calls usually get a new id and
	 * initLoader creates a fresh loader instead of returning cached rows; for example at 437 ms
	 * the id is 437. forceLoad starts loading at once.
	 */
	public final void reloadGroups() {
		int id = loaderId = Calendar.getInstance().get(Calendar.MILLISECOND);
		try {
			LoaderManager lm = getSupportLoaderManager();
			lm.destroyLoader(loaderId);
		} catch (Exception e) {

		}
		LoaderManager lm = getSupportLoaderManager();
		Loader<ArrayList<CurrencyRow>> loader = lm.initLoader(id, null, this);
		loader.forceLoad();
	}

	public void help_btn(View v) {
		prefs.showHelp(this);
	}


	/**
	 * The device id is marked denied before the request is made.
	 */
	public void checkPhoneStatePermission() {

		int permissionCheck=ContextCompat.checkSelfPermission(this,
                      Manifest.permission.READ_PHONE_STATE);

		if (permissionCheck  != PackageManager.PERMISSION_GRANTED) {
			 DatabaseHelper.deviceId="PERMISSION_DEN";

			requestPhonePermission();

		}
	}

	/**
	 * Copies the login preferences into static DatabaseHelper fields. When login is on and
	 * loginState is "0", the login screen opens and this activity finishes. Any exception is
	 * swallowed.
	 */
	public void checkLogin() {

        try {
			DatabaseHelper.loginEnabled = prefs.getBoolean("prefLogin", false);
			DatabaseHelper.loginPassword = prefs.getString("prefPassword", "");

			if(DatabaseHelper.loginEnabled & DatabaseHelper.loginState.equals("0") ){
				Intent loginintent=new Intent(this, LoginActivity.class);
				startActivity(loginintent);
				finish();
			}
		}
		catch (Exception exception) {
		}
    }

	/**
	 * Both branches issue the same request with code 0.
	 */
	public final void requestPhonePermission() {

		if (ActivityCompat.shouldShowRequestPermissionRationale(FragmentStatePagerSupport_Main.this,
				Manifest.permission.READ_PHONE_STATE)) {
			// Provide an additional rationale to the user. This would happen if the user denied the
			// request previously, but didn't check the "Don't ask again" checkbox.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);

		} else {
			// Request the permission. The result will be received in onRequestPermissionResult().
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
		}
	}


	/**
	 * Notifies the backup service at most once per calendar day, keyed by the "backup_date"
	 * string.
	 */
	public void scheduleBackup() {
		try {
			Calendar cal;

			cal = Calendar.getInstance();
			String strDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(cal.getTime());

			String backDate = prefs.getString("backup_date", "");
			if (!backDate.equals(strDate)) {
				BackupManager bm = new BackupManager(this);
				bm.dataChanged();
				prefs.putString("backup_date", strDate);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The alarm is scheduled on every call, but the boot receiver is enabled only once, then
	 * "alarm_device_boot" is set to "1". DONT_KILL_APP keeps the process alive through the change.
	 */
	public final void enableBootReceiver() {

		prefs.scheduleAlarm(this);

		if(prefs.getString("alarm_device_boot","0").equals("1")) return;

		ComponentName receiver = new ComponentName(this,
				DeviceBootReceiver.class);

		PackageManager pm = getPackageManager();
		pm.setComponentEnabledSetting(receiver,     PackageManager.COMPONENT_ENABLED_STATE_ENABLED,     PackageManager.DONT_KILL_APP);
		prefs.putString("alarm_device_boot","1");
	}

	/**
	 * Acts only when the launching intent carries "bk_filename". The backup folder is prepared
	 * before its path is shown with share and save options.
	 */
	public void showBackupFromIntent() {

		try {
			if (getIntent().getStringExtra("bk_filename") == null) return;
			String filename = getIntent().getStringExtra("bk_filename");

			requestStoragePermission();
			prefs.prepareBackupFolder();
			AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(this);
			alertDialogBuilder2
					.setTitle(filename);
			String strFolder = DatabaseHelper.backupFolder;

			alertDialogBuilder2
					.setMessage(getString(R.string.backup_folder) + "\n" + strFolder);
			alertDialogBuilder2.setCancelable(true)
					.setPositiveButton(this.getString(R.string.share), new BackupShareFileListener(this, filename))
					.setNegativeButton(this.getString(R.string.btn_save), new SaveFileDialogListener(this));

			AlertDialog alertDialog = alertDialogBuilder2.create();
			alertDialog.show();

		} catch (Exception e) {
		}

	}

	/**
	 * Runs only while the closed-year preference is on. A current-year count of zero clears the
	 * preference silently; otherwise the user is asked.
	 */
	public void checkClosedYear() {
		try {
			if (!prefs.getBoolean("prefOthers_closed_year", false)) return;

			int currentYearData = prefs.getCurrentYearDataCount();
			if (currentYearData == 0) {
				prefs.putBoolean("prefOthers_closed_year", false);
				return;
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.current_year_data));
			builder.setCancelable(true)
					.setPositiveButton(this.getString(R.string.confirm_yes), new ClosedYearYesListener(this))
					.setNegativeButton(this.getString(R.string.confirm_no), new ClosedYearNoListener(this));
			AlertDialog alert = builder.create();
			alert.show();

		} catch (Exception e) {
		}
	}

	/**
	 * Checks run in order: a set account with no pending setup, an unfinished first run, disabled
	 * notification, a check already made today, or fewer than 20 records each end it. Today's date
	 * is stored before acting, so the prompt appears at most once per day.
	 */
	public void checkDriveAccount() {

		try {
			Calendar cal;


			cal = Calendar.getInstance();
			String strDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(cal.getTime());
			strDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(cal.getTime());

			if (!prefs.getString("PREF_ACCOUNT_NAME", "0").equals("0") && prefs.isDriveSetupPending() == false) {
				return;
			}
			if (prefs.getString("first_run", "0").equals("0")) {
				return;
			}
			if (!prefs.getBoolean("pref_drive_AutoNotify", true)) {
				return;
			}
			if (prefs.getString("drive_check_date", "").equals(strDate)) return;

			if (prefs.getRecordCount() < 20) {
				return;
			}

			prefs.putString("drive_check_date", strDate);

			// Without an account the cloud list screen opens in change-email mode; otherwise the
			// confirm dialog is shown.
			if (prefs.getString("PREF_ACCOUNT_NAME", "0").equals("0")) {

				Intent a1 = new Intent(this, Google_drive_list.class);
				a1.putExtra("change_email_flag", "1");
				startActivity(a1);

			} else showDriveDialog();
		} catch (Exception e) {
		}
	}

	/**
	 * Three choices: confirm, dismiss, or turn off future prompts.
	 */
	public void showDriveDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.drive_confirm));
		builder.setCancelable(true)
				.setPositiveButton(this.getString(R.string.confirm_yes), new DriveConfirmYesListener(this))
				.setNegativeButton(this.getString(R.string.confirm_no), new DismissDialogListener4(this))
				.setNeutralButton(this.getString(R.string.confirm_hide), new PrefAutoNotifyDisableListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Runs the startup checks in sequence. Below API 23 no runtime permission callback arrives, so
	 * first-run setup is called here. scheduleBackup and checkLogin have their own try blocks so a
	 * failure there does not skip the phone-state check.
	 */
	public void  runStartupChecks ()
	{
			try {

				prefs.getString("first_run", "0").equals("1");

				if (Build.VERSION.SDK_INT < 23)
					showFirstRunSetup();

				checkDriveAccount();

				enableBootReceiver();

				checkClosedYear();

				showBackupFromIntent();

				try {

					scheduleBackup();

				} catch (Exception e) {
				}

				try {
					checkLogin();
				} catch (Exception e) {
				}

				checkPhoneStatePermission();

			}catch (Exception e){
				e.printStackTrace();
                Log.d("bk_jobs1", e.getMessage());
            }
	}
}
