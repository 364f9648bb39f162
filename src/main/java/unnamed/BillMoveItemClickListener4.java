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
	    // The adapter must hold CustomerRecord items, or the cast throws ClassCastException.
	    CustomerRecord record = (CustomerRecord)parent.getItemAtPosition(position);
	    this.activity.fillItemFields(record.getValue());
	  }
}
