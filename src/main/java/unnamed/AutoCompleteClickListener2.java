/*
 * Click handler that refreshes autocomplete suggestions: each click has the DatabaseHelper reload
 * using the stored context, then rebuild the autocomplete setup for the stored adapter and both
 * text views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

public class AutoCompleteClickListener2 implements View.OnClickListener {

  public final DatabaseHelper owner;
  public final Context context;
  public final ArrayAdapter adapter;
  public final AutoCompleteTextView view;
  public final AutoCompleteTextView view2;

  public AutoCompleteClickListener2(DatabaseHelper owner, Context context, ArrayAdapter adapter, AutoCompleteTextView view, AutoCompleteTextView view2) {
    this.owner = owner;
    this.context = context;
    this.adapter = adapter;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  public void onClick(View v) {
    // Reload runs before setupAutoComplete, and both calls use the context captured at
    // construction.
    owner.reload(context);
    owner.setupAutoComplete(context, adapter, view, view2);
  }
}
