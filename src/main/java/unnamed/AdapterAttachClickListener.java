/*
 * Click listener that, on every click, asks the helper to attach the given adapter to the given
 * auto-complete view; all three are fixed at construction.
 */
package unnamed;

public class AdapterAttachClickListener implements android.view.View.OnClickListener {
  public final AdapterHelper helper;
  public final android.widget.ArrayAdapter adapter;
  public final android.widget.AutoCompleteTextView view;

  public AdapterAttachClickListener(
      AdapterHelper helper,
      android.widget.ArrayAdapter adapter,
      android.widget.AutoCompleteTextView view) {
    this.helper = helper;
    this.adapter = adapter;
    this.view = view;
  }

  @Override
  public void onClick(android.view.View v) {
    helper.attachAdapter(adapter, view);
  }
}
