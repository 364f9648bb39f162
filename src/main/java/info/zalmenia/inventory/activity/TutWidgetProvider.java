/*
 * Home-screen widget provider that, on each update, rebuilds the widget layout with three tap
 * targets and pushes it to every instance. logo_add opens Customer_Det_List_edit and logo_tran
 * opens Customer_Det_List_edit2, both with the extra read_imei "1"; logo opens the main pager
 * screen.
 */
package info.zalmenia.inventory.activity;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.RemoteViews;

import info.zalmenia.inventory.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomerSummary;
import unnamed.DatabaseHelper;

public class TutWidgetProvider extends AppWidgetProvider {

    public final String tag = "TutWidgetProvider";


    public List<CustomerSummary> items = new ArrayList<CustomerSummary>();

    public SQLiteDatabase database;


    public int icons[] = {R.drawable.up, 1,R.drawable.down};
    public int index = 0;

    /**
     * All three PendingIntents use request code 0 with FLAG_UPDATE_CURRENT. They stay distinct
     * because their intents name different target classes. Any exception only prints a stack
     * trace, leaving the widget as it was.
     */
    public void updateWidgets(Context context,
                              AppWidgetManager appWidgetManager) {

        try {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.titlist_appwidget_layout);
            DatabaseHelper dao = new DatabaseHelper(database, context);

            //----------------add customer----------
            Intent addCustomerIntent = new Intent(context, Customer_Det_List_edit.class);
            addCustomerIntent.putExtra("read_imei", "1");
            PendingIntent pendingIntent1 =
                    PendingIntent.getActivity(context, 0, addCustomerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.logo_add, pendingIntent1);

            //----------------add transaction----------
            Intent addTransactionIntent = new Intent(context, Customer_Det_List_edit2.class);
            addTransactionIntent.putExtra("read_imei", "1");
            PendingIntent pendingIntent2 =
                    PendingIntent.getActivity(context, 0, addTransactionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.logo_tran, pendingIntent2);


            Intent homeIntent = new Intent(context, FragmentStatePagerSupport_Main.class);
            PendingIntent pendingIntent3 =
                    PendingIntent.getActivity(context, 0, homeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.logo, pendingIntent3);


            // Update the widget
            ComponentName watchWidget = new ComponentName(context, TutWidgetProvider.class);
            // Updating by ComponentName applies the same views to every placed instance of this
            // widget.
            appWidgetManager.updateAppWidget(watchWidget, remoteViews);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * appWidgetIds is not needed, since updateWidgets updates all instances at once; a failure is
     * logged under the tag.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        try {
            updateWidgets(context, appWidgetManager);

        } catch (Exception e) {
            Log.e(tag, "Failed", e);
        }

    }

}
