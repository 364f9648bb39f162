package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import info.zalmenia.inventory.activity.Bills2_;
import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;
import info.zalmenia.inventory.activity.Revenue_customer_Report;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;
import info.zalmenia.inventory.activity.Daily_Trans_Report2;

/**
 * To-date field of a report's search dialog: opens the report's to-date picker (managed dialog 4).
 */
public class ToDateClickListener implements View.OnClickListener {
    public final Object owner;

    public ToDateClickListener(Daily_Doc_Report2 report) {
        this.owner = report;
    }

    public ToDateClickListener(Daily_Trans_Report2 report) {
        this.owner = report;
    }

    public ToDateClickListener(Revenue_customer_Report report) {
        this.owner = report;
    }

    public ToDateClickListener(Bills2_ report) {
        this.owner = report;
    }

    public ToDateClickListener(Frag_Report2_amount_exp report) {
        this.owner = report;
    }

    public ToDateClickListener(CustomerStatementFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof Activity) {
            ((Activity) owner).showDialog(4);
        } else if (owner instanceof Fragment) {
            FromDateClickListener.pickInto((Fragment) owner, (TextView) v);
        }
    }
}
