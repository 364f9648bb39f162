/*
 * Orders ReportRow objects by the string form of their keys, so numeric keys sort as text and 10
 * comes before 9. The owner is only stored.
 */
package unnamed;

import java.util.Comparator;

public class AscendingKeyComparator implements Comparator<ReportRow>
{
    @Override public int compare(ReportRow o1, ReportRow o2) {
    	String k1 = String.valueOf(o1.getKey());
    	String k2 = String.valueOf(o2.getKey());
    	return k1.compareTo(k2);
    }

    public final ActivityHost owner;

    public AscendingKeyComparator(final ActivityHost axsForm)
    {
        this.owner = axsForm;
    }
};
