/*
 * Item-click handler for an autocomplete dropdown that writes the picked customer record's name
 * into the stored text view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

public class AutoCompleteItemListener2 implements AdapterView.OnItemClickListener {

  public final DatabaseHelper owner;
  public final AutoCompleteTextView view;

  public AutoCompleteItemListener2(DatabaseHelper owner, AutoCompleteTextView view) {
    this.owner = owner;
    this.view = view;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
    // The adapter must hold CustomerRecord items here; any other item type makes this cast throw
    // ClassCastException.
    CustomerRecord cdd = (CustomerRecord) parent.getItemAtPosition(position);
    view.setText(cdd.getName());
  }
}
