/*
 * Orders ReportRow objects by their name strings, using case-sensitive String order, so "B" sorts
 * before "a".
 */
package unnamed;

import java.util.Comparator;

public class ByNameComparator implements Comparator<ReportRow> {
	public final ActivityHost owner;
	public ByNameComparator(ActivityHost owner) {
		this.owner = owner;
	}
	@Override
	public int compare(ReportRow lhs, ReportRow rhs) {
		return String.valueOf(lhs.getName()).compareTo(String.valueOf(rhs.getName()));
	}
}
