package unnamed;

public class SearchQueryListener implements android.support.v7.widget.SearchView.OnQueryTextListener {
  public final ItemReportFragment owner;

  public SearchQueryListener(ItemReportFragment owner) {
    this.owner = owner;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    android.util.Log.d("search=", "onQueryTextChange");
    android.util.Log.d("search=", "onQueryTextChange");
    if (android.text.TextUtils.isEmpty(newText)) {
      owner.updateFooter(1);
    }
    owner.filterList(newText);
    android.text.TextUtils.isEmpty(newText);
    return false;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    owner.updateFooter(0);
    return false;
  }
}
