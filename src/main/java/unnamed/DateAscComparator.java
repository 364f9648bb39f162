/*
 * Sorts CustomerRecord rows by date through parse, breaking ties by id as an integer and falling
 * back to text order when an id is not numeric.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import info.zalmenia.inventory.activity.Bills2_;

/**
 * Orders rows by date, oldest first (yyyy-MM-dd or dd-MM-yyyy); equal dates by numeric id.
 */
public class DateAscComparator implements Comparator<CustomerRecord> {
    public final Bills2_ owner;

    public DateAscComparator(Bills2_ owner) {
        this.owner = owner;
    }

    public static Date parse(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd", "dd-MM-yyyy"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
                // Strict parsing makes a dd-MM-yyyy string fail the first pattern, since its day
                // would be the year, so it falls through to the second.
                f.setLenient(false);
                return f.parse(text);
            } catch (Exception ignored) {
            }
        }
        // A date that is null or unparseable becomes epoch zero and sorts among the earliest.
        return new Date(0);
    }

    public static int compareRows(CustomerRecord a, CustomerRecord b) {
        int r = parse(a.getDate()).compareTo(parse(b.getDate()));
        if (r != 0) return r;
        try {
            return Integer.valueOf(a.getId()).compareTo(Integer.valueOf(b.getId()));
        } catch (NumberFormatException e) {
            // Numeric ids put "9" before "10", but "A9" against "A10" compares as text, so "A10"
            // comes first.
            return String.valueOf(a.getId()).compareTo(String.valueOf(b.getId()));
        }
    }

    @Override
    public int compare(CustomerRecord a, CustomerRecord b) {
        return compareRows(a, b);
    }
}
