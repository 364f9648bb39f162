/*
 * Expandable-list adapter for the amounts report. It uses the context and groups it inherits from
 * ItemAdapter2 and fills group rows from report5_amount_qty and child rows from
 * report5_amount_qty_exp. Views are reused, so every text field is set on each call and unused
 * fields are blanked rather than left alone. matches overrides ItemAdapter2's row test for
 * searching, comparing upper-cased text in the default locale.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import info.zalmenia.inventory.R;

/**
 * Amounts report: one group per branch, currency and party (name, amount, currency, party) with
 * the bill items as children (item, quantity, average price). groups is what is shown,
 * allGroups the unfiltered list.
 */
public class ReportAdapter extends ItemAdapter2 {

    /**
     * The list and context go straight to ItemAdapter2, which keeps them.
     */
    public ReportAdapter(Context context, ArrayList<ReportRow> groups) {
        super(context, groups);
    }

    // amounts come unformatted from the query; anything else is shown as it is
    private static String number(String s) {
        // For example, "1234.5678" shows as "1,234.568", because the ENGLISH format groups
        // thousands with commas and keeps at most three decimals.
        try {
            return NumberFormat.getInstance(Locale.ENGLISH).format(Double.parseDouble(s));
        } catch (Exception e) {
            // Text that cannot be parsed, such as "" or "abc", comes back unchanged, and so does
            // null, which makes parseDouble throw.
            return s;
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row comes in as convertView and is refilled. A null one is inflated without a
        // parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.report5_amount_qty, null);
        }
        // Only the amount in f4 goes through number, and f5 and f6 are blanked so a recycled view
        // keeps no old text.
        ReportRow group = groups.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.f1)).setText(group.getItemName());
        ((TextView) convertView.findViewById(R.id.f2)).setText(group.getTotal());
        ((TextView) convertView.findViewById(R.id.f3)).setText(group.getQuantity());
        ((TextView) convertView.findViewById(R.id.f4)).setText(number(group.getAmount()));
        ((TextView) convertView.findViewById(R.id.f5)).setText("");
        ((TextView) convertView.findViewById(R.id.f6)).setText("");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.report5_amount_qty_exp, null);
        }
        // The child must be an ItemRow, or the cast throws ClassCastException.
        ItemRow item = (ItemRow) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.f1)).setText(item.getDate());
        ((TextView) convertView.findViewById(R.id.f2)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.f3)).setText(item.getAmount());
        ((TextView) convertView.findViewById(R.id.f4)).setText(item.getPrice());
        ((TextView) convertView.findViewById(R.id.f5)).setText("");
        // Child fields are shown as stored, and f5 is blanked for reuse.
        return convertView;
    }

    /** Branch, party or currency name holds q. */
    @Override
    public boolean matches(ReportRow row, String q) {
        // q is upper-cased once, and each field the same way, so "abc" matches "ABC". An empty q
        // matches every row.
        q = q.toUpperCase(Locale.getDefault());
        // String.valueOf keeps a null field from throwing during the test.
        return q.isEmpty() || String.valueOf(row.getItemName()).toUpperCase(Locale.getDefault()).contains(q)
                || String.valueOf(row.getTotal()).toUpperCase(Locale.getDefault()).contains(q)
                || String.valueOf(row.getQuantity()).toUpperCase(Locale.getDefault()).contains(q);
    }
}
