/*
 * Sorts customer records newest first by handing both arguments to DateAscComparator.compareRows
 * in swapped order.
 */
package unnamed;

import java.util.Comparator;

import info.zalmenia.inventory.activity.Bills2_;

/**
 * Orders rows by date, newest first; equal dates by numeric id, highest first.
 */
public class DateDescComparator implements Comparator<CustomerRecord> {
    public final Bills2_ owner;

    public DateDescComparator(Bills2_ owner) {
        this.owner = owner;
    }

    @Override
    public int compare(CustomerRecord a, CustomerRecord b) {
        // Swapping b and a reverses the whole ascending order, tie-break included.
        return DateAscComparator.compareRows(b, a);
    }
}
