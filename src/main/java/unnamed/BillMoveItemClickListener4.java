package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_move;

/**
 * Fills the bill's item fields from the picked row.
 */
public class BillMoveItemClickListener4
  implements AdapterView.OnItemClickListener
{
	public final Bill_move activity;

	public BillMoveItemClickListener4(Bill_move activity) {
		this.activity = activity;
	}
	
	  @Override
	  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	  {
	    // The item adapter (ItemAdapter) holds ReportRow3 rows; the picked name fills the dialog.
	    ReportRow3 record = (ReportRow3)parent.getItemAtPosition(position);
	    this.activity.fillItemFields(record.getName());
	  }
}
