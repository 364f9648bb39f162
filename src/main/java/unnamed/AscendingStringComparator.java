/*
 * Sorts report rows in ascending order by the string form of each row's sort value.
 */
package unnamed;

public class AscendingStringComparator implements java.util.Comparator<ReportRow3> {
  public final ItemBalanceFragment owner;

  public AscendingStringComparator(ItemBalanceFragment owner) {
    this.owner = owner;
  }

  @Override
  public int compare(ReportRow3 x, ReportRow3 y) {
    // The comparison is by text, so numeric values sort by character, and 10 comes before 9.
    return String.valueOf(x.getSortValue())
        .compareTo(String.valueOf(y.getSortValue()));
  }
}
