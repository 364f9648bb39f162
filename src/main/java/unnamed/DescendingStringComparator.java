/*
 * Sorts report rows in descending order by the string form of each row's sort value.
 */
package unnamed;

public class DescendingStringComparator implements java.util.Comparator<ReportRow3> {
  public final CustomerStatementFragment owner;

  public DescendingStringComparator(CustomerStatementFragment owner) {
    this.owner = owner;
  }

  @Override
  public int compare(ReportRow3 x, ReportRow3 y) {
    // Swapping x and y reverses the natural order, so "b" sorts before "a".
    return String.valueOf(y.getSortValue())
        .compareTo(String.valueOf(x.getSortValue()));
  }
}
