/*
 * On a row click, stores the list's first visible position in the static Moves2.listPosition and
 * opens the editor with the row's id text and the clicked record's name.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Moves2;

public class MovesItemClickListener implements AdapterView.OnItemClickListener {
  public final Moves2 movesActivity;

  public MovesItemClickListener(Moves2 movesActivity) {
    this.movesActivity = movesActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long rowID) {
    TextView rowIdText = (TextView) view.findViewById(R.id.id);
    TextView itemText = (TextView) view.findViewById(R.id.f8);
    // The record comes from the adapter at position, while the id is read from the row view's
    // R.id.id text.
    CustomerRecord record = (CustomerRecord) parent.getItemAtPosition(position);

    Moves2.listPosition = this.movesActivity.listView.getFirstVisiblePosition();
    this.movesActivity.openEditor(rowIdText.getText().toString(), record.getName());
  }
}
