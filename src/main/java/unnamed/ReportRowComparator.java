package unnamed;

import info.zalmenia.inventory.activity.Bills2_Report;

import java.util.Comparator;

/**
 * Orders ReportRow3 rows by their sort key string, then by their number parsed as an int when the
 * keys are equal.
 */
public class ReportRowComparator implements Comparator<ReportRow3> {
	
	public final Bills2_Report report;

	public ReportRowComparator(Bills2_Report bills2_Report) {
		this.report=bills2_Report;
	}

	@Override
    public int compare(ReportRow3 row1, ReportRow3 row2) {
		
    int diff=    row1.getSortKey().compareTo(String.valueOf(row2.getSortKey()));
        
    if(diff==0){
        	// Numeric tie-break: numbers "9" and "10" give 9-10 = -1, so 9 sorts before 10, unlike
        	// string order; a non-numeric value throws NumberFormatException.
        	diff=Integer.parseInt(row1.getNumber())-Integer.parseInt(row2.getNumber());
    }    
    
	return diff;
  }
}
