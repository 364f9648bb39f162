/*
 * Dialog button listener created with the revenue item detail report. onClick has an empty body,
 * so it reads nothing from the dialog, the button index or the activity.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

public class RevenueDetailDialogListener
    implements DialogInterface.OnClickListener
{

    public final Revenue_item_Report_Det activity;

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The button only closes the dialog.
    }

    public RevenueDetailDialogListener(Revenue_item_Report_Det revenue_item_report_det)
    {
        activity = revenue_item_report_det;
    }
}
