/*
 * Orders CustomerRecord objects by the text form of their sort keys.
 */
package unnamed;

import info.zalmenia.inventory.activity.Info_edit3;

import java.util.Comparator;

public class ItemStringComparator implements Comparator<CustomerRecord>
{
    public final Info_edit3 activity;

    @Override
    public int compare(CustomerRecord t1, CustomerRecord t2) {
        // The comparison is lexicographic, so sort keys 10 and 9 order as "10" before "9", because
        // '1' comes before '9'.
        return String.valueOf(t1.getSortKey()).compareTo(String.valueOf(t2.getSortKey()));
    }

    public ItemStringComparator(Info_edit3 info_edit) {
        super();
        this.activity = info_edit;
    }
}
