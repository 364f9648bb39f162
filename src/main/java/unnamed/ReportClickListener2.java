/*
 * Click listener that asks Daily_Trans_Report2 to reload through onReloadClick. Any exception
 * thrown there is caught and dropped, and the click then simply ends.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;

public class ReportClickListener2  implements View.OnClickListener {
    public final Daily_Trans_Report2 report;
    public ReportClickListener2(Daily_Trans_Report2 report){
        this.report = report;
    }
    @Override
    public void onClick(View v) {
        try {
            report.onReloadClick(v);
        }
        catch (Exception e){

        }
    }
}
