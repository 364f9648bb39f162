/*
 * Orders offer records newest first by comparing date strings in reverse, then by numeric id,
 * highest first, when the dates are equal.
 */
package unnamed;

import info.zalmenia.inventory.activity.Offers;

import java.util.Comparator;

public class OfferSortComparator implements Comparator<CustomerRecord> {


    public final Offers offers;
    /**
     * Instantiates a new comparator that sorts descending by date, then by id.
     *
     */
    public OfferSortComparator(Offers offers) {

        this.offers = offers;

    }


    @Override
    public int compare(CustomerRecord thumbnail1, CustomerRecord thumbnail2) {
        // Dates compare as text, so the order follows the date only for formats that sort as text,
        // such as yyyy-MM-dd.
        int pos = thumbnail2.getDate().compareTo(String.valueOf(thumbnail1.getDate()));

        if (pos == 0) {
            int pid1 = Integer.parseInt(thumbnail2.getId());
            int pid2 = Integer.parseInt(thumbnail1.getId());
            // For equal dates with ids 7 and 3, the id 7 record sorts first, because 3 - 7 is
            // negative.
            pos = pid1 - pid2;
        }
        return pos;
    }

}
